/*
 * Inflates or wraps the ad_yeahmobi_read_native layout and exposes six of its child views as final
 * fields. Both inflate overloads build the view tree and pass it to bind. bind finds each required
 * child and creates the instance through the private constructor. So every field is non-null and
 * belongs to the same root, and nothing changes after construction.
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

public final class AdYeahmobiReadNativeBinding implements ViewBinding {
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

  /**
   * Private so that bind is the only caller, and bind has already rejected every null argument.
   */
  private AdYeahmobiReadNativeBinding(@NonNull RelativeLayout rootView,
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
  public static AdYeahmobiReadNativeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the inflater builds no layout params for the root from its XML
    // attributes and the result stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdYeahmobiReadNativeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the parent only supplies layout
    // params. The addView below does the attaching, which needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.ad_yeahmobi_read_native, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdYeahmobiReadNativeBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, after a break, it still holds the ID of the first view that
    // was not found.
    int id;
    // A break out of this labeled block skips the return and falls through to the exception.
    // Lookups run in field order, so only the first missing view is reported.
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

      // Assumes the layout's root is a RelativeLayout; any other root type fails here with
      // ClassCastException.
      return new AdYeahmobiReadNativeBinding((RelativeLayout) rootView, yeahmobiAdAction,
          yeahmobiAdDesc, yeahmobiAdIcon, yeahmobiAdIconChoice, yeahmobiAdImage, yeahmobiAdTitle);
    }
    // getResourceName returns the "package:id/entry" form, so a missing yeahmobi_ad_desc gives
    // "Missing required view with ID: com.ng.mangazone:id/yeahmobi_ad_desc".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
