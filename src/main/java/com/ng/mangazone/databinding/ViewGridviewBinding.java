/*
 * Wraps the view_gridview layout, whose root is a single GridView. The binding exposes that one
 * view twice, as the root and as mgvScreen, so bind needs no child lookups.
 */
package com.ng.mangazone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ng.mangazone.R;

public final class ViewGridviewBinding implements ViewBinding {
  @NonNull
  private final GridView rootView;

  /**
   * The same object as rootView, since bind casts the one root view for both.
   */
  @NonNull
  public final GridView mgvScreen;

  private ViewGridviewBinding(@NonNull GridView rootView, @NonNull GridView mgvScreen) {
    this.rootView = rootView;
    this.mgvScreen = mgvScreen;
  }

  @Override
  @NonNull
  public GridView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGridviewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the grid's layout_* attributes are not resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGridviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null or addView fails.
    View root = inflater.inflate(R.layout.view_gridview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGridviewBinding bind(@NonNull View rootView) {
    // A null root would pass both casts, so this check is what keeps null out of both fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a GridView.
    GridView mgvScreen = (GridView) rootView;

    return new ViewGridviewBinding((GridView) rootView, mgvScreen);
  }
}
