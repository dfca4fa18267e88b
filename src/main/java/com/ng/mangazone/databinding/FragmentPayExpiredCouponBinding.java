/*
 * Binds the expired coupon list layout: an empty-state LinearLayout, a RecyclerView and a
 * SmartRefreshLayout under a LinearLayout root. Its ids and field types match
 * FragmentPayCouponBinding, but it uses the fragment_pay_expired_coupon layout. Both inflate
 * overloads feed bind. bind resolves the three children in order and throws with the resource name
 * of the first id not found.
 */
package com.ng.mangazone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ng.mangazone.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class FragmentPayExpiredCouponBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llNoDataView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  private FragmentPayExpiredCouponBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llNoDataView, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.llNoDataView = llNoDataView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPayExpiredCouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPayExpiredCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. The view is added just below, and only when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_pay_expired_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPayExpiredCouponBinding bind(@NonNull View rootView) {
    // Assigned before every lookup so that a break leaves the failing id in place.
    int id;
    missingId: {
      id = R.id.ll_no_data_view;
      LinearLayout llNoDataView = ViewBindings.findChildViewById(rootView, id);
      if (llNoDataView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      // The expected type comes from this assignment, so a view with this id of another type
      // throws ClassCastException here instead of breaking out.
      if (refreshLayout == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. A root that is not a LinearLayout fails the
      // cast.
      return new FragmentPayExpiredCouponBinding((LinearLayout) rootView, llNoDataView, recyclerView,
          refreshLayout);
    }
    // For example, if ll_no_data_view is absent, the first check breaks at once, id holds
    // ll_no_data_view, and the later lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
