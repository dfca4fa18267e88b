/*
 * Binds the four views of the d_section_listview_item_subitem layout, a RelativeLayout root, to
 * final fields. Besides inflating its own layout, it is bound onto the v_cost_layout child by both
 * section list-item bindings, so that child must be a RelativeLayout holding these four ids. bind
 * finds the views in order and throws for the first one absent.
 */
package com.ng.mangazone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ng.mangazone.R;

public final class DSectionListviewItemSubitemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivPayCoin;

  @NonNull
  public final TextView tvCurCost;

  @NonNull
  public final TextView tvFreeNow;

  @NonNull
  public final TextView tvOriginalCost;

  private DSectionListviewItemSubitemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivPayCoin, @NonNull TextView tvCurCost, @NonNull TextView tvFreeNow,
      @NonNull TextView tvOriginalCost) {
    this.rootView = rootView;
    this.ivPayCoin = ivPayCoin;
    this.tvCurCost = tvCurCost;
    this.tvFreeNow = tvFreeNow;
    this.tvOriginalCost = tvOriginalCost;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DSectionListviewItemSubitemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DSectionListviewItemSubitemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only for layout params here; attaching, if requested, happens by
    // hand below and then needs a non-null parent.
    View root = inflater.inflate(R.layout.d_section_listview_item_subitem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DSectionListviewItemSubitemBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    missingId: {
      // The lookup is generic, so a view under iv_pay_coin that is not an ImageView fails with
      // ClassCastException at this assignment, not with the missing-view error.
      id = R.id.iv_pay_coin;
      ImageView ivPayCoin = ViewBindings.findChildViewById(rootView, id);
      if (ivPayCoin == null) {
        break missingId;
      }

      id = R.id.tv_cur_cost;
      TextView tvCurCost = ViewBindings.findChildViewById(rootView, id);
      if (tvCurCost == null) {
        break missingId;
      }

      id = R.id.tv_free_now;
      TextView tvFreeNow = ViewBindings.findChildViewById(rootView, id);
      if (tvFreeNow == null) {
        break missingId;
      }

      id = R.id.tv_original_cost;
      TextView tvOriginalCost = ViewBindings.findChildViewById(rootView, id);
      if (tvOriginalCost == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout passes every lookup yet throws ClassCastException at
      // this cast.
      return new DSectionListviewItemSubitemBinding((RelativeLayout) rootView, ivPayCoin, tvCurCost,
          tvFreeNow, tvOriginalCost);
    }
    // For example, if tv_free_now is missing, two lookups pass, id holds R.id.tv_free_now, and its
    // name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
