/*
 * Wraps android.util.Log for the SDK. Warnings, errors and sLog always print. Debug, info, verbose
 * and formatted output print only when isDebug is true, through the volatile switch or the APSDK
 * tag's loggable level. All output goes through tag(), so a missing tag falls back to APSDK.
 * saveLogToLocal appends to a file in the app's own storage and does not depend on the debug
 * switch.
 */
package com.ap.android.trunk.sdk.core.utils;

import android.util.Log;

import com.ap.android.trunk.sdk.core.APCore;

import java.io.File;
import java.io.FileWriter;

/**
 * SDK 日志：错误与警告总是输出，调试信息在打开开关（或 adb 打开该 tag 的 DEBUG 级别）后输出。
 */
public class Logger {
    private static final String FORCE_TAG = "APSDK";
    /**
     * Volatile so a change from logSwitch on one thread is seen by logging on other threads.
     */
    private static volatile boolean debug = false;

    static void logSwitch(boolean isOpen) {
        debug = isOpen;
    }

    static boolean isDebug() {
        return debug || isForceDebug();
    }

    static boolean isForceDebug() {
        // True when the APSDK tag's level allows DEBUG, for example after setting the
        // log.tag.APSDK property through adb. This turns on debug output without calling
        // logSwitch.
        return Log.isLoggable(FORCE_TAG, Log.DEBUG);
    }

    static void saveLogToLocal(String fileName, String fileContent) {
        if (APCore.getContext() == null || fileName == null) {
            return;
        }
        // Prefers the external app files directory and falls back to internal files when external
        // storage is not available.
        File dir = APCore.getContext().getExternalFilesDir(null);
        if (dir == null) {
            dir = APCore.getContext().getFilesDir();
        }
        // Opens in append mode, so each call adds one line to the same file. Write errors are only
        // logged as a warning.
        try (FileWriter writer = new FileWriter(new File(dir, fileName), true)) {
            writer.write(fileContent + "\n");
        } catch (Exception e) {
            Log.w(FORCE_TAG, "save log failed", e);
        }
    }

    static void debug(String tag, String msg) {
        if (isDebug()) {
            // String.valueOf turns a null msg into the text "null", so Log is never handed a null
            // message.
            Log.d(tag(tag), String.valueOf(msg));
        }
    }

    static void info(String tag, String msg) {
        if (isDebug()) {
            Log.i(tag(tag), String.valueOf(msg));
        }
    }

    static void verbose(String tag, String msg) {
        if (isDebug()) {
            Log.v(tag(tag), String.valueOf(msg));
        }
    }

    static void warn(String tag, String msg) {
        Log.w(tag(tag), String.valueOf(msg));
    }

    static void error(String tag, String msg) {
        Log.e(tag(tag), String.valueOf(msg));
    }

    static void warn(String tag, String msg, Throwable throwable) {
        Log.w(tag(tag), String.valueOf(msg), throwable);
    }

    static void error(String tag, String msg, Throwable throwable) {
        Log.e(tag(tag), String.valueOf(msg), throwable);
    }

    static void debugFormat(String tag, String format, Object... args) {
        if (isDebug()) {
            // If formatting fails, for example because the arguments do not match the format, the
            // raw format string is logged instead of throwing.
            try {
                Log.d(tag(tag), String.format(format, args));
            } catch (Exception e) {
                Log.d(tag(tag), String.valueOf(format));
            }
        }
    }

    static void sLog(String tag, String msg) {
        Log.i(tag(tag), String.valueOf(msg));
    }

    static String getStackTraceString(Throwable throwable) {
        return Log.getStackTraceString(throwable);
    }

    private static String tag(String tag) {
        // Null or empty tags become APSDK, so every line stays under one filterable tag.
        return tag == null || tag.isEmpty() ? FORCE_TAG : tag;
    }
}
