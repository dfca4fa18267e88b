package com.safedk.android.utils;

import android.util.Log;

/**
 * Stand-in for SafeDK's Logger, which the AppLovin build plugin injects and no registry serves:
 * the calls the code makes before it starts an activity are written to logcat.
 */
public class Logger {

    public static void d(String message) {
        Log.d("SafeDK", String.valueOf(message));
    }
}
