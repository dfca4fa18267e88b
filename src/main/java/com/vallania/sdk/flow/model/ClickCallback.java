/*
 * Single-method callback; name tells the receiver which event the result belongs to.
 */
package com.vallania.sdk.flow.model;

/**
 * Answer to a click event sent up the flow: the event name and the API result (ApiResult,
 * TrackingInfo or Boolean).
 */
public interface ClickCallback {
    void onResult(String name, Object result);
}
