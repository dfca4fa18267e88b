/*
 * Writes error lines to logcat under one fixed tag, optionally with a stack trace.
 */
package com.mibera.sdk.util;

import android.util.Log;

/** The offer-wall SDK's log: errors of its JSON beans go to logcat under its tag. */
public class LogUtils {

    private static final String TAG = "Mibera";

    public static void logError(String message) {
        // String.valueOf turns a null message into the word null instead of passing null to Log.
        Log.e(TAG, String.valueOf(message));
    }

    public static void logException(String message, Exception e) {
        Log.e(TAG, String.valueOf(message), e);
    }
}
