/*
 * Prepares WebView cookie handling before a landing page loads.
 */
package com.ap.android.trunk.sdk.core.utils;

import android.webkit.CookieManager;

/**
 * 加载落地页前的准备：接受 Cookie。
 */
public class WebLoadHelper {

    public static void init() {
        try {
            // getInstance can throw when the WebView provider can't be loaded, so any Throwable is
            // logged and init just returns.
            CookieManager.getInstance().setAcceptCookie(true);
        } catch (Throwable t) {
            LogUtils.w("WebLoadHelper", "cookie manager unavailable", t);
        }
    }
}
