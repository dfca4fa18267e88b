/*
 * Reward-video wrapper events on top of the shared listener: playback start, pause, resume, skip
 * and completion, the reward, and a failure to construct the ad. Every method has an empty default
 * body.
 */
package com.ap.android.trunk.sdk.ad.base.video;

import androidx.annotation.Keep;

import com.ap.android.trunk.sdk.ad.APADIntegrationHandler;
import com.ap.android.trunk.sdk.ad.base.WrapADListener;

@Keep
public interface AdVideoListener extends WrapADListener {
    default void onVideoStart(APADIntegrationHandler handler) {
    }

    default void onVideoComplete(APADIntegrationHandler handler) {
    }

    default void onVideoPause(APADIntegrationHandler handler) {
    }

    default void onVideoResume(APADIntegrationHandler handler) {
    }

    default void onVideoSkip(APADIntegrationHandler handler) {
    }

    default void onVideoReward(APADIntegrationHandler handler) {
    }

    default void onConstructFailed(APADIntegrationHandler handler, String msg) {
    }
}
