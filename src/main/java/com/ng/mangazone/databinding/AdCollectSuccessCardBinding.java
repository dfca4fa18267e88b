/*
 * Binds a card layout whose ConstraintLayout root holds separate banner and native ad containers,
 * close and flag images, and a title. The two inflate methods build the view tree and delegate to
 * bind. bind finds the five children by id, in order, and returns an instance that keeps them in
 * final public fields.
 */
package com.ng.mangazone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ng.mangazone.R;

public final class AdCollectSuccessCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flBannerAdContainer;

  @NonNull
  public final FrameLayout flNativeAdContainer;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivFlag;

  @NonNull
  public final TextView tvTitle;

  private AdCollectSuccessCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flBannerAdContainer, @NonNull FrameLayout flNativeAdContainer,
      @NonNull ImageView ivClose, @NonNull ImageView ivFlag, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.flBannerAdContainer = flBannerAdContainer;
    this.flNativeAdContainer = flNativeAdContainer;
    this.ivClose = ivClose;
    this.ivFlag = ivFlag;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdCollectSuccessCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching, so the root has no
    // layout params taken from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdCollectSuccessCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is always inflated unattached and then added with addView when asked; a null parent
    // with attachToParent true throws at that point.
    View root = inflater.inflate(R.layout.ad_collect_success_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdCollectSuccessCardBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    // Lookups go banner container, native container, close, flag, title; the first null ends the
    // block with id still naming that view.
    missingId: {
      id = R.id.fl_banner_ad_container;
      FrameLayout flBannerAdContainer = ViewBindings.findChildViewById(rootView, id);
      if (flBannerAdContainer == null) {
        break missingId;
      }

      id = R.id.fl_native_ad_container;
      FrameLayout flNativeAdContainer = ViewBindings.findChildViewById(rootView, id);
      if (flNativeAdContainer == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_flag;
      ImageView ivFlag = ViewBindings.findChildViewById(rootView, id);
      if (ivFlag == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the bound tree's root to be a ConstraintLayout; a wrong root type fails
      // only after all five lookups succeed.
      return new AdCollectSuccessCardBinding((ConstraintLayout) rootView, flBannerAdContainer,
          flNativeAdContainer, ivClose, ivFlag, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix joined by concat to the full resource name, for example a
    // "package:id/iv_flag" style name when iv_flag is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
