/*
 * Binds the fragment_pay_ad_shop_choosed layout into typed final fields: a LinearLayout root with
 * a RelativeLayout child and two text views. The llPayChooseRoot field is not found by id; it is
 * the root itself, so it and getRoot return the same object. inflate inflates without attaching,
 * optionally adds to the parent, and hands the root to bind. bind checks the three child ids in
 * order and throws, naming the first one it cannot find.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ng.mangazone.R;

public final class FragmentPayAdShopChoosedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout llCoinsShopChoosedRoot;

  /**
   * This is the same instance as rootView, set from the cast root in bind.
   */
  @NonNull
  public final LinearLayout llPayChooseRoot;

  @NonNull
  public final TextView tvGoodName;

  @NonNull
  public final TextView tvPrise;

  private FragmentPayAdShopChoosedBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout llCoinsShopChoosedRoot, @NonNull LinearLayout llPayChooseRoot,
      @NonNull TextView tvGoodName, @NonNull TextView tvPrise) {
    this.rootView = rootView;
    this.llCoinsShopChoosedRoot = llCoinsShopChoosedRoot;
    this.llPayChooseRoot = llPayChooseRoot;
    this.tvGoodName = tvGoodName;
    this.tvPrise = tvPrise;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPayAdShopChoosedBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means no layout params from a parent are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPayAdShopChoosedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets parent supply only layout params. The manual addView that follows needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_pay_ad_shop_choosed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPayAdShopChoosedBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // llCoinsShopChoosedRoot is checked first, so if it is missing, the error names it even when
      // the text views are absent too.
      id = R.id.ll_coins_shop_choosed_root;
      RelativeLayout llCoinsShopChoosedRoot = ViewBindings.findChildViewById(rootView, id);
      if (llCoinsShopChoosedRoot == null) {
        break missingId;
      }

      // No lookup happens for this field: the root is reused, and a root that is not a
      // LinearLayout throws ClassCastException here.
      LinearLayout llPayChooseRoot = (LinearLayout) rootView;

      id = R.id.tv_good_name;
      TextView tvGoodName = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodName == null) {
        break missingId;
      }

      // If tv_good_name resolves but tv_prise does not, id is R.id.tv_prise at the break, so the
      // message names that view.
      id = R.id.tv_prise;
      TextView tvPrise = ViewBindings.findChildViewById(rootView, id);
      if (tvPrise == null) {
        break missingId;
      }

      return new FragmentPayAdShopChoosedBinding((LinearLayout) rootView, llCoinsShopChoosedRoot,
          llPayChooseRoot, tvGoodName, tvPrise);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
