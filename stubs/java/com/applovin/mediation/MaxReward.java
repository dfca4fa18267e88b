package com.applovin.mediation;

/** Stand-in for AppLovin MAX's reward; the stand-in never grants one. */
public interface MaxReward {
    String getLabel();
    int getAmount();
}
