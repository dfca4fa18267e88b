/*
 * Gives the SDK a static logging facade over Logger: each method forwards its arguments unchanged
 * to the matching Logger call, so the debug switch, file saving and debug checks all live in
 * Logger.
 */
package com.ap.android.trunk.sdk.core.utils;

import androidx.annotation.Keep;

@Keep
public class LogUtils {

    /**
     * 日志debug开关
     */
    public static void logSwitch(boolean isOpen) {
        Logger.logSwitch(isOpen);
    }

    /**
     * 文件日志保存
     */
    public static void saveLogToLocal(String fileName, String fileContent) {
        Logger.saveLogToLocal(fileName, fileContent);
    }

    public static void d(String tag, String msg) {
        Logger.debug(tag, msg);
    }

    public static void i(String tag, String msg) {
        Logger.info(tag, msg);
    }

    public static void e(String tag, String msg) {
        Logger.error(tag, msg);
    }

    public static void w(String tag, String msg) {
        Logger.warn(tag, msg);
    }

    public static void v(String tag, String msg) {
        Logger.verbose(tag, msg);
    }

    public static void e(String tag, String format, Throwable throwable) {
        Logger.error(tag, format, throwable);
    }

    public static void w(String tag, String format, Throwable throwable) {
        Logger.warn(tag, format, throwable);
    }

    /**
     * Overload choice depends on the argument count: a call with exactly two Strings picks d(tag,
     * msg) above, while any extra argument selects this formatting variant.
     */
    public static void d(String format, String message, Object... args) {
        Logger.debugFormat(format, message, args);
    }

    public static String getStackTraceString(Throwable throwable) {
        return Logger.getStackTraceString(throwable);
    }

    public static void sLog(String tag, String msg) {
        Logger.sLog(tag, msg);
    }

    public static boolean isDebug() {
        return Logger.isDebug();
    }

    public static boolean isForceDebug() {
        return Logger.isForceDebug();
    }
}
