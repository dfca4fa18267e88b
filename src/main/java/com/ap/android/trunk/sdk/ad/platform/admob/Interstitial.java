/*
 * Loads and shows a Google Mobile Ads interstitial through the host's interstitial wrapper base.
 * loadNetworkAd asks the SDK for an ad for the placement, and the LoadCallback stores the returned
 * ad and the ready flag that realIsReady reports. showNetworkAd then attaches a ContentCallback
 * that maps close, show failure, impression and click to base callbacks, and shows the ad on the
 * current activity. createNetworkAd does nothing because the ad object only arrives through the
 * load callback.
 */
package com.ap.android.trunk.sdk.ad.platform.admob;

import android.app.Activity;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.ap.android.trunk.sdk.ad.base.AdConfig;
import com.ap.android.trunk.sdk.ad.base.InitCallback;
import com.ap.android.trunk.sdk.ad.base.interstitial.AdInterstitialWrapBase;
import com.ap.android.trunk.sdk.others.codec.StringDecoder;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public class Interstitial extends AdInterstitialWrapBase {

    /**
     * Written only by LoadCallback: true after a successful load and false after a failed one.
     */
    private boolean adReady;
    private InterstitialAd interstitialAd;

    @Override
    public void createNetworkAd(AdConfig adConfig) throws Exception {

    }

    @Override
    public void initSdk(String appId, String appKey, final InitCallback callback) {
        SdkIniter.init(getContext(), callback);
    }

    @Override
    public void loadNetworkAd() throws Exception {
        AdRequest adRequest = new AdRequest.Builder().build();
        String placementId = getPlacementId();
        // Logs a decoded prefix followed by the placement id being requested.
        logD(StringDecoder.decode(new byte[]{}, new byte[]{}) + placementId);
        InterstitialAd.load(getContext(), placementId, adRequest, new LoadCallback());
    }

    @Override
    public boolean isVideo() {
        return false;
    }

    @Override
    public boolean realIsReady() {
        return adReady;
    }

    @Override
    public void showNetworkAd() throws Exception {
        super.showNetworkAd();
        Activity ctx = getActivity();
        // Showing needs an Activity, so without one an exposure failure is reported and nothing is
        // shown.
        if (ctx == null) {
            callbackAdExposureFailed(StringDecoder.decode(new byte[]{}, new byte[]{}) );
            return;
        }
        if (interstitialAd != null) {
            // The content callback is attached before show so that events from the displayed ad
            // reach the base callbacks.
            interstitialAd.setFullScreenContentCallback(new ContentCallback() {
                @Override
                public void onDismissedFullScreenContent() {
                    callbackAdClose(null);
                }

                @Override
                public void onFailedToShowFullScreenContent(@NonNull AdError adError) {
                    callbackAdExposureFailed(String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), adError.getCode(), adError.getMessage()));
                }

                @Override
                public void onShowedFullScreenContent() {
                }

                @Override
                public void onImpression() {
                    // Exposure is counted on the SDK impression event; the showed event is left
                    // empty.
                    callbackAdExposure(null);
                }

                @Override
                public void onClicked() {
                    callbackAdClicked(null);
                }
            });
            interstitialAd.show(ctx);
        }
    }

    @Keep
    class LoadCallback extends InterstitialAdLoadCallback {

        @Override
        @Keep
        public void onAdFailedToLoad(@NonNull LoadAdError adError) {
            // Both fields are cleared so an ad from an earlier load is neither reported ready nor
            // shown.
            adReady = false;
            interstitialAd = null;
            callbackAdRequestOrLoadFailed(null, String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), adError.getCode(), adError.getMessage()), true);
        }

        @Override
        @Keep
        public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
            logD(StringDecoder.decode(new byte[]{}, new byte[]{}));
            adReady = true;
            // The qualifier is needed because the parameter shadows the field of the same name.
            Interstitial.this.interstitialAd = interstitialAd;
            callbackThirdAdFillAndLoadSuccess(null);
        }
    }
}
