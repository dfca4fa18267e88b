package com.ng.mangazone.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;

import com.ng.mangazone.activity.MyApplication;

import app.store.UserSession;

/**
 * Checks that decide which way the app goes: the signed-in state, the system's version-dependent
 * paths (permissions, storage, notification channels) and the connection.
 */
public class RouteUtils {

    public static boolean isLoggedIn() {
        return !UserSession.isAnonymous();
    }

    /** Dangerous permissions are asked for at run time from Android 6. */
    public static boolean isRuntimePermissionRequired() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    /** From Android 10 shared storage is reached through document trees. */
    public static boolean isDocumentMode() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
    }

    /** Before Android 10, writing shared storage needs the storage permission. */
    public static boolean needsStoragePermission() {
        return !isDocumentMode();
    }

    /** Notifications go through channels from Android 8. */
    public static boolean isChannelSupported() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;
    }

    /** Notification.Builder (rather than the older constructor) from Android 4.1. */
    public static boolean isBuilderSupported() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN;
    }

    private static NetworkInfo activeNetwork() {
        ConnectivityManager manager = (ConnectivityManager) MyApplication.getInstance()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        return manager == null ? null : manager.getActiveNetworkInfo();
    }

    public static boolean isConnected() {
        NetworkInfo info = activeNetwork();
        return info != null && info.isConnected();
    }

    public static boolean isWifi() {
        NetworkInfo info = activeNetwork();
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    /** Unregisters a receiver that may not be registered. */
    public static void unregisterReceiver(Context context, BroadcastReceiver receiver) {
        try {
            context.unregisterReceiver(receiver);
        } catch (IllegalArgumentException e) {
            // it was not registered
        }
    }
}
