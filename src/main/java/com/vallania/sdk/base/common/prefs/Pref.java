/*
 * Reads one stored setting: prefs opens the SDK's private preferences file through
 * AppContextHolder, and getValue picks the typed getter from the class of defaultValue. PrefUtils
 * writes through the same prefs method.
 */
package com.vallania.sdk.base.common.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import com.vallania.sdk.base.common.AppContextHolder;

/**
 * One value in the SDK's shared preferences; its default gives its type (String, Integer, Long or
 * Boolean). Before init (no context) the default is read.
 */
public final class Pref {
    public static final String FILE = "vallania_sdk";

    public final String key;
    public final Object defaultValue;

    public Pref(String key, Object defaultValue) {
        this.key = key;
        this.defaultValue = defaultValue;
    }

    static SharedPreferences prefs() {
        Context context = AppContextHolder.getInstance().getContext();
        return context == null ? null : context.getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    public Object getValue() {
        SharedPreferences sp = prefs();
        // A missing key also returns the default, so nothing is read until a value has been
        // written.
        if (sp == null || !sp.contains(key)) {
            return defaultValue;
        }
        if (defaultValue instanceof Integer) {
            return sp.getInt(key, (Integer) defaultValue);
        } else if (defaultValue instanceof Long) {
            return sp.getLong(key, (Long) defaultValue);
        } else if (defaultValue instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultValue);
        }
        // Any default not Integer, Long or Boolean is read as a String; a stored value of another
        // type makes the typed getter throw ClassCastException.
        return sp.getString(key, String.valueOf(defaultValue));
    }
}
