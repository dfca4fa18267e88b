/*
 * Holds typed references to the views of the activity_discover_search_item layout: a root
 * ConstraintLayout with an ImageView, a LinearLayout and two TextViews. inflate builds the tree
 * from the layout and hands it to bind, which finds the four views by id in order and throws on
 * the first absent one, so the private constructor only ever receives non-null views.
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

public final class ActivityDiscoverSearchItemBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout to match the cast in bind, so getRoot returns the concrete type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivDiscoverSearchPic;

  @NonNull
  public final LinearLayout llDiscoverSearchPicRoot;

  @NonNull
  public final TextView tvDiscoverSearchName;

  @NonNull
  public final TextView tvDiscoverSearchTime;

  private ActivityDiscoverSearchItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivDiscoverSearchPic,
      @NonNull LinearLayout llDiscoverSearchPicRoot, @NonNull TextView tvDiscoverSearchName,
      @NonNull TextView tvDiscoverSearchTime) {
    this.rootView = rootView;
    this.ivDiscoverSearchPic = ivDiscoverSearchPic;
    this.llDiscoverSearchPicRoot = llDiscoverSearchPicRoot;
    this.tvDiscoverSearchName = tvDiscoverSearchName;
    this.tvDiscoverSearchTime = tvDiscoverSearchTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDiscoverSearchItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDiscoverSearchItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated view as the return value; a non-null parent only supplies
    // layout params, and attaching, if asked, follows with addView, which needs parent to be
    // non-null.
    View root = inflater.inflate(R.layout.activity_discover_search_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a ConstraintLayout, otherwise the cast in the return throws
   * ClassCastException after all four lookups succeed.
   */
  @NonNull
  public static ActivityDiscoverSearchItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Any null check breaks out of the block past the return, leaving id set to the view that was
    // not found.
    missingId: {
      id = R.id.iv_discover_search_pic;
      ImageView ivDiscoverSearchPic = ViewBindings.findChildViewById(rootView, id);
      if (ivDiscoverSearchPic == null) {
        break missingId;
      }

      id = R.id.ll_discover_search_pic_root;
      LinearLayout llDiscoverSearchPicRoot = ViewBindings.findChildViewById(rootView, id);
      if (llDiscoverSearchPicRoot == null) {
        break missingId;
      }

      id = R.id.tv_discover_search_name;
      TextView tvDiscoverSearchName = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscoverSearchName == null) {
        break missingId;
      }

      id = R.id.tv_discover_search_time;
      TextView tvDiscoverSearchTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscoverSearchTime == null) {
        break missingId;
      }

      return new ActivityDiscoverSearchItemBinding((ConstraintLayout) rootView, ivDiscoverSearchPic,
          llDiscoverSearchPicRoot, tvDiscoverSearchName, tvDiscoverSearchTime);
    }
    // Worked example: if iv_discover_search_pic is found but ll_discover_search_pic_root is not,
    // id holds R.id.ll_discover_search_pic_root, and its resource name appears in the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
