/*
 * Wraps a BeesSdk interstitial in the AdInterstitialWrapBase lifecycle. loadNetworkAd requests an
 * AdManagerInterstitialAd, and its listener stores the ad and a loaded flag that realIsReady
 * reports. showNetworkAd needs the current activity. It attaches a ContentCallback that maps
 * dismiss, show failure, impression and click to the wrapper's callbacks, and only then shows the
 * ad.
 */
package com.ap.android.trunk.sdk.ad.platform.bees;

import android.app.Activity;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.ap.android.trunk.sdk.ad.base.AdConfig;
import com.ap.android.trunk.sdk.ad.base.InitCallback;
import com.ap.android.trunk.sdk.ad.base.interstitial.AdInterstitialWrapBase;
import com.ap.android.trunk.sdk.others.strings.StringDecoder;
import com.beesads.sdk.BeesSdk;
import com.beesads.sdk.listener.BeesInterstitialAdLoadListener;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd;

public class Interstitial extends AdInterstitialWrapBase {

    /**
     * Set true only by a successful load and false by a failed one; realIsReady depends on this
     * flag alone.
     */
    private boolean loaded;
    /**
     * The ad returned by the last successful load, or null after a failure.
     */
    private AdManagerInterstitialAd interstitialAd;

    @Override
    public boolean isVideo() {
        return false;
    }

    @Override
    public void createNetworkAd(AdConfig config) throws Exception {
    }

    @Override
    public void initSdk(String appId, String appKey, InitCallback called) {
        SdkIniter.initBeesSdk(getContext(), appId, called);
    }

    @Override
    public void loadNetworkAd() throws Exception {
        String adUnitID = getPlacementId();
        logD(StringDecoder.decode(new byte[]{}, new byte[]{}) + adUnitID);
        // An anonymous subclass of LoadCallback overrides both empty hooks of the kept base class.
        BeesSdk.loadInterstitialAd(getContext(), adUnitID, new LoadCallback() {
            @Override
            public final void onAdFailedToLoad(String adError) {
                // Both fields are cleared so that a failed reload does not leave an earlier ad
                // reported as ready.
                loaded = false;
                interstitialAd = null;
                callbackAdRequestOrLoadFailed(null, adError, true);
            }
            @Override
            public final void onAdLoaded(@NonNull AdManagerInterstitialAd ad) {
                logD(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // The state is updated before success is reported, so realIsReady already returns
                // true when the wrapper reacts.
                loaded = true;
                interstitialAd = ad;
                callbackThirdAdFillAndLoadSuccess(null);
            }
        });
    }

    @Override
    public boolean realIsReady() {
        return loaded;
    }

    @Override
    public void showNetworkAd() throws Exception {
        super.showNetworkAd();
        Activity activity = getActivity();
        // A full-screen ad is shown inside an activity, so a missing activity is reported as an
        // exposure failure before anything is shown.
        if (activity == null) {
            callbackAdExposureFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        // When no ad is held, the method returns without showing anything and without calling any
        // callback.
        if (interstitialAd != null) {
            // The callback is attached before show, so events fired during presentation reach the
            // wrapper.
            interstitialAd.setFullScreenContentCallback(new ContentCallback() {
                @Override
                public final void onDismissedFullScreenContent() {
                    callbackAdClose(null);
                }
                @Override
                public final void onFailedToShowFullScreenContent(@NonNull AdError adError) {
                    // The format string receives the error code boxed as an Integer and the error
                    // message.
                    callbackAdExposureFailed(
                            String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), Integer.valueOf(adError.getCode()), adError.getMessage()));
                }
                @Override
                public final void onShowedFullScreenContent() {
                }
                @Override
                public final void onImpression() {
                    // Exposure is reported on impression; the showed event is ignored.
                    callbackAdExposure(null);
                }
                @Override
                public final void onClicked() {
                    callbackAdClicked(null);
                }
            });
            interstitialAd.show(activity);
        }
    }

    /**
     * A kept static base with empty bodies, which the load request extends anonymously.
     */
    @Keep
    static class LoadCallback implements BeesInterstitialAdLoadListener {
        @Keep
        public void onAdFailedToLoad(String adError) {
        }
        @Keep
        public void onAdLoaded(@NonNull AdManagerInterstitialAd interstitialAd) {
        }
    }
}
