/*
 * An immutable value holding a reward's outcome. The amount is kept as text, and toString lists
 * all three fields for logs.
 */
package com.vallania.sdk.ads.rewardads;

/**
 * The reward of a reward video: whether it was earned, its name and its amount.
 */
public final class MaticooRewardInfo {
    public final boolean rewardAvailable;
    public final String rewardName;
    public final String rewardAmount;

    public MaticooRewardInfo(boolean rewardAvailable, String rewardName, String rewardAmount) {
        this.rewardAvailable = rewardAvailable;
        this.rewardName = rewardName;
        this.rewardAmount = rewardAmount;
    }

    @Override
    public String toString() {
        return "MaticooRewardInfo{available=" + rewardAvailable + ", name=" + rewardName + ", amount=" + rewardAmount + '}';
    }
}
