package com.applovin.mediation.nativeAds;

import android.view.View;
import android.view.ViewGroup;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.sdk.StandInAd;

/**
 * Stand-in for AppLovin MAX's native-ad loader (see com.applovin.sdk.AppLovinSdk): each load gives
 * a placeholder ad, delivered already rendered in a view, and render puts it under any other view's own.
 */
public class MaxNativeAdLoader {

    private final String adUnitId;
    private MaxNativeAdListener listener;
    private String placement;
    private boolean destroyed;

    public MaxNativeAdLoader(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /**
     * Ignored in this stub, so onAdRevenuePaid never comes, while AppLovin MAX calls it for each
     * paid impression.
     */
    public void setRevenueListener(MaxAdRevenueListener listener) {
    }

    public void setNativeAdListener(MaxNativeAdListener listener) {
        this.listener = listener;
    }

    public void setPlacement(String placement) {
        this.placement = placement;
    }

    public void loadAd() {
        StandInAd.post(() -> {
            if (destroyed || listener == null) return;
            StandInAd ad = new StandInAd(adUnitId, placement, new MaxNativeAd());
            MaxNativeAdView view = new MaxNativeAdView(StandInAd.context());
            render(view, ad);
            listener.onNativeAdLoaded(view, ad);
        });
    }

    public boolean render(MaxNativeAdView view, MaxAd ad) {
        if (view == null || ad == null || destroyed) return false;
        // the placeholder goes under the app's own views of the ad (its template)
        View old = view.findViewWithTag(StandInAd.NETWORK);
        if (old != null) view.removeView(old);
        View placeholder = StandInAd.placeholder(view.getContext());
        placeholder.setTag(StandInAd.NETWORK);
        view.addView(placeholder, 0, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        view.setOnClickListener(v -> { if (listener != null) listener.onNativeAdClicked(ad); });
        return true;
    }

    public void destroy(MaxAd ad) {
        if (ad != null && ad.getNativeAd() != null) ad.getNativeAd().expire();
    }

    public void destroy() {
        destroyed = true;
        listener = null;
    }
}
