/*
 * Thin helpers between JSON and Java collections. Object-to-map work is delegated to JsonMapper.
 */
package com.ap.android.trunk.sdk.core.utils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;
import java.util.Map;

/**
 * JSON 与 Map / List 互转。
 */
public class JsonUtils {

    public static Map<String, Object> toMap(JSONObject jsonObject) throws JSONException {
        return JsonMapper.toMap(jsonObject);
    }

    /**
     * List 转 JSONArray（元素里的 Map 与 List 也转成 JSON）。
     */
    public static JSONArray toJsonArray(List<?> list) {
        // A null list gives an empty array rather than null.
        return list == null ? new JSONArray() : new JSONArray(list);
    }
}
