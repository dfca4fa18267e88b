/*
 * Receives WebView events and turns each into a task object holding this bridge, the view and
 * copied values, queued on ExecutorHolder.mainExecutor. Only onRenderProcessGone acts at once,
 * calling the listener from adContext.adState directly.
 */
package com.vallania.sdk.base.common.webview;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.webkit.RenderProcessGoneDetail;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.vallania.sdk.base.common.banner.BannerAdContext;
import com.vallania.sdk.base.common.banner.BannerAdState;
import com.vallania.sdk.base.common.executor.ExecutorHolder;

/**
 * WebViewClient of a template ad: each page event runs as one of the tasks beside it, on the main
 * thread. A navigation the user started is the template's click; one without a gesture is an
 * automatic redirect, only tracked. Both are kept inside the ad.
 */
public final class WebViewBridge extends WebViewClient {
    public final BannerAdContext adContext;

    public WebViewBridge(BannerAdContext adContext) {
        this.adContext = adContext;
    }

    /**
     * Queuing means each handler runs after the WebView callback has returned, not inside it.
     */
    private static void run(Runnable task) {
        ExecutorHolder.mainExecutor.execute(task);
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        run(new PageStartedTask(this, view));
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        run(new PageFinishedTask(this, view, url));
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        // Values are copied out of the request and error now, because the task runs later; the
        // main-frame flag is passed along with them.
        run(new ReceivedErrorTask(this, view, request.isForMainFrame(), error.getErrorCode(),
                String.valueOf(error.getDescription()), String.valueOf(request.getUrl())));
    }

    @Override
    public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
        run(new ReceivedHttpErrorTask(this, view, request.isForMainFrame(), errorResponse.getStatusCode(),
                errorResponse.getReasonPhrase(), String.valueOf(request.getUrl())));
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        // Cancelling before the task is queued means any SSL error stops the load; it is never
        // allowed to proceed.
        handler.cancel();
        run(new ReceivedSslErrorTask(this, view, error.getPrimaryError(), String.valueOf(error.getCertificate()), error.getUrl()));
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        String url = String.valueOf(request.getUrl());
        if (request.hasGesture()) {
            run(new ScriptCallTask(this, view, url));
        } else {
            run(new AutoCheckTask(this, url));
        }
        // Returning true means the WebView never navigates by itself, whichever task is queued.
        return true;
    }

    @Override
    public boolean onRenderProcessGone(WebView view, RenderProcessGoneDetail detail) {
        BannerAdState state = adContext.adState;
        // With no listener the loss goes unreported but is still marked handled.
        if (state.listener != null) {
            state.listener.onRenderProcessGone(detail, state.renderNotified);
        }
        // Returning true tells WebView the loss was handled, so the app process is not ended;
        // renderNotified is passed along unchanged.
        return true;
    }
}
