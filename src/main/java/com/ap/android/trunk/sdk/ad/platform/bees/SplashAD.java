/*
 * Wraps a BeesSdk splash ad, delivered as an AppOpenAd, in the AdSplashWrapBase lifecycle. It has
 * no view of its own: createNetworkAd does nothing and getAdView returns null. loadNetworkAd
 * stores the loaded ad, and showNetworkAd checks that an ad and an activity exist, attaches a
 * ContentCallback and shows the ad. Unlike the interstitial and rewarded wrappers, exposure is
 * reported when the ad is shown rather than on impression.
 */
package com.ap.android.trunk.sdk.ad.platform.bees;

import android.app.Activity;
import android.view.View;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.ap.android.trunk.sdk.ad.base.AdConfig;
import com.ap.android.trunk.sdk.ad.base.InitCallback;
import com.ap.android.trunk.sdk.ad.base.splash.AdSplashWrapBase;
import com.ap.android.trunk.sdk.others.strings.StringDecoder;
import com.beesads.sdk.BeesSdk;
import com.beesads.sdk.listener.BeesSplashAdLoadListener;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

public class SplashAD extends AdSplashWrapBase {

    /**
     * Assigned only on a successful load. A non-null value is what showNetworkAd treats as ready.
     */
    private AppOpenAd appOpenAd = null;

    @Override
    public void createNetworkAd(AdConfig config) throws Exception {

    }

    @Override
    public View getAdView() throws Exception {
        // The splash is presented full screen by the AppOpenAd itself, so there is no view to
        // embed.
        return null;
    }

    @Override
    public void initSdk(String appId, String appKey, InitCallback called) {
        SdkIniter.initBeesSdk(getContext(), appId, called);
    }

    @Override
    public void loadNetworkAd() throws Exception {
        SplashLoadCallback splashLoadCallback = new SplashLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull AppOpenAd ad) {
                // The ad is stored before success is reported, so a show triggered by that
                // callback finds it.
                appOpenAd = ad;
                callbackThirdAdFillAndLoadSuccess(null);
            }

            @Override
            public void onAdFailedToLoad(String s) {
                callbackAdRequestOrLoadFailed(null, s, true);
            }
        };
        BeesSdk.loadSplashAd(getContext(), getPlacementId(),splashLoadCallback);
    }

    @Override
    public void showNetworkAd() throws Exception {
        super.showNetworkAd();
        // The ad is checked before the activity. Either missing reports an exposure failure and
        // returns without showing.
        if (appOpenAd == null) {
            callbackAdExposureFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        Activity activity = getActivity();
        if (activity == null) {
            callbackAdExposureFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        appOpenAd.setFullScreenContentCallback(new ContentCallback() {
            @Override
            public void onDismissedFullScreenContent() {
                callbackAdClose(null);
            }
            @Override
            public void onFailedToShowFullScreenContent(@NonNull AdError adError) {
                // The null check guards against a null error despite the annotation. Null gets a
                // decoded fallback message; otherwise the error's toString text is used.
                if (adError == null) {
                    callbackAdExposureFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    callbackAdExposureFailed(adError.toString());
                }
            }
            @Override
            public void onShowedFullScreenContent() {
                // Exposure is reported here, when the content has been shown.
                callbackAdExposure(null);
            }

            @Override
            public void onImpression() {
            }

            @Override
            public void onClicked() {
                callbackAdClicked(null);
            }
        });
        // The callback is attached before show, so every presentation event reaches the wrapper.
        appOpenAd.show(activity);
    }

    /**
     * A kept static base with empty bodies, which loadNetworkAd extends anonymously.
     */
    @Keep
    static class SplashLoadCallback implements BeesSplashAdLoadListener {
        @Keep
        @Override
        public void onAdLoaded(@NonNull AppOpenAd appOpenAd) {

        }

        @Keep
        @Override
        public void onAdFailedToLoad(String s) {

        }
    }
}
