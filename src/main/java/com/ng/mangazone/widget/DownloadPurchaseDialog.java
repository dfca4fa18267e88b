/*
 * A bottom-sheet dialog that shows the coin balance, any promotion, the price and an optional
 * reading-coupon choice before a batch chapter download. bindCostInfo fills the views and caches
 * the recharge flag, the coupon count and both prices, and onClick later reads them when the
 * coupon row is toggled or the purchase button is pressed. Pressing purchase calls the listener
 * with onCouponPurchase(2) when the coupon row is selected, otherwise onRechargeRequired or
 * onCouponPurchase(0). Any dismissal without a purchase click reports onPayCancel instead.
 * initData attaches listeners to views that initViews looks up, so initViews must have run first.
 */
package com.ng.mangazone.widget;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Paint;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ng.mangazone.R;
import com.ng.mangazone.activity.MyApplication;
import com.ng.mangazone.activity.download.DownloadActivity;
import com.ng.mangazone.activity.pay.CoinsShopActivity;
import com.ng.mangazone.base.BaseDialog;
import com.ng.mangazone.bean.pay.GetMoreDownChapterNeedCostBean;
import com.ng.mangazone.utils.DateUtils;
import com.ng.mangazone.utils.StringUtils;
import com.ng.mangazone.utils.ViewBackgrounds;
import com.safedk.android.utils.Logger;

public class DownloadPurchaseDialog extends BaseDialog implements View.OnClickListener {

    /**
     * Stays null until setListener is called, and every callback checks it.
     */
    private DownloadActivity.PayFlowListener listener = null;
    /**
     * Set on the purchase click and never cleared, so once it is true the dismiss listener no
     * longer reports a cancel.
     */
    private boolean purchaseClicked = false;

    private TextView sectionNameText;
    private LinearLayout totalCoinRoot;
    private TextView remainingCoinTotal;
    private TextView remainingCoinAndGift;
    private RelativeLayout discountRoot;
    private TextView promotionDescription;
    private TextView discountDeadline;
    private ImageView discountIcon;
    private ImageView closeButton;
    private TextView purchaseButton;
    private LinearLayout useCouponRoot;
    private TextView useCouponDescribe;
    private ImageView useCouponIcon;
    private TextView curCoinText;
    private TextView originalCostText;
    private RelativeLayout downloadCostRoot;
    private TextView needPurchaseCountText;
    private TextView selectedChapterCountText;

    /**
     * These four values come from bindCostInfo and let onClick switch between the coupon price and
     * the normal price without the bean.
     */
    private boolean rechargeNeeded = false;
    private int readingCouponCount;
    private int mangaCoinPrice;
    private int readingCouponMangaCoin;

    public DownloadPurchaseDialog(Context context) {
        super(context, R.style.dialogStyle);
    }

    @Override
    protected int getLayoutRes(int type) {
        return R.layout.dialog_pay_download_purchase;
    }

    @Override
    protected void initData() {
        useCouponRoot.setOnClickListener(this);
        closeButton.setOnClickListener(this);
        purchaseButton.setOnClickListener(this);

        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // Covers the close icon, a tap on the blank area, an outside touch and the back
                // key, since each of these ends in a dismiss.
                if (!purchaseClicked) {
                    //付款没有被点击，说明下载时付款快捷购买取消了
                    if (listener != null) {
                        listener.onPayCancel();
                    }
                }
            }
        });
    }

    @Override
    protected void initViews() {
        LinearLayout mainLayout = findViewById(R.id.ll_content_root);

        ViewBackgrounds.setRoundedBackgroundWithStroke(mainLayout, context.getResources().getColor(R.color.white),
            context.getResources().getColor(R.color.white), context.getResources().getDimension(R.dimen.space_6));

        findViewById(R.id.rl_blank_root).setOnClickListener(this);

        sectionNameText = this.findViewById(R.id.tv_section_name);
        totalCoinRoot = this.findViewById(R.id.ll_total_coin_root);
        totalCoinRoot.setOnClickListener(this);
        remainingCoinTotal = this.findViewById(R.id.tv_remaining_coin_total);
        remainingCoinAndGift = this.findViewById(R.id.tv_remaining_coin_and_gift_coin);
        discountRoot = this.findViewById(R.id.rl_discount_root);
        ViewBackgrounds.setRoundedBackgroundWithStroke(discountRoot, context.getResources().getColor(R.color.white_F7F7F7),
            context.getResources().getColor(R.color.white_F7F7F7), context.getResources().getDimension(R.dimen.space_13));
        promotionDescription = this.findViewById(R.id.tv_promotion_description);
        discountDeadline = this.findViewById(R.id.tv_discount_deadline);
        discountIcon = this.findViewById(R.id.iv_discount);
        closeButton = this.findViewById(R.id.iv_close_dialog);
        closeButton.setOnClickListener(this);
        purchaseButton = this.findViewById(R.id.tv_purchase);
        ViewBackgrounds.setRoundedBackgroundWithStroke(purchaseButton, context.getResources().getColor(R.color.violet_D15CFF),
            context.getResources().getColor(R.color.violet_D15CFF), context.getResources().getDimension(R.dimen.space_4));
        useCouponRoot = this.findViewById(R.id.ll_use_coupon_root);
        useCouponDescribe = this.findViewById(R.id.tv_use_coupon_describe);
        useCouponIcon = this.findViewById(R.id.iv_use_coupon);
        curCoinText = this.findViewById(R.id.tv_cur_coin);
        originalCostText = this.findViewById(R.id.tv_original_cost);
        // Draws the original price struck through, next to the discounted price.
        originalCostText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        downloadCostRoot = this.findViewById(R.id.rl_download_cost_root);
        ViewBackgrounds.setRoundedBackgroundWithStroke(downloadCostRoot, context.getResources().getColor(R.color.white_F7F7F7),
            context.getResources().getColor(R.color.white_F7F7F7), context.getResources().getDimension(R.dimen.space_13));
        needPurchaseCountText = this.findViewById(R.id.tv_need_purchase_chapter_count);
        selectedChapterCountText = this.findViewById(R.id.tv_select_purchase_chapter_count);


        // An outside touch also cancels the dialog and so reaches the onPayCancel path.
        setCanceledOnTouchOutside(true);

        //位置放置最下面
        try {
            Window window = this.getWindow();
            WindowManager.LayoutParams params = window.getAttributes();
            window.setWindowAnimations(R.style.dialogBottomAnimStyle);//动画
            window.setGravity(Gravity.BOTTOM);//位置
            params.width = MyApplication.getScreenWidth();
            this.getWindow().setAttributes(params);
        } catch (Exception e) {

        }
    }


    /**
     * costInfo, its account info and its pay info are dereferenced without checks, and the views
     * must already be found by initViews.
     */
    public void bindCostInfo(int selectedCount, boolean needRecharge, GetMoreDownChapterNeedCostBean costInfo) {
        rechargeNeeded = needRecharge;
        GetMoreDownChapterNeedCostBean.UserAccountInfo accountInfo = costInfo.getUserAccountInfo();
        GetMoreDownChapterNeedCostBean.Downpaychapter payInfo = costInfo.getDownpaychapter();
        int remainingManga = accountInfo.getRemainingMangaCoin();//漫币数量
        int remainingGift = accountInfo.getRemainingGiftCoin();//赠币数量
        //余额
        if (remainingCoinTotal != null) {
            // Shows the combined balance, e.g. 30 manga coins and 5 gift coins display as 35.
            remainingCoinTotal.setText(String.format(remainingManga + remainingGift + ""));
        }
        //余额文本
        if (remainingCoinAndGift != null) {
            if (remainingGift != 0) {
                // E.g. 30 manga coins and 5 gift coins give "30+ Bonus 5".
                remainingCoinAndGift.setText("" + remainingManga + "+ Bonus " + remainingGift);
            } else {
                remainingCoinAndGift.setText("" + remainingManga + "+ Bonus 0");
            }
        }

        //绑定促销信息
        int showPromotionTimeType = costInfo.getShowPromotionTimeType();//0：不显示促销时间 1：距离结束还剩下XXX 2：至xxxx结束
        String promotionDescribe = costInfo.getPromotionDescription();
        String promotionEndTime = costInfo.getPromotionEndTime();

        // This visibility holds only for type values other than 0, 1 and 2, because the branches
        // below override it.
        if (StringUtils.isEmpty(promotionDescribe))
            discountRoot.setVisibility(View.GONE);
        else
            discountRoot.setVisibility(View.VISIBLE);
        promotionDescription.setText(StringUtils.nullToEmpty(promotionDescribe));
        if (StringUtils.isEqual(promotionDescribe, context.getString(R.string.limited_free)))
            discountIcon.setImageResource(R.mipmap.ic_pay_limited_time_gray);
        else
            discountIcon.setImageResource(R.mipmap.ic_pay_discount_gray);

        if (showPromotionTimeType == 1) {
            discountRoot.setVisibility(View.VISIBLE);
            // Type 1 shows the time remaining, type 2 shows the end time as given, and type 0
            // hides the promotion block even when a description exists.
            discountDeadline.setText(context.getString(R.string.surplus) + DateUtils.formatRemaining(promotionEndTime));
        } else if (showPromotionTimeType == 2) {
            discountRoot.setVisibility(View.VISIBLE);
            discountDeadline.setText(context.getString(R.string.up_to) + StringUtils.nullToEmpty(promotionEndTime));
        } else if (showPromotionTimeType == 0) {
            discountRoot.setVisibility(View.GONE);
        }


        //绑定费用金额
        mangaCoinPrice = payInfo.getMangaCoin();
        int originPrice = payInfo.getOriginalMangaCoin();

        curCoinText.setText(mangaCoinPrice + "");
        // INVISIBLE keeps the layout space, so the current price does not shift when no discount
        // applies.
        if (originPrice == mangaCoinPrice) {
            originalCostText.setVisibility(View.INVISIBLE);
        } else {
            originalCostText.setVisibility(View.VISIBLE);
        }
        originalCostText.setText(originPrice + "");

        //绑定余额券
        readingCouponCount = accountInfo.getReadingCouponCount();
        // Coupons cover at most one chapter each, e.g. 10 chapters and 3 coupons show a deduction
        // of 3.
        int couponCount = Math.min(payInfo.getChapterCount(), readingCouponCount);
        String couponDescribeText = String.format(MyApplication.getInstance().getString(R.string.str_d_read_code_deduction), couponCount + "");
        useCouponDescribe.setText(StringUtils.nullToEmpty(couponDescribeText));
        if (readingCouponCount > 0) {
            useCouponRoot.setVisibility(View.VISIBLE);
            purchaseButton.setText(R.string.purchase_and_buy);
        } else
            useCouponRoot.setVisibility(View.GONE);

        // The label shown after binding depends only on needRecharge.
        if (needRecharge) {
            purchaseButton.setText(R.string.str_dialog_batch_pay_download_recharge);//下载充值
        } else {
            purchaseButton.setText(R.string.str_dialog_batch_pay_download_pay);//下载付费
        }

        readingCouponMangaCoin = payInfo.getReadingCouponMangaCoin();


        needPurchaseCountText.setText(StringUtils.nullToEmpty(payInfo.getChapterCount()) + " Chapters need to purchase");
        selectedChapterCountText.setText(selectedCount + " chapters selected");
    }

    public void setListener(DownloadActivity.PayFlowListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_total_coin_root:
                Intent intent = new Intent(context, CoinsShopActivity.class);
                // Opens the coin shop without dismissing, so the dialog is still there on return.
                safeStartActivity(context, intent);

                break;
            case R.id.rl_blank_root:


                dismiss();
                break;
            case R.id.iv_close_dialog:

                dismiss();
                break;
            case R.id.tv_purchase:
                // Set before any dismiss call so the dismiss listener does not also report a
                // cancel.
                purchaseClicked = true;
                if (listener != null) {
                    // The coupon path needs coupons, a visible row and a selected row, and it
                    // returns early so neither the recharge nor the plain purchase callback fires.
                    if (readingCouponCount > 0 && useCouponRoot.getVisibility() == View.VISIBLE && useCouponRoot.isSelected()) {
                        listener.onCouponPurchase(2);
                        dismiss();
                        return;
                    }

                    if (rechargeNeeded) {
                        listener.onRechargeRequired();
                    } else
                        listener.onCouponPurchase(0);
                }
                dismiss();

                break;
            case R.id.ll_use_coupon_root:
                // The row's selected state is the only record of the coupon choice, and the
                // purchase branch reads it.
                boolean selected = view.isSelected();
                view.setSelected(!selected);
                if (!selected) {
                    // Selecting shows the coupon price and a plain pay label, and deselecting
                    // restores the cached price and the recharge-dependent label.
                    useCouponIcon.setImageResource(R.mipmap.ic_pay_use_coupon_selected);
                    purchaseButton.setText(R.string.str_dialog_batch_pay_download_pay);
                    curCoinText.setText(readingCouponMangaCoin + "");
                } else {
                    useCouponIcon.setImageResource(R.mipmap.ic_pay_use_coupon_normal);
                    curCoinText.setText(mangaCoinPrice + "");
                    if (rechargeNeeded)
                        purchaseButton.setText(R.string.str_dialog_batch_pay_download_recharge);
                    else
                        purchaseButton.setText(R.string.str_dialog_batch_pay_download_pay);

                }

                break;

        }
    }

    /**
     * Logs the call, ignores a null intent and otherwise starts the activity with the given
     * context.
     */
    public static void safeStartActivity(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        context.startActivity(intent);
    }
}
