/*
 * Base Volley request for the SDK's server calls. Each instance POSTs the UTF-8 body from
 * RequestParams to its URL, never caches, and retries according to the app settings' otherApi
 * timeout. Volley calls parseNetworkResponse on its worker thread, where the bytes are decoded as
 * UTF-8 and handed to the subclass's parse. The outcome then reaches the Listener through
 * deliverResponse or through the error lambda.
 */
package com.vallania.sdk.base.network;

import android.content.Context;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.vallania.sdk.base.common.paramter.RequestParams;
import com.vallania.sdk.base.common.setting.AppSettingHolder;
import com.vallania.sdk.base.network.volley.TimeoutConfig;

import java.nio.charset.StandardCharsets;

/**
 * A POST of a JSON body to the SDK's server; the subclass turns the reply's text into its result.
 * Results and errors are delivered on the main thread.
 */
public abstract class MaticooRequest<T> extends Request<T> {

    public interface Listener {
        void onSuccessResponse(Object response);

        void onErrorResponse(VolleyError error);
    }

    public final RequestParams params;
    public final Listener listener;

    public MaticooRequest(Context context, RequestParams params, Listener listener) {
        // The error lambda captures the constructor argument, because fields cannot be used before
        // super returns. A null listener drops both errors and results.
        super(Method.POST, params.getUrl(), error -> {
            if (listener != null) {
                listener.onErrorResponse(error);
            }
        });
        this.params = params;
        this.listener = listener;
        setShouldCache(false);
        // getTimeout can be overridden and is called from this constructor, so an override runs
        // before the subclass's own fields are set.
        TimeoutConfig timeout = getTimeout();
        // The timeout in ms is cast to int and the backoff multiplier is 1, so every retry waits
        // the same time. For example, 30000 ms with 2 retries allows up to three attempts of 30 s
        // each.
        setRetryPolicy(new DefaultRetryPolicy((int) timeout.timeoutMs, timeout.maxRetries, 1f));
    }

    protected TimeoutConfig getTimeout() {
        try {
            // Any exception on this chain, such as a holder or settings object that is not yet
            // set, falls back to no retries and a 30 s timeout.
            return AppSettingHolder.instance.settings.config.timeouts.otherApi;
        } catch (Exception e) {
            return new TimeoutConfig(0, 30 * 1000L);
        }
    }

    /** The result read from the reply's text; throwing fails the request with a ParseError. */
    protected abstract T parse(String body) throws Exception;

    @Override
    public String getBodyContentType() {
        return "application/json; charset=utf-8";
    }

    @Override
    public byte[] getBody() {
        return params.getBody().getBytes(StandardCharsets.UTF_8);
    }

    @Override
    protected Response<T> parseNetworkResponse(NetworkResponse response) {
        try {
            String body = new String(response.data, StandardCharsets.UTF_8);
            return Response.success(parse(body), HttpHeaderParser.parseCacheHeaders(response));
        } catch (VolleyError e) {
            return Response.error(e);
        } catch (Exception e) {
            return Response.error(new ParseError(e));
        }
    }

    @Override
    protected void deliverResponse(T response) {
        if (listener != null) {
            listener.onSuccessResponse(response);
        }
    }
}
