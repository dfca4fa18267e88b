/*
 * onSuccess receives the parsed ad, onErrorResponse the VolleyError that ended the request.
 */
package com.vallania.sdk.base.network;

import com.android.volley.VolleyError;

/**
 * The result of an AdRequest, on the main thread.
 */
public interface AdRequestListener {
    void onSuccess(AdResponse response);

    void onErrorResponse(VolleyError error);
}
