/*
 * Lists four outcomes; MraidAdView treats anything but NORMAL as a failed load.
 */
package com.vallania.sdk.base.common.webview;

/**
 * Outcome of SdkUtil.loadWebView.
 */
public enum WebViewLoadResult {
    NORMAL,
    BASE64_ERROR,
    TRY_CATCH,
    DATA_IS_NULL
}
