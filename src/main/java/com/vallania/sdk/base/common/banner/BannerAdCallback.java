/*
 * Callbacks through which a banner's web ad reports its load start, load, show, failure, click and
 * lost renderer to the component showing it.
 */
package com.vallania.sdk.base.common.banner;

import android.webkit.RenderProcessGoneDetail;

import com.vallania.sdk.flow.model.ComponentError;

/**
 * What a web ad view (BannerAdState, MraidAdView) reports to the component that shows it
 * (TemplateBannerComponent).
 */
public interface BannerAdCallback {
    void onLoadStart();

    void callbackAdLoad();

    void callbackAdShow();

    /**
     * isAdShowing comes from BannerAdState.renderNotified, so it is true only when the failing ad
     * had already been reported as rendered.
     */
    void callbackAdShowFailed(ComponentError error, boolean isAdShowing);

    void callbackTemplateClick(String clickUrl);

    void onRenderProcessGone(RenderProcessGoneDetail detail, boolean isAdShowing);
}
