/*
 * Binds the layout_cloudmobi_ad layout, a RelativeLayout root holding two plain image views, two
 * RecycledImageView images, a content text and a title text. bind resolves the six children in a
 * fixed order and builds the binding only when every one is present. Otherwise it throws a
 * NullPointerException naming the first id that failed. Both inflate overloads create the view and
 * delegate to bind.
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
import com.ng.mangazone.common.view.RecycledImageView;

public final class LayoutCloudmobiAdBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivAdStart;

  @NonNull
  public final RecycledImageView ivIcon;

  @NonNull
  public final RecycledImageView ivImage;

  @NonNull
  public final ImageView ivYeahmobi;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  private LayoutCloudmobiAdBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivAdStart,
      @NonNull RecycledImageView ivIcon, @NonNull RecycledImageView ivImage,
      @NonNull ImageView ivYeahmobi, @NonNull TextView tvContent, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivAdStart = ivAdStart;
    this.ivIcon = ivIcon;
    this.ivImage = ivImage;
    this.ivYeahmobi = ivYeahmobi;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCloudmobiAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCloudmobiAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies the root's layout params, while attach stays false so the binding alone
    // decides whether to add the view. Attaching requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_cloudmobi_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCloudmobiAdBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_ad_start;
      ImageView ivAdStart = ViewBindings.findChildViewById(rootView, id);
      if (ivAdStart == null) {
        break missingId;
      }

      // The lookup is generic and returns whatever view carries this id, so a view of another
      // class under iv_icon throws ClassCastException at this assignment rather than returning
      // null.
      id = R.id.iv_icon;
      RecycledImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.iv_image;
      RecycledImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.iv_yeahmobi;
      ImageView ivYeahmobi = ViewBindings.findChildViewById(rootView, id);
      if (ivYeahmobi == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded. The root cast throws ClassCastException if
      // the layout's top element is not a RelativeLayout.
      return new LayoutCloudmobiAdBinding((RelativeLayout) rootView, ivAdStart, ivIcon, ivImage,
          ivYeahmobi, tvContent, tvTitle);
    }
    // getResourceName turns the failed numeric id into its resource name. For example, a missing
    // title yields a message ending in id/tv_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
