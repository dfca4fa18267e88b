/*
 * Turns the all-purpose coupon item layout into one immutable holder: a RelativeLayout root plus
 * six child views, so callers read each view from a field instead of looking it up again. Both
 * inflate overloads end in bind. bind resolves every required child by id in a fixed order and
 * either builds the holder or throws with the name of the first id it could not find. Callers
 * place getRoot() in a container and fill the cover, name, expiry and count views through the
 * public fields.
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

public final class FragmentPayAllPurposeCouponItemBinding implements ViewBinding {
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

  private FragmentPayAllPurposeCouponItemBinding(@NonNull RelativeLayout rootView,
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
  public static FragmentPayAllPurposeCouponItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the inflated root gets no layout params from a container and is never
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPayAllPurposeCouponItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed in with attachToRoot false so the inflater builds layout params that
    // fit the parent without adding the view. Attaching is left to the attachToParent check below,
    // which needs a non-null parent when it is true.
    View root = inflater.inflate(R.layout.fragment_pay_all_purpose_coupon_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPayAllPurposeCouponItemBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it still holds the id of the first view that was
    // not found.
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

      // Reached only when all six lookups return a view. The cast needs the layout's root element
      // to be a RelativeLayout.
      return new FragmentPayAllPurposeCouponItemBinding((RelativeLayout) rootView, ivMangaCover,
          ivUseCoupon, ivUseReadingCoupon, tvExpireTime, tvMangaName, tvReadingCouponCount);
    }
    // For example, if iv_manga_cover is found but iv_use_coupon is not, id still holds
    // iv_use_coupon here. The message then ends with that id's resource name in package:type/entry
    // form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
