/*
 * Gives typed access to the views of the activity_pay_expired_coupon layout. It binds the same
 * four ids, with the same view types, as ActivityPayCouponBinding but inflates a different layout
 * resource. inflate creates the view tree and passes it to bind. bind resolves every child in
 * order and fails on the first one that is absent. Because each field is final and non-null, code
 * holding an instance can use any view without null checks.
 */
package com.ng.mangazone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.ng.mangazone.R;

public final class ActivityPayExpiredCouponBinding implements ViewBinding {
  /**
   * Set from the view given to bind. A ClassCastException is raised there if that view is not a
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llButtonRoot;

  @NonNull
  public final TextView tvAllPurposeCoupon;

  @NonNull
  public final TextView tvCoupon;

  @NonNull
  public final ViewPager vpCoupon;

  private ActivityPayExpiredCouponBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llButtonRoot, @NonNull TextView tvAllPurposeCoupon,
      @NonNull TextView tvCoupon, @NonNull ViewPager vpCoupon) {
    this.rootView = rootView;
    this.llButtonRoot = llButtonRoot;
    this.tvAllPurposeCoupon = tvAllPurposeCoupon;
    this.tvCoupon = tvCoupon;
    this.vpCoupon = vpCoupon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPayExpiredCouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPayExpiredCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so that this call returns the layout's own root view; when
    // attachToParent is true it is added to parent afterwards, so parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_pay_expired_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPayExpiredCouponBinding bind(@NonNull View rootView) {
    // Each lookup breaks out on a missing view so the id of that view can be reported.
    int id;
    missingId: {
      id = R.id.ll_button_root;
      LinearLayout llButtonRoot = ViewBindings.findChildViewById(rootView, id);
      if (llButtonRoot == null) {
        break missingId;
      }

      id = R.id.tv_all_purpose_coupon;
      TextView tvAllPurposeCoupon = ViewBindings.findChildViewById(rootView, id);
      if (tvAllPurposeCoupon == null) {
        break missingId;
      }

      id = R.id.tv_coupon;
      TextView tvCoupon = ViewBindings.findChildViewById(rootView, id);
      if (tvCoupon == null) {
        break missingId;
      }

      id = R.id.vp_coupon;
      ViewPager vpCoupon = ViewBindings.findChildViewById(rootView, id);
      if (vpCoupon == null) {
        break missingId;
      }

      // Reached only after all four lookups succeeded, so every constructor argument is non-null.
      return new ActivityPayExpiredCouponBinding((LinearLayout) rootView, llButtonRoot,
          tvAllPurposeCoupon, tvCoupon, vpCoupon);
    }
    // id holds the last id tried, which is the missing one. getResourceName turns it into the
    // package:type/entry form for the message, e.g. a missing vp_coupon is reported by its entry
    // name rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
