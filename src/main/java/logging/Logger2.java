/*
 * Writes app messages to logcat under the MangaZone tag. log picks the level from the argument's
 * type, while logError and logException forward to the throwable form, which adds the stack trace.
 * Every path ends in one of the Log calls below.
 */
package logging;

import android.util.Log;

/**
 * The app's log helper (imported also as log.Logger2, app.log.Logger2 and p7.Logger2, which point
 * here): messages go to logcat under one tag, exceptions with their stack trace.
 */
public class Logger2 {

    private static final String TAG = "MangaZone";

    public static void debug(String message) {
        Log.d(TAG, String.valueOf(message));
    }

    public static void info(String message) {
        Log.i(TAG, String.valueOf(message));
    }

    public static void error(String message) {
        Log.e(TAG, String.valueOf(message));
    }

    public static void error(Throwable throwable) {
        // The throwable's toString becomes the message line, and Log appends its stack trace after
        // it.
        Log.e(TAG, String.valueOf(throwable), throwable);
    }

    /** Logs a message, or a throwable with its stack trace. */
    public static void log(Object message) {
        // Only a Throwable is logged as an error; any other object, null included, goes to debug
        // as its string value, so null logs "null".
        if (message instanceof Throwable) {
            error((Throwable) message);
        } else {
            debug(String.valueOf(message));
        }
    }

    public static void logError(Throwable throwable) {
        error(throwable);
    }

    public static void logException(Exception exception) {
        error(exception);
    }
}
