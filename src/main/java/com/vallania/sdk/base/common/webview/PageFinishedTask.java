/*
 * Runnable for a finished page load in a banner ad's web view. It tracks a "web_page_finished"
 * event when a component is attached and marks the web load state finished. Then, at most once per
 * ad state and only while that state is not destroyed, it cancels the pending banner timeout and
 * reports the ad as loaded, followed by a separate one-time report that the ad was shown. The
 * loadNotified and renderNotified flags on the shared ad state make repeated page-finished events
 * harmless.
 */
package com.vallania.sdk.base.common.webview;

import static com.vallania.sdk.base.common.logging.VallaniaLog.AdLogEvent.CUSTOM;

import android.webkit.WebView;

import com.vallania.sdk.base.common.banner.BannerAdContext;
import com.vallania.sdk.base.common.banner.BannerAdState;
import com.vallania.sdk.base.common.banner.BannerTimeoutTask;
import com.vallania.sdk.base.common.executor.ExecutorHolder;
import com.vallania.sdk.base.common.executor.MainHandlerExecutor;
import com.vallania.sdk.base.common.logging.VallaniaLog;
import com.vallania.sdk.base.common.logging.log.DeveloperLog;
import com.vallania.sdk.flow.components.TemplateBannerComponent;
import com.vallania.sdk.track.TrackEvent;
import com.vallania.sdk.track.TrackManager;

public final class PageFinishedTask implements Runnable {

    public final WebViewBridge bridge;
    public final String url;

    public PageFinishedTask(final WebViewBridge bridge, final WebView webView, final String url) {
        this.bridge = bridge;
        this.url = url;
    }

    @Override
    public void run() {
        BannerAdContext adContext = bridge.adContext;
        String pageUrl = url;
        DeveloperLog.LogD("AdView", "webViewPageFinished");
        TemplateBannerComponent component = adContext.adState.listener;
        if (component != null) {
            VallaniaLog.log(CUSTOM, "    >> [TemplateBannerComponent] onPageFinished ");
            TrackManager.getInstance()
                    .track(new TrackEvent("web_page_finished", component.adFlowContext)
                    .addData("web_load_type", component.adResponse.isMraid() ? "mraid" : "html").addData("webview_url", pageUrl));
        }
        // Set before either callback, so both run with the load already marked finished.
        adContext.adState.webLoadState.setFinished(true);
        BannerAdState state = adContext.adState;
        // The flag is set before any callback, so a second page finish skips this block even if
        // the callback triggers another one.
        if (!state.isDestroyed() && !state.loadNotified) {
            state.loadNotified = true;
            MainHandlerExecutor executor = ExecutorHolder.mainExecutor;
            BannerTimeoutTask timeoutTask = state.timeoutTask;
            if (timeoutTask != null) {
                // Removing the timeout only cancels it if it is still queued on the main handler.
                executor.handler.removeCallbacks(timeoutTask);
            }
            TemplateBannerComponent loadedComponent = state.listener;
            if (loadedComponent != null) {
                loadedComponent.callbackAdLoad();
            }
        }
        BannerAdState renderState = adContext.adState;
        // Checked apart from loadNotified, so a page finish after the load was already reported
        // can still report the show once.
        if (!renderState.isDestroyed() && !renderState.renderNotified) {
            renderState.renderNotified = true;
            TemplateBannerComponent renderedComponent = renderState.listener;
            if (renderedComponent != null) {
                renderedComponent.callbackAdShow();
            }
        }
    }
}
