/*
 * Declares a static reporting entry point with an ad type, a type and a params string, kept by
 * @Keep, plus a decoded log tag.
 */
package com.ap.android.trunk.sdk.ad.utils;

import androidx.annotation.Keep;

import com.ap.android.trunk.sdk.others.decoder.StringDecoder;

public class ADEventReporter {
    private static final String TAG =
            StringDecoder.decode(new byte[]{}, new byte[]{});

    @Keep
    public static void reportTickRequestEvent(String adType, String type, String params) {
    }

}
