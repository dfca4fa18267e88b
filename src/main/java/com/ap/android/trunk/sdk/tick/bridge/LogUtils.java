package com.ap.android.trunk.sdk.tick.bridge;

import androidx.annotation.Keep;

@Keep
public class LogUtils {
    public static void i(String tag, String msg) {
        com.ap.android.trunk.sdk.core.utils.CoreUtils.dlog(tag, msg);
    }

    public static void sLog(String tag, String msg) {
        com.ap.android.trunk.sdk.core.utils.CoreUtils.dlog(tag, msg);
    }

    public static void w(String tag, String msg) {
        com.ap.android.trunk.sdk.core.utils.CoreUtils.wlog(tag, msg);
    }

    public static void w(String tag, String msg, Throwable t) {
        com.ap.android.trunk.sdk.core.utils.CoreUtils.wlog(tag, msg, t);
    }
}
