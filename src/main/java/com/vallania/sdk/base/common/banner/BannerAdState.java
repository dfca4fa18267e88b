/*
 * Builds and runs one HTML template banner. load creates a script-enabled web view, hooks a
 * WebViewBridge to it through a BannerAdContext, adds it to the container and arms a timeout on
 * the main handler before loading the template. Page events and the timeout report failures
 * through onComponentError, which forwards them to the listener. onHide is the final step: after
 * it, errors and timeouts are ignored and the web view is gone.
 */
package com.vallania.sdk.base.common.banner;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import com.vallania.sdk.base.common.executor.ExecutorHolder;
import com.vallania.sdk.base.common.util.SdkUtil;
import com.vallania.sdk.base.common.view.WebViewHost;
import com.vallania.sdk.base.common.webview.ExposureWebView;
import com.vallania.sdk.base.common.webview.WebViewBridge;
import com.vallania.sdk.base.common.webview.WebViewLoadResult;
import com.vallania.sdk.base.network.AdResponse;
import com.vallania.sdk.flow.components.TemplateBannerComponent;
import com.vallania.sdk.flow.model.ComponentError;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * An HTML template ad in a web view inside the given container. The WebViewBridge tasks report
 * its page events back here; load and render are each reported once, and the first error ends it.
 */
public final class BannerAdState implements WebViewHost {
    // Time the template page has to finish loading.
    public static final long LOAD_TIMEOUT_MS = 10000;

    public final FrameLayout container;
    public final AdResponse adResponse;
    /**
     * May be null; every call to it is checked first. It must be set before load for onLoadStart
     * to reach it.
     */
    public TemplateBannerComponent listener;
    public WebView webView;
    public final WebLoadState webLoadState = new WebLoadState();
    /**
     * Read by BannerTimeoutTask: once true, the timeout reports nothing.
     */
    public volatile boolean loadNotified;
    /**
     * Passed on as isAdShowing when a failure is reported.
     */
    public volatile boolean renderNotified;
    /**
     * Kept so that onComponentError and onHide can take it off the main handler again.
     */
    public BannerTimeoutTask timeoutTask;
    public final AtomicBoolean errorReported = new AtomicBoolean(false);
    /**
     * Set only by onHide and never cleared; it silences onComponentError and the timeout.
     */
    private volatile boolean destroyed;

    public BannerAdState(FrameLayout container, AdResponse adResponse) {
        this.container = container;
        this.adResponse = adResponse;
    }

    /**
     * Whether the page has finished loading; PageStartedTask clears it, PageFinishedTask sets it.
     */
    public static final class WebLoadState {
        public volatile boolean finished;

        public void setFinished(boolean finished) {
            this.finished = finished;
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    public void load() {
        // Sent before the view exists, so the listener hears of the start even when loading fails
        // at once.
        if (listener != null) {
            listener.onLoadStart();
        }
        ExposureWebView view = new ExposureWebView(container.getContext());
        // Scripts are enabled before any content is loaded, so the template's scripts run from the
        // first page.
        view.getSettings().setJavaScriptEnabled(true);
        WebViewBridge bridge = new WebViewBridge(new BannerAdContext(this));
        // The same bridge is kept on the view and installed as its WebViewClient, so page
        // callbacks reach this state through BannerAdContext.
        view.bridge = bridge;
        view.setWebViewClient(bridge);
        webView = view;
        container.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        timeoutTask = new BannerTimeoutTask(this);
        // Armed before loading starts, so a page that never finishes still fails after
        // LOAD_TIMEOUT_MS, which is 10000 ms.
        ExecutorHolder.mainExecutor.handler.postDelayed(timeoutTask, LOAD_TIMEOUT_MS);
        WebViewLoadResult result = SdkUtil.loadWebView(view, "banner", adResponse);
        // A template that cannot be handed to the web view fails at once with a render error
        // naming the result, without waiting for the timeout.
        if (result != WebViewLoadResult.NORMAL) {
            onComponentError(ComponentError.createCustomInternalMsg(ComponentError.CODE_WEBVIEW_RENDER_FAIL, "load template failed: " + result));
        }
    }

    public boolean isDestroyed() {
        return destroyed;
    }

    /**
     * The ad failed: reported once to the listener, which swaps in its fallback image.
     */
    public void onComponentError(ComponentError error) {
        // After onHide nothing is reported, so a late page event cannot reach the listener of a
        // torn-down ad.
        if (destroyed) return;
        // The pending timeout is removed first, so this failure is not followed by a second
        // failure from the timeout.
        ExecutorHolder.mainExecutor.handler.removeCallbacks(timeoutTask);
        if (listener != null) {
            listener.callbackAdShowFailed(error, renderNotified);
        }
    }

    @Override
    public void attach(Activity activity) {
        // Resume and pause follow the host activity, as with attach here and detach below.
        if (webView != null) webView.onResume();
    }

    @Override
    public void detach(Activity activity) {
        if (webView != null) webView.onPause();
    }

    @Override
    public WebView getWebView() {
        return webView;
    }

    @Override
    public void onShow() {
        if (webView != null) webView.onResume();
    }

    /**
     * Stops the page for good: the timeout is dropped and the web view destroyed.
     */
    @Override
    public void onHide() {
        // A second call returns here, so the web view is never destroyed twice.
        if (destroyed) return;
        destroyed = true;
        ExecutorHolder.mainExecutor.handler.removeCallbacks(timeoutTask);
        if (webView != null) {
            // Loading stops and the view leaves the container before destroy, as a WebView should
            // be detached from its parent before it is destroyed.
            webView.stopLoading();
            container.removeView(webView);
            webView.destroy();
        }
    }
}
