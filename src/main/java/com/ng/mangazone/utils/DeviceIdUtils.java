package com.ng.mangazone.utils;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import app.store.AppConfig2;

import com.ng.mangazone.activity.MyApplication;

import java.util.UUID;

public class DeviceIdUtils {
    private static String cachedDeviceId = "";

    public static String getAndroidId() {
        return getAndroidIdInternal(MyApplication.getInstance());
    }

    public static String getImei() {
        return getImeiInternal(MyApplication.getInstance());
    }

    /**
     * The OAID comes from the phone maker's identifier service, which the app does not bundle:
     * there is none, and callers leave it out.
     */
    public static String getOaid() {
        return "";
    }

    public static String getDeviceId() {
        if (isAndroidQOrLater()) {
            return DrmIdUtils.getDrmDeviceId();
        }
        return getImeiInternal(MyApplication.getInstance());
    }

    /**
     * The first non-empty ID is persisted, so later calls return the stored value even if hardware
     * IDs change. Fallback order is IMEI or DRM ID, then MAC, then DRM ID, then ANDROID_ID.
     */
    public static String loadOrCreateDeviceInfo() {
        cachedDeviceId = AppConfig2.getStoredStringWithDefault("deveice_info_config", cachedDeviceId);
        if (!StringUtils.isEmpty(cachedDeviceId)) {
            return cachedDeviceId;
        }
        String deviceInfo = getDeviceId();
        if (TextUtils.isEmpty(deviceInfo)) {
            deviceInfo = getMacAddress();
        }
        // 02:00:00:00:00:00 is the placeholder MAC that Android returns when the real address is
        // hidden.
        if (TextUtils.isEmpty(deviceInfo) || "02:00:00:00:00:00".equals(deviceInfo)) {
            deviceInfo = DrmIdUtils.getDrmDeviceId();
        }
        if (TextUtils.isEmpty(deviceInfo)) {
            deviceInfo = getAndroidId();
        }
        cachedDeviceId = deviceInfo;
        // An empty result is not stored, so the whole lookup runs again on the next call.
        if (!StringUtils.isEmpty(cachedDeviceId)) {
            AppConfig2.setStringConfig("deveice_info_config", cachedDeviceId);
        }
        return cachedDeviceId;
    }

    public static String getMacAddress() {
        String mac = getMacAddressInternal(MyApplication.getInstance());
        if (TextUtils.equals(mac, "02:00:00:00:00:00")) {
            mac = "";
        }
        LogUtils.log("mac: " + mac);
        return mac;
    }

    private static String getSimSerialInternal(Context context) {
        if (isAndroidQOrLater()) {
            return "";
        }
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (tm == null) {
            return "";
        }
        if (!NotificationPermissionUtils.hasPermission(
                Manifest.permission.READ_PHONE_STATE)) {
            return "";
        }
        // Both the app-level permission helper and, where runtime permissions apply, the system
        // grant must pass before TelephonyManager is queried.
        if (RouteUtils.isRuntimePermissionRequired() && ContextCompat.checkSelfPermission(context,
                        Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            return "";
        }
        try {
            return tm.getSimSerialNumber();
        } catch (Exception e) {
        }
        return "";
    }

    private static String getAndroidIdInternal(Context context) {
        return Settings.System.getString(MyApplication.getInstance().getContentResolver(), Settings.Secure.ANDROID_ID);
    }


    private static String getImeiInternal(Context context) {
        if (!NotificationPermissionUtils.hasPermission(
                Manifest.permission.READ_PHONE_STATE)) {
            return "";
        }
        if (RouteUtils.isRuntimePermissionRequired() && ContextCompat.checkSelfPermission(context,
                        Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            return "";
        }
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (tm == null) {
            return "";
        }
        try {
            return tm.getDeviceId();
        } catch (Exception e) {
        }
        return "";
    }

    private static String getMacAddressInternal(Context context) {
        return MacAddressUtils.getMacAddress(context);
    }

    public static String getSimSerial() {
        return getSimSerialInternal(MyApplication.getInstance());
    }

    /**
     * A random ID is created once and then reused from storage.
     */
    public static String getUuid() {
        String uuid = AppConfig2.getString("uuid_info_config");
        if (StringUtils.isEmpty(uuid)) {
            uuid = UUID.randomUUID().toString();
            AppConfig2.putString("uuid_info_config", uuid);
        }
        return uuid;
    }

    private static boolean isAndroidQOrLater() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
    }

}
