/*
 * Applies fixed settings to a landing-page WebView.
 */
package com.ap.android.trunk.sdk.core.utils;

import android.webkit.WebSettings;
import android.webkit.WebView;

/**
 * 落地页 WebView 的设置。
 */
public class WebViewHelper {

    public static void configure(WebView webView) {
        if (webView == null) {
            return;
        }
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setLoadWithOverviewMode(true);
        settings.setUseWideViewPort(true);
        // File access is turned off, while JavaScript and DOM storage are turned on.
        settings.setAllowFileAccess(false);
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
    }
}
