/*
 * Builds an immutable holder over the coupon item layout: a RelativeLayout root with a cover
 * image, a use-coupon image and four text views. Its ids and field types match
 * FragmentPayAllPurposeCouponItemBinding, but it inflates fragment_pay_coupon_item. Each inflate
 * path ends in bind. bind fetches each required child in a fixed order and throws on the first id
 * it cannot find, so a returned holder never has an empty field.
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

public final class FragmentPayCouponItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivMangaCover;

  @NonNull
  public final ImageView ivUseCoupon;

  @NonNull
  public final TextView ivUseReadingCoupon;

  @NonNull
  public final TextView tvExpireTime;

  @NonNull
  public final TextView tvMangaName;

  @NonNull
  public final TextView tvReadingCouponCount;

  private FragmentPayCouponItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivMangaCover, @NonNull ImageView ivUseCoupon,
      @NonNull TextView ivUseReadingCoupon, @NonNull TextView tvExpireTime,
      @NonNull TextView tvMangaName, @NonNull TextView tvReadingCouponCount) {
    this.rootView = rootView;
    this.ivMangaCover = ivMangaCover;
    this.ivUseCoupon = ivUseCoupon;
    this.ivUseReadingCoupon = ivUseReadingCoupon;
    this.tvExpireTime = tvExpireTime;
    this.tvMangaName = tvMangaName;
    this.tvReadingCouponCount = tvReadingCouponCount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPayCouponItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent: the root has no container layout params and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPayCouponItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater only uses parent to build layout params. Adding to
    // parent is done below when attachToParent is true, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_pay_coupon_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPayCouponItemBinding bind(@NonNull View rootView) {
    // Reassigned before each lookup; after a break it identifies the first missing view.
    int id;
    missingId: {
      id = R.id.iv_manga_cover;
      ImageView ivMangaCover = ViewBindings.findChildViewById(rootView, id);
      if (ivMangaCover == null) {
        break missingId;
      }

      id = R.id.iv_use_coupon;
      ImageView ivUseCoupon = ViewBindings.findChildViewById(rootView, id);
      if (ivUseCoupon == null) {
        break missingId;
      }

      id = R.id.iv_use_reading_coupon;
      // The lookup's type comes from this declaration, so the view with this id must be a TextView
      // or this assignment throws ClassCastException.
      TextView ivUseReadingCoupon = ViewBindings.findChildViewById(rootView, id);
      if (ivUseReadingCoupon == null) {
        break missingId;
      }

      id = R.id.tv_expire_time;
      TextView tvExpireTime = ViewBindings.findChildViewById(rootView, id);
      if (tvExpireTime == null) {
        break missingId;
      }

      id = R.id.tv_manga_name;
      TextView tvMangaName = ViewBindings.findChildViewById(rootView, id);
      if (tvMangaName == null) {
        break missingId;
      }

      id = R.id.tv_reading_coupon_count;
      TextView tvReadingCouponCount = ViewBindings.findChildViewById(rootView, id);
      if (tvReadingCouponCount == null) {
        break missingId;
      }

      // Only reached when all six children were found; the cast needs a RelativeLayout root.
      return new FragmentPayCouponItemBinding((RelativeLayout) rootView, ivMangaCover, ivUseCoupon,
          ivUseReadingCoupon, tvExpireTime, tvMangaName, tvReadingCouponCount);
    }
    // For example, if the first four lookups succeed and tv_manga_name fails, id is tv_manga_name
    // and its package:type/entry name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
