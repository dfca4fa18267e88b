/*
 * Wraps an inflated pay-item layout whose root is a RelativeLayout, exposing five descendant views
 * as typed final fields. The inflate overloads inflate the layout and pass the tree to bind. bind
 * looks up the five IDs in a fixed order and throws a NullPointerException naming the first absent
 * one, so a returned instance has every field set. The two-item binding in this package also calls
 * bind on trees that already exist.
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
import com.ng.mangazone.common.view.RotateTextView;

public final class ViewMutilPayItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final RelativeLayout rlBgLayout;

  @NonNull
  public final RotateTextView tvLabel;

  @NonNull
  public final TextView tvPayCount;

  @NonNull
  public final TextView tvSectionCount;

  /**
   * Private; only bind constructs an instance, and only after all five views are found.
   */
  private ViewMutilPayItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivSelect,
      @NonNull RelativeLayout rlBgLayout, @NonNull RotateTextView tvLabel,
      @NonNull TextView tvPayCount, @NonNull TextView tvSectionCount) {
    this.rootView = rootView;
    this.ivSelect = ivSelect;
    this.rlBgLayout = rlBgLayout;
    this.tvLabel = tvLabel;
    this.tvPayCount = tvPayCount;
    this.tvSectionCount = tvSectionCount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMutilPayItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMutilPayItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the layout root as the returned view; attaching is done by hand below
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.view_mutil_pay_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMutilPayItemBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out with id still set to that lookup's ID, skipping the constructor.
    missingId: {
      id = R.id.iv_select;
      ImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.rl_bg_layout;
      RelativeLayout rlBgLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlBgLayout == null) {
        break missingId;
      }

      id = R.id.tv_label;
      RotateTextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tv_pay_count;
      TextView tvPayCount = ViewBindings.findChildViewById(rootView, id);
      if (tvPayCount == null) {
        break missingId;
      }

      id = R.id.tv_section_count;
      TextView tvSectionCount = ViewBindings.findChildViewById(rootView, id);
      if (tvSectionCount == null) {
        break missingId;
      }

      // The root is cast, not looked up; a root that is not a RelativeLayout throws
      // ClassCastException here, after all five lookups have passed.
      return new ViewMutilPayItemBinding((RelativeLayout) rootView, ivSelect, rlBgLayout, tvLabel,
          tvPayCount, tvSectionCount);
    }
    // Reached only through a break; if tv_pay_count is absent, the message names it even though
    // the three lookups before it succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
