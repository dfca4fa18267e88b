/*
 * Callbacks a host implements to follow an interstitial from load and load failure through
 * presentation or presentation failure, clicks, the landing page opening and closing, the app
 * going to the background, and dismissal. No method has a default, so every one must be
 * implemented.
 */
package com.ap.android.trunk.sdk.ad.listener;

import androidx.annotation.Keep;

import com.ap.android.trunk.sdk.ad.interstitial.APAdInterstitial;
import com.ap.android.trunk.sdk.core.others.APAdError;

@Keep
public interface APAdInterstitialListener {
    void onApAdInterstitialLoadSuccess(APAdInterstitial ad);

    void onApAdInterstitialLoadFail(APAdInterstitial ad, APAdError error);

    void onApAdInterstitialPresentSuccess(APAdInterstitial ad);

    void onApAdInterstitialPresentFail(APAdInterstitial ad, APAdError error);

    void onApAdInterstitialClick(APAdInterstitial ad);

    void onApAdInterstitialDidPresentLanding(APAdInterstitial ad);

    void onApAdInterstitialDidDismissLanding(APAdInterstitial ad);

    void onApAdInterstitialApplicationWillEnterBackground(APAdInterstitial ad);

    void onAPAdInterstitialDismiss(APAdInterstitial ad);
}
