/*
 * Sends ad messages to logcat under the MangaZoneAd tag at five levels, with log and e forwarding
 * to debug and error.
 */
package logging;

import android.util.Log;

/**
 * The ads' log (imported also as logging.AdLog, adlog.AdLogger and logging.LogUtil, which point
 * here): messages go to logcat under one tag.
 */
public class AdLogger {

    private static final String TAG = "MangaZoneAd";

    public static void verbose(String message) {
        // String.valueOf turns a null message into the text "null", so Log never receives a null
        // string; the other levels do the same.
        Log.v(TAG, String.valueOf(message));
    }

    public static void debug(String message) {
        Log.d(TAG, String.valueOf(message));
    }

    public static void info(String message) {
        Log.i(TAG, String.valueOf(message));
    }

    public static void warn(String message) {
        Log.w(TAG, String.valueOf(message));
    }

    public static void error(String message) {
        Log.e(TAG, String.valueOf(message));
    }

    /**
     * log and e only forward, so changing the level of debug or error changes them too.
     */
    public static void log(String message) {
        debug(message);
    }

    public static void e(String message) {
        error(message);
    }
}
