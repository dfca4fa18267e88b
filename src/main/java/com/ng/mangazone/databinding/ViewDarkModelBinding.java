/*
 * Wraps the view_dark_model layout, whose root is a single ImageView. The binding exposes that one
 * view twice, as the root and as ivDark, and bind needs no child lookups.
 */
package com.ng.mangazone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ng.mangazone.R;

public final class ViewDarkModelBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  /**
   * The same object as rootView, because bind casts the one root view for both.
   */
  @NonNull
  public final ImageView ivDark;

  private ViewDarkModelBinding(@NonNull ImageView rootView, @NonNull ImageView ivDark) {
    this.rootView = rootView;
    this.ivDark = ivDark;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDarkModelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDarkModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_dark_model, parent, false);
    // With attachToParent true, parent must be non-null or addView fails.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDarkModelBinding bind(@NonNull View rootView) {
    // Casting null would succeed, so this check is what stops a null root from being stored in
    // both fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not an ImageView.
    ImageView ivDark = (ImageView) rootView;

    return new ViewDarkModelBinding((ImageView) rootView, ivDark);
  }
}
