/*
 * Each ad type carries the name used in configuration. APBaseAD sends that name as the ad format
 * and passes it to AdManager when fetching wrappers.
 */
package com.ap.android.trunk.sdk.ad;

import androidx.annotation.Keep;

/**
 * 广告类型，value 为配置中使用的类型名
 */
@Keep
public enum APAdType {
    BANNER("banner"),
    INTERSTITIAL("interstitial"),
    NATIVE("native"),
    SPLASH("splash"),
    VIDEO("video");

    public final String value;

    APAdType(String value) {
        this.value = value;
    }
}
