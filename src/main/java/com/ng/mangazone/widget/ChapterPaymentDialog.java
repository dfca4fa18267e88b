/*
 * Bottom-sheet dialog that lets a reader pay for a locked chapter: the current chapter alone, or
 * all chapters listed in the status bean's chapter cost, with optional reading coupons, a rewarded
 * video ad or an integral wall banner. bindChapter fills every label from a GetChapterStatusBean
 * and stores that bean as the tag of both option rows. onClick switches purchaseMode and toggles
 * coupon and auto-pay state, and the purchase button routes to purchaseSingleChapter or
 * purchaseAllChapters, which either send a purchase request or dismiss and open recharge. A
 * successful purchase clears dismissPending before dismissing, so the dismiss listener skips
 * CancelListener while PurchaseListener is told.
 */
package com.ng.mangazone.widget;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Build;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.brinotor.http.exception.HttpException;
import com.ng.mangazone.R;
import com.ng.mangazone.activity.MyApplication;
import com.ng.mangazone.activity.pay.CoinsShopActivity;
import com.ng.mangazone.ad.RewardVideoAdManager;
import com.ng.mangazone.ad.IntegralWallManager;
import com.ng.mangazone.base.BaseDialog;
import com.ng.mangazone.bean.account.IntegralwallEntranceResult;
import com.ng.mangazone.bean.ad.IncentiveVideoAdRewardBean;
import com.ng.mangazone.bean.pay.ModifyMangaAutoPayedBean;
import com.ng.mangazone.bean.read.GetBalanceBean;
import com.ng.mangazone.bean.read.GetChapterStatusBean;
import com.ng.mangazone.bean.read.PurchaseChapterBean;
import com.ng.mangazone.request.ApiRequests;
import com.ng.mangazone.request.callback.MHRCallbackListener;
import com.ng.mangazone.utils.ToastUtils;
import com.ng.mangazone.utils.CoinFormatUtils;
import com.ng.mangazone.utils.LogUtils;
import com.ng.mangazone.utils.StringUtils;
import com.ng.mangazone.utils.DateUtils;
import com.ng.mangazone.utils.ViewBackgrounds;
import com.safedk.android.utils.Logger;
import com.ng.mangazone.bean.ad.IncentiveVideoAdBean;

import plugin.GooglePluginConfig;
import com.ng.mangazone.utils.ClickThrottleUtils;

/**
 * A single onClick handles every clickable view in the layout, switching on the view id.
 */
public class ChapterPaymentDialog extends BaseDialog implements View.OnClickListener {

    /**
     * Replaced by a new instance on each showRewardAd call; onRewardAdClick shows whatever
     * instance is current, and the dismiss listener destroys it.
     */
    private RewardVideoAdManager rewardAdManager;
    private ImageView autoPurchaseSwitch;
    private RelativeLayout discountRoot;
    private TextView sectionName;
    private TextView remainingCoinTotal;
    private TextView remainingCoinAndGift;
    private RelativeLayout singleChapterRoot;
    private TextView singleChapterDescribe;
    private RelativeLayout allChaptersRoot;
    private TextView allChaptersDescribe;
    private TextView singleChapterOriginalCost;
    private TextView singleChapterPresentCost;
    private RelativeLayout useCouponBuyRoot;
    private LinearLayout useCouponRoot;
    private ImageView couponIcon;
    private TextView couponDescribe;
    private TextView discountDeadline;
    private TextView promotionDescription;
    private ImageView discountIcon;
    private ConstraintLayout rewardAdLayout;
    private TextView rewardAdTime;
    /**
     * Countdown for the reward ad's cooling period; updateRewardAd cancels the previous one before
     * creating a new one, and dismissal cancels it too.
     */
    private AdCoolingTimer adCoolingTimer;
    private TextView rewardTitle;
    private TextView availableRewardAd;
    /**
     * Whether the reward ad row was visible at the end of updateRewardAd; the single-chapter
     * option uses it to restore the row after the all-chapters option hid it.
     */
    private boolean hasRewardAd;
    private TextView singleDiscountContent;
    private TextView discountContent;

    /**
     * Writes the remaining time into a TextView once per second and runs a callback when the
     * countdown ends.
     */
    private static class AdCoolingTimer extends CountDownTimer {

        private final TextView timeText;
        private final FinishCallback finishCallback;

        public interface FinishCallback {
            void onFinished();
        }

        /**
         * The tick interval is fixed at 1000 ms, so onTick fires about once per second until
         * millisInFuture has elapsed.
         */
        public AdCoolingTimer(TextView timeText, long millisInFuture, FinishCallback finishCallback) {
            super(millisInFuture, 1000);
            this.timeText = timeText;
            this.finishCallback = finishCallback;
        }

        @Override
        public void onTick(long millisUntilFinished) {

            // Remaining time shown as mm:ss
            millisUntilFinished = millisUntilFinished % 86400000L % 3600000L;
            long minutes = millisUntilFinished / 60000L;
            millisUntilFinished = millisUntilFinished % 60000L;
            long seconds = millisUntilFinished / 1000L;

            // Each value is padded to two digits by writing its tens and units separately, e.g.
            // minutes 5 becomes "05"; after the modulo minutes never exceed 59, so two digits
            // suffice.
            String timeValue = "";
            timeValue = timeValue + (minutes / 10) + "" + (minutes % 10);
            timeValue = timeValue + ":" + (seconds / 10) + "" + (seconds % 10);

            LogUtils.debug("time: " + timeValue);

            timeText.setText(timeValue);
        }

        @Override
        public void onFinish() {
            // Clears the countdown text before the callback, which in updateRewardAd hides the
            // time label and re-enables the ad row.
            timeText.setText(null);
            if (null != finishCallback)
                finishCallback.onFinished();
        }
    }

    /**
     * Notified after a chapter purchase reports status 1 or after a reward ad grants its reward,
     * in both cases right after the dialog is dismissed.
     */
    public interface PurchaseListener {
        void onPurchased();
    }

    /**
     * Both come from the status bean's chapter cost in bindChapter; the coupon toggle swaps which
     * of them curCoin shows.
     */
    private int singleChapterCost;
    private int couponCost;
    private LinearLayout contentRoot;
    private CancelListener cancelListener;
    private PurchaseListener purchaseListener;
    private TextView curCoin;
    private TextView originalCost;
    private TextView purchaseButton;

    /**
     * Read by the dismiss listener: true means the dismissal counts as a cancel and CancelListener
     * is notified; purchase success sets it to false first so that no cancel is reported.
     */
    private boolean dismissPending = true;
    private int mangaId;
    /**
     * -1 until bindChapter stores a real id; both purchase methods just dismiss the dialog while
     * it is still -1.
     */
    private int sectionId = -1;
    private final int MODE_SINGLE = 0;
    private final int MODE_ALL = 1;
    /**
     * Chooses which purchase method the purchase button runs; starts at MODE_SINGLE, matching the
     * single option being preselected in initViews.
     */
    private int purchaseMode = MODE_SINGLE;
    /**
     * Coupon toggle state kept across option switches; selecting the all-chapters option reapplies
     * it to useCouponRoot.
     */
    private boolean useReadingCoupon = false;

    public ChapterPaymentDialog(Context context) {
        super(context, R.style.dialogStyle);
    }

    /**
     * Adds a full-width banner above the content area that opens the integral wall on tap.
     */
    private void addIntegralWallView() {
        RelativeLayout rootView = findViewById(R.id.dialogRootView);
        ImageView imageView = new ImageView(context);
        RelativeLayout.LayoutParams imageParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        imageParams.addRule(RelativeLayout.ABOVE, R.id.ll_content_root);
        imageView.setLayoutParams(imageParams);
        imageView.setAdjustViewBounds(true);
        imageView.setImageResource(R.drawable.ic_pay_sections_integral_wall_bg);
        ClickThrottleUtils.setThrottledClickListener(imageView, 500L, v -> {
            IntegralWallManager.openWall();
            return null;
        });
        rootView.addView(imageView);
        // Corner radius 0 here, while the paths without the banner use space_6 rounding for the
        // content area.
        ViewBackgrounds.setRoundedBackgroundWithStroke(contentRoot, context.getResources().getColor(R.color.white), context.getResources().getColor(R.color.white), 0);
    }

    /**
     * Buys every chapter in the bound chapter cost, using the GetChapterStatusBean stored as the
     * view's tag; with no tag or no bound section it only dismisses.
     */
    private void purchaseAllChapters(View view) {
        if (null == view.getTag() || sectionId == -1) {
            dismissPending = true;
            dismiss();
            return;
        }
        if (view.getTag() instanceof GetChapterStatusBean) {
            // Saves the current auto-pay switch state to the server before purchasing; its result
            // is not awaited.
            setAutoPayed(mangaId, autoPurchaseSwitch.isSelected() ? 1 : 0);
            GetChapterStatusBean statusBean = (GetChapterStatusBean) view.getTag();
            // Removes the option's click listener while the request runs; the purchaseChapters
            // callbacks reattach it.
            allChaptersRoot.setOnClickListener(null);
            // Balance is paid plus gift coins; e.g. 80 + 5 = 85 against a cost of 100 is short,
            // then with the coupon selected and a coupon cost of 60 the purchase still goes ahead,
            // otherwise the dialog closes and recharge opens.
            if ((statusBean.getRemainingMangaCoin() + statusBean.getRemainingGiftCoin()) < statusBean.getChapterCost().getMangaCoin()) {
                if (useCouponRoot.isSelected() &&
                        (statusBean.getRemainingMangaCoin() + statusBean.getRemainingGiftCoin()) >= statusBean.getChapterCost().getReadingCouponMangaCoin()) {
                    allChaptersRoot.setOnClickListener(null);
                    purchaseChapters(mangaId, toIntegerArray(statusBean.getChapterCost().getChapterIds()), false, 0);
                    purchaseButton.setText(R.string.purchase);
                } else {
                    dismiss();
                    GooglePluginConfig.showRecharge(context, new GooglePluginConfig.RechargeCallback() {
                    });
                }
                return;
            }
            allChaptersRoot.setOnClickListener(null);
            purchaseChapters(mangaId, toIntegerArray(statusBean.getChapterCost().getChapterIds()), false, 0);
            return;
        }
        dismissPending = true;
        dismiss();
    }

    /**
     * Buys only the bound section; status 2 closes the dialog and opens recharge, status 3 sends
     * the purchase, and any other status or a non-bean tag just dismisses.
     */
    private void purchaseSingleChapter(View view) {
        if (null == view.getTag() || sectionId == -1) {
            dismissPending = true;
            dismiss();
            return;
        }
        if (view.getTag() instanceof GetChapterStatusBean) {
            setAutoPayed(mangaId, autoPurchaseSwitch.isSelected() ? 1 : 0);
            GetChapterStatusBean statusBean = (GetChapterStatusBean) view.getTag();
            singleChapterRoot.setOnClickListener(null);
            if (statusBean.getStatus() == 2) {
                dismiss();
                GooglePluginConfig.showRecharge(context, new GooglePluginConfig.RechargeCallback() {
                });
                return;
            } else if (statusBean.getStatus() == 3) {
                singleChapterRoot.setOnClickListener(null);
                purchaseSection(mangaId, sectionId, false, 0);
                return;
            }
        }
        dismissPending = true;
        dismiss();
    }

    /**
     * Safe to call before any timer exists; CountDownTimer.cancel stops further onTick and
     * onFinish calls.
     */
    private void cancelAdTimer() {
        if (null != adCoolingTimer) {
            adCoolingTimer.cancel();
        }
    }

    /**
     * Refreshes both balance labels from the server after a recharge-related purchase result;
     * failures leave the labels unchanged.
     */
    private void loadBalance() {
        ApiRequests.getBalance(new MHRCallbackListener<GetBalanceBean>() {
            @Override
            public void onSuccess(GetBalanceBean t) {
                if (t != null) {
                    int mangaCoinBalance = (int) t.getMangaCoinBalance();
                    float giftCoinBalance = t.getGiftCoinBalance();
                    float balance = t.getMangaCoinBalance() + t.getGiftCoinBalance();
                    if (remainingCoinTotal != null)
                        remainingCoinTotal.setText(CoinFormatUtils.format(balance));
                    if (remainingCoinAndGift != null) {
                        // The gift part is formatted with CoinFormatUtils only when nonzero;
                        // otherwise a literal 0 follows "+ Bonus ".
                        if (giftCoinBalance != 0) {
                            String format = CoinFormatUtils.format(giftCoinBalance);
                            remainingCoinAndGift.setText(mangaCoinBalance + "+ Bonus " + format);
                        } else {
                            remainingCoinAndGift.setText(mangaCoinBalance + "+ Bonus " + 0);
                        }
                    }
                }
            }

            @Override
            public void onFailure(HttpException e) {
            }

            @Override
            public void onCustomException(String msg, String code) {
            }
        });
    }

    /**
     * Fetches the user's integral wall entry and shows the banner only when a non-empty SDK user
     * id comes back; the loading indicator is turned off on every outcome.
     */
    private void loadIntegralWall() {
        toggleLoading(true);
        ApiRequests.getUserTasks(new MHRCallbackListener<IntegralwallEntranceResult>() {
            @Override
            public void onSuccess(IntegralwallEntranceResult t) {
                toggleLoading(false);
                // A null result, a missing entrance info or an empty user id all fall back to the
                // rounded content background without a banner.
                if (t == null || t.getIntegralwallEntranceInfo() == null ||
                        TextUtils.isEmpty(t.getIntegralwallEntranceInfo().getSdkUserId())) {
                    ViewBackgrounds.setRoundedBackgroundWithStroke(contentRoot, context.getResources().getColor(R.color.white),
                            context.getResources().getColor(R.color.white), context.getResources().getDimension(R.dimen.space_6));
                } else {
                    // The user id is set before the banner is added, so the wall opened from the
                    // banner already has it.
                    IntegralWallManager.setUserId(t.getIntegralwallEntranceInfo().getSdkUserId());
                    addIntegralWallView();
                }
            }

            @Override
            public void onFailure(HttpException e) {
                toggleLoading(false);
            }

            @Override
            public void onCustomException(String code, String msg) {
                toggleLoading(false);
            }
        });
    }

    /**
     * Skips the wall and just rounds the content area when the bean carries no integral wall info
     * or the device runs below API 24 (Android N).
     */
    private void updateIntegralWallView(GetChapterStatusBean statusBean) {
        if (statusBean.getIntegralwallInfo() == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            ViewBackgrounds.setRoundedBackgroundWithStroke(contentRoot, context.getResources().getColor(R.color.white),
                    context.getResources().getColor(R.color.white), context.getResources().getDimension(R.dimen.space_6));
            return;
        }
        loadIntegralWall();
    }

    /**
     * Configures the reward ad row from the bean's ad: hidden with no ad or zero remaining shows,
     * disabled with a countdown while cooling, otherwise loaded and clickable at once.
     */
    private void updateRewardAd(GetChapterStatusBean statusBean) {
        // Cancelled first so a countdown from an earlier bind cannot finish later and set up an
        // outdated ad.
        cancelAdTimer();
        IncentiveVideoAdBean rewardAd = statusBean.getIncentiveVideoAd();
        if (null == rewardAd) {
            rewardAdLayout.setVisibility(View.GONE);
        } else {
            rewardAdLayout.setVisibility(View.VISIBLE);

            rewardTitle.setText(rewardAd.getAdDescription());

            // The "count/total" line appears only when a positive total is given; e.g. count 2 and
            // total 5 shows "Available ads: 2/5".
            if (rewardAd.getAdShowTotal() > 0) {
                availableRewardAd.setVisibility(View.VISIBLE);
                String availableText = "Available ads: " + rewardAd.getAdShowCount() + "/" + rewardAd.getAdShowTotal();
                availableRewardAd.setText(availableText);
            } else {
                availableRewardAd.setVisibility(View.GONE);
            }
            // A count of 0 hides the row even though it was made visible just above.
            if (rewardAd.getAdShowCount() == 0) {
                rewardAdLayout.setVisibility(View.GONE);
            } else if (rewardAd.getAdCoolingTime() > 0) {
                rewardAdLayout.setClickable(false);
                rewardAdLayout.setBackgroundResource(R.drawable.icon_reward_ad_bg_disable);
                rewardAdTime.setVisibility(View.VISIBLE);
                // Cooling time is in seconds; e.g. 90 becomes 90000 ms and the label starts at
                // 01:30.
                long coolingTime = rewardAd.getAdCoolingTime() * 1000;

                // When the countdown ends, the ad is loaded and the row is made clickable again.
                adCoolingTimer = new AdCoolingTimer(rewardAdTime, coolingTime, () -> {
                    showRewardAdAndReset(rewardAd);
                });
                adCoolingTimer.start();
            } else {
                showRewardAd(rewardAd);
                resetRewardAdView();
            }
        }
        // Taken after all branches, so a row hidden for zero remaining shows also counts as no
        // reward ad.
        hasRewardAd = rewardAdLayout.getVisibility() == View.VISIBLE;
    }

    /**
     * Tags the ad with the current manga and section, then prepares and loads it; it is only shown
     * when the user taps the row.
     */
    private void showRewardAd(IncentiveVideoAdBean rewardAd) {
        rewardAd.setMangaId(mangaId);
        rewardAd.setMangaSectionId(sectionId);
        rewardAd.setAdPageType(3);
        rewardAdManager = new RewardVideoAdManager();
        // The context is cast to Activity, so this dialog must be built with an Activity context
        // or a ClassCastException is thrown here.
        rewardAdManager.setup((Activity) context, rewardAd, new RewardVideoAdManager.DefaultRewardVideoAdListener((Activity) context, rewardAd) {
            @Override
            public void onRewarded(@NonNull IncentiveVideoAdRewardBean it) {
                String gainRewardDescrition = it.getGainRewardDescrition();
                // Falls back to a built-in unlock message when the server gives no reward text.
                if (TextUtils.isEmpty(gainRewardDescrition)) {
                    gainRewardDescrition = context.getString(R.string.ad_reward_unlock_success);
                }
                ToastUtils.show(gainRewardDescrition);

                // Reward success closes the dialog and is reported through PurchaseListener like a
                // paid unlock.
                ChapterPaymentDialog.this.dismiss();
                if (null != purchaseListener) {
                    purchaseListener.onPurchased();
                }
            }
        });
        rewardAdManager.prepare();
        rewardAdManager.load();
    }

    private void showRewardAdAndReset(IncentiveVideoAdBean rewardAd) {
        showRewardAd(rewardAd);
        resetRewardAdView();
    }

    /**
     * Puts the row into its active state: hides the countdown, restores the enabled background and
     * routes taps to onRewardAdClick.
     */
    private void resetRewardAdView() {
        rewardAdTime.setVisibility(View.GONE);
        rewardAdLayout.setClickable(true);
        rewardAdLayout.setBackgroundResource(R.drawable.icon_reward_ad_bg_able);
        rewardAdLayout.setOnClickListener(this::onRewardAdClick);
    }

    private void onRewardAdClick(View v) {
        // Taps before showRewardAd has created a manager are ignored.
        if (rewardAdManager != null) {
            rewardAdManager.showAd();
        }
    }

    /**
     * Sends the auto-pay flag (1 on, 0 off) for the manga; success, failure and server errors are
     * all ignored.
     */
    private void setAutoPayed(int mangaId, int isAutoPay) {
        ApiRequests.modifyMangaAutoPayed(mangaId, isAutoPay,
                new MHRCallbackListener<ModifyMangaAutoPayedBean>() {
                    @Override
                    public void onSuccess(ModifyMangaAutoPayedBean t, boolean fromCache) {
                        super.onSuccess(t, fromCache);
                    }

                    @Override
                    public void onFailure(HttpException e) {

                    }

                    @Override
                    public void onCustomException(String code, String msg) {

                    }
                });
    }

    /**
     * Sends one purchase request for all given chapter ids; every callback reattaches the option
     * and coupon listeners so the user can try again.
     */
    private void purchaseChapters(int mangaId, Integer[] chapterIds, boolean isRechargePay, int type) {
        ApiRequests.purchaseChapters(mangaId, chapterIds, type,
                new MHRCallbackListener<PurchaseChapterBean>() {
                    @Override
                    public void onFailure(HttpException e) {
                        ToastUtils.show(context.getString(R.string.failure_to_buy));
                        allChaptersRoot.setOnClickListener(ChapterPaymentDialog.this);
                        useCouponRoot.setOnClickListener(ChapterPaymentDialog.this);
                    }

                    @Override
                    public void onCustomException(String code, String msg) {
                        ToastUtils.show(context.getString(R.string.failure_to_buy));
                        allChaptersRoot.setOnClickListener(ChapterPaymentDialog.this);
                        useCouponRoot.setOnClickListener(ChapterPaymentDialog.this);
                    }

                    @Override
                    public void onSuccess(PurchaseChapterBean t) {
                        allChaptersRoot.setOnClickListener(ChapterPaymentDialog.this);
                        useCouponRoot.setOnClickListener(ChapterPaymentDialog.this);
                        if (t != null) {
                            // Status 0 means not enough coins: a toast, an optional balance
                            // refresh and the recharge screen; 1 is success; 2 shows a service
                            // error; other values only reattach listeners.
                            if (t.getStatus() == 0) {
                                ToastUtils.show(MyApplication.getInstance().getString(R.string.str_dialog_pay_no_coin));
                                // The balance is refreshed only when the caller passes
                                // isRechargePay as true.
                                if (isRechargePay) {
                                    loadBalance();
                                }
                                GooglePluginConfig.showRecharge(context, new GooglePluginConfig.RechargeCallback() {

                                });
                            } else if (t.getStatus() == 1) {
                                ToastUtils.show(MyApplication.getInstance().getString(R.string.str_dialog_pay_success));
                                // Cleared before dismiss so the dismiss listener does not also
                                // report a cancel.
                                dismissPending = false;
                                dismiss();
                                if (null != purchaseListener) {
                                    purchaseListener.onPurchased();
                                }
                            } else if (t.getStatus() == 2) {
                                ToastUtils.show(MyApplication.getInstance().getString(R.string.str_dialog_pay_service_error));
                            }
                        }
                    }
                });
    }

    /**
     * Purchases just the given section, passing type through to the request; the status handling
     * matches purchaseChapters.
     */
    private void purchaseSection(int mangaId, int sectionId, boolean isRechargePay, int type) {
        ApiRequests.purchaseChapters(mangaId, new Integer[]{sectionId}, type,
                new MHRCallbackListener<PurchaseChapterBean>() {
                    // Holds the section id the request was made for, compared again when the
                    // result arrives.
                    int tempSectionId = sectionId;

                    @Override
                    public void onFailure(HttpException e) {
                        // Both failure callbacks show a fixed failure message and reattach the
                        // single option and coupon listeners.
                        ToastUtils.show("购买失败,请稍后重试");
                        singleChapterRoot.setOnClickListener(ChapterPaymentDialog.this);
                        useCouponRoot.setOnClickListener(ChapterPaymentDialog.this);
                    }

                    @Override
                    public void onCustomException(String code, String msg) {
                        ToastUtils.show("购买失败,请稍后重试");
                        singleChapterRoot.setOnClickListener(ChapterPaymentDialog.this);
                        useCouponRoot.setOnClickListener(ChapterPaymentDialog.this);
                    }

                    @Override
                    public void onSuccess(PurchaseChapterBean t) {
                        singleChapterRoot.setOnClickListener(ChapterPaymentDialog.this);
                        useCouponRoot.setOnClickListener(ChapterPaymentDialog.this);
                        // A null result only reattaches the listeners, with no toast or dismissal.
                        if (t != null && tempSectionId == sectionId) {
                            if (t.getStatus() == 0) {
                                ToastUtils.show(MyApplication.getInstance().getString(R.string.str_dialog_pay_no_coin));
                                if (isRechargePay) {
                                    loadBalance();
                                }
                                GooglePluginConfig.showRecharge(context, new GooglePluginConfig.RechargeCallback() {

                                });
                            } else if (t.getStatus() == 1) {
                                ToastUtils.show(MyApplication.getInstance().getString(R.string.str_dialog_pay_success));
                                dismissPending = false;
                                dismiss();
                                if (null != purchaseListener) {
                                    purchaseListener.onPurchased();
                                }
                            } else if (t.getStatus() == 2) {
                                ToastUtils.show(MyApplication.getInstance().getString(R.string.str_dialog_pay_service_error));
                            }
                        }
                    }
                });
    }

    /**
     * Anchors the dialog to the bottom of the screen at full screen width with the bottom slide
     * animation style.
     */
    private void setupWindow() {
        final int screenWidth = MyApplication.getScreenWidth();
        MyApplication.getScreenHeight();
        // Any exception while adjusting the window leaves the default window attributes in place.
        try {
            Window window = getWindow();
            WindowManager.LayoutParams params = window.getAttributes();
            window.setWindowAnimations(R.style.dialogBottomAnimStyle);
            window.setGravity(Gravity.BOTTOM);
            params.width = screenWidth;
            getWindow().setAttributes(params);
        } catch (Exception e) {
        }
    }

    /**
     * Called by the dismiss listener only while dismissPending is true.
     */
    public void notifyCancel() {
        if (null != cancelListener) {
            cancelListener.onCancel();
        }
    }

    public void setCancelListener(CancelListener cancelListener) {
        this.cancelListener = cancelListener;
    }

    public void setPurchaseListener(PurchaseListener purchaseListener) {
        this.purchaseListener = purchaseListener;
    }

    @Override
    protected int getLayoutRes(int themeResId) {
        return R.layout.dialog_pay_read_purchase;
    }

    /**
     * Binds every view field, styles the rounded backgrounds and wires click listeners;
     * bindChapter relies on these fields being set.
     */
    @Override
    protected void initViews() {
        setupWindow();
        contentRoot = findViewById(R.id.ll_content_root);
        sectionName = findViewById(R.id.tv_section_name);
        remainingCoinTotal = findViewById(R.id.tv_remaining_coin_total);
        remainingCoinAndGift = findViewById(R.id.tv_remaining_coin_and_gift_coin);
        LinearLayout totalCoinRoot = findViewById(R.id.ll_total_coin_root);
        ViewBackgrounds.setRoundedBackgroundWithStroke(totalCoinRoot, context.getResources().getColor(R.color.gray_6F6F6F),
                context.getResources().getColor(R.color.gray_6F6F6F), context.getResources().getDimension(R.dimen.space_18));
        totalCoinRoot.setOnClickListener(this);
        discountRoot = findViewById(R.id.rl_discount_root);
        ViewBackgrounds.setRoundedBackgroundWithStroke(discountRoot, context.getResources().getColor(R.color.white_F7F7F7),
                context.getResources().getColor(R.color.white_F7F7F7), context.getResources().getDimension(R.dimen.space_13));
        promotionDescription = findViewById(R.id.tv_promotion_description);
        discountDeadline = findViewById(R.id.tv_discount_deadline);
        discountIcon = findViewById(R.id.iv_discount);
        singleChapterRoot = findViewById(R.id.rl_single_chapter_root);
        singleChapterRoot.setOnClickListener(this);
        singleChapterDescribe = findViewById(R.id.tv_single_chapter_describe);
        // Preselecting the single option matches the default purchaseMode of MODE_SINGLE.
        singleChapterRoot.setSelected(true);
        singleChapterOriginalCost = findViewById(R.id.tv_single_chapter_original_cost);
        singleChapterPresentCost = findViewById(R.id.tv_single_chapter_present_cost);
        // setFlags replaces the paint's flags, so anti-aliasing is set again together with
        // strike-through for the old price.
        singleChapterOriginalCost.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        allChaptersRoot = findViewById(R.id.rl_all_published_chapters_root);
        allChaptersRoot.setOnClickListener(this);
        allChaptersDescribe = findViewById(R.id.tv_all_published_chapters_describe);
        useCouponBuyRoot = findViewById(R.id.rl_use_coupon_buy_root);
        ViewBackgrounds.setRoundedBackgroundWithStroke(useCouponBuyRoot, context.getResources().getColor(R.color.white_F7F7F7),
                context.getResources().getColor(R.color.gray_DADADA), context.getResources().getDimension(R.dimen.space_4));
        TextView purchaseCoupons = findViewById(R.id.tv_use_coupons);
        ViewBackgrounds.setRoundedBackgroundWithStroke(purchaseCoupons, context.getResources().getColor(R.color.violet_D15CFF), context.getResources().getColor(R.color.violet_D15CFF),
                context.getResources().getDimension(R.dimen.space_25));
        purchaseCoupons.setOnClickListener(this);
        curCoin = findViewById(R.id.tv_cur_coin);
        originalCost = findViewById(R.id.tv_original_cost);
        originalCost.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        singleDiscountContent = findViewById(R.id.tv_single_discount_content);
        discountContent = findViewById(R.id.tv_discount_content);
        purchaseButton = findViewById(R.id.tv_purchase);
        ViewBackgrounds.setRoundedBackgroundWithStroke(purchaseButton, context.getResources().getColor(R.color.violet_D15CFF), context.getResources().getColor(R.color.violet_D15CFF),
                context.getResources().getDimension(R.dimen.space_4));
        purchaseButton.setOnClickListener(this);
        useCouponRoot = findViewById(R.id.ll_use_coupon_root);
        couponDescribe = findViewById(R.id.tv_use_coupon_describe);
        couponIcon = findViewById(R.id.iv_use_coupon);
        useCouponRoot.setOnClickListener(this);
        rewardAdLayout = findViewById(R.id.cl_rewardAd);
        rewardTitle = findViewById(R.id.tv_rewardTitle);
        availableRewardAd = findViewById(R.id.tv_availableRewardAd);
        rewardAdTime = findViewById(R.id.tv_rewardAdTime);
        autoPurchaseSwitch = findViewById(R.id.iv_auto_purchase);
        autoPurchaseSwitch.setOnClickListener(this);
        findViewById(R.id.rl_blank_root).setOnClickListener(this);
        findViewById(R.id.iv_close_dialog).setOnClickListener(this);

        // Every dismissal path ends here: the countdown stops, the ad manager is released, and a
        // cancel is reported unless a purchase just succeeded.
        setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                cancelAdTimer();
                if (rewardAdManager != null) {
                    rewardAdManager.onDestroy();
                }
                if (dismissPending) {
                    notifyCancel();
                }
            }
        });
    }

    @Override
    protected void initData() {
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_close_dialog:
                dismissPending = true;
                dismiss();
                break;
            case R.id.ll_total_coin_root:
                Intent intent = new Intent(context, CoinsShopActivity.class);
                safeStartActivity(context, intent);
                break;
            case R.id.rl_blank_root:
                dismissPending = true;
                dismiss();
                break;
            case R.id.iv_auto_purchase:
                // Toggling only changes the switch image; the new value reaches the server when a
                // purchase starts via setAutoPayed.
                v.setSelected(!v.isSelected());
                if (v.isSelected()) {
                    autoPurchaseSwitch.setImageResource(R.mipmap.icon_switch_open);
                } else {
                    autoPurchaseSwitch.setImageResource(R.mipmap.icon_switch_close);
                }
                break;
            case R.id.rl_single_chapter_root:
                // Returning to the single option brings back the reward ad row if updateRewardAd
                // had shown it.
                rewardAdLayout.setVisibility(hasRewardAd ? View.VISIBLE : View.GONE);
                singleChapterRoot.setSelected(true);
                allChaptersRoot.setSelected(false);
                // Reads the bean bindChapter stored as the tag to pick the button text for status
                // 2 or 3.
                GetChapterStatusBean statusSingle = (GetChapterStatusBean) v.getTag();
                if (statusSingle.getStatus() == 2) purchaseButton.setText(R.string.purchase_and_buy);
                else if (statusSingle.getStatus() == 3) purchaseButton.setText(R.string.purchase);
                purchaseMode = MODE_SINGLE;
                break;
            case R.id.rl_all_published_chapters_root:
                // The reward ad applies only to the single chapter, so it is hidden for the
                // all-chapters option.
                rewardAdLayout.setVisibility(View.GONE);
                singleChapterRoot.setSelected(false);
                allChaptersRoot.setSelected(true);
                useCouponRoot.setSelected(useReadingCoupon);
                if (v.getTag() instanceof GetChapterStatusBean) {
                    GetChapterStatusBean statusBean = (GetChapterStatusBean) v.getTag();
                    // Same affordability test as purchaseAllChapters, so the button text predicts
                    // which branch a tap will take.
                    if ((statusBean.getRemainingMangaCoin() + statusBean.getRemainingGiftCoin()) < statusBean.getChapterCost().getMangaCoin()) {
                        if (useCouponRoot.isSelected() &&
                                (statusBean.getRemainingMangaCoin() + statusBean.getRemainingGiftCoin()) >= statusBean.getChapterCost().getReadingCouponMangaCoin()) {
                            purchaseButton.setText(R.string.purchase);
                        } else {
                            purchaseButton.setText(R.string.purchase_and_buy);
                        }
                    } else {
                        purchaseButton.setText(R.string.purchase);
                    }
                }
                purchaseMode = MODE_ALL;
                break;
            case R.id.tv_purchase:
                // The button acts on the selected option, passing that option's row so its tag
                // supplies the bean.
                if (purchaseMode == MODE_SINGLE) {
                    purchaseSingleChapter(singleChapterRoot);
                } else if (purchaseMode == MODE_ALL) {
                    purchaseAllChapters(allChaptersRoot);
                }
                break;
            case R.id.ll_use_coupon_root:
                // Flipping the coupon also switches the shown price between the coupon cost and
                // the normal cost, e.g. 100 to 60 and back.
                useReadingCoupon = !useReadingCoupon;
                useCouponRoot.setSelected(useReadingCoupon);
                if (useCouponRoot.isSelected()) {
                    couponIcon.setImageResource(R.mipmap.ic_pay_use_coupon_selected);
                    curCoin.setText("" + couponCost);
                } else {
                    couponIcon.setImageResource(R.mipmap.ic_pay_use_coupon_normal);
                    curCoin.setText("" + singleChapterCost);
                }
                break;
            case R.id.tv_use_coupons:
                // Buys the current section directly with type 1, while the other purchase paths
                // pass 0, after saving the auto-pay state.
                setAutoPayed(mangaId, autoPurchaseSwitch.isSelected() ? 1 : 0);
                purchaseSection(mangaId, sectionId, false, 1);
                break;
        }
    }

    public void bindChapter(int sectionId, String comicName, String supportName,
                            int mangaId, String sectionName,
                            GetChapterStatusBean statusBean) {
        // A null bean leaves every view and stored id as they were.
        if (null == statusBean) {
            return;
        }

        this.mangaId = mangaId;
        this.sectionId = sectionId;

        // Both option rows carry the same bean; the purchase methods and onClick read it back from
        // there.
        singleChapterRoot.setTag(statusBean);
        allChaptersRoot.setTag(statusBean);

        this.sectionName.setText(StringUtils.nullToEmpty(sectionName));

        int totalCoin = statusBean.getRemainingMangaCoin();
        float remainingGiftCoin = statusBean.getRemainingGiftCoin();
        // Paid plus gift coins as a float, e.g. 120 + 2.5 = 122.5, formatted with CoinFormatUtils.
        float total = totalCoin + remainingGiftCoin;
        if (null != remainingCoinTotal)
            remainingCoinTotal.setText(CoinFormatUtils.format(total));
        if (remainingCoinAndGift != null) {
            if (remainingGiftCoin != 0) {
                remainingCoinAndGift.setText(totalCoin + "+ Bonus " + CoinFormatUtils.format(remainingGiftCoin));
            } else {
                remainingCoinAndGift.setText(totalCoin + "+ Bonus " + 0);
            }
        }

        int originalMangaCoin = statusBean.getOriginalMangaCoin();
        int mangaCoin = statusBean.getMangaCoin();
        singleChapterPresentCost.setText("" + mangaCoin);
        // The struck-through old price is shown only when the current price differs, e.g. 30 shown
        // with 50 crossed out.
        if (mangaCoin != originalMangaCoin) {
            singleChapterOriginalCost.setVisibility(View.VISIBLE);
            singleChapterOriginalCost.setText("" + originalMangaCoin);
        } else {
            singleChapterOriginalCost.setVisibility(View.GONE);
        }
        singleChapterDescribe.setText(StringUtils.nullToEmpty(statusBean.getChapterDescription()));
        singleChapterCost = statusBean.getChapterCost().getMangaCoin();
        int originalCost = statusBean.getChapterCost().getOriginalMangaCoin();
        couponCost = statusBean.getChapterCost().getReadingCouponMangaCoin();
        curCoin.setText("" + singleChapterCost);
        if (singleChapterCost != originalCost) {
            this.originalCost.setVisibility(View.VISIBLE);
            this.originalCost.setText("" + originalCost);
        } else {
            this.originalCost.setVisibility(View.GONE);
            this.originalCost.setText("" + originalCost);
        }
        if (null != statusBean.getChapterCost()) {
            int[] chapterIds = statusBean.getChapterCost().getChapterIds();
            // The all-chapters label shows the number of chapter ids, e.g. 12 ids fill 12 into the
            // string's placeholder.
            String format = String.format(context.getString(R.string.total_paid_chapters), chapterIds.length);
            allChaptersDescribe.setText(format);
        }
        if (null != statusBean.getChapterCost().getDiscount()) {
            String content = statusBean.getChapterCost().getDiscount().getContent();
            // The color is stored without '#', so e.g. "FF5500" becomes "#FF5500";
            // Color.parseColor throws IllegalArgumentException for text it cannot parse.
            String color = "#" + statusBean.getChapterCost().getDiscount().getColor();
            if (!StringUtils.isEmpty(content)) {
                if (mangaCoin != originalMangaCoin) {
                    singleDiscountContent.setVisibility(View.VISIBLE);
                    ViewBackgrounds.setRoundedBackgroundWithStroke(singleDiscountContent, Color.parseColor(color), Color.parseColor(color),
                            context.getResources().getDimension(R.dimen.space_13));
                    singleDiscountContent.setText(content);
                } else {
                    singleDiscountContent.setVisibility(View.GONE);
                }
                if (singleChapterCost != originalCost) {
                    discountContent.setVisibility(View.VISIBLE);
                    ViewBackgrounds.setRoundedBackgroundWithStroke(discountContent, Color.parseColor(color), Color.parseColor(color),
                            context.getResources().getDimension(R.dimen.space_13));
                    discountContent.setText(content);
                } else {
                    discountContent.setVisibility(View.GONE);
                }
            } else {
                discountContent.setVisibility(View.GONE);
                singleDiscountContent.setVisibility(View.GONE);
            }
        }
        int useableQuantity = statusBean.getReadingCouponCount();
        int chapterLength = statusBean.getChapterCost().getChapterIds().length;
        if (useableQuantity > 0) {
            useCouponRoot.setVisibility(View.VISIBLE);
            useCouponBuyRoot.setVisibility(View.VISIBLE);
            // Coupons offset at most one chapter each, e.g. 3 coupons for 10 chapters shows 3, and
            // 5 coupons for 2 chapters shows 2.
            int useQuantity = Math.min(chapterLength, useableQuantity);
            couponDescribe.setText(String.format(context.getString(R.string.use_of_coupons_to_offset_chapters), useQuantity));
        } else {
            useCouponRoot.setVisibility(View.GONE);
            useCouponBuyRoot.setVisibility(View.GONE);
        }

        // Only 1 turns the switch on; any other value shows it off.
        if (statusBean.getIsAutoPay() == 1) {
            autoPurchaseSwitch.setImageResource(R.mipmap.icon_switch_open);
            autoPurchaseSwitch.setSelected(true);
        } else {
            autoPurchaseSwitch.setSelected(false);
            autoPurchaseSwitch.setImageResource(R.mipmap.icon_switch_close);
        }

        int showPromotionTimeType = statusBean.getShowPromotionTimeType();
        String promotionDescription = statusBean.getPromotionDescription();
        String promotionEndTime = statusBean.getPromotionEndTime();
        this.promotionDescription.setText(StringUtils.nullToEmpty(promotionDescription));
        if (StringUtils.isEqual(promotionDescription, context.getString(R.string.limited_free))) {
            discountIcon.setImageResource(R.mipmap.ic_pay_limited_time_gray);
        } else {
            discountIcon.setImageResource(R.mipmap.ic_pay_discount_gray);
        }
        // Type 1 shows the remaining time from DateUtils.formatRemaining, 2 shows the end time as
        // given, 0 hides the promotion; other values leave the row as it was.
        if (showPromotionTimeType == 1) {
            discountRoot.setVisibility(View.VISIBLE);
            discountDeadline.setText(context.getString(R.string.surplus) + DateUtils.formatRemaining(promotionEndTime));
        } else if (showPromotionTimeType == 2) {
            discountRoot.setVisibility(View.VISIBLE);
            discountDeadline.setText(context.getString(R.string.up_to) + StringUtils.nullToEmpty(promotionEndTime));
        } else if (showPromotionTimeType == 0) {
            discountRoot.setVisibility(View.GONE);
        }
        // Initial button text for the preselected single option; other statuses keep the current
        // text.
        if (statusBean.getStatus() == 2) {
            purchaseButton.setText(R.string.purchase_and_buy);
        } else if (statusBean.getStatus() == 3) {
            purchaseButton.setText(R.string.purchase);
        }

        // Run last, after all labels are set; the integral wall may start a network request and
        // the reward ad may start a countdown.
        updateIntegralWallView(statusBean);

        updateRewardAd(statusBean);
    }

    /**
     * Skips showing when the owning Activity is finishing, so no dialog window is attached to an
     * Activity that is going away.
     */
    @Override
    public void show() {
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }
        super.show();
    }

    /**
     * Logs a fixed debug line, then starts the activity; a null intent returns without starting
     * anything.
     */
    public static void safeStartActivity(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        context.startActivity(intent);
    }

    public interface CancelListener {
        void onCancel();
    }

    /**
     * Boxes each int into an Integer so the ids fit the request API; an empty array gives an empty
     * result, and a null array throws NullPointerException.
     */
    public static Integer[] toIntegerArray(int[] array) {
        int length = array.length;
        Integer[] integers = new Integer[length];
        for (int i = 0; i < length; i++) {
            integers[i] = new Integer(array[i]);
        }
        return integers;
    }
}
