package com.applovin.mediation;

/** Stand-in for AppLovin MAX's reward; the stand-in's is the default one (MaxRewardImpl). */
public interface MaxReward {
    String getLabel();
    int getAmount();
}
