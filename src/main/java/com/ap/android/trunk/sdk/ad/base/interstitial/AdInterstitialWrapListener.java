/*
 * Interstitial events on top of the shared wrapper listener; every method has an empty default
 * body, so an implementer overrides only the video and impression events it needs.
 */
package com.ap.android.trunk.sdk.ad.base.interstitial;

import androidx.annotation.Keep;

import com.ap.android.trunk.sdk.ad.APADIntegrationHandler;
import com.ap.android.trunk.sdk.ad.base.WrapADListener;

@Keep
public interface AdInterstitialWrapListener extends WrapADListener {
    default void onVideoStart() {
    }

    default void onVideoComplete() {
    }

    default void onVideoSkip() {
    }

    default void onImpression(APADIntegrationHandler handler) {
    }
}
