/*
 * Small static helpers that accept null wherever they take input. They cover emptiness checks,
 * null-aware comparisons, lenient number and boolean parsing that falls back to a default instead
 * of throwing, and formatters for padded numbers, badge counts and URL encoding.
 */
package com.ng.mangazone.utils;

import com.ng.mangazone.activity.MyApplication;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Collection;

/**
 * Null-safe string, number and list helpers. Parsing never throws: bad input gives the default.
 */
public class StringUtils {

    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }

    /** Empty or only whitespace. */
    public static boolean isBlank(String text) {
        // trim drops every character up to the space, so tabs and newlines also count as blank.
        return text == null || text.trim().length() == 0;
    }

    public static boolean isEmptyList(Collection<?> list) {
        return list == null || list.isEmpty();
    }

    /** True when index lies inside a list of the given size. */
    public static boolean isValidIndex(int index, int size) {
        return index >= 0 && index < size;
    }

    public static boolean isEqual(Object first, Object second) {
        // Two nulls are equal; otherwise the first value's equals decides.
        return first == null ? second == null : first.equals(second);
    }

    public static boolean equalsIgnoreCase(String first, String second) {
        return first == null ? second == null : first.equalsIgnoreCase(second);
    }

    /** The value as text; null gives "". */
    public static String nullToEmpty(Object value) {
        return value == null ? "" : String.valueOf(value);
    }

    /** The value, or the default when the value is empty. */
    public static String stringOrDefault(String value, String defaultValue) {
        return isEmpty(value) ? defaultValue : value;
    }

    public static int toInt(Object value) {
        return toInt(value, 0);
    }

    /** A number, or decimal text (surrounding spaces allowed); anything else gives the default. */
    public static int toInt(Object value, int defaultValue) {
        if (value instanceof Number) {
            // A Number is narrowed, not rounded, so 2.9 gives 2.
            return ((Number) value).intValue();
        }
        try {
            // String.valueOf(null) is "null", which fails to parse, so null gives the default; so
            // do "12a", "" and text beyond the int range.
            return Integer.parseInt(String.valueOf(value).trim());
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    /** As toInt, for longs; bad input gives 0. */
    public static long parseLong(Object value) {
        if (value instanceof Number) {
            return ((Number) value).longValue();
        }
        try {
            return Long.parseLong(String.valueOf(value).trim());
        } catch (NumberFormatException e) {
            return 0L;
        }
    }

    /** "true"/"false" in any case, or "1"/"0"; anything else gives the default. */
    public static boolean toBoolean(String value, boolean defaultValue) {
        if (value == null) {
            return defaultValue;
        }
        String text = value.trim();
        if ("true".equalsIgnoreCase(text) || "1".equals(text)) {
            return true;
        }
        if ("false".equalsIgnoreCase(text) || "0".equals(text)) {
            return false;
        }
        // "yes", "2" and "" give the default, while " TRUE " is trimmed first and gives true.
        return defaultValue;
    }

    public static String getString(int resId) {
        return MyApplication.getInstance().getString(resId);
    }

    /** The number with leading zeros up to the width. */
    public static String padNumber(int width, int number) {
        // Width 3 turns 7 into "007" and -5 into "-05"; a number wider than the width, such as
        // 1234, comes back whole.
        return String.format(java.util.Locale.ENGLISH, "%0" + width + "d", number);
    }

    /** A badge count: above 99 reads "99+". */
    public static String formatCount(int count) {
        // Zero and negative counts are shown as they are.
        return count > 99 ? "99+" : String.valueOf(count);
    }

    public static String encode(String text) {
        try {
            // Uses form encoding, so a space becomes "+"; null is encoded as "".
            return URLEncoder.encode(nullToEmpty(text), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            // Every Java platform supports UTF-8, so this branch is not reached in practice.
            return nullToEmpty(text);
        }
    }

    /**
     * The error type reported for a server error code. No code has a type of its own, so every
     * code reports the default type, which is what the callers match on ("ServerCodeException").
     */
    public static String getErrorMessage(int code, String defaultMessage) {
        return defaultMessage;
    }

    /** Only printable ASCII characters (space to tilde). */
    public static boolean isAsciiPrintable(String text) {
        if (text == null) {
            return false;
        }
        // An empty string passes, since no character fails the check.
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (c < 32 || c > 126) {
                return false;
            }
        }
        return true;
    }

    public static StringBuilder newBuilder(String start) {
        // A null start gives an empty builder.
        return new StringBuilder(nullToEmpty(start));
    }
}
