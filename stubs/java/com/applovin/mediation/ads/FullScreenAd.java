package com.applovin.mediation.ads;

import android.app.Activity;

import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.sdk.StandInAd;

/**
 * The AppLovin stand-in's full-screen ad (see com.applovin.sdk.AppLovinSdk): loads the placeholder,
 * shows it over the activity in front until tapped, and must be loaded again after each show.
 */
abstract class FullScreenAd {

    private final String adUnitId;
    MaxAdListener listener;
    private StandInAd loaded;
    private boolean destroyed;

    FullScreenAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /**
     * The listener is dropped in this stub, so onAdRevenuePaid never comes, while AppLovin MAX
     * calls it when a shown ad earns revenue.
     */
    public void setRevenueListener(MaxAdRevenueListener listener) {
    }

    public void loadAd() {
        StandInAd.post(() -> {
            if (destroyed) return;
            loaded = new StandInAd(adUnitId, null, null);
            if (listener != null) listener.onAdLoaded(loaded);
        });
    }

    public boolean isReady() {
        return loaded != null && !destroyed;
    }

    void show(String placement, Activity activity) {
        if (!isReady()) return;
        StandInAd ad = new StandInAd(adUnitId, placement, null);
        loaded = null;
        if (listener != null) listener.onAdDisplayed(ad);
        playing(ad);
        StandInAd.showFullScreen(activity, () -> closed(ad));
    }

    /** The placeholder has just come up. */
    void playing(StandInAd ad) {
    }

    /** The placeholder was closed. */
    void closed(StandInAd ad) {
        if (listener != null) listener.onAdHidden(ad);
    }

    public void destroy() {
        destroyed = true;
        loaded = null;
        listener = null;
    }
}
