/*
 * Turns a JSONObject into plain Java collections by walking it recursively. toMap handles each
 * object and convert handles each value.
 */
package com.ap.android.trunk.sdk.core.utils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * JSONObject 转 Map（嵌套的对象转 Map，数组转 List）。
 */
public class JsonMapper {

    /**
     * A null object gives an empty map, not null. A JSONException from get propagates to the
     * caller.
     */
    public static Map<String, Object> toMap(JSONObject jsonObject) throws JSONException {
        Map<String, Object> map = new HashMap<>();
        if (jsonObject == null) {
            return map;
        }
        Iterator<String> keys = jsonObject.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            map.put(key, convert(jsonObject.get(key)));
        }
        return map;
    }

    /**
     * Nested objects become maps and arrays become lists, at any depth. JSONObject.NULL becomes
     * Java null. For example {"a":[1,{"b":null}]} becomes {a=[1, {b=null}]}.
     */
    private static Object convert(Object value) throws JSONException {
        if (value instanceof JSONObject) {
            return toMap((JSONObject) value);
        }
        if (value instanceof JSONArray) {
            JSONArray array = (JSONArray) value;
            List<Object> list = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                list.add(convert(array.get(i)));
            }
            return list;
        }
        return value == JSONObject.NULL ? null : value;
    }
}
