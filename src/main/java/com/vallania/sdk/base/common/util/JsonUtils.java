/*
 * Converts org.json trees into maps, lists and plain values; unwrapValue and toMap call each other
 * to walk nested objects and arrays to any depth.
 */
package com.vallania.sdk.base.common.util;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Turns JSON values into plain Java values.
 */
public final class JsonUtils {
    /** JSONObject.NULL becomes null, objects become maps and arrays lists. */
    public static Object unwrapValue(Object value) {
        // Both Java null and JSONObject.NULL become null, so {"a":[1,null]} turns into a map whose
        // a holds the list [1, null].
        if (value == null || value == JSONObject.NULL) {
            return null;
        }
        if (value instanceof JSONObject) {
            return toMap((JSONObject) value);
        }
        if (value instanceof JSONArray) {
            JSONArray array = (JSONArray) value;
            List<Object> list = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                list.add(unwrapValue(array.opt(i)));
            }
            return list;
        }
        // Strings, numbers and booleans are returned as they are.
        return value;
    }

    /** An empty map for null. */
    public static Map<String, Object> toMap(JSONObject json) {
        // HashMap does not keep the JSON key order.
        Map<String, Object> map = new HashMap<>();
        if (json == null) {
            return map;
        }
        Iterator<String> keys = json.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            map.put(key, unwrapValue(json.opt(key)));
        }
        return map;
    }
}
