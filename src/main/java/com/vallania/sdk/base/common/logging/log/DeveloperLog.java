/*
 * Debug lines get a per-caller tag prefixed with Vallania-, errors the bare tag; String.valueOf
 * turns a null message into the text null.
 */
package com.vallania.sdk.base.common.logging.log;

import android.util.Log;

/**
 * Log lines meant for the app developer.
 */
public final class DeveloperLog {
    public static void LogD(String tag, String message) {
        Log.d("Vallania-" + tag, String.valueOf(message));
    }

    public static void LogE(String message) {
        Log.e("Vallania", String.valueOf(message));
    }
}
