/*
 * Inflates popup_window_discover_last_layout and binds three check ImageViews, four
 * RelativeLayouts and four TextViews to final fields on a RelativeLayout root. Both inflate
 * overloads end in bind, which looks up each required child in turn and throws a
 * NullPointerException naming the first missing id. Unlike the other fields, rlSortPopupRoot is
 * the root itself, so it and getRoot return the same object.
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

public final class PopupWindowDiscoverLastLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivLastUpdateCheck;

  @NonNull
  public final ImageView ivNameCheck;

  @NonNull
  public final ImageView ivRankCheck;

  @NonNull
  public final RelativeLayout rlSortLastUpdate;

  @NonNull
  public final RelativeLayout rlSortName;

  @NonNull
  public final RelativeLayout rlSortPopupRoot;

  @NonNull
  public final RelativeLayout rlSortRank;

  @NonNull
  public final TextView tvLastUpdate;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRank;

  @NonNull
  public final TextView tvSortCancel;

  private PopupWindowDiscoverLastLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivLastUpdateCheck, @NonNull ImageView ivNameCheck,
      @NonNull ImageView ivRankCheck, @NonNull RelativeLayout rlSortLastUpdate,
      @NonNull RelativeLayout rlSortName, @NonNull RelativeLayout rlSortPopupRoot,
      @NonNull RelativeLayout rlSortRank, @NonNull TextView tvLastUpdate, @NonNull TextView tvName,
      @NonNull TextView tvRank, @NonNull TextView tvSortCancel) {
    this.rootView = rootView;
    this.ivLastUpdateCheck = ivLastUpdateCheck;
    this.ivNameCheck = ivNameCheck;
    this.ivRankCheck = ivRankCheck;
    this.rlSortLastUpdate = rlSortLastUpdate;
    this.rlSortName = rlSortName;
    this.rlSortPopupRoot = rlSortPopupRoot;
    this.rlSortRank = rlSortRank;
    this.tvLastUpdate = tvLastUpdate;
    this.tvName = tvName;
    this.tvRank = tvRank;
    this.tvSortCancel = tvSortCancel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupWindowDiscoverLastLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupWindowDiscoverLastLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is given false so the parent only provides layout params. addView below does
    // the attaching and throws NullPointerException if attachToParent is true with a null parent.
    View root = inflater.inflate(R.layout.popup_window_discover_last_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupWindowDiscoverLastLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search so the code after the block can name the view that failed. The
    // order of the steps therefore decides which id is reported when several are absent.
    missingId: {
      id = R.id.iv_last_update_check;
      ImageView ivLastUpdateCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivLastUpdateCheck == null) {
        break missingId;
      }

      id = R.id.iv_name_check;
      ImageView ivNameCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivNameCheck == null) {
        break missingId;
      }

      id = R.id.iv_rank_check;
      ImageView ivRankCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivRankCheck == null) {
        break missingId;
      }

      id = R.id.rl_sort_last_update;
      RelativeLayout rlSortLastUpdate = ViewBindings.findChildViewById(rootView, id);
      if (rlSortLastUpdate == null) {
        break missingId;
      }

      id = R.id.rl_sort_name;
      RelativeLayout rlSortName = ViewBindings.findChildViewById(rootView, id);
      if (rlSortName == null) {
        break missingId;
      }

      // This step cannot fail the null check and leaves id untouched: the root itself is reused
      // and cast. The cast throws ClassCastException instead if the layout root is not a
      // RelativeLayout.
      RelativeLayout rlSortPopupRoot = (RelativeLayout) rootView;

      id = R.id.rl_sort_rank;
      RelativeLayout rlSortRank = ViewBindings.findChildViewById(rootView, id);
      if (rlSortRank == null) {
        break missingId;
      }

      id = R.id.tv_last_update;
      TextView tvLastUpdate = ViewBindings.findChildViewById(rootView, id);
      if (tvLastUpdate == null) {
        break missingId;
      }

      // Suppose the three check images, two sort layouts, the root cast, rl_sort_rank and
      // tv_last_update all succeed but tv_name is missing. Then id is R.id.tv_name when control
      // leaves the block, the message names tv_name, and tv_rank and tv_sort_cancel are never
      // searched.
      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_rank;
      TextView tvRank = ViewBindings.findChildViewById(rootView, id);
      if (tvRank == null) {
        break missingId;
      }

      id = R.id.tv_sort_cancel;
      TextView tvSortCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvSortCancel == null) {
        break missingId;
      }

      // rootView reaches the constructor twice, once as the root and once through rlSortPopupRoot.
      return new PopupWindowDiscoverLastLayoutBinding((RelativeLayout) rootView, ivLastUpdateCheck,
          ivNameCheck, ivRankCheck, rlSortLastUpdate, rlSortName, rlSortPopupRoot, rlSortRank,
          tvLastUpdate, tvName, tvRank, tvSortCancel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
