package com.ap.android.trunk.sdk.others.codec;

import androidx.annotation.Keep;

/**
 * Stand-in for the SDK's hidden-string decoder: it decodes nothing and returns an empty string.
 */
@Keep
public final class StringCodec {

    private StringCodec() {
    }

    public static String decode(byte[] data, byte[] key) {
        return "";
    }
}
