/*
 * No separator is added. A null throwable shows as null; otherwise its toString gives the class
 * and message.
 */
package com.vallania.sdk.base.common;

/**
 * Joins a log message and the throwable it is about.
 */
public final class LogFormatter {
    public static String format(String message, Throwable throwable) {
        return message + (throwable == null ? "null" : throwable.toString());
    }
}
