package com.applovin.impl.mediation;

import com.applovin.mediation.MaxReward;

/** Part of the stand-in for the not-served AppLovin SDK (see com.applovin.sdk.AppLovinSdk): a reward; the default one carries no label and no amount. */
public class MaxRewardImpl implements MaxReward {

    private final String label;
    private final int amount;

    private MaxRewardImpl(String label, int amount) {
        this.label = label;
        this.amount = amount;
    }

    public static MaxReward createDefault() {
        return new MaxRewardImpl("", 0);
    }

    @Override
    public String getLabel() {
        return label;
    }

    @Override
    public int getAmount() {
        return amount;
    }
}
