/*
 * Maps the device's active connection to one of three int constants. Whenever a broadcast arrives,
 * it stores the result in the shared static AppConfig.networkType. The static getNetworkType can
 * also be called directly for a one-off check.
 */
package com.ng.mangazone.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.ng.mangazone.config.AppConfig;

/**
 * Keeps AppConfig.networkType in step with the connection: MainActivity registers it for
 * connectivity changes, and the requests and downloads read the type.
 */
public class NetWorkBroadcast extends BroadcastReceiver {

    public static final int NETWORK_NONE = -1;
    public static final int NETWORK_WIFI = 1;
    public static final int NETWORK_MOBILE = 2;

    @Override
    public void onReceive(Context context, Intent intent) {
        // The intent and its extras are ignored, and the type is read fresh from
        // ConnectivityManager, so any broadcast stores the state at the moment it is handled.
        AppConfig.networkType = getNetworkType(context);
    }

    /** NETWORK_NONE without a connection, NETWORK_WIFI on WiFi, NETWORK_MOBILE otherwise. */
    public static int getNetworkType(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing ConnectivityManager is treated like no network instead of throwing a
        // NullPointerException.
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return NETWORK_NONE;
        }
        // Every connected type other than WiFi falls to NETWORK_MOBILE; for example, a wired
        // ethernet connection returns 2.
        return info.getType() == ConnectivityManager.TYPE_WIFI ? NETWORK_WIFI : NETWORK_MOBILE;
    }
}
