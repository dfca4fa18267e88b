/*
 * Each event names the ad it concerns. Pause and resume also pass a progress value, progress gives
 * total and remaining seconds, and an error carries a message.
 */
package com.ap.android.trunk.sdk.ad.nativ.fit;

import com.ap.android.trunk.sdk.ad.api.AdViewInfo;

// Events of the player of an API native ad (NativeVideoTextureView).
public interface NativeVideoListener {
    void onVideoStart(APINativeBase ad, AdViewInfo info);

    void onVideoPause(APINativeBase ad, AdViewInfo info, double progress);

    void onVideoResume(APINativeBase ad, AdViewInfo info, double progress);

    // total and remaining seconds
    void onVideoProgress(APINativeBase ad, int total, int remaining);

    void onVideoComplete(APINativeBase ad);

    void onVideoError(APINativeBase ad, String error);
}
