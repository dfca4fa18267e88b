package com.applovin.mediation;

import com.applovin.mediation.nativeAds.MaxNativeAd;

/** Stand-in for AppLovin MAX's loaded ad (see com.applovin.sdk.AppLovinSdk). */
public interface MaxAd {
    String getAdUnitId();
    String getPlacement();
    String getNetworkName();
    double getRevenue();
    String getWaterfall();
    MaxNativeAd getNativeAd();
}
