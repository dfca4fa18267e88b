/*
 * Wraps the coins shop footer layout, which has no bound children, so the holder keeps only its
 * root LinearLayout. inflate creates the view, attaches it if asked, and hands it to bind, which
 * checks only for a null root and casts it.
 */
package com.ng.mangazone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ng.mangazone.R;

public final class FragmentPayCoinsShopFooterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private FragmentPayCoinsShopFooterBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPayCoinsShopFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPayCoinsShopFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false. The view is added to parent only through the attachToParent
    // branch, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_pay_coins_shop_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPayCoinsShopFooterBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookups happen, so nothing inside the layout can make bind fail; only a root that
    // is not a LinearLayout can.
    return new FragmentPayCoinsShopFooterBinding((LinearLayout) rootView);
  }
}
