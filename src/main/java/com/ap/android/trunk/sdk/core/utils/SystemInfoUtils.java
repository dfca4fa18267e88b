/*
 * Builds a JSON snapshot of device info, screen orientation and the current time.
 */
package com.ap.android.trunk.sdk.core.utils;

import android.content.Context;

import org.json.JSONObject;

/**
 * 系统信息（JSON 文本），随 App 前后台事件上报。
 */
class SystemInfoUtils {

    static String getInfo(Context context) {
        // Starts from InitHandler.getDeviceInfo, so a missing Context still yields the os fields.
        JSONObject info = new JSONObject(InitHandler.getDeviceInfo());
        try {
            info.put("landscape", context != null && AppUtils.isLandscape(context));
            info.put("ts", System.currentTimeMillis());
        } catch (Exception ignored) {
        }
        return info.toString();
    }
}
