package com.ap.android.trunk.sdk.core.utils;

import android.content.Context;
import android.text.TextUtils;

import java.util.UUID;

/**
 * 设备标识：SDK 自己生成并保存的设备 id；OAID 需要厂商的 MSA 服务，这里没有，返回空串。
 */
public class DeviceInfoHelper {
    private static final String KEY_DEVICE_ID = "ap_device_id";

    public static synchronized String getDeviceId(Context context) {
        if (context == null) {
            return "";
        }
        PrefsHelper prefs = PrefsHelper.getInstance(context);
        String id = prefs.getString(KEY_DEVICE_ID, "");
        if (TextUtils.isEmpty(id)) {
            id = UUID.randomUUID().toString();
            prefs.putString(KEY_DEVICE_ID, id, false);
        }
        return id;
    }

    public static String getOaid(Context context) {
        return "";
    }
}
