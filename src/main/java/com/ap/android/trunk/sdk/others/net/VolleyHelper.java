/*
 * Issues a GET through one lazily built Volley queue and reports to a Listener in a fixed order:
 * before first, then success or error, then after. An invalid URL or a missing context goes
 * through the same sequence, but no request is queued. Headers are given per request. The shared
 * queue is built from the context APCore holds.
 */
package com.ap.android.trunk.sdk.others.net;

import androidx.annotation.Keep;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.ap.android.trunk.sdk.core.APCore;

import java.util.Collections;
import java.util.Map;

/**
 * 经 Volley 发 GET 请求，应答以文本交回；回调在主线程。
 */
@Keep
public class VolleyHelper {
    /**
     * Created on first use by getQueue and then kept, so every request shares it.
     */
    private static RequestQueue queue;

    public interface Listener {
        void before();

        void success(String response);

        void error(String error);

        void after();

        void cancel();
    }

    public static void get(String url, final Map<String, String> headers, final Listener listener) {
        listener.before();
        // The listener must be non-null. Because before is called ahead of this check, even a
        // rejected call produces before, error, after.
        if (url == null || url.trim().isEmpty() || APCore.getContext() == null) {
            listener.error("empty url");
            listener.after();
            return;
        }
        StringRequest request = new StringRequest(Request.Method.GET, url.trim(), new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                listener.success(response);
                listener.after();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                listener.error(String.valueOf(error));
                listener.after();
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                // A null map sends no extra headers.
                return headers == null ? Collections.<String, String>emptyMap() : headers;
            }
        };
        getQueue().add(request);
    }

    private static synchronized RequestQueue getQueue() {
        if (queue == null) {
            queue = Volley.newRequestQueue(APCore.getContext());
        }
        return queue;
    }
}
