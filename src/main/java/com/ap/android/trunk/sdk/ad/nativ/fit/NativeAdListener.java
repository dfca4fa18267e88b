/*
 * Callbacks that a displayed API native ad sends: clicks with or without a ratio value, secondary
 * clicks, close, video progress, skip and completion, and failure with a message.
 */
package com.ap.android.trunk.sdk.ad.nativ.fit;

import com.ap.android.trunk.sdk.ad.api.AdViewInfo;

// What a shown API native ad reports to the one who shows it.
public interface NativeAdListener {
    void onInteraction(APINativeBase ad, AdViewInfo view);

    void onInteractionWithValue(APINativeBase ad, AdViewInfo view, double ratio);

    void onSecondaryInteractionWithValue(APINativeBase ad, AdViewInfo view, double ratio);

    void onClosed(APINativeBase ad);

    void onVideoComplete(APINativeBase ad);

    // total and remaining seconds
    void onVideoProgress(APINativeBase ad, int total, int remaining);

    void onVideoSkip(APINativeBase ad);

    void onFailed(APINativeBase ad, String error);
}
