/*
 * Binds the views of the ad_fenrimex_home_banner_layout resource into typed fields. inflate builds
 * the view tree and hands it to bind, and bind may also be used alone on an existing root. Either
 * way, a binding is returned only when both iv_ads_mark and fenrimexAdView are found under the
 * root. The root must be a RelativeLayout, and getRoot returns that same view for the caller to
 * place or attach.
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
import com.fenrimex.view.FenrimexAdView;

/**
 * Binds ad_fenrimex_home_banner_layout; note its mark field is ivAdsMark, from iv_ads_mark, unlike
 * ivAdMark in the detail binding.
 */
public final class AdFenrimexHomeBannerLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivAdsMark;

  @NonNull
  public final FenrimexAdView fenrimexAdView;

  private AdFenrimexHomeBannerLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivAdsMark, @NonNull FenrimexAdView fenrimexAdView) {
    this.rootView = rootView;
    this.ivAdsMark = ivAdsMark;
    this.fenrimexAdView = fenrimexAdView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdFenrimexHomeBannerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdFenrimexHomeBannerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ad_fenrimex_home_banner_layout, parent, false);
    if (attachToParent) {
      // Attaching happens after inflation, so the same bind path runs in both cases; a null parent
      // with attachToParent true fails here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdFenrimexHomeBannerLayoutBinding bind(@NonNull View rootView) {
    // On the first missing child, id holds that child's id for the error message.
    int id;
    // Lookup order fixes which ID the error names: if both children are absent, the message
    // reports iv_ads_mark.
    missingId: {
      id = R.id.iv_ads_mark;
      ImageView ivAdsMark = ViewBindings.findChildViewById(rootView, id);
      if (ivAdsMark == null) {
        break missingId;
      }

      id = R.id.fenrimexAdView;
      FenrimexAdView fenrimexAdView = ViewBindings.findChildViewById(rootView, id);
      if (fenrimexAdView == null) {
        break missingId;
      }

      return new AdFenrimexHomeBannerLayoutBinding((RelativeLayout) rootView, ivAdsMark,
          fenrimexAdView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
