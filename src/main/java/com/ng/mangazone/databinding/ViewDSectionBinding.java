/*
 * Binds the view_d_section layout: a RelativeLayout root with three ImageViews and two TextViews
 * exposed as final fields. The inflate overloads inflate the layout and pass its root to bind.
 * bind looks up each child id in a fixed order and either builds the binding with all five views
 * or throws, naming the first id it could not find. The fields are set once in the constructor, so
 * a binding stays tied to the one view tree it was built from.
 */
package com.ng.mangazone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ng.mangazone.R;

public final class ViewDSectionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivLock;

  @NonNull
  public final ImageView ivPoint;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final TextView tvSection;

  @NonNull
  public final TextView tvTopImage;

  /**
   * Private, so every instance comes from bind with every field already checked non-null.
   */
  private ViewDSectionBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivLock,
      @NonNull ImageView ivPoint, @NonNull ImageView ivStatus, @NonNull TextView tvSection,
      @NonNull TextView tvTopImage) {
    this.rootView = rootView;
    this.ivLock = ivLock;
    this.ivPoint = ivPoint;
    this.ivStatus = ivStatus;
    this.tvSection = tvSection;
    this.tvTopImage = tvTopImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDSectionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's own layout_* attributes are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so bind always gets the layout's own root; with attachToParent
    // true the parent must be non-null for addView.
    View root = inflater.inflate(R.layout.view_d_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDSectionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // id is set before each lookup so that after a break it still holds the failing one: if
      // iv_lock and iv_point are found but iv_status is not, the message names iv_status.
      id = R.id.iv_lock;
      ImageView ivLock = ViewBindings.findChildViewById(rootView, id);
      if (ivLock == null) {
        break missingId;
      }

      id = R.id.iv_point;
      ImageView ivPoint = ViewBindings.findChildViewById(rootView, id);
      if (ivPoint == null) {
        break missingId;
      }

      id = R.id.iv_status;
      ImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.tv_section;
      TextView tvSection = ViewBindings.findChildViewById(rootView, id);
      if (tvSection == null) {
        break missingId;
      }

      id = R.id.tv_top_image;
      TextView tvTopImage = ViewBindings.findChildViewById(rootView, id);
      if (tvTopImage == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded; the cast throws ClassCastException if the
      // root is not a RelativeLayout.
      return new ViewDSectionBinding((RelativeLayout) rootView, ivLock, ivPoint, ivStatus,
          tvSection, tvTopImage);
    }
    // Turns the numeric id into its full resource name so the exception message says which view
    // the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
