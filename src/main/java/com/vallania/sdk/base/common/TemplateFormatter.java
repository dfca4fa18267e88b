/*
 * Plain concatenation with no separators; a null part appears as null.
 */
package com.vallania.sdk.base.common;

/**
 * Puts a value between a prefix and a suffix.
 */
public final class TemplateFormatter {
    public static String format(String prefix, String value, String suffix) {
        return prefix + value + suffix;
    }
}
