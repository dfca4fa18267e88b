/*
 * Binds the ad_yeahmobi_detail_native layout, a RelativeLayout root holding three TextViews and
 * three ImageViews, into six typed fields. The one-argument inflate delegates to the
 * three-argument one, which inflates without attaching, adds the root to parent only when asked,
 * and then calls bind. bind looks up each child by ID in the order the fields are declared and
 * returns a binding only when all six exist. The first absent child stops the search and its
 * resource name is thrown in a NullPointerException. AdYeahmobiHomeBannerNativeBinding binds the
 * same IDs for a different layout.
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

public final class AdYeahmobiDetailNativeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView yeahmobiAdAction;

  @NonNull
  public final TextView yeahmobiAdDesc;

  @NonNull
  public final ImageView yeahmobiAdIcon;

  @NonNull
  public final ImageView yeahmobiAdIconChoice;

  @NonNull
  public final ImageView yeahmobiAdImage;

  @NonNull
  public final TextView yeahmobiAdTitle;

  private AdYeahmobiDetailNativeBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView yeahmobiAdAction, @NonNull TextView yeahmobiAdDesc,
      @NonNull ImageView yeahmobiAdIcon, @NonNull ImageView yeahmobiAdIconChoice,
      @NonNull ImageView yeahmobiAdImage, @NonNull TextView yeahmobiAdTitle) {
    this.rootView = rootView;
    this.yeahmobiAdAction = yeahmobiAdAction;
    this.yeahmobiAdDesc = yeahmobiAdDesc;
    this.yeahmobiAdIcon = yeahmobiAdIcon;
    this.yeahmobiAdIconChoice = yeahmobiAdIconChoice;
    this.yeahmobiAdImage = yeahmobiAdImage;
    this.yeahmobiAdTitle = yeahmobiAdTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdYeahmobiDetailNativeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdYeahmobiDetailNativeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater compute layout params for that parent while
    // leaving the attach to addView; with attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.ad_yeahmobi_detail_native, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdYeahmobiDetailNativeBinding bind(@NonNull View rootView) {
    // On the first missing child, id holds that child's id for the error message.
    int id;
    missingId: {
      // If several children are missing, the message names the earliest in this sequence; for
      // example, with both yeahmobi_ad_desc and yeahmobi_ad_title absent it reports
      // yeahmobi_ad_desc.
      id = R.id.yeahmobi_ad_action;
      TextView yeahmobiAdAction = ViewBindings.findChildViewById(rootView, id);
      if (yeahmobiAdAction == null) {
        break missingId;
      }

      id = R.id.yeahmobi_ad_desc;
      TextView yeahmobiAdDesc = ViewBindings.findChildViewById(rootView, id);
      if (yeahmobiAdDesc == null) {
        break missingId;
      }

      id = R.id.yeahmobi_ad_icon;
      ImageView yeahmobiAdIcon = ViewBindings.findChildViewById(rootView, id);
      if (yeahmobiAdIcon == null) {
        break missingId;
      }

      id = R.id.yeahmobi_ad_icon_choice;
      ImageView yeahmobiAdIconChoice = ViewBindings.findChildViewById(rootView, id);
      if (yeahmobiAdIconChoice == null) {
        break missingId;
      }

      id = R.id.yeahmobi_ad_image;
      ImageView yeahmobiAdImage = ViewBindings.findChildViewById(rootView, id);
      if (yeahmobiAdImage == null) {
        break missingId;
      }

      id = R.id.yeahmobi_ad_title;
      TextView yeahmobiAdTitle = ViewBindings.findChildViewById(rootView, id);
      if (yeahmobiAdTitle == null) {
        break missingId;
      }

      // Every field is non-null from here on, so callers may set text and images on all six
      // without null checks.
      return new AdYeahmobiDetailNativeBinding((RelativeLayout) rootView, yeahmobiAdAction,
          yeahmobiAdDesc, yeahmobiAdIcon, yeahmobiAdIconChoice, yeahmobiAdImage, yeahmobiAdTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
