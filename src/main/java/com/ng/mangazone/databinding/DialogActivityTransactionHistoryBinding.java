/*
 * Binds the views of the dialog_activity_transaction_history layout, whose root is a LinearLayout,
 * to final fields. It binds seven children, two of them typed as RelativeLayout alongside image
 * and text views, all looked up by id below the root. inflate creates the root and hands it to
 * bind, which builds the instance or throws for the first id not found.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ng.mangazone.R;

public final class DialogActivityTransactionHistoryBinding implements ViewBinding {
  /**
   * Typed as LinearLayout because bind casts the root to it, and getRoot returns it with that
   * type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivPurchasedItems;

  @NonNull
  public final ImageView ivTransactionDetail;

  @NonNull
  public final RelativeLayout rlPurchasedItemsRoot;

  @NonNull
  public final RelativeLayout rlTransactionDetailRoot;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvPurchasedItems;

  @NonNull
  public final TextView tvTransactionDetail;

  private DialogActivityTransactionHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivPurchasedItems, @NonNull ImageView ivTransactionDetail,
      @NonNull RelativeLayout rlPurchasedItemsRoot, @NonNull RelativeLayout rlTransactionDetailRoot,
      @NonNull TextView tvCancel, @NonNull TextView tvPurchasedItems,
      @NonNull TextView tvTransactionDetail) {
    this.rootView = rootView;
    this.ivPurchasedItems = ivPurchasedItems;
    this.ivTransactionDetail = ivTransactionDetail;
    this.rlPurchasedItemsRoot = rlPurchasedItemsRoot;
    this.rlTransactionDetailRoot = rlTransactionDetailRoot;
    this.tvCancel = tvCancel;
    this.tvPurchasedItems = tvPurchasedItems;
    this.tvTransactionDetail = tvTransactionDetail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogActivityTransactionHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no parent-derived layout params and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogActivityTransactionHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while not attaching lets the inflater build layout params suited to parent;
    // the explicit addView below does the attaching.
    View root = inflater.inflate(R.layout.dialog_activity_transaction_history, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent, as addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogActivityTransactionHistoryBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    missingId: {
      // findChildViewById returns null when rootView is not a ViewGroup, so such a root fails on
      // this first lookup and is reported as missing iv_purchased_items.
      id = R.id.iv_purchased_items;
      ImageView ivPurchasedItems = ViewBindings.findChildViewById(rootView, id);
      if (ivPurchasedItems == null) {
        break missingId;
      }

      id = R.id.iv_transaction_detail;
      ImageView ivTransactionDetail = ViewBindings.findChildViewById(rootView, id);
      if (ivTransactionDetail == null) {
        break missingId;
      }

      id = R.id.rl_purchased_items_root;
      // A view of another type under rl_purchased_items_root causes ClassCastException at this
      // assignment rather than the missing-view error.
      RelativeLayout rlPurchasedItemsRoot = ViewBindings.findChildViewById(rootView, id);
      if (rlPurchasedItemsRoot == null) {
        break missingId;
      }

      id = R.id.rl_transaction_detail_root;
      RelativeLayout rlTransactionDetailRoot = ViewBindings.findChildViewById(rootView, id);
      if (rlTransactionDetailRoot == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_purchased_items;
      TextView tvPurchasedItems = ViewBindings.findChildViewById(rootView, id);
      if (tvPurchasedItems == null) {
        break missingId;
      }

      id = R.id.tv_transaction_detail;
      TextView tvTransactionDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvTransactionDetail == null) {
        break missingId;
      }

      // If every child is found but the root is not a LinearLayout, this cast throws
      // ClassCastException.
      return new DialogActivityTransactionHistoryBinding((LinearLayout) rootView, ivPurchasedItems,
          ivTransactionDetail, rlPurchasedItemsRoot, rlTransactionDetailRoot, tvCancel,
          tvPurchasedItems, tvTransactionDetail);
    }
    // Only a break reaches here: if tv_cancel alone is absent, the four lookups before it pass, id
    // is R.id.tv_cancel, and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
