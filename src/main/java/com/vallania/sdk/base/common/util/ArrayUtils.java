/*
 * Emptiness and substring tests that treat null input as empty or unmatched instead of throwing.
 */
package com.vallania.sdk.base.common.util;

import android.text.TextUtils;

import java.lang.reflect.Array;
import java.util.Collection;

/**
 * Array checks.
 */
public final class ArrayUtils {
    /** True for a non-null array, collection or text with at least one element. */
    public static boolean isNotEmpty(Object value) {
        if (value == null) {
            return false;
        }
        if (value.getClass().isArray()) {
            return Array.getLength(value) > 0;
        }
        if (value instanceof Collection) {
            return !((Collection<?>) value).isEmpty();
        }
        // Any other object counts by its text, so the Integer 0 gives "0" and is not empty.
        return !TextUtils.isEmpty(value.toString());
    }

    /** True when the text contains one of the non-empty rules. */
    public static boolean contains(String text, String[] rules) {
        if (text == null || rules == null) {
            return false;
        }
        for (String rule : rules) {
            // Empty rules are skipped because every text contains the empty string; for text "abc"
            // and rules {"", "b"} only "b" matches, giving true.
            if (!TextUtils.isEmpty(rule) && text.contains(rule)) {
                return true;
            }
        }
        return false;
    }
}
