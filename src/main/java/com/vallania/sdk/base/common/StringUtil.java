/*
 * Plain concatenation; a null value appears as null.
 */
package com.vallania.sdk.base.common;

/**
 * Joins a message and the object it is about.
 */
public final class StringUtil {
    public static String concat(String message, Object value) {
        return message + value;
    }
}
