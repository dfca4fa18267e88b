/*
 * Pairs with Pref.getValue: put picks the editor method from the class of pref.defaultValue, so
 * the matching typed getter reads the value back.
 */
package com.vallania.sdk.base.common.prefs;

import android.content.SharedPreferences;

/**
 * Writes a Pref, stored in the type of its default.
 */
public final class PrefUtils {
    public static void put(Pref pref, Object value) {
        SharedPreferences sp = Pref.prefs();
        if (sp == null || pref == null) {
            // Before a context exists, or for a null Pref, the write is silently dropped.
            return;
        }
        SharedPreferences.Editor editor = sp.edit();
        if (value == null) {
            // Null removes the key, so the next getValue returns the default.
            editor.remove(pref.key);
        } else if (pref.defaultValue instanceof Integer) {
            // Any Number is accepted and narrowed, e.g. 5L into an Integer Pref stores 5; a
            // non-Number throws ClassCastException.
            editor.putInt(pref.key, ((Number) value).intValue());
        } else if (pref.defaultValue instanceof Long) {
            editor.putLong(pref.key, ((Number) value).longValue());
        } else if (pref.defaultValue instanceof Boolean) {
            editor.putBoolean(pref.key, (Boolean) value);
        } else {
            editor.putString(pref.key, String.valueOf(value));
        }
        editor.apply();
    }
}
