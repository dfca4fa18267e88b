/*
 * Runs a splash ad: it shows a SplashAdView, turns its countdown events into listener callbacks
 * and reports, and lets callers start, pause, resume or stop that countdown. getSplashView and
 * showNetworkAd both register a tick listener that keeps remainingTime and maps tick, skip and
 * completion to onAdTick, a skip report and a close callback. The timer methods do nothing until
 * setSplashRootView has supplied a view. callbackAdExposure can also attach a mis-click monitor
 * whose callback stops the countdown.
 */
package com.ap.android.trunk.sdk.ad.base.splash;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.Keep;

import com.ap.android.trunk.sdk.ad.api.AdViewInfo;
import com.ap.android.trunk.sdk.ad.base.WrapADBase;
import com.ap.android.trunk.sdk.ad.splash.PreDrawMarginListener;
import com.ap.android.trunk.sdk.ad.splash.SplashAdView;
import com.ap.android.trunk.sdk.ad.utils.ClickMistakeMonitor;
import com.ap.android.trunk.sdk.ad.utils.CountTimer;
import com.ap.android.trunk.sdk.ad.utils.DensityUtils;
import com.ap.android.trunk.sdk.core.utils.CoreUtils;
import com.ap.android.trunk.sdk.core.utils.StringUtils;
import com.ap.android.trunk.sdk.others.codec.StringDecoder;
import com.ap.android.trunk.sdk.others.click.ClickMistakeGuard;

@Keep
public abstract class AdSplashWrapBase extends WrapADBase<AdSplashListener> {
    protected boolean allowClose = true;
    /**
     * Used by the countdown, tick, deep-link and mis-click code; getDeepLinkView, getSkipView,
     * showDeepLinkTipsView, registerSplashTickListener and addClickByMistakeMonitor dereference it
     * without a null check, so it must be set before they run.
     */
    private SplashAdView splashRootView;
    public boolean isClicked;

    /**
     * When a subclass returns false, showNetworkAd shows the view without registering the tick
     * listener.
     */
    protected boolean allowSplashTickToAutomaticRegistration() {
        return true;
    }

    /**
     * With the flag false this does the same as the one-argument exposure callback.
     */
    public void callbackAdExposure(AdViewInfo viewInfo, boolean addClickByMistakeMonitor) {
        if (addClickByMistakeMonitor) {
            addClickByMistakeMonitor();
        }
        callbackAdExposure(viewInfo);
    }

    /**
     * 增加点击误触的监测
     */
    private void addClickByMistakeMonitor() {
        // A detected mis-click stops the countdown through stopTimer, which does nothing when no
        // root view is set.
        ClickMistakeMonitor clickMistakeMonitor = new ClickMistakeMonitor(getSlotId(), getPlacementId(),
                new ClickMistakeMonitor.ClickMistakeCallback() {
                    @Override
                    public void onMistakeClick(AdViewInfo viewInfo) {
                        stopTimer();
                    }
                });
        SplashAdView splashView = getSplashRootView();
        final View clickView = splashView.clickView;
        final FrameLayout.LayoutParams clickParams = splashView.clickLayoutParams;

        if (null != clickView) {
            if (null != clickParams) {
                // The click view takes the params prepared on the root view, then its width and
                // height are forced to wrap content while its margins and gravity stay.
                clickView.setLayoutParams(clickParams);
                if (null != clickView.getLayoutParams()) {
                    clickView.getLayoutParams().width = ViewGroup.LayoutParams.WRAP_CONTENT;
                    clickView.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
                }
            }
            splashView.rootLayout.addView(clickView);
            clickMistakeMonitor.attachView(clickView);
            // Margins and gravity are copied into a pre-draw listener only when the guard is on
            // for this slot and placement; the cast needs the click view to carry FrameLayout
            // params.
            if (ClickMistakeGuard.isEnabled(clickMistakeMonitor.slotId, clickMistakeMonitor.placementId)) {
                FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) clickView.getLayoutParams();
                int left = params.leftMargin;
                int top = params.topMargin;
                int right = params.rightMargin;
                int bottom = params.bottomMargin;
                int gravity = params.gravity;
                clickView.getViewTreeObserver()
                        .addOnPreDrawListener(new PreDrawMarginListener(splashView, left, top, right, bottom, gravity, clickMistakeMonitor));
            }
        }
    }

    public void callbackAdTick(long seconds) {
        if (null != getListener())
            getListener().onAdTick(seconds);
    }

    protected abstract View getAdView() throws Exception;

    protected ViewGroup getAdContainerView() {
        if (null != splashRootView)
            return splashRootView.getSplashContainer();
        return null;
    }

    /**
     * A user skip is reported here, but no close callback is sent.
     */
    public void onSplashTickSkip() {
        reportAdSkip(getViewInfo());
    }

    /**
     * The natural end of the countdown is reported as a passive skip, and then the ad is closed.
     */
    public void onSplashTickComplete() {
        reportAdSkipPassive(getViewInfo());
        callbackAdClose(getViewInfo());
    }

    public View getDeepLinkView() {
        return splashRootView.getDeepLinkView();
    }

    protected View getSkipView() {
        return splashRootView.getSkipView();
    }


    public View getSplashView() {
        try {
            // The render start time is taken before the subclass builds its view, so time spent in
            // getAdView is counted.
            this.mRenderStartTime = System.currentTimeMillis();
            // getAdView must return a SplashAdView; any exception, including a failed cast, is
            // printed and null is returned without onAdShow.
            SplashAdView adView = (SplashAdView) getAdView();
            if (null != adView) {
                registerSplashTickListener();
                adView.setVisibility(View.VISIBLE);
                adView.show();
                if (null != getListener())
                    getListener().onAdShow(getIntegrationHandler());
                return adView;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }


    public void showDeepLinkTipsView(Context context, boolean isTop, int height, String html) {
        // A non-positive height falls back to 100, so a height of 0 becomes dpToPx(context, 100).
        if (height <= 0)
            height = 100;
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                DensityUtils.dpToPx(context, height));
        params.gravity = isTop ? Gravity.TOP : Gravity.BOTTOM;
        // The tips web view spans the full width at the top or bottom of the root layout, and the
        // html argument is base64 text that is decoded before loading.
        splashRootView.rootLayout.addView(splashRootView.deepLinkTipsWebView, params);
        splashRootView.deepLinkTipsWebView.loadDataWithBaseURL(null, StringUtils.base64Decode(html),
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}), null);
    }

    @Override
    public void showNetworkAd() throws Exception {
        super.showNetworkAd();
        // With no root view set, the base show still runs, but nothing is made visible and
        // onAdShow is not sent.
        if (null != splashRootView) {
            if (allowSplashTickToAutomaticRegistration())
                registerSplashTickListener();
            splashRootView.setVisibility(View.VISIBLE);
            splashRootView.show();
            if (null != getListener())
                getListener().onAdShow(getIntegrationHandler());
        }
    }

    protected void registerSplashTickListener() {
        getSplashRootView().tickListener = new SplashAdView.SplashTickListener() {
            @Override
            public void onTick(int seconds) {
                // remainingTime holds the last tick and is reset to zero on skip or completion.
                remainingTime = seconds;
                AdSplashWrapBase.this.callbackAdTick(seconds);
            }

            @Override
            public void onSkip() {
                remainingTime = 0;
                onSplashTickSkip();
            }

            @Override
            public void onComplete() {
                remainingTime = 0;
                // Names that pass the first check end normally; only the exact name in the second
                // check closes after an active skip report, and every other name also ends through
                // onSplashTickComplete.
                if (getPlatformName().contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    onSplashTickComplete();
                    return;
                }
                // One platform reports the finished countdown as an active skip
                if (getPlatformName().equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    reportAdSkip(getViewInfo());
                    callbackAdClose(getViewInfo());
                } else {
                    onSplashTickComplete();
                }
            }
        };
    }

    protected boolean isAdVisible = true;
    protected int remainingTime = 0;

    public AdViewInfo getViewInfo() {
        // Each call builds a new info sized to the whole screen with a click point of (0,0), not
        // the ad's real bounds or touch.
        AdViewInfo viewInfo = new AdViewInfo();
        viewInfo.height = CoreUtils.getScreenHeight(getContext());
        viewInfo.width = CoreUtils.getScreenWidth(getContext());
        viewInfo.clickX = 0;
        viewInfo.clickY = 0;
        return viewInfo;
    }

    /**
     * Subclasses override this; the base returns an empty string.
     */
    public String getSplashLargeImageUrl() {
        return "";
    }

    public SplashAdView getSplashRootView() {
        return splashRootView;
    }

    public void setSplashRootView(SplashAdView splashRootView) {
        this.splashRootView = splashRootView;
    }

    public void startTimer() {
        if (CoreUtils.isNotEmpty(splashRootView))
            splashRootView.getCountdown().start();
    }

    public void pauseTimer() {
        if (CoreUtils.isNotEmpty(splashRootView)) {
            CountTimer countDown = splashRootView.getCountdown();
            // Only a running timer with an underlying timer object is paused, and the state is set
            // to PAUSED after pause() returns.
            if (countDown.timer != null && countDown.state == CountTimer.TimerState.RUNNING) {
                countDown.pause();
                countDown.state = CountTimer.TimerState.PAUSED;
            }
        }
    }

    protected void stopTimer() {
        if (CoreUtils.isNotEmpty(splashRootView)) {
            CountTimer countDown = splashRootView.getCountdown();
            // Once the state is STOPPED, later calls do nothing.
            if (countDown.state != CountTimer.TimerState.STOPPED) {
                // A paused timer is resumed before it is stopped
                if (countDown.isPaused()) {
                    countDown.start();
                }
                countDown.stop();
            }
        }
    }

    public void resumeTimer() {
        if (CoreUtils.isNotEmpty(splashRootView)) {
            CountTimer countDown = splashRootView.getCountdown();
            // Only a PAUSED timer is restarted; running or stopped timers are left alone.
            if (countDown.state == CountTimer.TimerState.PAUSED) {
                countDown.start();
            }
        }
    }

    public boolean isPause() {
        // With no root view set this reports false.
        if (CoreUtils.isNotEmpty(splashRootView))
            return splashRootView.getCountdown().isPaused();
        return false;
    }
}
