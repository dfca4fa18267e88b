package com.applovin.mediation;

/** Stand-in for AppLovin MAX's revenue listener; the stand-in earns nothing, so it is never told. */
public interface MaxAdRevenueListener {
    void onAdRevenuePaid(MaxAd ad);
}
