/*
 * Loads and shows an AdManagerInterstitialAd. loadNetworkAd starts an asynchronous load; its
 * LoadCallback stores the ad and sets loaded on success, or clears both on failure, and
 * realIsReady reports that flag. showNetworkAd then attaches a ContentCallback that maps click,
 * dismiss, show failure and impression to the base callbacks, and shows the ad on the current
 * activity. createNetworkAd does nothing because the library's ad object only exists once a load
 * has succeeded.
 */
package com.ap.android.trunk.sdk.ad.platform.gam;

import android.app.Activity;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.ap.android.trunk.sdk.ad.base.AdConfig;
import com.ap.android.trunk.sdk.ad.base.InitCallback;
import com.ap.android.trunk.sdk.ad.base.interstitial.AdInterstitialWrapBase;
import com.ap.android.trunk.sdk.others.strings.StringDecoder;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAdLoadCallback;

public class Interstitial extends AdInterstitialWrapBase {
    private AdManagerInterstitialAd interstitialAd;
    /**
     * Set true only in onAdLoaded and false only in onAdFailedToLoad; it is the sole input to
     * realIsReady.
     */
    private boolean loaded;

    @Override
    public void createNetworkAd(AdConfig config) throws Exception {}

    @Override
    public void initSdk(String appId, String placementId, InitCallback callback) {
        SdkIniter.initialize(getContext(), callback);
    }

    @Override
    public boolean isVideo() {
        return false;
    }

    @Override
    public void loadNetworkAd() throws Exception {
        // A fresh request is built for each load, and the placement id serves as the ad unit id.
        AdManagerAdRequest adRequest = new AdManagerAdRequest.Builder().build();
        String adId = getPlacementId();
        logD(StringDecoder.decode(new byte[]{}, new byte[]{}) + adId);
        AdManagerInterstitialAd.load(getContext(), adId, adRequest, new LoadCallback());
    }

    @Override
    public boolean realIsReady() {
        return loaded;
    }

    @Override
    public void showNetworkAd() throws Exception {
        super.showNetworkAd();
        Activity activity = getActivity();
        // Showing needs an Activity; without one an exposure failure is reported and the stored ad
        // is left as it is.
        if (activity == null) {
            callbackAdExposureFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        // If no ad has been stored, nothing is shown and no callback fires.
        if (interstitialAd != null) {
            // The content callback is attached just before show, so events from this display reach
            // the base callbacks.
            interstitialAd.setFullScreenContentCallback(new ContentCallback() {
                @Override
                public void onClicked() {
                    callbackAdClicked(null);
                }

                @Override
                public void onDismissedFullScreenContent() {
                    callbackAdClose(null);
                }

                @Override
                public void onFailedToShowFullScreenContent(@NonNull AdError adError) {
                    callbackAdExposureFailed(String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), adError.getCode(), adError.getMessage()));
                }

                @Override
                public void onImpression() {
                    // Exposure is reported on the library's impression event, while the
                    // showed-content event below is left empty.
                    callbackAdExposure(null);
                }

                @Override
                public void onShowedFullScreenContent() {
                }
            });
            interstitialAd.show(activity);
        }
    }

    @Keep
    class LoadCallback extends AdManagerInterstitialAdLoadCallback {
        @Override
        @Keep
        public void onAdFailedToLoad(@NonNull LoadAdError adError) {
            // Both fields are cleared so that realIsReady returns false and showNetworkAd skips
            // the failed ad.
            loaded = false;
            interstitialAd = null;
            callbackAdRequestOrLoadFailed(null,
                                          String.format(
                                              StringDecoder.decode(new byte[]{}, new byte[]{}),
                                              adError.getCode(), adError.getMessage()), true);
        }

        @Override
        @Keep
        public void onAdLoaded(@NonNull AdManagerInterstitialAd interstitialAd) {
            logD(StringDecoder.decode(new byte[]{}, new byte[]{}));
            loaded = true;
            // Qualified with Interstitial.this because the parameter has the same name as the
            // field and hides it.
            Interstitial.this.interstitialAd = interstitialAd;
            callbackThirdAdFillAndLoadSuccess(null);
        }
    }
}
