/*
 * Reads the icon's click address from the key click_through_url; because optString is used, a
 * missing key gives an empty string, not null.
 */
package com.vallania.sdk.base.network.bean;

import org.json.JSONObject;

/**
 * An icon shown over the video; its click opens its own address.
 */
public final class Icon {
    public String clickThroughUrl;

    public static Icon fromJson(JSONObject json) {
        Icon icon = new Icon();
        icon.clickThroughUrl = json.optString("click_through_url");
        return icon;
    }

    public String getClickThroughUrl() {
        return clickThroughUrl;
    }
}
