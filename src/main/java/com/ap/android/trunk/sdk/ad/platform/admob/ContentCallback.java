/*
 * Turns the Google Mobile Ads full-screen content callback into an abstract class with its own
 * method names. Each SDK event first runs the superclass handler and then calls a matching
 * abstract method, so every subclass has to handle all five events, even if only with an empty
 * body.
 */
package com.ap.android.trunk.sdk.ad.platform.admob;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

@Keep
public abstract class ContentCallback extends FullScreenContentCallback {

    @Keep
    @Override
    public void onAdDismissedFullScreenContent() {
        super.onAdDismissedFullScreenContent();
        // The super call runs before the subclass hook for every event here, so the SDK's base
        // handling always comes first.
        onDismissedFullScreenContent();
    }

    public abstract void onDismissedFullScreenContent();

    @Keep
    @Override
    public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
        super.onAdFailedToShowFullScreenContent(adError);
        onFailedToShowFullScreenContent(adError);
    }

    public abstract void onFailedToShowFullScreenContent(@NonNull AdError adError);

    @Keep
    @Override
    public void onAdShowedFullScreenContent() {
        super.onAdShowedFullScreenContent();
        onShowedFullScreenContent();
    }

    public abstract void onShowedFullScreenContent();

    @Keep
    @Override
    public void onAdImpression() {
        super.onAdImpression();
        onImpression();
    }

    public abstract void onImpression();

    @Keep
    @Override
    public void onAdClicked() {
        super.onAdClicked();
        onClicked();
    }

    public abstract void onClicked();
}
