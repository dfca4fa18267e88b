/*
 * Shared base classes for platforms whose SDK is absent, one for each ad type, so that each
 * platform class only has to extend the matching nested class. Every variant reports init success
 * at once through init, builds nothing in createNetworkAd, and calls fail from loadNetworkAd,
 * which reports a request or load failure naming the platform through the wrapper base. Readiness
 * checks answer false, views are null, and the native getters return null or false, so nothing can
 * be shown.
 */
package com.ap.android.trunk.sdk.ad.platform;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.Keep;

import com.ap.android.trunk.sdk.ad.base.AdConfig;
import com.ap.android.trunk.sdk.ad.base.InitCallback;
import com.ap.android.trunk.sdk.ad.base.WrapADBase;
import com.ap.android.trunk.sdk.ad.base.banner.AdBannerWrapBase;
import com.ap.android.trunk.sdk.ad.base.interstitial.AdInterstitialWrapBase;
import com.ap.android.trunk.sdk.ad.base.nativ.AdNativeWrapBase;
import com.ap.android.trunk.sdk.ad.base.splash.AdSplashWrapBase;
import com.ap.android.trunk.sdk.ad.base.video.AdVideoWrapBase;
import com.ap.android.trunk.sdk.ad.nativ.APAdNativeAdContainer;
import com.ap.android.trunk.sdk.ad.nativ.APNativeVideoController;

import java.util.List;

/**
 * 未随包提供 SDK 的广告平台的 wrapper 基类（每种广告类型一个）：
 * 初始化无事可做，加载时经 wrap 基类的失败路径报告加载失败。
 */
@Keep
public final class NotBundled {

    /**
     * Private because the class only groups static helpers and nested bases.
     */
    private NotBundled() {
    }

    /**
     * Calls onInitSuccess at once without doing any work; a null callback throws a
     * NullPointerException.
     */
    static void init(InitCallback callback) {
        callback.onInitSuccess();
    }

    static void fail(WrapADBase<?> wrapper) {
        // The message is built from getPlatformName, so the failure from each subclass names its
        // own platform.
        wrapper.callbackAdRequestOrLoadFailed(null, "SDK of platform " + wrapper.getPlatformName() + " is not bundled", true);
    }

    public abstract static class Splash extends AdSplashWrapBase {
        @Override
        protected void initSdk(String appId, String appKey, InitCallback callback) {
            init(callback);
        }

        /**
         * Left empty because, with no SDK, there is no ad to build; loadNetworkAd then goes
         * straight to the failure report.
         */
        @Override
        protected void createNetworkAd(AdConfig adConfig) {
        }

        @Override
        protected void loadNetworkAd() {
            fail(this);
        }

        @Override
        protected View getAdView() {
            // Null because no ad was ever created, so callers must cope with a missing view.
            return null;
        }
    }

    public abstract static class Banner extends AdBannerWrapBase {
        @Override
        protected void initSdk(String appId, String appKey, InitCallback callback) {
            init(callback);
        }

        @Override
        protected void createNetworkAd(AdConfig adConfig) {
        }

        @Override
        protected void loadNetworkAd() {
            fail(this);
        }

        @Override
        public View getAdView() {
            return null;
        }
    }

    public abstract static class Interstitial extends AdInterstitialWrapBase {
        @Override
        protected void initSdk(String appId, String appKey, InitCallback callback) {
            init(callback);
        }

        @Override
        protected void createNetworkAd(AdConfig adConfig) {
        }

        @Override
        protected void loadNetworkAd() {
            fail(this);
        }

        @Override
        public boolean isVideo() {
            return false;
        }

        @Override
        public boolean realIsReady() {
            // Always false, so the base class's isReady also answers false for these
            // interstitials.
            return false;
        }
    }

    public abstract static class Video extends AdVideoWrapBase {
        @Override
        protected void initSdk(String appId, String appKey, InitCallback callback) {
            init(callback);
        }

        @Override
        protected void createNetworkAd(AdConfig adConfig) {
        }

        @Override
        protected void loadNetworkAd() {
            fail(this);
        }

        @Override
        protected boolean realIsReady() {
            // Always false, so this video can never become ready.
            return false;
        }
    }

    public abstract static class Native extends AdNativeWrapBase {
        @Override
        protected void initSdk(String appId, String appKey, InitCallback callback) {
            init(callback);
        }

        @Override
        protected void createNetworkAd(AdConfig adConfig) {
        }

        @Override
        protected void loadNetworkAd() {
            fail(this);
        }

        /**
         * These overrides are public, widening the protected hooks; the public getters in
         * AdNativeWrapBase then return null or false without ever reaching their catch blocks.
         */
        @Override
        public String realGetTitle() {
            return null;
        }

        @Override
        public String realGetDesc() {
            return null;
        }

        @Override
        public String realGetActionText() {
            return null;
        }

        @Override
        public Drawable realGetIcon() {
            return null;
        }

        @Override
        public String realGetIconUrl() {
            return null;
        }

        @Override
        public String realGetImageUrl() {
            return null;
        }

        @Override
        public Drawable realGetScreenshot() {
            return null;
        }

        @Override
        public APNativeVideoController realGetVideoController() {
            return null;
        }

        @Override
        public boolean realIsVideoADType() {
            return false;
        }

        /**
         * Binding does nothing and throws nothing, so bindAdToView returns normally with no ad
         * attached to the container.
         */
        @Override
        public void realBindAdToView(APAdNativeAdContainer container, List<View> clickableViews) {
        }
    }
}
