/*
 * Thin wrappers over fastjson that turn JSON text into typed objects and back, swallowing parse
 * errors.
 */
package com.brinotor.http.util;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;

import java.lang.reflect.Type;
import java.util.HashMap;

/**
 * JSON helpers over fastjson. A nested object read as a String comes back as its JSON text, which
 * is what the response envelope relies on. Malformed input gives null rather than an exception.
 */
public class FastJsonTools {

    public static <T> T toObject(String json, Class<T> clazz) {
        try {
            return JSON.parseObject(json, clazz);
        } catch (Exception e) {
            return null;
        }
    }

    public static <T> T toObjectOfType(String json, Type type) {
        try {
            return JSON.parseObject(json, type);
        } catch (Exception e) {
            return null;
        }
    }

    /** Converts a value already parsed (a map, a JSON object or JSON text) into a bean. */
    public static <T> T createJsonBean(Object value, Class<T> clazz) {
        if (value == null) {
            return null;
        }
        // Text is parsed directly. Any other value is first written out as JSON and read back into
        // the bean type, so maps and JSON objects convert field by field.
        if (value instanceof CharSequence) {
            return toObject(value.toString(), clazz);
        }
        try {
            return JSON.parseObject(JSON.toJSONString(value), clazz);
        } catch (Exception e) {
            return null;
        }
    }

    public static String toJsonString(Object object) {
        return JSON.toJSONString(object);
    }

    public static HashMap<String, String> toStringMap(String json) {
        // The anonymous TypeReference subclass keeps the full HashMap<String, String> type, which
        // a plain class literal would lose to erasure; malformed input yields null.
        return toObjectOfType(json, new TypeReference<HashMap<String, String>>() {
        }.getType());
    }
}
