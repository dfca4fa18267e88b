/*
 * Wraps an inflated layout whose LinearLayout root holds one CircularProgress, exposing it as
 * cpCircular. inflate inflates the layout and calls bind, which throws a NullPointerException
 * naming cp_circular when that view is absent.
 */
package com.ng.mangazone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ng.mangazone.R;
import com.ng.mangazone.common.view.CircularProgress;

public final class ViewRBeginLoadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircularProgress cpCircular;

  private ViewRBeginLoadBinding(@NonNull LinearLayout rootView,
      @NonNull CircularProgress cpCircular) {
    this.rootView = rootView;
    this.cpCircular = cpCircular;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRBeginLoadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRBeginLoadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the layout root as the returned view; attachToParent true needs a
    // non-null parent for the addView below.
    View root = inflater.inflate(R.layout.view_r_begin_load, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRBeginLoadBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.cp_circular;
      CircularProgress cpCircular = ViewBindings.findChildViewById(rootView, id);
      if (cpCircular == null) {
        break missingId;
      }

      // The root is cast only after the lookup succeeds, so a root that is not a LinearLayout
      // throws ClassCastException rather than the missing-view error.
      return new ViewRBeginLoadBinding((LinearLayout) rootView, cpCircular);
    }
    // The one failed lookup is the only way to get here, so id is always R.id.cp_circular.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
