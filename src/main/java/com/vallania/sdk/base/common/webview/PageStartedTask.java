/*
 * Runnable that marks the banner's web load as not finished when a page starts loading, so a later
 * PageFinishedTask sets it back; apart from a debug log it does nothing else.
 */
package com.vallania.sdk.base.common.webview;

import android.webkit.WebView;

import com.vallania.sdk.base.common.banner.BannerAdContext;
import com.vallania.sdk.base.common.logging.log.DeveloperLog;

public final class PageStartedTask implements Runnable {

    public final WebViewBridge bridge;

    public PageStartedTask(final WebViewBridge bridge, final WebView webView) {
        this.bridge = bridge;
    }

    @Override
    public void run() {
        BannerAdContext adContext = bridge.adContext;
        DeveloperLog.LogD("AdView", "webViewPageStarted");
        adContext.adState.webLoadState.setFinished(false);
    }
}
