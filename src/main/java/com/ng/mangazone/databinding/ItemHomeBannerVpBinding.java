/*
 * Binds the item_home_banner_vp layout to typed public fields: a RelativeLayout root containing an
 * AdWebView, a FrameLayout, a RecycledImageView, a ClickXYSimpleDraweeView and a plain ImageView.
 * The inflate overloads build the tree and delegate to bind, which checks the five children in a
 * fixed order. bind constructs the holder only when each child is found; a missing one ends in a
 * NullPointerException naming its id.
 */
package com.ng.mangazone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ng.mangazone.R;
import com.ng.mangazone.common.view.AdWebView;
import com.ng.mangazone.common.view.ClickXYSimpleDraweeView;
import com.ng.mangazone.common.view.RecycledImageView;

public final class ItemHomeBannerVpBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Several fields use the app's own view classes, so the matching layout elements must be those
   * classes or subclasses for the assignments in bind to succeed.
   */
  @NonNull
  public final AdWebView adWebView;

  @NonNull
  public final FrameLayout flAdRoot;

  @NonNull
  public final RecycledImageView ivAdTag;

  @NonNull
  public final ClickXYSimpleDraweeView ivAdsItem;

  @NonNull
  public final ImageView ivGdt;

  private ItemHomeBannerVpBinding(@NonNull RelativeLayout rootView,
      @NonNull AdWebView adWebView, @NonNull FrameLayout flAdRoot,
      @NonNull RecycledImageView ivAdTag, @NonNull ClickXYSimpleDraweeView ivAdsItem,
      @NonNull ImageView ivGdt) {
    this.rootView = rootView;
    this.adWebView = adWebView;
    this.flAdRoot = flAdRoot;
    this.ivAdTag = ivAdTag;
    this.ivAdsItem = ivAdsItem;
    this.ivGdt = ivGdt;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeBannerVpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeBannerVpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here; parent, when given, only shapes the layout params until addView
    // attaches the root.
    View root = inflater.inflate(R.layout.item_home_banner_vp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeBannerVpBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is ad_web_view, fl_ad_root, iv_ad_tag, iv_ads_item, iv_gdt. If both iv_ad_tag
    // and iv_gdt are absent, the break happens at iv_ad_tag, and that is the only id reported.
    missingId: {
      id = R.id.ad_web_view;
      AdWebView adWebView = ViewBindings.findChildViewById(rootView, id);
      if (adWebView == null) {
        break missingId;
      }

      id = R.id.fl_ad_root;
      FrameLayout flAdRoot = ViewBindings.findChildViewById(rootView, id);
      if (flAdRoot == null) {
        break missingId;
      }

      id = R.id.iv_ad_tag;
      RecycledImageView ivAdTag = ViewBindings.findChildViewById(rootView, id);
      if (ivAdTag == null) {
        break missingId;
      }

      id = R.id.iv_ads_item;
      ClickXYSimpleDraweeView ivAdsItem = ViewBindings.findChildViewById(rootView, id);
      if (ivAdsItem == null) {
        break missingId;
      }

      id = R.id.iv_gdt;
      ImageView ivGdt = ViewBindings.findChildViewById(rootView, id);
      if (ivGdt == null) {
        break missingId;
      }

      return new ItemHomeBannerVpBinding((RelativeLayout) rootView, adWebView, flAdRoot, ivAdTag,
          ivAdsItem, ivGdt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
