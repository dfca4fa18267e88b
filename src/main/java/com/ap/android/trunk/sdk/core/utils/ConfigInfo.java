package com.ap.android.trunk.sdk.core.utils;

import org.json.JSONObject;

/**
 * 拉取到的配置（调试浮层显示与复制它）。
 */
public class ConfigInfo {
    private final JSONObject details;
    private final long fetchTime;

    public ConfigInfo(JSONObject details, long fetchTime) {
        this.details = details == null ? new JSONObject() : details;
        this.fetchTime = fetchTime;
    }

    public boolean isAvailable() {
        return fetchTime > 0 && details.length() > 0;
    }

    public JSONObject getDetails() {
        return details;
    }

    @Override
    public String toString() {
        try {
            return details.toString(2);
        } catch (Exception e) {
            return details.toString();
        }
    }
}
