/*
 * Gives typed access to the views of the dialog_pay_download_purchase layout by inflating or
 * taking its root and holding the root plus 21 descendant views in final fields. Both inflate
 * overloads end in bind, which is the only caller of the private constructor. bind looks up every
 * view by ID in a fixed order and returns a binding only when all are found; otherwise it throws
 * naming the first absent ID. Nothing is mutable after construction, so a binding is valid as long
 * as its view tree is.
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

/**
 * The root is typed as RelativeLayout because bind casts the given root to that type; a layout
 * whose top element is another type fails at that cast instead of in a lookup.
 */
public final class DialogPayDownloadPurchaseBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, unlike the child views, which are public
   * fields.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Every public view field is assigned once in the constructor from bind's lookups and never
   * changed, so none is null on a constructed binding.
   */
  @NonNull
  public final ImageView ivCloseDialog;

  @NonNull
  public final ImageView ivDiscount;

  @NonNull
  public final ImageView ivUseCoupon;

  @NonNull
  public final LinearLayout llContentRoot;

  @NonNull
  public final LinearLayout llTotalCoinRoot;

  @NonNull
  public final LinearLayout llUseCouponRoot;

  @NonNull
  public final RelativeLayout rlBlankRoot;

  @NonNull
  public final RelativeLayout rlDiscountRoot;

  @NonNull
  public final RelativeLayout rlDownloadCost;

  @NonNull
  public final RelativeLayout rlDownloadCostRoot;

  @NonNull
  public final TextView tvCurCoin;

  @NonNull
  public final TextView tvDiscountDeadline;

  @NonNull
  public final TextView tvDownloadPurchase;

  @NonNull
  public final TextView tvNeedPurchaseChapterCount;

  @NonNull
  public final TextView tvOriginalCost;

  @NonNull
  public final TextView tvPromotionDescription;

  @NonNull
  public final TextView tvPurchase;

  @NonNull
  public final TextView tvRemainingCoinAndGiftCoin;

  @NonNull
  public final TextView tvRemainingCoinTotal;

  @NonNull
  public final TextView tvSelectPurchaseChapterCount;

  @NonNull
  public final TextView tvUseCouponDescribe;

  /**
   * Private so that the only way in is bind, which passes a value only after its null check
   * succeeded; arguments follow field order one to one.
   */
  private DialogPayDownloadPurchaseBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivCloseDialog, @NonNull ImageView ivDiscount,
      @NonNull ImageView ivUseCoupon, @NonNull LinearLayout llContentRoot,
      @NonNull LinearLayout llTotalCoinRoot, @NonNull LinearLayout llUseCouponRoot,
      @NonNull RelativeLayout rlBlankRoot, @NonNull RelativeLayout rlDiscountRoot,
      @NonNull RelativeLayout rlDownloadCost, @NonNull RelativeLayout rlDownloadCostRoot,
      @NonNull TextView tvCurCoin, @NonNull TextView tvDiscountDeadline,
      @NonNull TextView tvDownloadPurchase, @NonNull TextView tvNeedPurchaseChapterCount,
      @NonNull TextView tvOriginalCost, @NonNull TextView tvPromotionDescription,
      @NonNull TextView tvPurchase, @NonNull TextView tvRemainingCoinAndGiftCoin,
      @NonNull TextView tvRemainingCoinTotal, @NonNull TextView tvSelectPurchaseChapterCount,
      @NonNull TextView tvUseCouponDescribe) {
    this.rootView = rootView;
    this.ivCloseDialog = ivCloseDialog;
    this.ivDiscount = ivDiscount;
    this.ivUseCoupon = ivUseCoupon;
    this.llContentRoot = llContentRoot;
    this.llTotalCoinRoot = llTotalCoinRoot;
    this.llUseCouponRoot = llUseCouponRoot;
    this.rlBlankRoot = rlBlankRoot;
    this.rlDiscountRoot = rlDiscountRoot;
    this.rlDownloadCost = rlDownloadCost;
    this.rlDownloadCostRoot = rlDownloadCostRoot;
    this.tvCurCoin = tvCurCoin;
    this.tvDiscountDeadline = tvDiscountDeadline;
    this.tvDownloadPurchase = tvDownloadPurchase;
    this.tvNeedPurchaseChapterCount = tvNeedPurchaseChapterCount;
    this.tvOriginalCost = tvOriginalCost;
    this.tvPromotionDescription = tvPromotionDescription;
    this.tvPurchase = tvPurchase;
    this.tvRemainingCoinAndGiftCoin = tvRemainingCoinAndGiftCoin;
    this.tvRemainingCoinTotal = tvRemainingCoinTotal;
    this.tvSelectPurchaseChapterCount = tvSelectPurchaseChapterCount;
    this.tvUseCouponDescribe = tvUseCouponDescribe;
  }

  /**
   * Returns the covariant RelativeLayout type, so callers get layout-specific methods without
   * casting the ViewBinding result.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the inflated root has no parent and is not attached; the caller must
   * add it to a window or dialog itself.
   */
  @NonNull
  public static DialogPayDownloadPurchaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPayDownloadPurchaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, whatever the flag; the parent only supplies layout parameters for
    // the root, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.dialog_pay_download_purchase, parent, false);
    // With attachToParent true the parent must be non-null, since addView is then called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing-view exception is thrown when the root has already
    // been added to the parent.
    return bind(root);
  }

  @NonNull
  public static DialogPayDownloadPurchaseBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress; because each step assigns it before searching, after
    // a break it names exactly the view that was not found.
    int id;
    // Labeled block used as an early exit: any failed lookup breaks to the code after the block,
    // and only a run where all 21 lookups succeed reaches the return inside.
    missingId: {
      id = R.id.iv_close_dialog;
      // Searches below rootView rather than matching rootView itself, so an ID placed only on the
      // root element does not count as found.
      ImageView ivCloseDialog = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseDialog == null) {
        break missingId;
      }

      // Lookups stop at the first miss. For example, if iv_discount is absent, id is left at
      // R.id.iv_discount and the message names it, even if later views such as tv_purchase are
      // absent too.
      id = R.id.iv_discount;
      ImageView ivDiscount = ViewBindings.findChildViewById(rootView, id);
      if (ivDiscount == null) {
        break missingId;
      }

      id = R.id.iv_use_coupon;
      ImageView ivUseCoupon = ViewBindings.findChildViewById(rootView, id);
      if (ivUseCoupon == null) {
        break missingId;
      }

      id = R.id.ll_content_root;
      LinearLayout llContentRoot = ViewBindings.findChildViewById(rootView, id);
      if (llContentRoot == null) {
        break missingId;
      }

      id = R.id.ll_total_coin_root;
      LinearLayout llTotalCoinRoot = ViewBindings.findChildViewById(rootView, id);
      if (llTotalCoinRoot == null) {
        break missingId;
      }

      id = R.id.ll_use_coupon_root;
      LinearLayout llUseCouponRoot = ViewBindings.findChildViewById(rootView, id);
      if (llUseCouponRoot == null) {
        break missingId;
      }

      id = R.id.rl_blank_root;
      RelativeLayout rlBlankRoot = ViewBindings.findChildViewById(rootView, id);
      if (rlBlankRoot == null) {
        break missingId;
      }

      id = R.id.rl_discount_root;
      RelativeLayout rlDiscountRoot = ViewBindings.findChildViewById(rootView, id);
      if (rlDiscountRoot == null) {
        break missingId;
      }

      id = R.id.rl_download_cost;
      RelativeLayout rlDownloadCost = ViewBindings.findChildViewById(rootView, id);
      if (rlDownloadCost == null) {
        break missingId;
      }

      id = R.id.rl_download_cost_root;
      RelativeLayout rlDownloadCostRoot = ViewBindings.findChildViewById(rootView, id);
      if (rlDownloadCostRoot == null) {
        break missingId;
      }

      id = R.id.tv_cur_coin;
      TextView tvCurCoin = ViewBindings.findChildViewById(rootView, id);
      if (tvCurCoin == null) {
        break missingId;
      }

      id = R.id.tv_discount_deadline;
      TextView tvDiscountDeadline = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountDeadline == null) {
        break missingId;
      }

      id = R.id.tv_download_purchase;
      TextView tvDownloadPurchase = ViewBindings.findChildViewById(rootView, id);
      if (tvDownloadPurchase == null) {
        break missingId;
      }

      id = R.id.tv_need_purchase_chapter_count;
      TextView tvNeedPurchaseChapterCount = ViewBindings.findChildViewById(rootView, id);
      if (tvNeedPurchaseChapterCount == null) {
        break missingId;
      }

      id = R.id.tv_original_cost;
      TextView tvOriginalCost = ViewBindings.findChildViewById(rootView, id);
      if (tvOriginalCost == null) {
        break missingId;
      }

      id = R.id.tv_promotion_description;
      TextView tvPromotionDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvPromotionDescription == null) {
        break missingId;
      }

      id = R.id.tv_purchase;
      TextView tvPurchase = ViewBindings.findChildViewById(rootView, id);
      if (tvPurchase == null) {
        break missingId;
      }

      id = R.id.tv_remaining_coin_and_gift_coin;
      TextView tvRemainingCoinAndGiftCoin = ViewBindings.findChildViewById(rootView, id);
      if (tvRemainingCoinAndGiftCoin == null) {
        break missingId;
      }

      id = R.id.tv_remaining_coin_total;
      TextView tvRemainingCoinTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvRemainingCoinTotal == null) {
        break missingId;
      }

      id = R.id.tv_select_purchase_chapter_count;
      TextView tvSelectPurchaseChapterCount = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectPurchaseChapterCount == null) {
        break missingId;
      }

      id = R.id.tv_use_coupon_describe;
      TextView tvUseCouponDescribe = ViewBindings.findChildViewById(rootView, id);
      if (tvUseCouponDescribe == null) {
        break missingId;
      }

      // The cast is checked only here, after all lookups, so a root that is not a RelativeLayout
      // raises ClassCastException rather than the missing-view error.
      return new DialogPayDownloadPurchaseBinding((RelativeLayout) rootView, ivCloseDialog,
          ivDiscount, ivUseCoupon, llContentRoot, llTotalCoinRoot, llUseCouponRoot, rlBlankRoot,
          rlDiscountRoot, rlDownloadCost, rlDownloadCostRoot, tvCurCoin, tvDiscountDeadline,
          tvDownloadPurchase, tvNeedPurchaseChapterCount, tvOriginalCost, tvPromotionDescription,
          tvPurchase, tvRemainingCoinAndGiftCoin, tvRemainingCoinTotal, tvSelectPurchaseChapterCount,
          tvUseCouponDescribe);
    }
    // Turns the numeric ID into its resource name, of the form package:type/entry, so the message
    // is readable; an ID unknown to these resources makes this call throw instead.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is raised on purpose, so callers see a missing view as a failure at
    // bind time and never receive a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
