/*
 * Each method has an empty body, so an implementation overrides only the events it needs, and a
 * caller needs only a null check on the callback. In APIBaseAD, onVideoFailed comes both from a
 * failed video cache and, through the video controller, from a playback error. onAdDismissed
 * follows the close tracking.
 */
package com.ap.android.trunk.sdk.ad.api;

import java.util.List;

// Events of one API ad: its request, materials, video, landing page and the
// AMP (bidding) reports. Each has an empty default, a caller takes what it needs.
public interface AdCallback {
    // landing page (APADViewActivity): the url and the urls visited so far
    default void onOpen(String url, List<String> urlHistory) {}

    default void onClose(String url, List<String> urlHistory) {}

    default void onRequestFailed() {}

    default void onAdLoaded(APIBaseAD ad) {}

    default void onMaterialError() {}

    default void onMaterialReady(APIBaseAD ad) {}

    default void onAlternateMaterialReady(APIBaseAD ad) {}

    default void onMaterialLoadFailed(APIBaseAD ad) {}

    default void onVideoReady(APIBaseAD ad) {}

    default void onVideoFailed() {}

    default void onVideoStarted() {}

    default void onVideoPaused() {}

    default void onVideoClicked() {}

    default void onVideoCompleted() {}

    default void onAdDismissed() {}

    default void onAdClicked() {}

    default void onAdRequest(String adBoxId) {}

    default void onAmpRequest(String adBoxId, String ampUUID) {}

    default void onAmpFill(String adBoxId, String ampUUID) {}

    default void onAmpBid(String adBoxId, String ampPlacementId, double ampShowRate) {}

    default void onAmpBidWin(String adBoxId, String ampPlacementId, double ampShowRate) {}

    default void onAmpShow(String adBoxId, String ampUUID) {}

    default void onAmpClick(String adBoxId, String ampUUID) {}

    default void onAmpClose(String adBoxId, String ampUUID) {}

    default void onAmpMonitorRequest(String adBoxId, List<String> ampMonitorLogs) {}

    default void onAmpMonitorResponse(String ampUUID, List<String> ampMonitorLogs) {}

    /**
     * These three click-target events receive the ad's slot id, passed as adBoxId.
     */
    default void onLandingPageOpened(String adBoxId) {}

    default void onDeeplinkOpened(String adBoxId) {}

    default void onDownloadStarted(String adBoxId) {}
}
