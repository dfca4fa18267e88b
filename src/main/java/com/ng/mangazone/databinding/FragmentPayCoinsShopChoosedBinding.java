/*
 * Binds the coins shop "choosed" layout to an immutable holder with a coin icon, an inner
 * RelativeLayout and four text views under a LinearLayout root. The root itself is also exposed as
 * a public field. inflate always passes through bind. bind checks each required child in a fixed
 * order and throws with the name of the first id that is absent, so a holder exists only when
 * every view is present.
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

public final class FragmentPayCoinsShopChoosedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivPayCoin;

  /**
   * Never looked up by id: bind fills it with the root, so it cannot be missing the way the other
   * fields can.
   */
  @NonNull
  public final LinearLayout llCoinsChoosedRoot;

  @NonNull
  public final RelativeLayout llCoinsShopChoosedRoot;

  @NonNull
  public final TextView tvBonusCount;

  @NonNull
  public final TextView tvCoinsCount;

  @NonNull
  public final TextView tvOriginalPrise;

  @NonNull
  public final TextView tvPrise;

  private FragmentPayCoinsShopChoosedBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivPayCoin, @NonNull LinearLayout llCoinsChoosedRoot,
      @NonNull RelativeLayout llCoinsShopChoosedRoot, @NonNull TextView tvBonusCount,
      @NonNull TextView tvCoinsCount, @NonNull TextView tvOriginalPrise,
      @NonNull TextView tvPrise) {
    this.rootView = rootView;
    this.ivPayCoin = ivPayCoin;
    this.llCoinsChoosedRoot = llCoinsChoosedRoot;
    this.llCoinsShopChoosedRoot = llCoinsShopChoosedRoot;
    this.tvBonusCount = tvBonusCount;
    this.tvCoinsCount = tvCoinsCount;
    this.tvOriginalPrise = tvOriginalPrise;
    this.tvPrise = tvPrise;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPayCoinsShopChoosedBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment; the caller must add getRoot() to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPayCoinsShopChoosedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent only supplies layout params here, because attachToRoot is false. The real
    // attach happens just below and only when attachToParent is true, which then needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_pay_coins_shop_choosed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPayCoinsShopChoosedBinding bind(@NonNull View rootView) {
    // Updated before every lookup, so a break leaves it naming the view that failed.
    int id;
    missingId: {
      id = R.id.iv_pay_coin;
      ImageView ivPayCoin = ViewBindings.findChildViewById(rootView, id);
      if (ivPayCoin == null) {
        break missingId;
      }

      // The root view itself is the llCoinsChoosedRoot layout.
      LinearLayout llCoinsChoosedRoot = (LinearLayout) rootView;

      // Lookups start from the root, and the root has already been taken as llCoinsChoosedRoot.
      // This RelativeLayout is a separate view found beneath it.
      id = R.id.ll_coins_shop_choosed_root;
      RelativeLayout llCoinsShopChoosedRoot = ViewBindings.findChildViewById(rootView, id);
      if (llCoinsShopChoosedRoot == null) {
        break missingId;
      }

      id = R.id.tv_bonus_count;
      TextView tvBonusCount = ViewBindings.findChildViewById(rootView, id);
      if (tvBonusCount == null) {
        break missingId;
      }

      id = R.id.tv_coins_count;
      TextView tvCoinsCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinsCount == null) {
        break missingId;
      }

      id = R.id.tv_original_prise;
      TextView tvOriginalPrise = ViewBindings.findChildViewById(rootView, id);
      if (tvOriginalPrise == null) {
        break missingId;
      }

      id = R.id.tv_prise;
      TextView tvPrise = ViewBindings.findChildViewById(rootView, id);
      if (tvPrise == null) {
        break missingId;
      }

      // The root appears twice, as rootView and as llCoinsChoosedRoot. The layout's root element
      // must be a LinearLayout, or the earlier cast fails.
      return new FragmentPayCoinsShopChoosedBinding((LinearLayout) rootView, ivPayCoin,
          llCoinsChoosedRoot, llCoinsShopChoosedRoot, tvBonusCount, tvCoinsCount, tvOriginalPrise,
          tvPrise);
    }
    // For example, if iv_pay_coin is found but ll_coins_shop_choosed_root is not, id holds the
    // latter and the exception names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
