/*
 * Events a wrapper reports upward about one ad, from construction through fill, exposure and
 * clicks to landing pages. Each carries the handler it came through, except onAdClose. All default
 * to doing nothing, so adding an event here breaks no existing implementation.
 */
package com.ap.android.trunk.sdk.ad.base;

import androidx.annotation.Keep;

import com.ap.android.trunk.sdk.ad.APADIntegrationHandler;

/**
 * WrapADBase 报给广告对象的事件；广告对象只实现它关心的
 */
@Keep
public interface WrapADListener {
    default void onAdConstructComplete(APADIntegrationHandler handler) {
    }

    default void onAdLoadSuccess(APADIntegrationHandler handler) {
    }

    default void onAdRequestOrLoadFailed(APADIntegrationHandler handler, String error) {
    }

    default void onAdFill(APADIntegrationHandler handler) {
    }

    default void onAdExposure(APADIntegrationHandler handler) {
    }

    default void onAdExposureFailed(APADIntegrationHandler handler, String error) {
    }

    default void onAdClicked(APADIntegrationHandler handler) {
    }

    default void onAdClose() {
    }

    default void onAdOpenLandingPage(APADIntegrationHandler handler) {
    }

    default void onAdCloseLandingPage(APADIntegrationHandler handler) {
    }

    default void onApplicationWillEnterBackground(APADIntegrationHandler handler) {
    }
}
