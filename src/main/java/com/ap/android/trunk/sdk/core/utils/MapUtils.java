/*
 * Reads typed values from a String-keyed map and turns lookup failures into fallback values
 * instead of exceptions.
 */
package com.ap.android.trunk.sdk.core.utils;

import androidx.annotation.Keep;

import java.util.Map;

@Keep
public class MapUtils {

    @Keep
    public static int getInt(Map<String, Object> map, String key) {
        try {
            // A missing key or null map makes toString throw, and a non-numeric value fails
            // parsing; both return -1, the same result as a stored -1.
            return Integer.parseInt(map.get(key).toString());
        } catch (Exception e) {
            CoreUtils.handleExceptions(e);
        }
        return -1;
    }

    @Keep
    public static String getString(Map<String, Object> map, String key) {
        try {
            return map.get(key).toString();
        } catch (Exception e) {
            return null;
        }
    }

    public static Object getObject(Map<String, Object> map, String key) {
        try {
            return map.get(key);
        } catch (Exception e) {
            return null;
        }
    }

}
