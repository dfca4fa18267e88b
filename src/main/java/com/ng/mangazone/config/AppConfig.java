/*
 * Static settings shared across the app: folder paths filled in by init, plus network, download
 * and session flags that any screen can read or change. The paths are empty strings until init
 * runs, so code that builds files from them must run after it.
 */
package com.ng.mangazone.config;

import android.content.Context;

import java.io.File;

/**
 * The app's runtime settings: its storage folders (set by init when the application starts),
 * the current network type and the session and download switches the screens share.
 */
public class AppConfig {

    /** Chapter image cache, one folder per manga and chapter. */
    public static String cacheDir = "";
    /** Cache kept outside the chapter folders (covers and other images). */
    public static String extraCacheDir = "";
    /** Marker files of recently recorded chapters. */
    public static String recordDir = "";
    /** Downloaded chapters as .mhr files. */
    public static String mhrDir = "";
    /** Folder that offline chapters point at. */
    public static String localUrl = "";
    /** -1 no network, 1 WiFi, other values mobile data. */
    public static int networkType = -1;
    /** -1 when chapters are read online only. */
    public static int downloadMode = 0;
    public static boolean wifiOnlyDownload;
    public static boolean mobileDownloadAllowed;
    public static boolean loggedIn;
    public static boolean needRefresh;
    public static boolean loginRequestedFromShop;
    /** The platform the pay server knows this app by. */
    public static final String platformId = "android";

    public static void init(Context context) {
        // Prefers the app's external files folder and falls back to internal storage when
        // getExternalFilesDir returns null, as it does when shared storage is unavailable.
        File files = context.getExternalFilesDir(null);
        String root = (files != null ? files : context.getFilesDir()).getAbsolutePath();
        cacheDir = root + File.separator + "cache";
        // The extra cache uses the internal cache folder, not the root chosen above.
        extraCacheDir = context.getCacheDir().getAbsolutePath();
        // Unlike the other folders, recordDir ends with a separator, so file names can be appended
        // to it directly.
        recordDir = root + File.separator + "record" + File.separator;
        mhrDir = root + File.separator + "download";
        // Offline chapters are read from the same folder that downloads go to.
        localUrl = mhrDir;
    }
}
