package com.fenrimex;

/**
 * 系統版本資訊
 */
public class Fenrimex {

    /**
     * @return 當前SDK 版本編號
     */
    public static int getSDKVersionCode() {
        // Returned as a plain integer so callers can compare SDK builds numerically.
        return 39;
    }

    /**
     * @return 當前版本名稱
     */
    public static String getSDKVersionName() {
        // Also sent as the v query parameter when the remote config is requested.
        return "v1.12.3";
    }
}
