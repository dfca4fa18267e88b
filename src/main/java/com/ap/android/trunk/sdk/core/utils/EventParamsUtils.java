package com.ap.android.trunk.sdk.core.utils;

import androidx.annotation.Keep;

import java.util.HashMap;
import java.util.Map;

/**
 * 把一组 key 与一组值按位置配成参数表；多出来的值没有 key，不放进去。
 */
@Keep
public class EventParamsUtils {

    public static Map<String, Object> buildMap(String[] keys, Object[] values) {
        Map<String, Object> map = new HashMap<>();
        if (keys == null || values == null) {
            return map;
        }
        int n = Math.min(keys.length, values.length);
        for (int i = 0; i < n; i++) {
            if (keys[i] != null && !keys[i].isEmpty()) {
                map.put(keys[i], values[i]);
            }
        }
        return map;
    }

    public static Map<String, Object> build(String[] keys, Object[] values) {
        return buildMap(keys, values);
    }

    public static Map<String, Object> buildParams(String[] keys, Object[] values) {
        return buildMap(keys, values);
    }

    public static Map<String, Object> toMap(String[] keys, Object[] values) {
        return buildMap(keys, values);
    }
}
