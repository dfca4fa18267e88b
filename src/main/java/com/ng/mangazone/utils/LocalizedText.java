/*
 * Hands every text back unchanged, turning only null into "" through StringUtils.nullToEmpty, so
 * callers never receive null.
 */
package com.ng.mangazone.utils;

/**
 * The texts the code writes in English (labels, toasts, time-ago words). The app ships in
 * English only, so the English text is the one shown; null reads as "".
 */
public class LocalizedText {

    public static String localize(String text) {
        return StringUtils.nullToEmpty(text);
    }
}
