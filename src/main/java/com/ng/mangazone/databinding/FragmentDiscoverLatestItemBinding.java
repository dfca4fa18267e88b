/*
 * Gives typed access to a latest-updates list item, with a ConstraintLayout root holding a
 * picture, its wrapping LinearLayout and three text views. Both inflate overloads lead to bind,
 * which finds the five children in a fixed order and hands them with the root to the private
 * constructor. A missing child stops binding with a NullPointerException that names its id. Unlike
 * the other bindings here, the root is not repeated in a second field, so getRoot is the only way
 * to reach it.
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

public final class FragmentDiscoverLatestItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivHotUpdatesPic;

  @NonNull
  public final LinearLayout llHotUpdatesPicRoot;

  @NonNull
  public final TextView tvHotUpdatesContent;

  @NonNull
  public final TextView tvHotUpdatesName;

  @NonNull
  public final TextView tvHotUpdatesTime;

  private FragmentDiscoverLatestItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivHotUpdatesPic, @NonNull LinearLayout llHotUpdatesPicRoot,
      @NonNull TextView tvHotUpdatesContent, @NonNull TextView tvHotUpdatesName,
      @NonNull TextView tvHotUpdatesTime) {
    this.rootView = rootView;
    this.ivHotUpdatesPic = ivHotUpdatesPic;
    this.llHotUpdatesPicRoot = llHotUpdatesPicRoot;
    this.tvHotUpdatesContent = tvHotUpdatesContent;
    this.tvHotUpdatesName = tvHotUpdatesName;
    this.tvHotUpdatesTime = tvHotUpdatesTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDiscoverLatestItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attach, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDiscoverLatestItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params, because the inflater does not attach. With
    // attachToParent true, the addView below needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_discover_latest_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDiscoverLatestItemBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which names it in the exception.
    int id;
    // The first failed lookup leaves the block with id still set to that view. Views after it are
    // never searched.
    missingId: {
      id = R.id.iv_hot_updates_pic;
      ImageView ivHotUpdatesPic = ViewBindings.findChildViewById(rootView, id);
      if (ivHotUpdatesPic == null) {
        break missingId;
      }

      id = R.id.ll_hot_updates_pic_root;
      // Found by its own id rather than as a parent of the picture, so the layout must give this
      // wrapper an id.
      LinearLayout llHotUpdatesPicRoot = ViewBindings.findChildViewById(rootView, id);
      if (llHotUpdatesPicRoot == null) {
        break missingId;
      }

      id = R.id.tv_hot_updates_content;
      TextView tvHotUpdatesContent = ViewBindings.findChildViewById(rootView, id);
      if (tvHotUpdatesContent == null) {
        break missingId;
      }

      id = R.id.tv_hot_updates_name;
      TextView tvHotUpdatesName = ViewBindings.findChildViewById(rootView, id);
      if (tvHotUpdatesName == null) {
        break missingId;
      }

      id = R.id.tv_hot_updates_time;
      TextView tvHotUpdatesTime = ViewBindings.findChildViewById(rootView, id);
      if (tvHotUpdatesTime == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups pass. A root that is not a ConstraintLayout
      // then fails with a ClassCastException.
      return new FragmentDiscoverLatestItemBinding((ConstraintLayout) rootView, ivHotUpdatesPic,
          llHotUpdatesPicRoot, tvHotUpdatesContent, tvHotUpdatesName, tvHotUpdatesTime);
    }
    // For example, if tv_hot_updates_time is missing, the message ends with its full name,
    // com.ng.mangazone:id/tv_hot_updates_time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
