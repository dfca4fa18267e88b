package com.applovin.mediation.adapter.listeners;

import com.applovin.mediation.MaxReward;
import com.applovin.mediation.adapter.MaxAdapterError;

/** Part of the stand-in for the not-served AppLovin SDK (see com.applovin.sdk.AppLovinSdk): what an adapter tells the SDK of a rewarded ad. */
public interface MaxRewardedAdapterListener {
    void onRewardedAdLoaded();
    void onRewardedAdLoadFailed(MaxAdapterError error);
    void onRewardedAdDisplayed();
    void onRewardedAdDisplayFailed(MaxAdapterError error);
    void onRewardedAdVideoStarted();
    void onRewardedAdVideoCompleted();
    void onRewardedAdClicked();
    void onRewardedAdHidden();
    void onUserRewarded(MaxReward reward);
}
