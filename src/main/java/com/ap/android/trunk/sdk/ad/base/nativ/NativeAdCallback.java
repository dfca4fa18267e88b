/*
 * Lifecycle and video events that a self-rendered wrapper reports, from creation and request
 * through a construction failure to video start, pause, resume, completion and error. Every method
 * has an empty default, so a listener overrides only the events it needs.
 */
package com.ap.android.trunk.sdk.ad.base.nativ;

import androidx.annotation.Keep;

import com.ap.android.trunk.sdk.ad.APADIntegrationHandler;
import com.ap.android.trunk.sdk.ad.base.WrapADListener;

@Keep
public interface NativeAdCallback extends WrapADListener {
    default void onCreated() {
    }

    default void onConstructFailed(APADIntegrationHandler handler, String msg) {
    }

    default void onRequest(APADIntegrationHandler handler) {
    }

    default void onVideoError(APADIntegrationHandler handler, String msg) {
    }

    default void onVideoStart(APADIntegrationHandler handler) {
    }

    default void onVideoComplete(APADIntegrationHandler handler) {
    }

    default void onVideoPause(APADIntegrationHandler handler) {
    }

    default void onVideoResume(APADIntegrationHandler handler) {
    }
}
