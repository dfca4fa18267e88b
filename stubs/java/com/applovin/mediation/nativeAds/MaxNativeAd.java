package com.applovin.mediation.nativeAds;

/** Stand-in for AppLovin MAX's native ad (see com.applovin.sdk.AppLovinSdk); it never expires. */
public class MaxNativeAd {

    private boolean expired;

    public boolean isExpired() {
        return expired;
    }

    void expire() {
        expired = true;
    }
}
