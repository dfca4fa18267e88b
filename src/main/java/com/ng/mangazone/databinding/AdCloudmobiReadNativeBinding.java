/*
 * Binds the reading-screen native ad layout: a RelativeLayout root with five ImageViews (icon,
 * image, mark, start, ivYeahmobi) and a title TextView. bind resolves all six ids below the root
 * in declared order and builds an instance only when every one exists. The inflate overloads only
 * create the tree first. The fields are public and final, so a binding's view references never
 * change after construction.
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

public final class AdCloudmobiReadNativeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivAdIcon;

  @NonNull
  public final ImageView ivAdImage;

  @NonNull
  public final ImageView ivAdMark;

  @NonNull
  public final ImageView ivAdStart;

  @NonNull
  public final ImageView ivYeahmobi;

  @NonNull
  public final TextView tvAdTitle;

  /**
   * Called only from bind, after every argument has been checked against null.
   */
  private AdCloudmobiReadNativeBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivAdIcon, @NonNull ImageView ivAdImage, @NonNull ImageView ivAdMark,
      @NonNull ImageView ivAdStart, @NonNull ImageView ivYeahmobi, @NonNull TextView tvAdTitle) {
    this.rootView = rootView;
    this.ivAdIcon = ivAdIcon;
    this.ivAdImage = ivAdImage;
    this.ivAdMark = ivAdMark;
    this.ivAdStart = ivAdStart;
    this.ivYeahmobi = ivYeahmobi;
    this.tvAdTitle = tvAdTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdCloudmobiReadNativeBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent; the root is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdCloudmobiReadNativeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ad_cloudmobi_read_native, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup stores its id before searching, so on a null result the code after the labelled
   * block knows which view was absent.
   */
  @NonNull
  public static AdCloudmobiReadNativeBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      id = R.id.iv_ad_icon;
      ImageView ivAdIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivAdIcon == null) {
        break missingId;
      }

      id = R.id.iv_ad_image;
      ImageView ivAdImage = ViewBindings.findChildViewById(rootView, id);
      if (ivAdImage == null) {
        break missingId;
      }

      id = R.id.iv_ad_mark;
      ImageView ivAdMark = ViewBindings.findChildViewById(rootView, id);
      if (ivAdMark == null) {
        break missingId;
      }

      id = R.id.iv_ad_start;
      ImageView ivAdStart = ViewBindings.findChildViewById(rootView, id);
      if (ivAdStart == null) {
        break missingId;
      }

      id = R.id.iv_yeahmobi;
      ImageView ivYeahmobi = ViewBindings.findChildViewById(rootView, id);
      if (ivYeahmobi == null) {
        break missingId;
      }

      // tv_ad_title is checked last, so it is reported only when all five image views are present.
      id = R.id.tv_ad_title;
      TextView tvAdTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAdTitle == null) {
        break missingId;
      }

      // The root cast expects a RelativeLayout; any other root type throws a ClassCastException
      // here.
      return new AdCloudmobiReadNativeBinding((RelativeLayout) rootView, ivAdIcon, ivAdImage,
          ivAdMark, ivAdStart, ivYeahmobi, tvAdTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
