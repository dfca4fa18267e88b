/*
 * Collects a request's pieces before sending: addQuery and addBody chain on the same instance,
 * getUrl builds the address with the queries, and getBody serializes the body.
 */
package com.vallania.sdk.base.common.paramter;

import android.net.Uri;

import org.json.JSONObject;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The address of a server request, its query parameters and its JSON body.
 */
public final class RequestParams {
    public final String url;
    /**
     * LinkedHashMap keeps insertion order, so getUrl appends queries as added; a repeated key
     * replaces the earlier value.
     */
    public final Map<String, Object> queries = new LinkedHashMap<>();
    public final JSONObject body = new JSONObject();

    public RequestParams(String url) {
        this.url = url;
    }

    public RequestParams addQuery(String key, Object value) {
        queries.put(key, value);
        return this;
    }

    public RequestParams addBody(String key, Object value) {
        try {
            // A null value is stored as JSONObject.NULL so the key still appears; any put failure
            // is swallowed and the call still returns this.
            body.put(key, value == null ? JSONObject.NULL : JSONObject.wrap(value));
        } catch (Exception ignored) {
        }
        return this;
    }

    /** The address with the query parameters appended. */
    public String getUrl() {
        Uri.Builder builder = Uri.parse(url).buildUpon();
        for (Map.Entry<String, Object> e : queries.entrySet()) {
            // String.valueOf turns a null value into the text null; appendQueryParameter encodes
            // each pair.
            builder.appendQueryParameter(e.getKey(), String.valueOf(e.getValue()));
        }
        return builder.build().toString();
    }

    public String getBody() {
        return body.toString();
    }
}
