/*
 * Wraps one WebView built from the ad response: the caller sets a listener, calls load, then puts
 * getAdView on screen. The WebViewClient installed in load turns page events into listener
 * callbacks, and the shown and failed flags keep success and failure reports apart. The
 * WebViewHost methods pause and resume the view as its host or its visibility changes.
 */
package com.vallania.sdk.base.common.mraid;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.vallania.sdk.base.common.banner.BannerAdCallback;
import com.vallania.sdk.base.common.util.SdkUtil;
import com.vallania.sdk.base.common.view.WebViewHost;
import com.vallania.sdk.base.common.webview.WebViewLoadResult;
import com.vallania.sdk.base.network.AdResponse;
import com.vallania.sdk.flow.model.ComponentError;

/**
 * Web view of an MRAID ad: loads the ad's template and reports load, show, clicks and failures to
 * its listener. Its orientation follows the ad response (ort 1 portrait, 2 landscape).
 */
public final class MraidAdView implements WebViewHost {
    public final AdResponse adResponse;
    public Context context;
    public BannerAdCallback listener;
    public final WebView webView;
    /**
     * Set the first time the main page finishes, so repeated onPageFinished calls report load and
     * show only once; a later failure then passes true to callbackAdShowFailed.
     */
    public boolean shown;
    /**
     * Set by a main-frame error so that a page finishing after it is not reported as loaded and
     * shown.
     */
    private boolean failed;

    /**
     * The WebView is built from the context given here; setContext later replaces only the context
     * field, not the view's context.
     */
    public MraidAdView(Context context, AdResponse adResponse) {
        this.context = context;
        this.adResponse = adResponse;
        this.webView = new WebView(context);
    }

    public void setContext(Activity activity) {
        this.context = activity;
    }

    public void setAdViewListener(BannerAdCallback listener) {
        this.listener = listener;
    }

    @SuppressLint("SetJavaScriptEnabled")
    public void load() {
        // The listener must be set before load; events arriving while it is null produce no
        // callbacks and leave shown unset.
        if (listener != null) listener.onLoadStart();
        webView.getSettings().setJavaScriptEnabled(true);
        // Installed before the template is loaded so the first page events reach it.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                if (shown || failed || listener == null) return;
                shown = true;
                listener.callbackAdLoad();
                listener.callbackAdShow();
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                // Only main-frame errors fail the ad; a broken sub-resource such as one image is
                // ignored.
                if (request.isForMainFrame() && listener != null) {
                    failed = true;
                    listener.callbackAdShowFailed(ComponentError.createCustomInternalMsg(ComponentError.CODE_WEBVIEW_RECEIVED_ERROR,
                            String.valueOf(error.getDescription())), shown);
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                if (request.hasGesture() && listener != null) {
                    listener.callbackTemplateClick(String.valueOf(request.getUrl()));
                }
                // Returning true keeps the WebView from following any link itself; gesture-driven
                // ones are reported as template clicks and the rest are dropped.
                return true;
            }
        });
        WebViewLoadResult result = SdkUtil.loadWebView(webView, "mraid", adResponse);
        // Any result but NORMAL, for example BASE64_ERROR, reports a render failure, passing false
        // as the shown argument.
        if (result != WebViewLoadResult.NORMAL && listener != null) {
            listener.callbackAdShowFailed(ComponentError.createCustomInternalMsg(ComponentError.CODE_WEBVIEW_RENDER_FAIL,
                    "load template failed: " + result), false);
        }
    }

    public View getAdView() {
        return webView;
    }

    public int getRequestedOrientation() {
        // Any ort other than 1 or 2, including the default 0 from AdResponse.fromJson, gives
        // SCREEN_ORIENTATION_UNSPECIFIED.
        switch (adResponse.getOrt()) {
            case 1:
                return ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
            case 2:
                return ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
            default:
                return ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
        }
    }

    @Override
    public void attach(Activity activity) {
        webView.onResume();
    }

    @Override
    public void detach(Activity activity) {
        webView.onPause();
    }

    @Override
    public WebView getWebView() {
        return webView;
    }

    @Override
    public void onShow() {
        webView.onResume();
    }

    @Override
    public void onHide() {
        // Stops any load still running before pausing, so a hidden ad does not keep fetching its
        // template.
        webView.stopLoading();
        webView.onPause();
    }
}
