/*
 * Holds typed references to the activity_discover_rank_section_list_item layout: a
 * ConstraintLayout root, an ImageView, a LinearLayout and two TextViews. inflate builds the tree
 * and hands it to bind, which looks up the four children once. Callers then read the public fields
 * without any further lookups.
 */
package com.ng.mangazone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ng.mangazone.R;

public final class ActivityDiscoverRankSectionListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivRankListPic;

  @NonNull
  public final LinearLayout llRankListPicRoot;

  @NonNull
  public final TextView tvRankListName;

  @NonNull
  public final TextView tvRankListNewestContent;

  /**
   * Private, so the only way to get an instance is through bind, which passes views already
   * checked non-null.
   */
  private ActivityDiscoverRankSectionListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivRankListPic, @NonNull LinearLayout llRankListPicRoot,
      @NonNull TextView tvRankListName, @NonNull TextView tvRankListNewestContent) {
    this.rootView = rootView;
    this.ivRankListPic = ivRankListPic;
    this.llRankListPicRoot = llRankListPicRoot;
    this.tvRankListName = tvRankListName;
    this.tvRankListNewestContent = tvRankListNewestContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDiscoverRankSectionListItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root detached and without layout params supplied by a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDiscoverRankSectionListItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned View as the layout root for bind. If attachToParent is
    // true, the parent must be non-null.
    View root = inflater.inflate(R.layout.activity_discover_rank_section_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDiscoverRankSectionListItemBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, and a null result breaks out here, so the exception names the
    // first missing view. For example, if iv_rank_list_pic is present but ll_rank_list_pic_root is
    // not, the message names ll_rank_list_pic_root and the TextViews are never searched.
    missingId: {
      id = R.id.iv_rank_list_pic;
      ImageView ivRankListPic = ViewBindings.findChildViewById(rootView, id);
      if (ivRankListPic == null) {
        break missingId;
      }

      id = R.id.ll_rank_list_pic_root;
      LinearLayout llRankListPicRoot = ViewBindings.findChildViewById(rootView, id);
      if (llRankListPicRoot == null) {
        break missingId;
      }

      id = R.id.tv_rank_list_name;
      TextView tvRankListName = ViewBindings.findChildViewById(rootView, id);
      if (tvRankListName == null) {
        break missingId;
      }

      id = R.id.tv_rank_list_newest_content;
      TextView tvRankListNewestContent = ViewBindings.findChildViewById(rootView, id);
      if (tvRankListNewestContent == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new ActivityDiscoverRankSectionListItemBinding((ConstraintLayout) rootView, ivRankListPic,
          llRankListPicRoot, tvRankListName, tvRankListNewestContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
