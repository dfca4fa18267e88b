/*
 * Receives the result an ApiProvider produces for one call.
 */
package com.vallania.sdk.flow.api;

public interface ApiResultCallback {
    void onResult(Object result);
}
