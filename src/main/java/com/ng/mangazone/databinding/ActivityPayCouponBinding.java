/*
 * Holds typed references to the views of the activity_pay_coupon layout, so callers need no
 * separate id lookups. A caller either inflates the layout with one of the inflate methods, which
 * end in bind, or calls bind on a view tree it already has. bind looks up each required child by
 * id in a fixed order. It then either builds the holder or throws, naming the first id it could
 * not find. All fields are final and set once in the private constructor, so an instance that
 * exists always carries every view.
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

public final class ActivityPayCouponBinding implements ViewBinding {
  /**
   * The root of the layout, which is the view passed to bind cast to LinearLayout; getRoot hands
   * it back.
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

  private ActivityPayCouponBinding(@NonNull LinearLayout rootView,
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
  public static ActivityPayCouponBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPayCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root, while false keeps inflate
    // returning the layout root rather than the parent; attaching is then done by hand, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_pay_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPayCouponBinding bind(@NonNull View rootView) {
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

      return new ActivityPayCouponBinding((LinearLayout) rootView, llButtonRoot, tvAllPurposeCoupon,
          tvCoupon, vpCoupon);
    }
    // Example: if ll_button_root and tv_all_purpose_coupon are found but tv_coupon is not, id
    // still holds R.id.tv_coupon here, so the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
