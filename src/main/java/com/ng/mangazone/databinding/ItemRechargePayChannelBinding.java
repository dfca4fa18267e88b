/*
 * Binds the item_recharge_pay_channel layout, whose RelativeLayout root holds a label image, a
 * channel icon, a purchased-state row and a channel name text. bind looks these up in declaration
 * order and stops at the first missing one. rlContent is not looked up but is the root itself, so
 * getRoot() and rlContent refer to the same view. The inflate overloads create the view and
 * delegate to bind.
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
import com.ng.mangazone.common.view.MHRSimpleDraweeView;

public final class ItemRechargePayChannelBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MHRSimpleDraweeView ivLabel;

  @NonNull
  public final ImageView ivPayChannel;

  @NonNull
  public final LinearLayout llCoinsShopPurchasedRoot;

  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final TextView tvPayChannel;

  private ItemRechargePayChannelBinding(@NonNull RelativeLayout rootView,
      @NonNull MHRSimpleDraweeView ivLabel, @NonNull ImageView ivPayChannel,
      @NonNull LinearLayout llCoinsShopPurchasedRoot, @NonNull RelativeLayout rlContent,
      @NonNull TextView tvPayChannel) {
    this.rootView = rootView;
    this.ivLabel = ivLabel;
    this.ivPayChannel = ivPayChannel;
    this.llCoinsShopPurchasedRoot = llCoinsShopPurchasedRoot;
    this.rlContent = rlContent;
    this.tvPayChannel = tvPayChannel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRechargePayChannelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRechargePayChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lets the inflater build the root's layout params, while attach stays false so the
    // binding alone decides whether to add the view. Attaching requires a non-null parent.
    View root = inflater.inflate(R.layout.item_recharge_pay_channel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRechargePayChannelBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_label;
      MHRSimpleDraweeView ivLabel = ViewBindings.findChildViewById(rootView, id);
      if (ivLabel == null) {
        break missingId;
      }

      id = R.id.iv_pay_channel;
      ImageView ivPayChannel = ViewBindings.findChildViewById(rootView, id);
      if (ivPayChannel == null) {
        break missingId;
      }

      id = R.id.ll_coins_shop_purchased_root;
      LinearLayout llCoinsShopPurchasedRoot = ViewBindings.findChildViewById(rootView, id);
      if (llCoinsShopPurchasedRoot == null) {
        break missingId;
      }

      // The child search does not match the root's own id, so this view is taken by casting the
      // root. id is left unchanged here and still names ll_coins_shop_purchased_root.
      RelativeLayout rlContent = (RelativeLayout) rootView;

      id = R.id.tv_pay_channel;
      TextView tvPayChannel = ViewBindings.findChildViewById(rootView, id);
      if (tvPayChannel == null) {
        break missingId;
      }

      return new ItemRechargePayChannelBinding((RelativeLayout) rootView, ivLabel, ivPayChannel,
          llCoinsShopPurchasedRoot, rlContent, tvPayChannel);
    }
    // Example: if iv_label and iv_pay_channel exist but ll_coins_shop_purchased_root does not, id
    // holds that id here and the message names it. tv_pay_channel is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
