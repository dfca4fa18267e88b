/*
 * Binds the view_comm_progress layout, a LinearLayout root with one CircularProgress child,
 * cpCircular. Either inflate path ends in bind, which looks up cp_circular. When that view is
 * absent, bind throws a NullPointerException carrying its resource name.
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

public final class ViewCommProgressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircularProgress cpCircular;

  private ViewCommProgressBinding(@NonNull LinearLayout rootView,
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
  public static ViewCommProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is inflated detached, with parent used only for layout params. It is then added to
   * parent when attachToParent is true, and parent must be non-null in that case.
   */
  @NonNull
  public static ViewCommProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_comm_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCommProgressBinding bind(@NonNull View rootView) {
    // Reports the ID of the required child if it is missing.
    int id;
    missingId: {
      id = R.id.cp_circular;
      CircularProgress cpCircular = ViewBindings.findChildViewById(rootView, id);
      if (cpCircular == null) {
        break missingId;
      }

      // rootView must be a LinearLayout; a RelativeLayout root with the same cp_circular child
      // fails this cast and belongs with the circular-progress binding instead.
      return new ViewCommProgressBinding((LinearLayout) rootView, cpCircular);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
