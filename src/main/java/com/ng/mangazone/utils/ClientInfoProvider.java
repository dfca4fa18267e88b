/*
 * A lazily created singleton that holds one ClientInfo, whose uk is read from DeviceIdUtils on
 * every call rather than stored.
 */
package com.ng.mangazone.utils;

import android.content.Context;

/**
 * What the app tells the server about this install. The user key ("uk") is the install's random
 * id that DeviceIdUtils keeps, so it stays the same across starts.
 */
public class ClientInfoProvider {

    private static ClientInfoProvider instance;

    private final ClientInfo clientInfo = new ClientInfo();

    /**
     * synchronized so that concurrent first calls still create only one instance.
     */
    public static synchronized ClientInfoProvider getInstance(Context context) {
        if (instance == null) {
            instance = new ClientInfoProvider();
        }
        return instance;
    }

    public ClientInfo getClientInfo() {
        return clientInfo;
    }

    public static class ClientInfo {
        public String getUk() {
            return DeviceIdUtils.getUuid();
        }
    }
}
