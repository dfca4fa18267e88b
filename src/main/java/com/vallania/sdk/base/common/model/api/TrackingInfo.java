/*
 * Pairs a url with whether its tracking call succeeded; both fields are final and set once by the
 * constructor.
 */
package com.vallania.sdk.base.common.model.api;

/**
 * Result of a TrackingApiProvider call: whether the tracking event went out, and for which event.
 */
public final class TrackingInfo {
    public final boolean success;
    public final String url;

    public TrackingInfo(boolean success, String url) {
        this.success = success;
        this.url = url;
    }
}
