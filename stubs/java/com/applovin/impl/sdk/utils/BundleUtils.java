package com.applovin.impl.sdk.utils;

import android.os.Bundle;

/** Part of the stand-in for the not-served AppLovin SDK (see com.applovin.sdk.AppLovinSdk): reads the dashboard's settings, which come as numbers or text. */
public class BundleUtils {

    /** The value under the key as an int, or the default when it is missing or no number. */
    public static int getInt(String key, int defaultValue, Bundle bundle) {
        Object value = bundle != null ? bundle.get(key) : null;
        if (value instanceof Number) {
            return ((Number) value).intValue();
        }
        if (value instanceof String) {
            try {
                return Integer.parseInt(((String) value).trim());
            } catch (NumberFormatException e) {
                return defaultValue;
            }
        }
        return defaultValue;
    }
}
