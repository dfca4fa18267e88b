/*
 * Holds typed references to the nine child views of the lv_download_section_item layout, all
 * resolved once. The inflate overloads create the layout and pass its root to bind. bind finds
 * each child by id in a fixed order and builds the holder only when none is missing; otherwise it
 * throws a NullPointerException naming the first absent id. rlPromotionRoot is a RelativeLayout
 * found by its own id, unlike the root returned by getRoot.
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

public final class LvDownloadSectionItemBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object bind received, cast to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivDownLock;

  @NonNull
  public final ImageView ivDownState;

  @NonNull
  public final ImageView ivPayCoin;

  @NonNull
  public final ImageView ivSelectItem;

  @NonNull
  public final RelativeLayout rlPromotionRoot;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvCurCost;

  @NonNull
  public final TextView tvFreeNow;

  @NonNull
  public final TextView tvOriginalCost;

  private LvDownloadSectionItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivDownLock, @NonNull ImageView ivDownState, @NonNull ImageView ivPayCoin,
      @NonNull ImageView ivSelectItem, @NonNull RelativeLayout rlPromotionRoot,
      @NonNull TextView tvContent, @NonNull TextView tvCurCost, @NonNull TextView tvFreeNow,
      @NonNull TextView tvOriginalCost) {
    this.rootView = rootView;
    this.ivDownLock = ivDownLock;
    this.ivDownState = ivDownState;
    this.ivPayCoin = ivPayCoin;
    this.ivSelectItem = ivSelectItem;
    this.rlPromotionRoot = rlPromotionRoot;
    this.tvContent = tvContent;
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
  public static LvDownloadSectionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LvDownloadSectionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attachToParent is true, so attaching happens only in
    // the next step and bind receives the inflated layout root, not the parent.
    View root = inflater.inflate(R.layout.lv_download_section_item, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LvDownloadSectionItemBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still set to that view's id, so the code
    // after it can report which view was missing. A layout missing both iv_pay_coin and
    // tv_free_now reports iv_pay_coin, because it is checked third.
    missingId: {
      id = R.id.iv_down_lock;
      ImageView ivDownLock = ViewBindings.findChildViewById(rootView, id);
      if (ivDownLock == null) {
        break missingId;
      }

      id = R.id.iv_down_state;
      ImageView ivDownState = ViewBindings.findChildViewById(rootView, id);
      if (ivDownState == null) {
        break missingId;
      }

      id = R.id.iv_pay_coin;
      ImageView ivPayCoin = ViewBindings.findChildViewById(rootView, id);
      if (ivPayCoin == null) {
        break missingId;
      }

      id = R.id.iv_select_item;
      ImageView ivSelectItem = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectItem == null) {
        break missingId;
      }

      id = R.id.rl_promotion_root;
      RelativeLayout rlPromotionRoot = ViewBindings.findChildViewById(rootView, id);
      if (rlPromotionRoot == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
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

      // All nine views were found; the root cast throws ClassCastException if the layout root is
      // not a RelativeLayout.
      return new LvDownloadSectionItemBinding((RelativeLayout) rootView, ivDownLock, ivDownState,
          ivPayCoin, ivSelectItem, rlPromotionRoot, tvContent, tvCurCost, tvFreeNow,
          tvOriginalCost);
    }
    // Resolves the failing numeric id to its resource name so the exception identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
