/*
 * A VolleyError that carries the server's numeric reason; when parse throws it, MaticooRequest
 * passes it to the listener without wrapping it.
 */
package com.vallania.sdk.base.network;

import com.android.volley.VolleyError;

/**
 * The server answered, but with an error code (reason) instead of an ad.
 */
public final class SDKNetworkError extends VolleyError {
    public final int reason;

    public SDKNetworkError(int reason, String message) {
        super(message);
        this.reason = reason;
    }
}
