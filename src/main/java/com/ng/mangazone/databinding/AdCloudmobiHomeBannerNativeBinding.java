/*
 * Holds the two images of a banner ad item under a RelativeLayout root, found by id when the
 * binding is built. inflate creates the tree from the ad_cloudmobi_home_banner_native layout and
 * passes it to bind. bind can also be called directly on a tree that is already inflated.
 */
package com.ng.mangazone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ng.mangazone.R;

public final class AdCloudmobiHomeBannerNativeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivAdsItem;

  @NonNull
  public final ImageView ivAdsMark;

  private AdCloudmobiHomeBannerNativeBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivAdsItem, @NonNull ImageView ivAdsMark) {
    this.rootView = rootView;
    this.ivAdsItem = ivAdsItem;
    this.ivAdsMark = ivAdsMark;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdCloudmobiHomeBannerNativeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdCloudmobiHomeBannerNativeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null, because the root is added to it by an
    // explicit addView after inflation.
    View root = inflater.inflate(R.layout.ad_cloudmobi_home_banner_native, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdCloudmobiHomeBannerNativeBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      id = R.id.iv_ads_item;
      ImageView ivAdsItem = ViewBindings.findChildViewById(rootView, id);
      if (ivAdsItem == null) {
        break missingId;
      }

      // Example: if iv_ads_item is found but iv_ads_mark is not, id now holds R.id.iv_ads_mark.
      // The break skips the constructor, and the exception message ends with that id's resource
      // name.
      id = R.id.iv_ads_mark;
      ImageView ivAdsMark = ViewBindings.findChildViewById(rootView, id);
      if (ivAdsMark == null) {
        break missingId;
      }

      return new AdCloudmobiHomeBannerNativeBinding((RelativeLayout) rootView, ivAdsItem,
          ivAdsMark);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
