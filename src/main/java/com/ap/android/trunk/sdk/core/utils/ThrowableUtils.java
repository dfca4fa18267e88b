/*
 * Builds a one-line description of a throwable for logs and reports.
 */
package com.ap.android.trunk.sdk.core.utils;

/**
 * 异常的简短描述：类名、消息和抛出位置。
 */
public class ThrowableUtils {

    public static String describe(Throwable throwable) {
        // Null gives an empty string.
        if (throwable == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder(throwable.getClass().getName());
        if (throwable.getMessage() != null) {
            sb.append(": ").append(throwable.getMessage());
        }
        StackTraceElement[] trace = throwable.getStackTrace();
        if (trace.length > 0) {
            // Only the top stack frame is added, for example "java.io.IOException: timeout at
            // a.B.c(B.java:12)".
            sb.append(" at ").append(trace[0]);
        }
        return sb.toString();
    }
}
