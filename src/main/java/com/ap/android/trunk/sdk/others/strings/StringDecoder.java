/*
 * Both methods ignore their data and key and return an empty string; the private constructor
 * prevents instances.
 */
package com.ap.android.trunk.sdk.others.strings;

import androidx.annotation.Keep;

/**
 * Stand-in for the SDK's hidden-string decoder: it decodes nothing and returns an empty string.
 */
@Keep
public final class StringDecoder {

    private StringDecoder() {
    }

    public static String decode(byte[] data, byte[] key) {
        return "";
    }

    public static String decrypt(byte[] data, byte[] key) {
        return "";
    }
}
