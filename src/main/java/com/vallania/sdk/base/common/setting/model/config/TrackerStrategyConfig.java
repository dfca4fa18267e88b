/*
 * Holds one setting, expireTime, which starts at 60.
 */
package com.vallania.sdk.base.common.setting.model.config;

/**
 * How long tracked events are kept before they are dropped, in seconds.
 */
public final class TrackerStrategyConfig {
    public int expireTime = 60;
}
