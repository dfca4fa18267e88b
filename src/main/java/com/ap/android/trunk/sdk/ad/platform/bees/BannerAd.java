/*
 * Adapts a BeesSdk inline banner to the AdBannerWrapBase lifecycle. createNetworkAd keeps the
 * configured pixel size, and loadNetworkAd turns it into an inline adaptive banner size in dp
 * before starting the request. The BannerListener reports load failures and clicks to the wrapper.
 * On success it keeps the returned AdManagerAdView, which getAdView then hands out and onDestroy
 * destroys.
 */
package com.ap.android.trunk.sdk.ad.platform.bees;

import android.view.View;

import androidx.annotation.Keep;

import com.ap.android.trunk.sdk.ad.base.AdConfig;
import com.ap.android.trunk.sdk.ad.base.banner.AdBannerWrapBase;
import com.ap.android.trunk.sdk.ad.base.InitCallback;
import com.ap.android.trunk.sdk.ad.utils.DensityUtils;
import com.ap.android.trunk.sdk.others.strings.StringDecoder;
import com.beesads.sdk.BeesSdk;
import com.beesads.sdk.listener.BeesBannerAdLoadListener;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.admanager.AdManagerAdView;

public class BannerAd extends AdBannerWrapBase {

    /**
     * Width in pixels, taken from the config in createNetworkAd; it is converted to dp only when
     * loadNetworkAd runs.
     */
    private int adWidth;
    /**
     * Maximum height in pixels, used as the height cap of the adaptive banner size.
     */
    private int adMaxHeight;
    /**
     * Assigned only by BannerListener.onAdLoaded, so it stays null until a banner has loaded.
     */
    private AdManagerAdView adView;

    @Override
    public void createNetworkAd(AdConfig config) throws Exception {
        adWidth = config.width;
        adMaxHeight = config.maxHeight;
    }

    @Override
    public View getAdView() throws Exception {
        return adView;
    }

    @Override
    public void initSdk(String appId, String appKey, InitCallback called) {
        SdkIniter.initBeesSdk(getContext(), appId, called);
    }

    @Override
    public void loadNetworkAd() throws Exception {
        // getInlineAdaptiveBannerAdSize takes dp values, so both pixel sizes pass through
        // DensityUtils.pxToDp first.
        BeesSdk.loadBannerAd(getContext(), getPlacementId(),
                AdSize.getInlineAdaptiveBannerAdSize(
                        DensityUtils.pxToDp(getContext(), adWidth), DensityUtils.pxToDp(getContext(), adMaxHeight)), new BannerListener());
    }

    /**
     * A non-static inner class, so its callbacks can reach the wrapper's callback methods and the
     * adView field.
     */
    @Keep
    class BannerListener implements BeesBannerAdLoadListener {

        @Keep
        @Override
        public void onAdImpression() {

        }

        @Keep
        @Override
        public void onAdSwipeGestureClicked() {

        }

        @Keep
        @Override
        public void onAdClosed() {
            // A close is only logged and is not forwarded to the wrapper.
            logD(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        @Keep
        @Override
        public void onAdFailedToLoad(String error) {
            callbackAdRequestOrLoadFailed(null, error, true);
        }

        @Keep
        @Override
        public void onAdLoaded(AdManagerAdView adManagerAdView) {
            callbackThirdAdFillAndLoadSuccess(null);
            // Keeps the loaded view so getAdView and onDestroy can use it.
            adView = adManagerAdView;
        }

        @Keep
        @Override
        public void onAdOpened() {

        }

        @Keep
        @Override
        public void onAdClicked() {
            // Clicks are forwarded to the wrapper. Impression, swipe-click and open events are
            // ignored.
            callbackAdClicked(null);
        }
    }

    @Override
    public void onDestroy() throws Exception {
        super.onDestroy();
        // The null check covers a wrapper that is destroyed before any banner loaded.
        if (adView != null) {
            adView.destroy();
        }
    }
}
