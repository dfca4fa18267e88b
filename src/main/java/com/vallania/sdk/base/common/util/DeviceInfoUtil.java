/*
 * Reads device traits from Android system services and build properties: a numeric device type,
 * total RAM in megabytes, whether a proxy or VPN is in use, and whether the adb_enabled global
 * setting is on. The methods are independent of one another. All but getDeviceType tolerate a null
 * Context.
 */
package com.vallania.sdk.base.common.util;

import android.app.ActivityManager;
import android.app.UiModeManager;
import android.content.ContentResolver;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import com.vallania.sdk.base.common.LogFormatter;
import com.vallania.sdk.base.common.logging.VallaniaLog;

public abstract class DeviceInfoUtil {

    /**
     * 获取设备类型
     * 1: Mobile/Tablet; 2: Emulator/Simulator;
     * 3: Set-top Box(Android Tv/Apple Tv/其他类似设备);
     * 4: Android; 5: iPad;
     * 6: Smart Watch/Automotive(AndroidAuto/iOS Car);
     * 7: OTT Devices(Roku/Fire TV/其他类似设备);
     */
    public static int getDeviceType(Context context) {
        // Checks run in a fixed order and the first match wins. The TV test returns 3, a
        // television feature without a touchscreen returns 7, and watch or automotive features
        // return 6. Emulator build strings return 2, a smallest width of 600 dp or more returns 5,
        // and everything else returns 4. Code 1 is never returned here.
        boolean isTv;
        String manufacturer = Build.MANUFACTURER;
        //判断是不是tv环境
        if (manufacturer.equals("Amazon")) {
            // Amazon Device(Fire TV)
            isTv = context.getPackageManager().hasSystemFeature("amazon.hardware.fire_tv");
        } else {
            // Version > LMR1(支持判断UI_MODE_TYPE_TV)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                isTv = ((UiModeManager) context.getSystemService(
                        Context.UI_MODE_SERVICE)).getCurrentModeType() == Configuration.UI_MODE_TYPE_TELEVISION;
            } else {
                // Below API 23 a device counts as TV when it has the Google TV feature or lacks a
                // touchscreen. This means a missing touchscreen there already returns 3 before the
                // rule for 7 is reached.
                PackageManager packageManager = context.getPackageManager();
                //Android机顶盒
                boolean chuhaiTs = packageManager.hasSystemFeature("com.google.android.tv")
                        || !packageManager
                        .hasSystemFeature(PackageManager.FEATURE_TOUCHSCREEN);
                isTv = chuhaiTs;
            }
        }
        //机顶盒
        if (isTv) {
            return 3;
        }
        PackageManager packageManager = context.getPackageManager();
        // iptv机顶盒
        if (packageManager.hasSystemFeature(PackageManager.FEATURE_TELEVISION) &&
                !packageManager.hasSystemFeature(PackageManager.FEATURE_TOUCHSCREEN)) {
            return 7;
        }
        // watch
        PackageManager packageManagerWatch = context.getPackageManager();
        boolean isWatch = false;
        // Watch and automotive features are queried only on API 23 and above, so older devices go
        // straight to the emulator test.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            isWatch = packageManagerWatch.hasSystemFeature(PackageManager.FEATURE_WATCH);
        }
        if (isWatch) {
            return 6;
        }
        // 车机（Auto）
        PackageManager packageManagerAuto = context.getPackageManager();
        boolean isCar = false;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            isCar = packageManagerAuto.hasSystemFeature(PackageManager.FEATURE_AUTOMOTIVE);
        }
        if (isCar) {
            return 6;
        }
        // Emulator detection is a prefix match on the build's device, hardware, manufacturer and
        // model strings.
        boolean isEmulator = Build.DEVICE.startsWith("goldfish") ||
                Build.DEVICE.startsWith("vbox") ||
                Build.HARDWARE.startsWith("ranchu") ||
                Build.HARDWARE.startsWith("generic") ||
                Build.HARDWARE.startsWith("vbox") ||
                Build.MANUFACTURER.startsWith("Genymotion") ||
                Build.MODEL.startsWith("Android SDK built for x86");
        if (isEmulator) { //是否是模拟器
            return 2;
        }
        // A smallest width of 800 dp gives 5, while 411 dp falls through to 4.
        boolean isTablet = (context.getResources().getConfiguration().smallestScreenWidthDp >= 600);
        if (isTablet) { //平板
            return 5;
        }
        //android设备
        return 4;
    }

    /**
     * 获取手机总内存
     */
    public static int getTotalMemoryMb(Context context) {
        // A null context or any failure returns a fixed 4096. totalMem is in bytes, and shifting
        // right by 20 divides by 1048576, so 8589934592 bytes gives 8192.
        if (context == null) {
            return 4096;
        }
        try {
            ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
            ActivityManager activityManager =
                    (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            activityManager.getMemoryInfo(mi);
            long totalMem = mi.totalMem;
            return (int) (totalMem >> 20);
        } catch (Throwable e) {
            return 4096;
        }
    }

    /**
     * 检查是否设置了代理或正在使用 VPN
     */
    public static boolean isWifiOrProxy(Context context) {
        // The JVM proxy properties count only when both a host and a non-zero port are set, and a
        // non-numeric port leaves the proxy result false. Otherwise, from API 23 the active
        // network's capabilities are checked for VPN transport, and on older versions the legacy
        // VPN network info must be connected. A missing service or any failure returns false.
        boolean wifiProxy = false;
        try {
            String proxyAddress = System.getProperty("http.proxyHost");
            String portStr = System.getProperty("http.proxyPort");
            int proxyPort = TextUtils.isEmpty(portStr) ? 0 : Integer.parseInt(portStr);
            wifiProxy = (!TextUtils.isEmpty(proxyAddress)) && (proxyPort != 0);
            VallaniaLog.log(VallaniaLog.SdkLogEvent.CUSTOM, "proxyAddress:" + proxyAddress + " proxyPort：" + proxyPort + "  wifiProxy = " + wifiProxy);
        } catch (Exception ignored) {
        }
        if (wifiProxy) return true;
        if (context == null) return false;
        int sdkInt = Build.VERSION.SDK_INT;
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (connectivityManager == null) return false;
            if (sdkInt >= Build.VERSION_CODES.M) {
                Network network = connectivityManager.getActiveNetwork();
                NetworkCapabilities networkCapabilities = connectivityManager.getNetworkCapabilities(network);
                if (networkCapabilities != null) {
                    return networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN);
                }
            } else {
                NetworkInfo vpnNetworkInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_VPN);
                if (vpnNetworkInfo != null && vpnNetworkInfo.isConnected()) {
                    return true;
                }
            }
        } catch (Exception ignore) {
        }
        return false;
    }

    public static boolean isAdbModeEnabled(Context context) {
        if (context == null) return false;
        // Queries the Settings.Global table for the adb_enabled row and parses its value column. A
        // missing row, a missing column or a parse error leaves 0, and only a value above 0
        // returns true.
        ContentResolver cr = context.getContentResolver();
        int adbEnabled = 0;
        String[] cols = new String[]{"name", "value"};
        String where = "name=?";
        try (Cursor c = cr.query(Settings.Global.CONTENT_URI, cols, where,
                new String[]{"adb_enabled"}, null)) {
            if (c != null && c.moveToFirst()) {
                String VALUE_COLUMN = "value";
                int columnIndex = c.getColumnIndex(VALUE_COLUMN);
                if (columnIndex != -1) {
                    adbEnabled = Integer.parseInt(c.getString(columnIndex));
                }
            }
        } catch (Exception e) {
            VallaniaLog.log(VallaniaLog.SdkLogEvent.CUSTOM, LogFormatter.format("isAdbModeEnabled, error, e  = ", e));
        }
        VallaniaLog.log(VallaniaLog.SdkLogEvent.CUSTOM, "isAdbModeEnabled, adbEnabled = " + adbEnabled);
        return adbEnabled > 0;
    }

}
