/*
 * Callbacks that an ad controller invokes for load, show, click, skip, video-complete, end-card
 * and close events; some receive the whole AdFlow, others only the placement id.
 */
package com.vallania.sdk.callbacks;

import com.vallania.sdk.flow.model.ComponentError;
import com.vallania.sdk.mobileads.adflow.AdFlow;

/**
 * The developer's callbacks of an AdController, on the main thread.
 */
public interface AdEventListener {
    void onAdComplete(AdFlow ids);

    void onAdError(AdFlow ids, ComponentError error);

    void onAdShow(AdFlow ids);

    void onShowError(AdFlow ids, ComponentError error);

    void onAdClick(String placementId);

    void onAdSkip(String placementId);

    void onVideoComplete(String placementId);

    void onEndCardShow(AdFlow ids);

    void onAdClose(AdFlow ids);
}
