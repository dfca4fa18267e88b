/*
 * Converts a request value to text, for example Arrays.asList("a","b") becomes ["a","b"] and null
 * becomes the empty string.
 */
package com.ap.android.trunk.sdk.core.utils;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.Collection;
import java.util.Map;

/**
 * 把请求参数里的值转成字符串：Map 与集合转成 JSON 文本。
 */
final class ValueStringifier {

    static String stringify(Object value) {
        if (value == null) {
            return "";
        }
        if (value instanceof Map) {
            return new JSONObject((Map<?, ?>) value).toString();
        }
        if (value instanceof Collection) {
            return new JSONArray((Collection<?>) value).toString();
        }
        return value.toString();
    }
}
