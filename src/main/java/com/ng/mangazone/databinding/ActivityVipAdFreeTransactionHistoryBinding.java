/*
 * Binds the VIP ad-free transaction history screen, whose ConstraintLayout root holds a
 * RecyclerView, a SmartRefreshLayout and a set of no-data views: a background View, an ImageView,
 * a TextView and a constraint Group. bind looks up these six children by id and builds an
 * immutable holder, throwing a NullPointerException that names the first id not found. inflate
 * simply feeds a freshly inflated tree into bind.
 */
package com.ng.mangazone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ng.mangazone.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ActivityVipAdFreeTransactionHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bgNoData;

  @NonNull
  public final ImageView ivNoData;

  /**
   * Group is a ConstraintLayout helper whose visibility is applied to the views it references, so
   * it is bound like any other required child.
   */
  @NonNull
  public final Group noDataGroup;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView tvNoData;

  private ActivityVipAdFreeTransactionHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bgNoData, @NonNull ImageView ivNoData, @NonNull Group noDataGroup,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull TextView tvNoData) {
    this.rootView = rootView;
    this.bgNoData = bgNoData;
    this.ivNoData = ivNoData;
    this.noDataGroup = noDataGroup;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.tvNoData = tvNoData;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVipAdFreeTransactionHistoryBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Without a parent, the root's own layout size attributes have no container to build params
    // for.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVipAdFreeTransactionHistoryBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_vip_ad_free_transaction_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVipAdFreeTransactionHistoryBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, bg_no_data through tv_no_data, and the first null stops the
    // rest. A layout lacking both iv_no_data and tv_no_data therefore reports iv_no_data.
    missingId: {
      id = R.id.bg_no_data;
      View bgNoData = ViewBindings.findChildViewById(rootView, id);
      if (bgNoData == null) {
        break missingId;
      }

      id = R.id.iv_no_data;
      ImageView ivNoData = ViewBindings.findChildViewById(rootView, id);
      if (ivNoData == null) {
        break missingId;
      }

      id = R.id.no_data_group;
      Group noDataGroup = ViewBindings.findChildViewById(rootView, id);
      if (noDataGroup == null) {
        break missingId;
      }

      // Resource ids mix styles, recyclerView and refreshLayout against bg_no_data, so a rename in
      // the layout must be matched here exactly.
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_no_data;
      TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout last, after all six children are confirmed.
      return new ActivityVipAdFreeTransactionHistoryBinding((ConstraintLayout) rootView, bgNoData,
          ivNoData, noDataGroup, recyclerView, refreshLayout, tvNoData);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
