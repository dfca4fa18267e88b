/*
 * Binds the coins shop purchased layout: an icon, an inner LinearLayout and one text view under a
 * LinearLayout root. inflate creates the view, optionally attaches it, and delegates to bind. bind
 * resolves the three children in order and throws with the resource name of the first id it cannot
 * find, so a returned holder always has all three fields set.
 */
package com.ng.mangazone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ng.mangazone.R;

public final class FragmentPayCoinsShopPurchasedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  /**
   * Found by id beneath the root, so unlike llCoinsChoosedRoot in the choosed layout it is a
   * separate view from rootView.
   */
  @NonNull
  public final LinearLayout llCoinsShopPurchasedRoot;

  @NonNull
  public final TextView tvContent;

  private FragmentPayCoinsShopPurchasedBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivIcon, @NonNull LinearLayout llCoinsShopPurchasedRoot,
      @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.llCoinsShopPurchasedRoot = llCoinsShopPurchasedRoot;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPayCoinsShopPurchasedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPayCoinsShopPurchasedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent gives the view matching layout params without attaching it. attachToParent
    // decides the add below and needs a non-null parent when true.
    View root = inflater.inflate(R.layout.fragment_pay_coins_shop_purchased, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPayCoinsShopPurchasedBinding bind(@NonNull View rootView) {
    // Reassigned before each lookup so the failure message can name the missing view.
    int id;
    missingId: {
      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.ll_coins_shop_purchased_root;
      LinearLayout llCoinsShopPurchasedRoot = ViewBindings.findChildViewById(rootView, id);
      if (llCoinsShopPurchasedRoot == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // Reached only when iv_icon, ll_coins_shop_purchased_root and tv_content were all found. The
      // root must be a LinearLayout for the cast.
      return new FragmentPayCoinsShopPurchasedBinding((LinearLayout) rootView, ivIcon,
          llCoinsShopPurchasedRoot, tvContent);
    }
    // For example, with the icon and inner layout present but tv_content absent, id is tv_content
    // and the exception message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
