/*
 * Holds SDK settings as non-final static fields, most of them strings built by StringDecoder when
 * the class loads. splicing joins the package setting with a class name through a decoded format
 * pattern.
 */
package com.ap.android.trunk.sdk.core.config;

import androidx.annotation.Keep;

import com.ap.android.trunk.sdk.others.strings.StringDecoder;

@Keep
public class Config {
    @Keep
    public static String DEFAULT_CONFIG = StringDecoder.decode(new byte[]{}, new byte[]{});
    @Keep
    public static int OKHTTP_THREAD_POOL_SIZE = 2;
    @Keep
    public static String SDK_VERSION = StringDecoder.decode(new byte[]{}, new byte[]{});
    @Keep
    public static String RELEASE_ID = StringDecoder.decode(new byte[]{}, new byte[]{});
    @Keep
    public static String SDK_CHANNEL = StringDecoder.decode(new byte[]{}, new byte[]{});
    @Keep
    public static boolean BLOCK_SPECIFIC_DEVICE = true;
    @Keep
    public static String SDK_MAIN_PKG = StringDecoder.decode(new byte[]{}, new byte[]{});

    @Keep
    public static String splicing(String className) {
        final String pattern = StringDecoder.decode(new byte[]{}, new byte[]{});
        // SDK_MAIN_PKG is read at call time as the first format argument and className as the
        // second, so any reassignment of SDK_MAIN_PKG affects later results.
        return String.format(pattern, SDK_MAIN_PKG, className);
    }
}
