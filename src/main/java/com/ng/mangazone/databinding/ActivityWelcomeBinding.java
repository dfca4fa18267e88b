/*
 * Binds the welcome screen's layout to typed final fields: a ConstraintLayout root with an ad
 * container frame, a logo image, a top layout and two text views. Both inflate overloads hand the
 * inflated tree to bind. bind looks up the five ids in a fixed order and either builds an instance
 * or throws.
 */
package com.ng.mangazone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ng.mangazone.R;

public final class ActivityWelcomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flAdContainer;

  @NonNull
  public final ImageView ivSplashLogo;

  @NonNull
  public final RelativeLayout rlTopLayout;

  @NonNull
  public final TextView tvAdLogo;

  @NonNull
  public final TextView tvSkipAd;

  private ActivityWelcomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flAdContainer, @NonNull ImageView ivSplashLogo,
      @NonNull RelativeLayout rlTopLayout, @NonNull TextView tvAdLogo,
      @NonNull TextView tvSkipAd) {
    this.rootView = rootView;
    this.flAdContainer = flAdContainer;
    this.ivSplashLogo = ivSplashLogo;
    this.rlTopLayout = rlTopLayout;
    this.tvAdLogo = tvAdLogo;
    this.tvSkipAd = tvSkipAd;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false and attaches by hand afterwards if asked; a true flag with a
    // null parent throws on addView.
    View root = inflater.inflate(R.layout.activity_welcome, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWelcomeBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      id = R.id.fl_ad_container;
      // Lookups run in field order: ad container, logo, top layout, then the two text views. Only
      // the first absent one is reported, so a layout lacking both tv_ad_logo and tv_skip_ad names
      // only tv_ad_logo.
      FrameLayout flAdContainer = ViewBindings.findChildViewById(rootView, id);
      if (flAdContainer == null) {
        break missingId;
      }

      id = R.id.iv_splash_logo;
      ImageView ivSplashLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivSplashLogo == null) {
        break missingId;
      }

      id = R.id.rl_top_layout;
      RelativeLayout rlTopLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlTopLayout == null) {
        break missingId;
      }

      id = R.id.tv_ad_logo;
      TextView tvAdLogo = ViewBindings.findChildViewById(rootView, id);
      if (tvAdLogo == null) {
        break missingId;
      }

      id = R.id.tv_skip_ad;
      TextView tvSkipAd = ViewBindings.findChildViewById(rootView, id);
      if (tvSkipAd == null) {
        break missingId;
      }

      // All five views have been found by now; the cast requires the root of the passed tree to be
      // a ConstraintLayout.
      return new ActivityWelcomeBinding((ConstraintLayout) rootView, flAdContainer, ivSplashLogo,
          rlTopLayout, tvAdLogo, tvSkipAd);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
