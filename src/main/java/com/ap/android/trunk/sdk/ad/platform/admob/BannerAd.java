/*
 * Adapts a Google Mobile Ads AdView banner to the host's banner wrapper base. createNetworkAd must
 * run before loadNetworkAd: it builds the AdView, sizes it from the config, uses the placement id
 * as the ad unit id and attaches a listener. The listener forwards load success, load failure and
 * clicks to the base class callbacks. getAdView hands out that same view for display, and
 * onDestroy releases it.
 */
package com.ap.android.trunk.sdk.ad.platform.admob;

import android.view.View;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.ap.android.trunk.sdk.ad.base.AdConfig;
import com.ap.android.trunk.sdk.ad.base.InitCallback;
import com.ap.android.trunk.sdk.ad.base.banner.AdBannerWrapBase;
import com.ap.android.trunk.sdk.ad.utils.DensityUtils;
import com.ap.android.trunk.sdk.others.codec.StringDecoder;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;

public class BannerAd extends AdBannerWrapBase {

    /**
     * Built in createNetworkAd and then shared by loading, display and destruction; it stays null
     * until creation runs.
     */
    private AdView adView;

    @Override
    public void createNetworkAd(AdConfig adConfig) throws Exception {
        adView = new AdView(getActivity());
        // The config's width and height are pixels, and the inline adaptive size takes dp, so both
        // are converted first; for example, 720 px at density 2.0 becomes 360 dp.
        adView.setAdSize(AdSize.getInlineAdaptiveBannerAdSize(DensityUtils.pxToDp(getContext(), adConfig.width), DensityUtils.pxToDp(getContext(), adConfig.height)));
        adView.setAdUnitId(getPlacementId());
        adView.setAdListener(new BannerListener());
    }

    @Override
    public View getAdView() throws Exception {
        return adView;
    }

    @Override
    public void initSdk(String appId, String appKey, final InitCallback callback) {
        SdkIniter.init(getContext(), callback);
    }

    @Override
    public void loadNetworkAd() throws Exception {
        // Handles a load before createNetworkAd by reporting a failure through the base callback
        // rather than throwing.
        if (adView == null) {
            callbackAdRequestOrLoadFailed(null, StringDecoder.decode(new byte[]{}, new byte[]{}), true);
            return;
        }
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }

    @Keep
    class BannerListener extends AdListener {
        @Keep
        @Override
        public void onAdLoaded() {
            super.onAdLoaded();
            // Fill and load success are reported together, with no separate fill event.
            callbackThirdAdFillAndLoadSuccess(null);
        }

        @Keep
        @Override
        public void onAdFailedToLoad(@NonNull LoadAdError adError) {
            super.onAdFailedToLoad(adError);
            // The decoded text is a format pattern that gets the numeric error code and then the
            // SDK's message.
            callbackAdRequestOrLoadFailed(null, String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), adError.getCode(), adError.getMessage()), true);
        }

        @Keep
        @Override
        public void onAdOpened() {
            super.onAdOpened();
        }

        @Keep
        @Override
        public void onAdClicked() {
            super.onAdClicked();
            callbackAdClicked(null);
        }

        @Keep
        @Override
        public void onAdClosed() {
            super.onAdClosed();
            logD(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        @Keep
        @Override
        public void onAdImpression() {
            super.onAdImpression();
        }
    }

    @Override
    public void onDestroy() throws Exception {
        super.onDestroy();
        // The null check lets onDestroy run safely even when createNetworkAd never ran.
        if (adView != null) {
            adView.destroy();
        }
    }

}
