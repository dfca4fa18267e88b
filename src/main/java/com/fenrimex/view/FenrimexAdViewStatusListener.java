/*
 * Callbacks arrive on the main thread, where FenrimexAdView posts its load results and handles
 * clicks.
 */
package com.fenrimex.view;

/**
 * Told how the ad page of a {@link FenrimexAdView} went: loaded, failed (empty or not loaded), or clicked.
 */
public interface FenrimexAdViewStatusListener {

    void onSuccess();

    void onFail();

    void onClick();
}
