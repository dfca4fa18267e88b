/*
 * Callbacks a host implements for a splash ad: load, presentation and their failures, rendering,
 * countdown ticks, clicks, the landing page, going to the background, dismissal, and a failure to
 * assemble the view.
 */
package com.ap.android.trunk.sdk.ad.listener;

import androidx.annotation.Keep;

import com.ap.android.trunk.sdk.ad.splash.APAdSplash;
import com.ap.android.trunk.sdk.core.others.APAdError;

@Keep
public interface APAdSplashListener {
    void onAPAdSplashLoadSuccess(APAdSplash ad);

    void onAPAdSplashLoadFail(APAdSplash ad, APAdError error);

    void onAPAdSplashPresentSuccess(APAdSplash ad);

    void onAPAdSplashPresentFail(APAdSplash ad, APAdError error);

    void onAPAdSplashRenderSuccess(APAdSplash ad);

    /**
     * This is the only callback here that is not handed the ad itself; it receives just the time
     * left.
     */
    void onAPAdSplashPresentTimeLeft(long timeLeft);

    void onAPAdSplashDismiss(APAdSplash ad);

    void onAPAdSplashApplicationWillEnterBackground(APAdSplash ad);

    void onAPAdSplashClick(APAdSplash ad);

    void onAPAdSplashDidDismissLanding(APAdSplash ad);

    void onAPAdSplashDidPresentLanding(APAdSplash ad);

    void onAPAdSplashDidAssembleViewFail(APAdSplash ad, APAdError error);
}
