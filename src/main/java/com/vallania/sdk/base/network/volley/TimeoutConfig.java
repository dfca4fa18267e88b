/*
 * Immutable pair of a request timeout in milliseconds and a retry count, read from the JSON keys
 * timeout and maxRetries and written back under the same keys.
 */
package com.vallania.sdk.base.network.volley;

import org.json.JSONObject;

/**
 * Timeout of one kind of request, in ms, and how often it is retried.
 */
public final class TimeoutConfig {
    public final int maxRetries;
    public final long timeoutMs;

    public TimeoutConfig(int maxRetries, long timeoutMs) {
        this.maxRetries = maxRetries;
        this.timeoutMs = timeoutMs;
    }

    public TimeoutConfig(JSONObject json) {
        // Missing keys give 0 retries and 30000 ms, the same fallback MaticooRequest uses when the
        // settings cannot be read.
        this(json.optInt("maxRetries", 0), json.optLong("timeout", 30 * 1000L));
    }

    public static String toJson(TimeoutConfig config) {
        // A null config gives null, not an empty JSON object.
        if (config == null) {
            return null;
        }
        JSONObject json = new JSONObject();
        try {
            json.put("maxRetries", config.maxRetries);
            json.put("timeout", config.timeoutMs);
        } catch (Exception ignored) {
        }
        return json.toString();
    }
}
