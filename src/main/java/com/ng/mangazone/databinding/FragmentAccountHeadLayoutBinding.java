/*
 * Binds the fragment_account_head_layout layout, rooted at a LinearLayout, to twenty-four typed
 * child views. These are image views, text views, relative, linear and constraint layouts, a
 * CircleImageView and a plain View. Both inflate overloads end in bind, which resolves every child
 * by id in a fixed order. bind keeps the first missing one in id and turns it into an exception
 * naming that resource. On success the private constructor stores the found references, so each
 * public field is non-null for the life of the binding.
 */
package com.ng.mangazone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ng.mangazone.R;
import com.ng.mangazone.widget.CircleImageView;

public final class FragmentAccountHeadLayoutBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it as a LinearLayout rather than
   * the plain View that ViewBinding declares.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout flHead;

  @NonNull
  public final ImageView iconFreeAd;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivCoin;

  @NonNull
  public final CircleImageView ivHead;

  @NonNull
  public final ImageView ivUseCoupon;

  /**
   * Declared as a RelativeLayout. The type here must match the view in the layout, because the
   * value found in bind is cast to it.
   */
  @NonNull
  public final RelativeLayout llAlreadyLoggedIn;

  @NonNull
  public final LinearLayout llCouponRoot;

  @NonNull
  public final LinearLayout llNotLoggedIn;

  @NonNull
  public final ConstraintLayout removeAdGuide;

  @NonNull
  public final RelativeLayout rlPayRoot;

  @NonNull
  public final RelativeLayout tlCoinsRoot;

  @NonNull
  public final TextView tvAccountEdit;

  @NonNull
  public final TextView tvAnAccount;

  @NonNull
  public final TextView tvCoin;

  @NonNull
  public final TextView tvCoupon;

  @NonNull
  public final TextView tvCoupons;

  @NonNull
  public final TextView tvGiftCoinBalance;

  @NonNull
  public final TextView tvGiftCoinBalanceCompany;

  @NonNull
  public final TextView tvMangaCoinBalance;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUserName;

  /**
   * A plain View, so any view type under view_long_line satisfies the lookup.
   */
  @NonNull
  public final View viewLongLine;

  /**
   * Only stores references. All lookups and null checks happen in bind before this runs, which is
   * why the constructor is private.
   */
  private FragmentAccountHeadLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout flHead, @NonNull ImageView iconFreeAd, @NonNull ImageView ivBg,
      @NonNull ImageView ivCoin, @NonNull CircleImageView ivHead, @NonNull ImageView ivUseCoupon,
      @NonNull RelativeLayout llAlreadyLoggedIn, @NonNull LinearLayout llCouponRoot,
      @NonNull LinearLayout llNotLoggedIn, @NonNull ConstraintLayout removeAdGuide,
      @NonNull RelativeLayout rlPayRoot, @NonNull RelativeLayout tlCoinsRoot,
      @NonNull TextView tvAccountEdit, @NonNull TextView tvAnAccount, @NonNull TextView tvCoin,
      @NonNull TextView tvCoupon, @NonNull TextView tvCoupons, @NonNull TextView tvGiftCoinBalance,
      @NonNull TextView tvGiftCoinBalanceCompany, @NonNull TextView tvMangaCoinBalance,
      @NonNull TextView tvSubtitle, @NonNull TextView tvTitle, @NonNull TextView tvUserName,
      @NonNull View viewLongLine) {
    this.rootView = rootView;
    this.flHead = flHead;
    this.iconFreeAd = iconFreeAd;
    this.ivBg = ivBg;
    this.ivCoin = ivCoin;
    this.ivHead = ivHead;
    this.ivUseCoupon = ivUseCoupon;
    this.llAlreadyLoggedIn = llAlreadyLoggedIn;
    this.llCouponRoot = llCouponRoot;
    this.llNotLoggedIn = llNotLoggedIn;
    this.removeAdGuide = removeAdGuide;
    this.rlPayRoot = rlPayRoot;
    this.tlCoinsRoot = tlCoinsRoot;
    this.tvAccountEdit = tvAccountEdit;
    this.tvAnAccount = tvAnAccount;
    this.tvCoin = tvCoin;
    this.tvCoupon = tvCoupon;
    this.tvCoupons = tvCoupons;
    this.tvGiftCoinBalance = tvGiftCoinBalance;
    this.tvGiftCoinBalanceCompany = tvGiftCoinBalanceCompany;
    this.tvMangaCoinBalance = tvMangaCoinBalance;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
    this.tvUserName = tvUserName;
    this.viewLongLine = viewLongLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAccountHeadLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container until it is
    // added to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccountHeadLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for the root. Attaching is left
    // to addView because inflate with attach set would return the parent, and bind needs the new
    // root.
    View root = inflater.inflate(R.layout.fragment_account_head_layout, parent, false);
    // parent is dereferenced here, so a caller passing true must also pass a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAccountHeadLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    // Each step below reassigns id before its lookup. When a break leaves the block, id names
    // exactly the view that was not found, and views after it are never searched.
    missingId: {
      id = R.id.fl_head;
      // ViewBindings.findChildViewById searches the descendants of rootView, not rootView itself,
      // and returns null when nothing matches.
      RelativeLayout flHead = ViewBindings.findChildViewById(rootView, id);
      if (flHead == null) {
        break missingId;
      }

      id = R.id.icon_free_ad;
      ImageView iconFreeAd = ViewBindings.findChildViewById(rootView, id);
      if (iconFreeAd == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_coin;
      ImageView ivCoin = ViewBindings.findChildViewById(rootView, id);
      if (ivCoin == null) {
        break missingId;
      }

      id = R.id.iv_head;
      // The result is cast to the project's CircleImageView, so the layout must declare that class
      // for iv_head or a ClassCastException follows.
      CircleImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.iv_use_coupon;
      ImageView ivUseCoupon = ViewBindings.findChildViewById(rootView, id);
      if (ivUseCoupon == null) {
        break missingId;
      }

      id = R.id.ll_already_logged_in;
      RelativeLayout llAlreadyLoggedIn = ViewBindings.findChildViewById(rootView, id);
      if (llAlreadyLoggedIn == null) {
        break missingId;
      }

      id = R.id.ll_coupon_root;
      LinearLayout llCouponRoot = ViewBindings.findChildViewById(rootView, id);
      if (llCouponRoot == null) {
        break missingId;
      }

      id = R.id.ll_not_logged_in;
      LinearLayout llNotLoggedIn = ViewBindings.findChildViewById(rootView, id);
      if (llNotLoggedIn == null) {
        break missingId;
      }

      id = R.id.remove_ad_guide;
      ConstraintLayout removeAdGuide = ViewBindings.findChildViewById(rootView, id);
      if (removeAdGuide == null) {
        break missingId;
      }

      id = R.id.rl_pay_root;
      RelativeLayout rlPayRoot = ViewBindings.findChildViewById(rootView, id);
      if (rlPayRoot == null) {
        break missingId;
      }

      id = R.id.tl_coins_root;
      RelativeLayout tlCoinsRoot = ViewBindings.findChildViewById(rootView, id);
      if (tlCoinsRoot == null) {
        break missingId;
      }

      id = R.id.tv_account_edit;
      TextView tvAccountEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountEdit == null) {
        break missingId;
      }

      id = R.id.tv_an_account;
      TextView tvAnAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvAnAccount == null) {
        break missingId;
      }

      id = R.id.tv_coin;
      TextView tvCoin = ViewBindings.findChildViewById(rootView, id);
      if (tvCoin == null) {
        break missingId;
      }

      id = R.id.tv_coupon;
      TextView tvCoupon = ViewBindings.findChildViewById(rootView, id);
      if (tvCoupon == null) {
        break missingId;
      }

      id = R.id.tv_coupons;
      TextView tvCoupons = ViewBindings.findChildViewById(rootView, id);
      if (tvCoupons == null) {
        break missingId;
      }

      id = R.id.tv_gift_coin_balance;
      TextView tvGiftCoinBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftCoinBalance == null) {
        break missingId;
      }

      id = R.id.tv_gift_coin_balance_company;
      TextView tvGiftCoinBalanceCompany = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftCoinBalanceCompany == null) {
        break missingId;
      }

      id = R.id.tv_manga_coin_balance;
      TextView tvMangaCoinBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvMangaCoinBalance == null) {
        break missingId;
      }

      id = R.id.tv_subtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.view_long_line;
      View viewLongLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLongLine == null) {
        break missingId;
      }

      // The root cast runs only after all twenty-four lookups succeed, so a root that is not a
      // LinearLayout fails here with ClassCastException. Eleven arguments are TextViews and four
      // are ImageViews, so the order must match the constructor's parameter order exactly.
      // Swapping two of them would still compile but wire each field to the wrong view.
      return new FragmentAccountHeadLayoutBinding((LinearLayout) rootView, flHead, iconFreeAd, ivBg,
          ivCoin, ivHead, ivUseCoupon, llAlreadyLoggedIn, llCouponRoot, llNotLoggedIn,
          removeAdGuide, rlPayRoot, tlCoinsRoot, tvAccountEdit, tvAnAccount, tvCoin, tvCoupon,
          tvCoupons, tvGiftCoinBalance, tvGiftCoinBalanceCompany, tvMangaCoinBalance, tvSubtitle,
          tvTitle, tvUserName, viewLongLine);
    }
    // Example: if every view up to tv_coupon is found but tv_coupons is missing, id is
    // R.id.tv_coupons. The message then carries its full resource name, in the form
    // package:id/tv_coupons.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
