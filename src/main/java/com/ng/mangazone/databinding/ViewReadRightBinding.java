/*
 * Binds the view_read_right layout, whose LinearLayout root holds two Button descendants, to typed
 * fields. Both inflate overloads end in bind, and callers can also pass an already inflated root
 * straight to bind. Either way the result exposes the root through getRoot and the buttons as
 * final fields set once in the private constructor.
 */
package com.ng.mangazone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ng.mangazone.R;

public final class ViewReadRightBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnReadMode;

  @NonNull
  public final Button btnScreen;

  private ViewReadRightBinding(@NonNull LinearLayout rootView, @NonNull Button btnReadMode,
      @NonNull Button btnScreen) {
    this.rootView = rootView;
    this.btnReadMode = btnReadMode;
    this.btnScreen = btnScreen;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewReadRightBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root is not attached to anything and gets no layout
    // params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewReadRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent only lets the inflater build matching
    // layout params; the addView below does the attaching. A null parent with attachToParent true
    // fails at that addView.
    View root = inflater.inflate(R.layout.view_read_right, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewReadRightBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.btn_read_mode;
      Button btnReadMode = ViewBindings.findChildViewById(rootView, id);
      if (btnReadMode == null) {
        break missingId;
      }

      id = R.id.btn_screen;
      Button btnScreen = ViewBindings.findChildViewById(rootView, id);
      if (btnScreen == null) {
        break missingId;
      }

      // The cast requires the bound root to be a LinearLayout; any other root type throws
      // ClassCastException here, after both lookups have succeeded.
      return new ViewReadRightBinding((LinearLayout) rootView, btnReadMode, btnScreen);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
