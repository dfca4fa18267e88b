/*
 * Adapts the AdMob app-open ad to the splash wrapper base. loadNetworkAd starts an asynchronous
 * AppOpenAd load, and its callback stores the loaded ad and reports fill and success, or reports a
 * load failure. showNetworkAd then attaches a full-screen content callback and shows that stored
 * ad on the current activity. The stored ad is the only state that load and show share, so a show
 * with no loaded ad or no activity reports an exposure failure instead. SDK events for showing,
 * failing to show, dismissal and clicks go to the matching base-class callbacks.
 */
package com.ap.android.trunk.sdk.ad.platform.admob;

import android.app.Activity;
import android.view.View;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.ap.android.trunk.sdk.ad.base.AdConfig;
import com.ap.android.trunk.sdk.ad.base.InitCallback;
import com.ap.android.trunk.sdk.ad.base.splash.AdSplashWrapBase;
import com.ap.android.trunk.sdk.others.strings.StringDecoder;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

public class SplashAD extends AdSplashWrapBase {
    /**
     * Null until onAdLoaded runs; showNetworkAd reads it to decide whether anything can be shown.
     */
    private AppOpenAd appOpenAd = null;

    @Override
    public void createNetworkAd(AdConfig adConfig) throws Exception {
        //nothing to do
    }

    @Override
    public void initSdk(String appID, String secret, InitCallback callback) {
        // Initialization is handed to SdkIniter with the wrapper's context; appID and secret are
        // not passed on.
        SdkIniter.init(getContext(), callback);
    }

    @Override
    public void loadNetworkAd() throws Exception {
        // A default request with no extra targeting or options.
        final AdRequest adRequest = new AdRequest.Builder().build();
        // The load is asynchronous; its outcome arrives through the anonymous SplashLoadCallback
        // subclass below, not through a return value.
        AppOpenAd.load(
                getContext(), getPlacementId(), adRequest,
                new SplashLoadCallback() {
                    @Override
                    public final void onAdLoaded(@NonNull AppOpenAd ad) {
                        // The ad is stored before success is reported, so a show started from the
                        // success callback already finds it.
                        SplashAD.this.appOpenAd = ad;
                        SplashAD.this.callbackThirdAdFillAndLoadSuccess(null);
                    }

                    @Override
                    public final void onAdFailedToLoad(@NonNull LoadAdError adError) {
                        // If the error is null, a decoded fallback message is used so the failure
                        // callback still gets a string.
                        final String msg = null != adError ? adError.toString() : StringDecoder.decode(new byte[]{}, new byte[]{});
                        SplashAD.this.callbackAdRequestOrLoadFailed(null, msg, true);
                    }
                });
    }

    @Override
    public View getAdView() throws Exception {
        // Returns no view, because the app-open ad draws itself full screen when shown.
        return null;
    }

    @Override
    public void showNetworkAd() throws Exception {
        // The base class runs its own show handling first, then the ad itself is shown.
        super.showNetworkAd();
        if (null != appOpenAd) {
            final Activity activity = getActivity();
            if (null != activity) {
                // The content callback is attached before show so that every event of this showing
                // is delivered to it.
                appOpenAd.setFullScreenContentCallback(new ContentCallback() {
                    @Override
                    public final void onImpression() {
                    }

                    @Override
                    public final void onShowedFullScreenContent() {
                        SplashAD.this.callbackAdExposure(null);
                    }

                    @Override
                    public final void onFailedToShowFullScreenContent(@NonNull AdError adError) {
                        final String msg = null != adError ? adError.toString() : StringDecoder.decode(new byte[]{}, new byte[]{});
                        SplashAD.this.callbackAdExposureFailed(msg);
                    }

                    @Override
                    public final void onDismissedFullScreenContent() {
                        SplashAD.this.callbackAdClose(null);
                    }

                    @Override
                    public final void onClicked() {
                        SplashAD.this.callbackAdClicked(null);
                    }
                });
                // Showing needs an Activity rather than the plain context that was used for
                // loading.
                appOpenAd.show(activity);
            } else {
                // There is no current activity to show on, so an exposure failure is reported.
                callbackAdExposureFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            // No ad has been loaded, so an exposure failure is reported.
            callbackAdExposureFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Only forwards to the superclass; loadNetworkAd subclasses it anonymously and overrides both
     * methods with the real handling.
     */
    @Keep
    static class SplashLoadCallback extends AppOpenAd.AppOpenAdLoadCallback {
        @Override
        @Keep
        public void onAdLoaded(@NonNull AppOpenAd ad) {
            super.onAdLoaded(ad);
        }

        @Override
        @Keep
        public void onAdFailedToLoad(@NonNull LoadAdError adError) {
            super.onAdFailedToLoad(adError);
        }
    }
}
