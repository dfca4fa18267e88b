package com.ng.mangazone.utils;

import com.google.gson.Gson;

import java.lang.reflect.Type;

/**
 * Every parse goes through one Gson instance, which is created when GsonHolder is first used.
 */
public class JsonUtils {

    private static Gson gson() {
        return GsonHolder.get();
    }

    /** Parses the JSON with the shared Gson instance. */
    public static <T> T fromJson(String json, Type type) {
        return gson().fromJson(json, type);
    }

    /** Holds the shared Gson instance. */
    private static class GsonHolder {
        /**
         * Created once, on first use of the holder class, and shared by all callers.
         */
        private static Gson instance = new Gson();
        static Gson get() { return instance; }
    }
}
