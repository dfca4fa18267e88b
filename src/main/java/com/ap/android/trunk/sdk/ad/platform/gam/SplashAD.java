/*
 * Shows a Google Ad Manager app-open ad as a splash ad. loadNetworkAd stores the loaded ad and
 * reports fill, and showNetworkAd attaches a full-screen content callback before showing the ad on
 * the current Activity. The callback maps shown, clicked, dismissed and failed events to the base
 * exposure, click, close and exposure-failure callbacks. getAdView returns null because the ad
 * draws its own full-screen content.
 */
package com.ap.android.trunk.sdk.ad.platform.gam;

import android.app.Activity;
import android.view.View;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.ap.android.trunk.sdk.ad.base.AdConfig;
import com.ap.android.trunk.sdk.ad.base.InitCallback;
import com.ap.android.trunk.sdk.ad.base.splash.AdSplashWrapBase;
import com.ap.android.trunk.sdk.others.strings.StringDecoder;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.appopen.AppOpenAd;

public class SplashAD extends AdSplashWrapBase {

    /**
     * Set only by a successful load; showNetworkAd treats null as no ad to show.
     */
    private AppOpenAd appOpenAd = null;


    public void initSdk(String app_id, String app_key, InitCallback listener) {
        SdkIniter.initialize(getContext(), listener);
    }

    public void createNetworkAd(AdConfig pAdLoadConfig) throws Exception {

    }

    public void loadNetworkAd() throws Exception {
        AdManagerAdRequest request = new AdManagerAdRequest.Builder().build();
        // The anonymous subclass overrides both empty methods of SplashLoadCallback, and these
        // overrides report the results.
        AppOpenAd.load(getContext(), getPlacementId(), request, new SplashLoadCallback(){
            @Override
            public void onAdLoaded(@NonNull AppOpenAd pAppOpenAd) {
                appOpenAd = pAppOpenAd;
                callbackThirdAdFillAndLoadSuccess(null);
            }

            @Override
            public void onAdFailedToLoad(LoadAdError pLoadAdError) {
                // A null error falls back to a decoded message.
                callbackAdRequestOrLoadFailed(null, pLoadAdError != null ? pLoadAdError.toString() : StringDecoder.decrypt(new byte[]{}, new byte[]{}), true);
            }
        });
    }

    @Override
    public void showNetworkAd() throws Exception {
        super.showNetworkAd();
        if (appOpenAd != null) {
            final Activity ctx = getActivity();
            // Showing needs an Activity; without one an exposure failure is reported and nothing
            // is shown.
            if (ctx == null) {
                callbackAdExposureFailed(StringDecoder.decrypt(new byte[]{}, new byte[]{}));
                return;
            }
            // The callback is attached before show so that the shown, clicked and dismissed events
            // reach the base.
            appOpenAd.setFullScreenContentCallback(new ContentCallback(){

                @Override
                public void onShowedFullScreenContent() {
                    // Exposure is reported here and onImpression stays empty, so each show reports
                    // exposure once.
                    callbackAdExposure(null);
                }

                @Override
                public void onClicked() {
                    callbackAdClicked(null);
                }

                @Override
                public void onDismissedFullScreenContent() {
                    callbackAdClose(null);
                }

                @Override
                public void onFailedToShowFullScreenContent(@NonNull AdError pAdError) {
                    callbackAdExposureFailed(pAdError != null ? pAdError.toString() : StringDecoder.decrypt(new byte[]{}, new byte[]{}));
                }

                @Override
                public void onImpression() {
                }

            });
            appOpenAd.show(ctx);
        } else {
            // Reached when no ad has loaded yet, or when the last load failed.
            callbackAdExposureFailed(StringDecoder.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public View getAdView() throws Exception {
        // Nothing is returned for embedding, since the ad draws its own full-screen content.
        return null;
    }

    @Keep
    static class SplashLoadCallback extends AppOpenAd.AppOpenAdLoadCallback {
        @Keep
        @Override
        public void onAdLoaded(@NonNull AppOpenAd pAppOpenAd) {
            super.onAdLoaded(pAppOpenAd);
        }

        @Keep
        @Override
        public void onAdFailedToLoad(@NonNull LoadAdError pLoadAdError) {
            super.onAdFailedToLoad(pLoadAdError);
        }
    }
}
