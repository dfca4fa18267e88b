/*
 * Reports window visibility changes by posting an ExposureChangeTask to the main executor,
 * carrying whether the window is now VISIBLE.
 */
package com.vallania.sdk.base.common.webview;

import android.content.Context;
import android.view.View;
import android.webkit.WebView;

import com.vallania.sdk.base.common.executor.ExecutorHolder;

/**
 * WebView that tells its bridge when its window is shown or hidden.
 */
public class ExposureWebView extends WebView {
    public WebViewBridge bridge;

    public ExposureWebView(Context context) {
        super(context);
    }

    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        // Nothing is reported until bridge is set; INVISIBLE and GONE both pass false.
        if (bridge != null) {
            ExecutorHolder.mainExecutor.execute(new ExposureChangeTask(bridge, this, visibility == View.VISIBLE));
        }
    }
}
