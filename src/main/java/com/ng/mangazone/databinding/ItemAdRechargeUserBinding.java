/*
 * Binds the item_ad_recharge_user layout, whose ConstraintLayout root holds thirteen named views:
 * three container views, three image views including a CircleImageView, and seven TextViews.
 * Callers use either inflate overload or call bind on an existing tree. bind resolves every child
 * in a fixed order and stops at the first one that is missing. Only a complete set reaches the
 * private constructor, so each public field of a returned holder is non-null.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ng.mangazone.R;
import com.ng.mangazone.widget.CircleImageView;

public final class ItemAdRechargeUserBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * clRewardAd is a nested ConstraintLayout separate from the root, since the lookup never matches
   * the root itself. Both share the type, so getRoot and this field are easy to confuse.
   */
  @NonNull
  public final ConstraintLayout clRewardAd;

  @NonNull
  public final CardView headerGroup;

  @NonNull
  public final ImageView ivBg;

  /**
   * ivHead's type is the app's CircleImageView, so the iv_head element in the layout must be that
   * class for the assignment in bind to succeed.
   */
  @NonNull
  public final CircleImageView ivHead;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final RelativeLayout rlHead;

  @NonNull
  public final TextView tvCoolingTime;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView tvLoginDes;

  @NonNull
  public final TextView tvRewardTitle;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvUserName;

  /**
   * Takes the root plus all thirteen children in the same order bind looks them up. It only stores
   * references and does no checks of its own.
   */
  private ItemAdRechargeUserBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRewardAd, @NonNull CardView headerGroup,
      @NonNull ImageView ivBg, @NonNull CircleImageView ivHead, @NonNull ImageView ivIcon,
      @NonNull RelativeLayout rlHead, @NonNull TextView tvCoolingTime, @NonNull TextView tvLogin,
      @NonNull TextView tvLoginDes, @NonNull TextView tvRewardTitle, @NonNull TextView tvSubtitle,
      @NonNull TextView tvTime, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.clRewardAd = clRewardAd;
    this.headerGroup = headerGroup;
    this.ivBg = ivBg;
    this.ivHead = ivHead;
    this.ivIcon = ivIcon;
    this.rlHead = rlHead;
    this.tvCoolingTime = tvCoolingTime;
    this.tvLogin = tvLogin;
    this.tvLoginDes = tvLoginDes;
    this.tvRewardTitle = tvRewardTitle;
    this.tvSubtitle = tvSubtitle;
    this.tvTime = tvTime;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAdRechargeUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdRechargeUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so parent contributes layout params. The root is added to
    // parent only when attachToParent is true, which then requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_ad_recharge_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdRechargeUserBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup overwrites id before searching, so after a break id names the failing view. For
    // example, a layout lacking tv_login stops after seven successful lookups and skips the
    // remaining five, and the exception reports tv_login.
    missingId: {
      id = R.id.cl_reward_ad;
      ConstraintLayout clRewardAd = ViewBindings.findChildViewById(rootView, id);
      if (clRewardAd == null) {
        break missingId;
      }

      id = R.id.header_group;
      CardView headerGroup = ViewBindings.findChildViewById(rootView, id);
      if (headerGroup == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_head;
      CircleImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.rl_head;
      RelativeLayout rlHead = ViewBindings.findChildViewById(rootView, id);
      if (rlHead == null) {
        break missingId;
      }

      id = R.id.tv_cooling_time;
      TextView tvCoolingTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCoolingTime == null) {
        break missingId;
      }

      id = R.id.tv_login;
      TextView tvLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvLogin == null) {
        break missingId;
      }

      id = R.id.tv_login_des;
      TextView tvLoginDes = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginDes == null) {
        break missingId;
      }

      id = R.id.tv_reward_title;
      TextView tvRewardTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRewardTitle == null) {
        break missingId;
      }

      id = R.id.tv_subtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups returned non-null. The cast throws
      // ClassCastException if the layout root is not a ConstraintLayout.
      return new ItemAdRechargeUserBinding((ConstraintLayout) rootView, clRewardAd, headerGroup,
          ivBg, ivHead, ivIcon, rlHead, tvCoolingTime, tvLogin, tvLoginDes, tvRewardTitle,
          tvSubtitle, tvTime, tvUserName);
    }
    // getResourceName gives the package-qualified name of the failing id, which is what follows
    // the message prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
