/*
 * Builds every endpoint by appending a fixed path to the host.
 */
package com.vallania.sdk.base.common;

/**
 * Server addresses. Each is read from a system property, so a test or a debug build can point the
 * SDK at another server. The code names no address of the SDK's own server, so without the property
 * the addresses are empty and each request fails through the SDK's error path.
 */
public final class CommonConstants {
    public static final String HOST_PROPERTY = "vallania.sdk.host";
    public static final String DEFAULT_HOST = "";

    public static String getHost() {
        // The property is read on each call, so setting it later changes the addresses built
        // afterwards. The host should not end with a slash: host H gives H + "/v1/ad".
        return System.getProperty(HOST_PROPERTY, DEFAULT_HOST);
    }

    public static String getAppSetting() {
        return getHost() + "/v1/setting/app";
    }

    public static String getAdTypeSetting() {
        return getHost() + "/v1/setting/adtype";
    }

    public static String getAdUnitSetting() {
        return getHost() + "/v1/setting/adunit";
    }

    public static String getAdRequest() {
        return getHost() + "/v1/ad";
    }
}
