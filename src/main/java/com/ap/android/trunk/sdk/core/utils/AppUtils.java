/*
 * Static helpers that read device and app facts from the package manager, the connectivity
 * service, display metrics, global settings, Build fields and the file system. Several of them
 * catch failures and return a fallback instead of throwing: false, null, an empty array or list,
 * or a fixed network label.
 */
package com.ap.android.trunk.sdk.core.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import androidx.annotation.Keep;

import com.ap.android.trunk.sdk.core.APCore;
import com.ap.android.trunk.sdk.core.config.Config;
import com.ap.android.trunk.sdk.core.extra.AndroidIDUtils;
import com.ap.android.trunk.sdk.others.strings.StringDecoder;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 设备与应用信息。
 */
@Keep
public class AppUtils {

    /**
     * A null or empty name, a missing package and an installed but disabled app all return false,
     * since the result is the enabled flag.
     */
    public static boolean isInstalled(Context context, String pkgName) {
        if (TextUtils.isEmpty(pkgName)) {
            return false;
        }
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(pkgName, 0);
            return info.enabled;
        } catch (Exception e) {
            return false;
        }
    }

    public static List<String> queryAppPackageList(Context context) {
        try {
            List<ResolveInfo> packageInfos = context.getPackageManager().queryIntentActivities(
                    new Intent(StringDecoder.decrypt(new byte[]{}, new byte[]{}))
                    , 0);
            // A set drops duplicates because one package can have several matching activities.
            // System-flagged apps are left out, and list order is not kept.
            Set<String> pkgSet = new HashSet<>();
            for (ResolveInfo info : packageInfos) {
                ActivityInfo activityInfo = info.activityInfo;
                ApplicationInfo applicationInfo = activityInfo.applicationInfo;
                boolean isSystemApp = (applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0;

                if (!isSystemApp) {
                    pkgSet.add(activityInfo.packageName);
                }
            }
            ArrayList<String> pkgList = new ArrayList<>();
            pkgList.addAll(pkgSet);

            return pkgList;
        } catch (Throwable t) {
            // Any failure yields an empty list, not null.
            return new ArrayList<>();
        }
    }

    public static String getAndroidId(Context context) {
        try {
            // Any exception from the lookup yields null.
            return AndroidIDUtils.getAndroidID(context);
        } catch (Exception e) {
            return null;
        }
    }

    public static String getDeviceId(Context context) {
        return DeviceInfoHelper.getDeviceId(context);
    }

    /**
     * 应用拿不到 IMEI（需要系统权限），返回空串。
     */
    public static String getImei() {
        return "";
    }

    public static String getNetworkName(Context context) {
        try {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
            // No active network, or one that is not connected, is reported as none.
            if (info == null || !info.isConnected()) {
                return "none";
            }
            // Only Wi-Fi is named; every other connected type, ethernet included, is labelled
            // mobile.
            return info.getType() == ConnectivityManager.TYPE_WIFI ? "wifi" : "mobile";
        } catch (Exception e) {
            return "unknown";
        }
    }

    /**
     * 应用声明的权限。
     */
    public static String[] getPermissionList() {
        // Uses the SDK's stored context rather than a parameter, so it returns an empty array when
        // that context is null.
        Context context = APCore.getContext();
        if (context == null) {
            return new String[0];
        }
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_PERMISSIONS);
            // Returns the permissions the manifest requests, whether or not they are granted. An
            // app that requests none gives an empty array, not null.
            return info.requestedPermissions == null ? new String[0] : info.requestedPermissions;
        } catch (Exception e) {
            return new String[0];
        }
    }

    public static int[] getScreenSize(Context context) {
        // There is no null check, so the caller must pass a context. Index 0 is the width and
        // index 1 the height, both in pixels.
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return new int[]{dm.widthPixels, dm.heightPixels};
    }

    public static boolean isLandscape(Context context) {
        // A null context, portrait or any other non-landscape orientation gives false.
        return context != null && context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    /**
     * 未设渠道即默认渠道。
     */
    public static boolean isDefaultChannel() {
        // True for a null or empty channel string.
        return TextUtils.isEmpty(Config.SDK_CHANNEL);
    }

    /**
     * 设备打开了 USB 调试。
     */
    public static boolean isFlagSet(Context context) {
        try {
            // A missing setting defaults to 0 and gives false; only the value 1 counts as enabled.
            return Settings.Global.getInt(context.getContentResolver(), Settings.Global.ADB_ENABLED, 0) == 1;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * 模拟器。
     */
    public static boolean isRestrictedDevice() {
        // String.valueOf turns a null Build field into text so the checks cannot throw. The
        // matches are case-sensitive.
        String fingerprint = String.valueOf(Build.FINGERPRINT);
        String model = String.valueOf(Build.MODEL);
        return fingerprint.startsWith("generic") || fingerprint.contains("emulator")
                || model.contains("Emulator") || model.contains("Android SDK built for");
    }

    /**
     * 已 root 的系统。
     */
    public static boolean isRestrictedSystem() {
        for (String path : new String[]{"/system/bin/su", "/system/xbin/su", "/sbin/su"}) {
            // Returns true on the first of the three fixed paths that exists.
            if (new File(path).exists()) {
                return true;
            }
        }
        return false;
    }

    /**
     * 可调试的应用包。
     */
    public static boolean isRestrictedApp(Context context) {
        // Reads the debuggable flag of the running app's own ApplicationInfo; a null context gives
        // false.
        return context != null && (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }
}
