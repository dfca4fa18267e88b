/*
 * Writes every entry to logcat under the tag Vallania, prefixed with the event's enum name;
 * entries with a throwable go at warning level, all others at debug.
 */
package com.vallania.sdk.base.common.logging;

import android.util.Log;

/**
 * The SDK's log: ad events and SDK events go to logcat under one tag.
 */
public final class VallaniaLog {
    public static final String TAG = "Vallania";

    public enum AdLogEvent { CUSTOM, CUSTOM_WITH_THROWABLE }

    public enum SdkLogEvent { CUSTOM, DEVELOP }

    public static void log(Enum<?> event, Object message) {
        Log.d(TAG, event.name() + " " + message);
    }

    public static void log(Enum<?> event, String message, Throwable throwable) {
        Log.w(TAG, event.name() + " " + message, throwable);
    }

    public static void log(Enum<?> event, String tag, String message) {
        // The tag argument goes in brackets inside the message; it is not the logcat tag.
        Log.d(TAG, event.name() + " [" + tag + "] " + message);
    }
}
