package com.applovin.mediation.ads;

import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.sdk.StandInAd;

/**
 * Stand-in for AppLovin MAX's banner view (see com.applovin.sdk.AppLovinSdk): loading puts the
 * placeholder in it and tells the listener.
 */
public class MaxAdView extends FrameLayout {

    private final String adUnitId;
    private MaxAdViewAdListener listener;
    private String placement;
    private boolean autoRefresh = true;
    private boolean destroyed;

    public MaxAdView(String adUnitId) {
        super(StandInAd.context());
        this.adUnitId = adUnitId;
    }

    public void setListener(MaxAdViewAdListener listener) {
        this.listener = listener;
    }

    public void setPlacement(String placement) {
        this.placement = placement;
    }

    /**
     * Ignored in this stub, while AppLovin MAX applies extra parameters to the banner.
     */
    public void setExtraParameter(String key, String value) {
    }

    /**
     * This only sets a flag: this stub never reloads a banner by itself, while MAX banners refresh
     * on their own by default.
     */
    public void startAutoRefresh() {
        autoRefresh = true;
    }

    public void stopAutoRefresh() {
        autoRefresh = false;
    }

    public void loadAd() {
        StandInAd.post(() -> {
            if (destroyed) return;
            removeAllViews();
            addView(StandInAd.placeholder(getContext()), new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            StandInAd ad = new StandInAd(adUnitId, placement, null);
            setOnClickListener(v -> { if (listener != null) listener.onAdClicked(ad); });
            if (listener != null) listener.onAdLoaded(ad);
        });
    }

    public void destroy() {
        destroyed = true;
        removeAllViews();
        listener = null;
    }
}
