/*
 * Binds the view_circular_progress layout, a RelativeLayout root holding one CircularProgress,
 * cpCircular. Callers inflate it through inflate or wrap an existing root with bind. bind looks up
 * cp_circular and throws a NullPointerException naming that ID when it is absent. It uses the same
 * cp_circular ID and child type as the view_comm_progress binding but a different root type.
 */
package com.ng.mangazone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ng.mangazone.R;
import com.ng.mangazone.common.view.CircularProgress;

public final class ViewCircularProgressBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CircularProgress cpCircular;

  private ViewCircularProgressBinding(@NonNull RelativeLayout rootView,
      @NonNull CircularProgress cpCircular) {
    this.rootView = rootView;
    this.cpCircular = cpCircular;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCircularProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only shapes the root's layout params during inflation. The root is attached
   * afterwards, only when attachToParent is true, and parent must then be non-null.
   */
  @NonNull
  public static ViewCircularProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_circular_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCircularProgressBinding bind(@NonNull View rootView) {
    // Reports the ID of the required child if it is missing.
    int id;
    missingId: {
      id = R.id.cp_circular;
      CircularProgress cpCircular = ViewBindings.findChildViewById(rootView, id);
      if (cpCircular == null) {
        break missingId;
      }

      // rootView must be a RelativeLayout for this cast to succeed; a LinearLayout root with the
      // same child fails here.
      return new ViewCircularProgressBinding((RelativeLayout) rootView, cpCircular);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
