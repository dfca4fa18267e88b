/*
 * Thin wrappers over android.util.Log. General messages go under one tag at debug, info or verbose
 * level, and lifecycle steps go at debug level under a second tag so they can be filtered apart.
 */
package com.ng.mangazone.utils;

import android.util.Log;

/**
 * The app's logcat helper: plain messages, lifecycle steps (start, pause, resume, destroy) under
 * their own tag, and exceptions with their stack trace.
 */
public class LogUtils {

    private static final String TAG = "MangaZone";
    private static final String LIFECYCLE_TAG = "MangaZone-Lifecycle";

    public static void debug(String message) {
        // String.valueOf turns a null message into the text "null", so the log call always gets a
        // message.
        Log.d(TAG, String.valueOf(message));
    }

    public static void info(String message) {
        Log.i(TAG, String.valueOf(message));
    }

    public static void log(String message) {
        Log.v(TAG, String.valueOf(message));
    }

    public static void logException(Exception e) {
        // The message is the exception's toString, its class name and message, and the third
        // argument adds the stack trace.
        Log.e(TAG, String.valueOf(e), e);
    }

    public static void logStart(String message) {
        Log.d(LIFECYCLE_TAG, "start " + message);
    }

    public static void logPause(String message) {
        Log.d(LIFECYCLE_TAG, "pause " + message);
    }

    public static void logResume(String message) {
        Log.d(LIFECYCLE_TAG, "resume " + message);
    }

    public static void logDestroy(String message) {
        Log.d(LIFECYCLE_TAG, "destroy " + message);
    }
}
