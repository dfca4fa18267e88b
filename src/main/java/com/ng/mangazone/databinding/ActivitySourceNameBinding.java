/*
 * Wraps a layout whose root LinearLayout exposes no child views, so the binding holds only that
 * root. bind checks the view for null itself, throwing a NullPointerException with the message
 * "rootView", and then casts it. inflate goes through the same check.
 */
package com.ng.mangazone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ng.mangazone.R;

public final class ActivitySourceNameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ActivitySourceNameBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySourceNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySourceNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_source_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySourceNameBinding bind(@NonNull View rootView) {
    // With no children to look up there is no missing-id path, so this null check is the only
    // validation before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivitySourceNameBinding((LinearLayout) rootView);
  }
}
