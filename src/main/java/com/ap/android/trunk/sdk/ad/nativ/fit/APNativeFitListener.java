/*
 * Callbacks through which a native ad adapter reports load, failure, exposure, render failure and
 * close. Landing page, deeplink and download events default to no-ops.
 */
package com.ap.android.trunk.sdk.ad.nativ.fit;

import java.io.Serializable;

public interface APNativeFitListener extends Serializable {
    void onAdLoaded(APINativeBase nativeAd);
    void onAdFailed(APINativeBase nativeAd, String errMsg);
    void onAdExposed(APINativeBase nativeAd);
    void onAdRenderFailed(APINativeBase nativeAd, String errMsg);
    void onAdClosed(APINativeBase nativeAd);
    default void onLandingPageOpened(String adBoxId) {}
    default void onDeeplinkOpened(String adBoxId) {}
    default void onDownloadStarted(String adBoxId) {}
}
