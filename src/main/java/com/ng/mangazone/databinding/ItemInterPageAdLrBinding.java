/*
 * Binds the item_inter_page_ad_lr layout, a ConstraintLayout root holding an ad container frame
 * and a placeholder image, to typed fields. Both inflate overloads funnel into bind, which looks
 * the two children up in a fixed order and builds the binding only when both exist.
 */
package com.ng.mangazone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ng.mangazone.R;

public final class ItemInterPageAdLrBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flAdContainer;

  @NonNull
  public final ImageView ivAdPlaceHolder;

  private ItemInterPageAdLrBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flAdContainer, @NonNull ImageView ivAdPlaceHolder) {
    this.rootView = rootView;
    this.flAdContainer = flAdContainer;
    this.ivAdPlaceHolder = ivAdPlaceHolder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInterPageAdLrBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInterPageAdLrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false lets the root take layout params from it while the
    // binding decides whether to attach. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.item_inter_page_ad_lr, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInterPageAdLrBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.fl_ad_container;
      FrameLayout flAdContainer = ViewBindings.findChildViewById(rootView, id);
      if (flAdContainer == null) {
        break missingId;
      }

      // Reached only after fl_ad_container was found. If both views are missing, the error names
      // only fl_ad_container, because the block exits at the first null.
      id = R.id.iv_ad_place_holder;
      ImageView ivAdPlaceHolder = ViewBindings.findChildViewById(rootView, id);
      if (ivAdPlaceHolder == null) {
        break missingId;
      }

      return new ItemInterPageAdLrBinding((ConstraintLayout) rootView, flAdContainer,
          ivAdPlaceHolder);
    }
    // id still holds whichever lookup failed, so the message names the exact missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
