/*
 * Reads the companion's click address from the key click_through_url; because optString is used, a
 * missing key gives an empty string, not null.
 */
package com.vallania.sdk.base.network.bean;

import org.json.JSONObject;

/**
 * The companion ad shown with the video; its click opens its own address.
 */
public final class Companion {
    public String clickThroughUrl;

    public static Companion fromJson(JSONObject json) {
        Companion companion = new Companion();
        companion.clickThroughUrl = json.optString("click_through_url");
        return companion;
    }

    public String getClickThroughUrl() {
        return clickThroughUrl;
    }
}
