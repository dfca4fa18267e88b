/*
 * Adapts the Google Mobile Ads FullScreenContentCallback for the interstitial, splash and rewarded
 * wrappers. Each of the five events first runs the superclass handler and then calls an abstract
 * hook of the same name without the "Ad" prefix. Subclasses implement only these hooks.
 */
package com.ap.android.trunk.sdk.ad.platform.bees;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

@Keep
public abstract class ContentCallback extends FullScreenContentCallback {

    @Keep
    @Override
    public void onAdDismissedFullScreenContent() {
        // The superclass runs first, and the subclass hook is called afterwards.
        super.onAdDismissedFullScreenContent();
        onDismissedFullScreenContent();
    }

    @Keep
    @Override
    public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
        super.onAdFailedToShowFullScreenContent(adError);
        onFailedToShowFullScreenContent(adError);
    }

    @Keep
    @Override
    public void onAdShowedFullScreenContent() {
        super.onAdShowedFullScreenContent();
        onShowedFullScreenContent();
    }

    @Keep
    @Override
    public void onAdImpression() {
        super.onAdImpression();
        onImpression();
    }

    @Keep
    @Override
    public void onAdClicked() {
        super.onAdClicked();
        onClicked();
    }

    public abstract void onDismissedFullScreenContent();
    public abstract void onFailedToShowFullScreenContent(@NonNull AdError adError);
    public abstract void onShowedFullScreenContent();
    public abstract void onImpression();
    public abstract void onClicked();
}
