/*
 * Adapts FullScreenContentCallback into an abstract callback. Each of the five overridden events
 * first runs the superclass handler and then calls its matching abstract method. Subclasses
 * therefore implement onClicked, onImpression and the rest without overriding the library's
 * methods. Interstitial supplies an anonymous subclass when it shows an ad.
 */
package com.ap.android.trunk.sdk.ad.platform.gam;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

@Keep
public abstract class ContentCallback extends FullScreenContentCallback {
    @Override
    @Keep
    public void onAdClicked() {
        super.onAdClicked();
        onClicked();
    }

    @Override
    @Keep
    public void onAdDismissedFullScreenContent() {
        super.onAdDismissedFullScreenContent();
        onDismissedFullScreenContent();
    }

    @Override
    @Keep
    public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
        super.onAdFailedToShowFullScreenContent(adError);
        // The library's AdError is passed on unchanged, so the subclass can format its code and
        // message.
        onFailedToShowFullScreenContent(adError);
    }

    @Override
    @Keep
    public void onAdImpression() {
        super.onAdImpression();
        onImpression();
    }

    @Override
    @Keep
    public void onAdShowedFullScreenContent() {
        super.onAdShowedFullScreenContent();
        onShowedFullScreenContent();
    }

    public abstract void onClicked();
    public abstract void onDismissedFullScreenContent();
    public abstract void onFailedToShowFullScreenContent(@NonNull AdError adError);
    public abstract void onImpression();
    public abstract void onShowedFullScreenContent();
}
