/*
 * Wraps one named SharedPreferences file. Strings written with encrypt set are stored as UTF-8
 * bytes encoded with Base64 NO_WRAP, and reads with encrypt set reverse that. Reads and writes
 * must use the same flag: a value written encoded and read with encrypt false comes back as Base64
 * text. All writes use apply, so they are stored asynchronously.
 */
package com.ap.android.trunk.sdk.core.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.nio.charset.StandardCharsets;

/**
 * SDK 的 SharedPreferences；encrypt 为 true 的值以 Base64 存放。
 */
public class PrefsHelper {
    private static final String PREFS_NAME = "ap_sdk_prefs";
    private final SharedPreferences prefs;

    public PrefsHelper(Context context) {
        // Prefers the application context so the preferences are not tied to a short-lived
        // component's context.
        prefs = context.getApplicationContext() != null
                ? context.getApplicationContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
                : context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static PrefsHelper getInstance(Context context) {
        // Returns a new wrapper on each call. Instances share data because they open the same
        // named file.
        return new PrefsHelper(context);
    }

    public String getString(String key, String def) {
        return prefs.getString(key, def);
    }

    public String getString(String key, String def, boolean encrypt) {
        // Reads with a null default first, so an absent key returns def without being decoded.
        String value = prefs.getString(key, null);
        if (value == null) {
            return def;
        }
        if (!encrypt) {
            return value;
        }
        try {
            return new String(Base64.decode(value, Base64.NO_WRAP), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return def;
        }
    }

    public void putString(String key, String value, boolean encrypt) {
        if (encrypt && value != null) {
            value = Base64.encodeToString(value.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
        }
        // Writing null is treated by SharedPreferences as removing the key.
        prefs.edit().putString(key, value).apply();
    }

    public void putInt(String key, int value) {
        prefs.edit().putInt(key, value).apply();
    }

    public void putFloat(String key, float value) {
        prefs.edit().putFloat(key, value).apply();
    }

    public void remove(String key) {
        prefs.edit().remove(key).apply();
    }
}
