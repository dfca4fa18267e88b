package com.applovin.mediation.ads;

import com.applovin.mediation.MaxAdListener;

/** Stand-in for AppLovin MAX's app-open ad (see FullScreenAd); it shows over the activity in front. */
public class MaxAppOpenAd extends FullScreenAd {

    public MaxAppOpenAd(String adUnitId) {
        super(adUnitId);
    }

    public void setListener(MaxAdListener listener) {
        this.listener = listener;
    }

    public void showAd(String placement) {
        show(placement, null);
    }
}
