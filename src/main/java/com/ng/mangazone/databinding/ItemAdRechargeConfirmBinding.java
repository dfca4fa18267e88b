/*
 * Binds the item_ad_recharge_confirm layout, a LinearLayout with three TextViews, to typed fields.
 * An inflate overload creates the view tree and calls bind, which finds each text view in turn.
 * bind builds the holder only when all three are present; otherwise it throws with the name of the
 * first missing id.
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

import com.ng.mangazone.R;

public final class ItemAdRechargeConfirmBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvRetryPay;

  @NonNull
  public final TextView tvRule;

  private ItemAdRechargeConfirmBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvConfirm, @NonNull TextView tvRetryPay, @NonNull TextView tvRule) {
    this.rootView = rootView;
    this.tvConfirm = tvConfirm;
    this.tvRetryPay = tvRetryPay;
    this.tvRule = tvRule;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAdRechargeConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdRechargeConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; attachment is left to the addView call guarded by
    // attachToParent.
    View root = inflater.inflate(R.layout.item_ad_recharge_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdRechargeConfirmBinding bind(@NonNull View rootView) {
    int id;
    // If tv_confirm is found but tv_retry_pay is not, the break happens with id set to
    // tv_retry_pay, and tv_rule is never looked up. The message then names tv_retry_pay.
    missingId: {
      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_retry_pay;
      TextView tvRetryPay = ViewBindings.findChildViewById(rootView, id);
      if (tvRetryPay == null) {
        break missingId;
      }

      id = R.id.tv_rule;
      TextView tvRule = ViewBindings.findChildViewById(rootView, id);
      if (tvRule == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed. The cast requires the layout's root element
      // to be a LinearLayout.
      return new ItemAdRechargeConfirmBinding((LinearLayout) rootView, tvConfirm, tvRetryPay,
          tvRule);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
