/*
 * Runnable that writes one debug log line with the visibility it was constructed with and changes
 * no ad state.
 */
package com.vallania.sdk.base.common.webview;

import com.vallania.sdk.base.common.logging.log.DeveloperLog;

public final class ExposureChangeTask implements Runnable {

    public final WebViewBridge bridge;
    public final boolean visible;

    public ExposureChangeTask(
            final WebViewBridge bridge,
            final ExposureWebView webView,
            final boolean visible) {

        this.bridge = bridge;
        this.visible = visible;
    }

    @Override
    public void run() {
        DeveloperLog.LogD("AdView", "webViewExposureChange visible:" + visible);
    }
}
