/*
 * Turns the dialog_pay_read_purchase layout into one object with a typed, final field for each
 * required view, so callers reach the views without their own lookups. Both inflate methods build
 * the view tree and end in bind, and a caller that already has an inflated root can call bind
 * directly. bind finds each child by resource id in a fixed order and builds the object only when
 * every lookup succeeds. The first missing view stops it with a NullPointerException that names
 * that id.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ng.mangazone.R;

/**
 * Instances come only from bind, because the constructor is private; each holds references into
 * one inflated view tree and does not copy or configure any of the views.
 */
public final class DialogPayReadPurchaseBinding implements ViewBinding {
    /**
     * Holds the view passed to bind, cast to RelativeLayout; getRoot returns it, and
     * dialogRootView points to the same object.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * This is the first view bind looks up, before the root cast, so a layout without cl_rewardAd
     * reports that id even when its root is not a RelativeLayout.
     */
    @NonNull
    public final ConstraintLayout clRewardAd;

    /**
     * Not found by id: bind stores the root itself here, because findChildViewById searches only
     * the views below the root and would never return the root.
     */
    @NonNull
    public final RelativeLayout dialogRootView;

    /**
     * Each child field is filled from its R.id entry in bind, and its declared type must match the
     * view class in the layout. findChildViewById returns an unchecked generic result, so a
     * mismatch fails with ClassCastException when bind assigns it.
     */
    @NonNull
    public final ImageView ivAutoPurchase;

    @NonNull
    public final ImageView ivCloseDialog;

    @NonNull
    public final ImageView ivDiscount;

    @NonNull
    public final ImageView ivUseCoupon;

    @NonNull
    public final ImageView ivUseCouponBuy;

    @NonNull
    public final LinearLayout llContentRoot;

    @NonNull
    public final LinearLayout llTotalCoinRoot;

    @NonNull
    public final LinearLayout llUseCouponRoot;

    @NonNull
    public final RelativeLayout rlAllPublishedChaptersRoot;

    @NonNull
    public final RelativeLayout rlBlankRoot;

    @NonNull
    public final RelativeLayout rlDiscountRoot;

    @NonNull
    public final RelativeLayout rlDownloadCost;

    @NonNull
    public final RelativeLayout rlSingleChapterRoot;

    @NonNull
    public final RelativeLayout rlUseCouponBuyRoot;

    /**
     * bind sets no text on any TextView; each one shows only what the layout gives it until a
     * caller changes it.
     */
    @NonNull
    public final TextView tvAllPublishedChaptersDescribe;

    @NonNull
    public final TextView tvAutoPurchase;

    @NonNull
    public final TextView tvAvailableRewardAd;

    @NonNull
    public final TextView tvCoupon;

    @NonNull
    public final TextView tvCurCoin;

    @NonNull
    public final TextView tvDiscountContent;

    @NonNull
    public final TextView tvDiscountDeadline;

    @NonNull
    public final TextView tvDownloadPurchase;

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
    public final TextView tvRewardAdTime;

    @NonNull
    public final TextView tvRewardTitle;

    @NonNull
    public final TextView tvSectionName;

    @NonNull
    public final TextView tvSingleChapter;

    @NonNull
    public final TextView tvSingleChapterDescribe;

    @NonNull
    public final TextView tvSingleChapterOriginalCost;

    @NonNull
    public final TextView tvSingleChapterPresentCost;

    @NonNull
    public final TextView tvSingleDiscountContent;

    @NonNull
    public final TextView tvUseCouponDescribe;

    @NonNull
    public final TextView tvUseCoupons;

    /**
     * The parameter order must match the argument list at the end of bind exactly. Many parameters
     * share a type, so two swapped arguments would still compile but would bind the wrong views.
     */
    private DialogPayReadPurchaseBinding(@NonNull RelativeLayout rootView,
            @NonNull ConstraintLayout clRewardAd, @NonNull RelativeLayout dialogRootView,
            @NonNull ImageView ivAutoPurchase, @NonNull ImageView ivCloseDialog,
            @NonNull ImageView ivDiscount, @NonNull ImageView ivUseCoupon,
            @NonNull ImageView ivUseCouponBuy, @NonNull LinearLayout llContentRoot,
            @NonNull LinearLayout llTotalCoinRoot, @NonNull LinearLayout llUseCouponRoot,
            @NonNull RelativeLayout rlAllPublishedChaptersRoot, @NonNull RelativeLayout rlBlankRoot,
            @NonNull RelativeLayout rlDiscountRoot, @NonNull RelativeLayout rlDownloadCost,
            @NonNull RelativeLayout rlSingleChapterRoot, @NonNull RelativeLayout rlUseCouponBuyRoot,
            @NonNull TextView tvAllPublishedChaptersDescribe, @NonNull TextView tvAutoPurchase,
            @NonNull TextView tvAvailableRewardAd, @NonNull TextView tvCoupon,
            @NonNull TextView tvCurCoin, @NonNull TextView tvDiscountContent,
            @NonNull TextView tvDiscountDeadline, @NonNull TextView tvDownloadPurchase,
            @NonNull TextView tvOriginalCost, @NonNull TextView tvPromotionDescription,
            @NonNull TextView tvPurchase, @NonNull TextView tvRemainingCoinAndGiftCoin,
            @NonNull TextView tvRemainingCoinTotal, @NonNull TextView tvRewardAdTime,
            @NonNull TextView tvRewardTitle, @NonNull TextView tvSectionName,
            @NonNull TextView tvSingleChapter, @NonNull TextView tvSingleChapterDescribe,
            @NonNull TextView tvSingleChapterOriginalCost,
            @NonNull TextView tvSingleChapterPresentCost, @NonNull TextView tvSingleDiscountContent,
            @NonNull TextView tvUseCouponDescribe, @NonNull TextView tvUseCoupons) {
        // These are plain stores: no view is read, changed or checked here, and every reference
        // has already been found non-null by bind.
        this.rootView = rootView;
        this.clRewardAd = clRewardAd;
        this.dialogRootView = dialogRootView;
        this.ivAutoPurchase = ivAutoPurchase;
        this.ivCloseDialog = ivCloseDialog;
        this.ivDiscount = ivDiscount;
        this.ivUseCoupon = ivUseCoupon;
        this.ivUseCouponBuy = ivUseCouponBuy;
        this.llContentRoot = llContentRoot;
        this.llTotalCoinRoot = llTotalCoinRoot;
        this.llUseCouponRoot = llUseCouponRoot;
        this.rlAllPublishedChaptersRoot = rlAllPublishedChaptersRoot;
        this.rlBlankRoot = rlBlankRoot;
        this.rlDiscountRoot = rlDiscountRoot;
        this.rlDownloadCost = rlDownloadCost;
        this.rlSingleChapterRoot = rlSingleChapterRoot;
        this.rlUseCouponBuyRoot = rlUseCouponBuyRoot;
        this.tvAllPublishedChaptersDescribe = tvAllPublishedChaptersDescribe;
        this.tvAutoPurchase = tvAutoPurchase;
        this.tvAvailableRewardAd = tvAvailableRewardAd;
        this.tvCoupon = tvCoupon;
        this.tvCurCoin = tvCurCoin;
        this.tvDiscountContent = tvDiscountContent;
        this.tvDiscountDeadline = tvDiscountDeadline;
        this.tvDownloadPurchase = tvDownloadPurchase;
        this.tvOriginalCost = tvOriginalCost;
        this.tvPromotionDescription = tvPromotionDescription;
        this.tvPurchase = tvPurchase;
        this.tvRemainingCoinAndGiftCoin = tvRemainingCoinAndGiftCoin;
        this.tvRemainingCoinTotal = tvRemainingCoinTotal;
        this.tvRewardAdTime = tvRewardAdTime;
        this.tvRewardTitle = tvRewardTitle;
        this.tvSectionName = tvSectionName;
        this.tvSingleChapter = tvSingleChapter;
        this.tvSingleChapterDescribe = tvSingleChapterDescribe;
        this.tvSingleChapterOriginalCost = tvSingleChapterOriginalCost;
        this.tvSingleChapterPresentCost = tvSingleChapterPresentCost;
        this.tvSingleDiscountContent = tvSingleDiscountContent;
        this.tvUseCouponDescribe = tvUseCouponDescribe;
        this.tvUseCoupons = tvUseCoupons;
    }

    /**
     * Narrows ViewBinding's View return type to RelativeLayout, so callers need no cast to use
     * layout-specific methods on the root.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogPayReadPurchaseBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and attachToParent false, so addView is never reached.
        // LayoutInflater builds no layout params for the root without a parent, so the caller must
        // set them or supply them when attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogPayReadPurchaseBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attachToRoot false, even when attaching. Passing parent still lets
        // the inflater build the root's layout params from its XML attributes. With attachToRoot
        // true, inflate would return parent instead of the inflated view, and bind would then be
        // searching the wrong tree.
        View root = inflater.inflate(R.layout.dialog_pay_read_purchase, parent, false);
        // parent may be null only when attachToParent is false; if attachToParent is true and
        // parent is null, addView is called on null and throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after the optional addView, so a missing view throws only after the root has
        // already been added to parent.
        return bind(root);
    }

    /**
     * Accepts any view tree that has these ids, not only one from inflate; rootView must be a
     * RelativeLayout, or the casts throw ClassCastException.
     */
    @NonNull
    public static DialogPayReadPurchaseBinding bind(@NonNull View rootView) {
        // Stops at the first missing child view; id then holds that view's id.
        int id;
        // A labeled block serves as the jump target: every failed lookup breaks out past the
        // return to the code that reports id. A full pass returns from inside the block and never
        // reaches the throw.
        missingId: {
            id = R.id.cl_rewardAd;
            // findChildViewById searches the root's descendants and returns null when none has the
            // id; if several views share an id, the first match it finds is used.
            ConstraintLayout clRewardAd = ViewBindings.findChildViewById(rootView, id);
            if (clRewardAd == null) {
                break missingId;
            }

            // The cast sits after the cl_rewardAd check, so a root that is not a RelativeLayout
            // but does contain cl_rewardAd fails here with ClassCastException rather than with the
            // missing-view error.
            RelativeLayout dialogRootView = (RelativeLayout) rootView;

            // Each step sets id before its lookup, so a break leaves id naming exactly the view
            // that was not found. For example, if every view before tv_coupon exists but tv_coupon
            // does not, the break leaves id equal to R.id.tv_coupon, and the later views are never
            // looked up.
            id = R.id.iv_auto_purchase;
            ImageView ivAutoPurchase = ViewBindings.findChildViewById(rootView, id);
            if (ivAutoPurchase == null) {
                break missingId;
            }

            id = R.id.iv_close_dialog;
            ImageView ivCloseDialog = ViewBindings.findChildViewById(rootView, id);
            if (ivCloseDialog == null) {
                break missingId;
            }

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

            id = R.id.iv_use_coupon_buy;
            ImageView ivUseCouponBuy = ViewBindings.findChildViewById(rootView, id);
            if (ivUseCouponBuy == null) {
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

            // Layouts are resolved in the same order as their fields are declared, so the reported
            // id is always the first absent one in that order, not necessarily the first absent
            // one in the XML.
            id = R.id.rl_all_published_chapters_root;
            RelativeLayout rlAllPublishedChaptersRoot = ViewBindings.findChildViewById(rootView, id);
            if (rlAllPublishedChaptersRoot == null) {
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

            id = R.id.rl_single_chapter_root;
            RelativeLayout rlSingleChapterRoot = ViewBindings.findChildViewById(rootView, id);
            if (rlSingleChapterRoot == null) {
                break missingId;
            }

            id = R.id.rl_use_coupon_buy_root;
            RelativeLayout rlUseCouponBuyRoot = ViewBindings.findChildViewById(rootView, id);
            if (rlUseCouponBuyRoot == null) {
                break missingId;
            }

            id = R.id.tv_all_published_chapters_describe;
            TextView tvAllPublishedChaptersDescribe = ViewBindings.findChildViewById(rootView, id);
            if (tvAllPublishedChaptersDescribe == null) {
                break missingId;
            }

            id = R.id.tv_auto_purchase;
            TextView tvAutoPurchase = ViewBindings.findChildViewById(rootView, id);
            if (tvAutoPurchase == null) {
                break missingId;
            }

            // The id names here keep their mixed casing from the layout; the R.id constant and the
            // XML id must stay in step, or this lookup returns null and bind throws.
            id = R.id.tv_availableRewardAd;
            TextView tvAvailableRewardAd = ViewBindings.findChildViewById(rootView, id);
            if (tvAvailableRewardAd == null) {
                break missingId;
            }

            id = R.id.tv_coupon;
            TextView tvCoupon = ViewBindings.findChildViewById(rootView, id);
            if (tvCoupon == null) {
                break missingId;
            }

            id = R.id.tv_cur_coin;
            TextView tvCurCoin = ViewBindings.findChildViewById(rootView, id);
            if (tvCurCoin == null) {
                break missingId;
            }

            id = R.id.tv_discount_content;
            TextView tvDiscountContent = ViewBindings.findChildViewById(rootView, id);
            if (tvDiscountContent == null) {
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

            id = R.id.tv_rewardAdTime;
            TextView tvRewardAdTime = ViewBindings.findChildViewById(rootView, id);
            if (tvRewardAdTime == null) {
                break missingId;
            }

            id = R.id.tv_rewardTitle;
            TextView tvRewardTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvRewardTitle == null) {
                break missingId;
            }

            id = R.id.tv_section_name;
            TextView tvSectionName = ViewBindings.findChildViewById(rootView, id);
            if (tvSectionName == null) {
                break missingId;
            }

            id = R.id.tv_single_chapter;
            TextView tvSingleChapter = ViewBindings.findChildViewById(rootView, id);
            if (tvSingleChapter == null) {
                break missingId;
            }

            id = R.id.tv_single_chapter_describe;
            TextView tvSingleChapterDescribe = ViewBindings.findChildViewById(rootView, id);
            if (tvSingleChapterDescribe == null) {
                break missingId;
            }

            id = R.id.tv_single_chapter_original_cost;
            TextView tvSingleChapterOriginalCost = ViewBindings.findChildViewById(rootView, id);
            if (tvSingleChapterOriginalCost == null) {
                break missingId;
            }

            id = R.id.tv_single_chapter_present_cost;
            TextView tvSingleChapterPresentCost = ViewBindings.findChildViewById(rootView, id);
            if (tvSingleChapterPresentCost == null) {
                break missingId;
            }

            id = R.id.tv_single_discount_content;
            TextView tvSingleDiscountContent = ViewBindings.findChildViewById(rootView, id);
            if (tvSingleDiscountContent == null) {
                break missingId;
            }

            id = R.id.tv_use_coupon_describe;
            TextView tvUseCouponDescribe = ViewBindings.findChildViewById(rootView, id);
            if (tvUseCouponDescribe == null) {
                break missingId;
            }

            // This is the last lookup; getting past its check means every required view was found,
            // and control moves straight to building the object.
            id = R.id.tv_use_coupons;
            TextView tvUseCoupons = ViewBindings.findChildViewById(rootView, id);
            if (tvUseCoupons == null) {
                break missingId;
            }

            // rootView is cast again instead of reusing dialogRootView; both produce the same
            // object, so the private root and the public dialogRootView field always match.
            return new DialogPayReadPurchaseBinding((RelativeLayout) rootView, clRewardAd,
                    dialogRootView, ivAutoPurchase, ivCloseDialog, ivDiscount, ivUseCoupon,
                    ivUseCouponBuy, llContentRoot, llTotalCoinRoot, llUseCouponRoot,
                    rlAllPublishedChaptersRoot, rlBlankRoot, rlDiscountRoot, rlDownloadCost,
                    rlSingleChapterRoot, rlUseCouponBuyRoot, tvAllPublishedChaptersDescribe,
                    tvAutoPurchase, tvAvailableRewardAd, tvCoupon, tvCurCoin, tvDiscountContent,
                    tvDiscountDeadline, tvDownloadPurchase, tvOriginalCost, tvPromotionDescription,
                    tvPurchase, tvRemainingCoinAndGiftCoin, tvRemainingCoinTotal, tvRewardAdTime,
                    tvRewardTitle, tvSectionName, tvSingleChapter, tvSingleChapterDescribe,
                    tvSingleChapterOriginalCost, tvSingleChapterPresentCost,
                    tvSingleDiscountContent, tvUseCouponDescribe, tvUseCoupons);
        }
        // Reached only through a break. getResourceName turns the int id into its full resource
        // name of the form package:type/entry, so a missing tv_coupon is reported with a name
        // ending in id/tv_coupon rather than as a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        // Callers see a NullPointerException for a layout that lacks a required view; no partly
        // bound object is ever returned.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
