/*
 * String helpers for Base64 decoding and printable-ASCII checks.
 */
package com.ap.android.trunk.sdk.core.utils;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

public class StringUtils {

    /**
     * Base64 解码；不是合法的 Base64 时返回 null。
     */
    public static String base64Decode(String str) {
        if (str == null) {
            return null;
        }
        try {
            // The DEFAULT flag accepts input with line breaks. Decoded bytes are read as UTF-8.
            return new String(Base64.decode(str, Base64.DEFAULT), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    public static boolean isAsciiPrintable(String str) {
        if (str == null) {
            return false;
        }
        for (int i = 0; i < str.length(); i++) {
            char c = str.charAt(i);
            // Allows only codes 32 to 126, so "a\tb" fails and the empty string passes.
            if (c < 32 || c >= 127) {
                return false;
            }
        }
        return true;
    }
}
