/*
 * Binds the layout_base_fail_nothing layout, a LinearLayout root that doubles as loadStateLayout
 * and holds one status text. Inflation ends in bind, which checks only for load_state_tv and
 * throws naming it when it is absent.
 */
package com.ng.mangazone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ng.mangazone.R;

public final class LayoutBaseFailNothingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout loadStateLayout;

  @NonNull
  public final TextView loadStateTv;

  private LayoutBaseFailNothingBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout loadStateLayout, @NonNull TextView loadStateTv) {
    this.rootView = rootView;
    this.loadStateLayout = loadStateLayout;
    this.loadStateTv = loadStateTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBaseFailNothingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBaseFailNothingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for the root's layout params, since attach is false in this call.
    // When attachToParent is true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.layout_base_fail_nothing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBaseFailNothingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The layout field is the root itself, taken by a cast rather than a search, so
      // loadStateLayout and getRoot() return the same view. The cast throws ClassCastException for
      // a non-LinearLayout root.
      LinearLayout loadStateLayout = (LinearLayout) rootView;

      id = R.id.load_state_tv;
      TextView loadStateTv = ViewBindings.findChildViewById(rootView, id);
      if (loadStateTv == null) {
        break missingId;
      }

      return new LayoutBaseFailNothingBinding((LinearLayout) rootView, loadStateLayout, loadStateTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
