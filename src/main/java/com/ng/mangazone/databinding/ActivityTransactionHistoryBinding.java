/*
 * Gives typed access to the views of the transaction-history screen: a RelativeLayout root and
 * eleven required children. These are four LinearLayouts, a RecyclerView, a SmartRefreshLayout,
 * four TextViews and a ViewPager. The static inflate methods build the tree and pass it to bind,
 * which finds each child by id in field order and either returns a fully populated instance or
 * throws. No view here is optional, so a layout missing even one of these ids cannot be bound.
 */
package com.ng.mangazone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.ng.mangazone.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ActivityTransactionHistoryBinding implements ViewBinding {
  /**
   * Stored as RelativeLayout, so getRoot can return the concrete type without a cast at call
   * sites.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llNoDataView;

  @NonNull
  public final LinearLayout llPurchasedItemsRoot;

  @NonNull
  public final LinearLayout llSortBy;

  @NonNull
  public final LinearLayout llTransactionDetailRoot;

  @NonNull
  public final RecyclerView purchasedItemsRecyclerView;

  @NonNull
  public final SmartRefreshLayout purchasedItemsRefreshLayout;

  @NonNull
  public final TextView tvBonus;

  @NonNull
  public final TextView tvExpend;

  @NonNull
  public final TextView tvIncome;

  @NonNull
  public final TextView tvSelectItemName;

  @NonNull
  public final ViewPager vpTransactionDetail;

  /**
   * The constructor is private, so instances come only from bind, which ensures that every field
   * passed here is non-null.
   */
  private ActivityTransactionHistoryBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llNoDataView, @NonNull LinearLayout llPurchasedItemsRoot,
      @NonNull LinearLayout llSortBy, @NonNull LinearLayout llTransactionDetailRoot,
      @NonNull RecyclerView purchasedItemsRecyclerView,
      @NonNull SmartRefreshLayout purchasedItemsRefreshLayout, @NonNull TextView tvBonus,
      @NonNull TextView tvExpend, @NonNull TextView tvIncome, @NonNull TextView tvSelectItemName,
      @NonNull ViewPager vpTransactionDetail) {
    this.rootView = rootView;
    this.llNoDataView = llNoDataView;
    this.llPurchasedItemsRoot = llPurchasedItemsRoot;
    this.llSortBy = llSortBy;
    this.llTransactionDetailRoot = llTransactionDetailRoot;
    this.purchasedItemsRecyclerView = purchasedItemsRecyclerView;
    this.purchasedItemsRefreshLayout = purchasedItemsRefreshLayout;
    this.tvBonus = tvBonus;
    this.tvExpend = tvExpend;
    this.tvIncome = tvIncome;
    this.tvSelectItemName = tvSelectItemName;
    this.vpTransactionDetail = vpTransactionDetail;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTransactionHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTransactionHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the new root itself rather than the parent,
    // which bind needs. The parent still supplies layout params.
    View root = inflater.inflate(R.layout.activity_transaction_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTransactionHistoryBinding bind(@NonNull View rootView) {
    int id;
    // Eleven lookups share this block. Each failure breaks out with id left at the failing id. For
    // example, if both tv_bonus and tv_income are absent, the message names tv_bonus because it is
    // tried first.
    missingId: {
      id = R.id.ll_no_data_view;
      LinearLayout llNoDataView = ViewBindings.findChildViewById(rootView, id);
      if (llNoDataView == null) {
        break missingId;
      }

      id = R.id.ll_purchased_items_root;
      LinearLayout llPurchasedItemsRoot = ViewBindings.findChildViewById(rootView, id);
      if (llPurchasedItemsRoot == null) {
        break missingId;
      }

      id = R.id.ll_sort_by;
      LinearLayout llSortBy = ViewBindings.findChildViewById(rootView, id);
      if (llSortBy == null) {
        break missingId;
      }

      id = R.id.ll_transaction_detail_root;
      LinearLayout llTransactionDetailRoot = ViewBindings.findChildViewById(rootView, id);
      if (llTransactionDetailRoot == null) {
        break missingId;
      }

      id = R.id.purchased_items_recycler_view;
      RecyclerView purchasedItemsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (purchasedItemsRecyclerView == null) {
        break missingId;
      }

      id = R.id.purchased_items_refresh_layout;
      // SmartRefreshLayout is a third-party view, but the lookup treats it like any other: found
      // by id and cast to the declared type.
      SmartRefreshLayout purchasedItemsRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (purchasedItemsRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_bonus;
      TextView tvBonus = ViewBindings.findChildViewById(rootView, id);
      if (tvBonus == null) {
        break missingId;
      }

      id = R.id.tv_expend;
      TextView tvExpend = ViewBindings.findChildViewById(rootView, id);
      if (tvExpend == null) {
        break missingId;
      }

      id = R.id.tv_income;
      TextView tvIncome = ViewBindings.findChildViewById(rootView, id);
      if (tvIncome == null) {
        break missingId;
      }

      id = R.id.tv_select_item_name;
      TextView tvSelectItemName = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectItemName == null) {
        break missingId;
      }

      id = R.id.vp_transaction_detail;
      ViewPager vpTransactionDetail = ViewBindings.findChildViewById(rootView, id);
      if (vpTransactionDetail == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after all children are found, so a wrongly typed
      // root is reported as ClassCastException, not as a missing view.
      return new ActivityTransactionHistoryBinding((RelativeLayout) rootView, llNoDataView,
          llPurchasedItemsRoot, llSortBy, llTransactionDetailRoot, purchasedItemsRecyclerView,
          purchasedItemsRefreshLayout, tvBonus, tvExpend, tvIncome, tvSelectItemName,
          vpTransactionDetail);
    }
    // getResourceName expands the numeric id into package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
