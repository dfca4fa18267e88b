/*
 * Singleton holding the app key set at init, which is empty until then, and a live query of the
 * current network type through ConnectivityManager.
 */
package com.vallania.sdk.base.common.metadata;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;

import com.vallania.sdk.base.common.AppContextHolder;

/**
 * The app's identity given at init, and the device's network type.
 */
public final class MetadataHolder {
    public static final MetadataHolder instance = new MetadataHolder();

    public final AppInfo appInfo = new AppInfo();

    public static final class AppInfo {
        public volatile String appKey = "";
    }

    /**
     * 0: none, 1: cellular, 2: WiFi, 3: other.
     */
    public int getNetworkType() {
        try {
            Context context = AppContextHolder.getInstance().getContext();
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkCapabilities caps = cm.getNetworkCapabilities(cm.getActiveNetwork());
            if (caps == null) {
                return 0;
            }
            // WiFi is tested first, so a network with both transports reports 2.
            if (caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                return 2;
            }
            if (caps.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
                return 1;
            }
            return 3;
        } catch (Exception e) {
            // Any failure, such as a missing network-state permission, reads as 0, the same as no
            // network.
            return 0;
        }
    }
}
