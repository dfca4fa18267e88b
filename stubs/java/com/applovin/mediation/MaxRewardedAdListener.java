package com.applovin.mediation;

/** Stand-in for AppLovin MAX's rewarded-ad listener; the stand-in never calls onUserRewarded. */
public interface MaxRewardedAdListener extends MaxAdListener {
    void onUserRewarded(MaxAd ad, MaxReward reward);
}
