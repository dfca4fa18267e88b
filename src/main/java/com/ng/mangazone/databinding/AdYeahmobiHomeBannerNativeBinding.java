/*
 * Binds the ad_yeahmobi_home_banner_native layout into the same six typed fields, with the same
 * IDs, as AdYeahmobiDetailNativeBinding, so both expose identical field names and types. The
 * inflate overloads inflate the layout, optionally attach it to the given parent, and pass the
 * root to bind. bind resolves the children in a fixed order. It either returns a binding with all
 * of them set or throws NullPointerException carrying the resource name of the first missing ID.
 * The root must be a RelativeLayout.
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

public final class AdYeahmobiHomeBannerNativeBinding implements ViewBinding {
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

  private AdYeahmobiHomeBannerNativeBinding(@NonNull RelativeLayout rootView,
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
  public static AdYeahmobiHomeBannerNativeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdYeahmobiHomeBannerNativeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached; when attachToParent is true the root is added
    // below, and a null parent there throws NullPointerException.
    View root = inflater.inflate(R.layout.ad_yeahmobi_home_banner_native, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdYeahmobiHomeBannerNativeBinding bind(@NonNull View rootView) {
    // On the first missing child, id holds that child's id for the error message.
    int id;
    missingId: {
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

      // yeahmobi_ad_icon_choice is a separate child from yeahmobi_ad_icon and is required too; a
      // layout lacking it fails here even if the main icon exists.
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

      return new AdYeahmobiHomeBannerNativeBinding((RelativeLayout) rootView, yeahmobiAdAction,
          yeahmobiAdDesc, yeahmobiAdIcon, yeahmobiAdIconChoice, yeahmobiAdImage, yeahmobiAdTitle);
    }
    // getResourceName turns the int ID into its package:type/name form so the error reads as a
    // resource name rather than a number; it runs only on the failure path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
