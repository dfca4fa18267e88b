/*
 * Plain concatenation with no separator, so the message must carry its own trailing space or
 * colon.
 */
package com.vallania.sdk.base.common;

/**
 * Joins a log message and the name it is about.
 */
public final class ErrorMessageFormatter {
    public static String format(String message, String name) {
        return message + name;
    }
}
