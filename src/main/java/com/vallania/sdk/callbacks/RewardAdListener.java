/*
 * Adds onAdReward to the ad callbacks; it passes the AdFlow and a MaticooRewardInfo describing the
 * reward.
 */
package com.vallania.sdk.callbacks;

import com.vallania.sdk.ads.rewardads.MaticooRewardInfo;
import com.vallania.sdk.mobileads.adflow.AdFlow;

/**
 * The callbacks of a reward video, with the reward told on close.
 */
public interface RewardAdListener extends AdEventListener {
    void onAdReward(AdFlow ids, MaticooRewardInfo rewardInfo);
}
