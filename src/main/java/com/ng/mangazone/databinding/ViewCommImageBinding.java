/*
 * Wraps the view_comm_image layout, whose root is itself a RecycledImageView with no children
 * bound. Both inflate and bind return a binding whose getRoot is that image view.
 */
package com.ng.mangazone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ng.mangazone.R;
import com.ng.mangazone.common.view.RecycledImageView;

public final class ViewCommImageBinding implements ViewBinding {
  @NonNull
  private final RecycledImageView rootView;

  private ViewCommImageBinding(@NonNull RecycledImageView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RecycledImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCommImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCommImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_comm_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * No child lookup is needed, so bind only checks for null and casts; a root of any other type
   * throws ClassCastException.
   */
  @NonNull
  public static ViewCommImageBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ViewCommImageBinding((RecycledImageView) rootView);
  }
}
