package com.applovin.mediation;

/** Stand-in for AppLovin MAX's rewarded-ad listener: onUserRewarded comes once the video has played (see MaxRewardedAd). */
public interface MaxRewardedAdListener extends MaxAdListener {
    void onUserRewarded(MaxAd ad, MaxReward reward);
}
