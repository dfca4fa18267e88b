/*
 * Networking's queue calls onRequestFinished with the URL of every request it finishes.
 */
package com.vallania.sdk.base.network;

/**
 * Told when a request of the SDK's queue has finished.
 */
public interface NetworkMonitorCallback {
    void onRequestFinished(String url);
}
