/*
 * Runnable that handles an HTTP error response in a banner ad's web view, filtered like network
 * errors. Only URLs that do not start with "http" or that match a configured error URL rule count.
 * A counted error is tracked as "webview_received_http_error" when a component is attached. A
 * main-frame one may then claim the ad state's single error report, request a settings update
 * check and, when webViewHttpErrorMode is 1, fail the component.
 */
package com.vallania.sdk.base.common.webview;

import static com.vallania.sdk.base.common.logging.VallaniaLog.AdLogEvent.CUSTOM;

import android.webkit.WebView;

import com.vallania.sdk.base.common.banner.BannerAdContext;
import com.vallania.sdk.base.common.logging.VallaniaLog;
import com.vallania.sdk.base.common.setting.AppSetting;
import com.vallania.sdk.base.common.setting.AppSettingHolder;
import com.vallania.sdk.base.common.util.ArrayUtils;
import com.vallania.sdk.flow.components.TemplateBannerComponent;
import com.vallania.sdk.flow.model.ComponentError;
import com.vallania.sdk.track.TrackEvent;
import com.vallania.sdk.track.TrackManager;

import java.util.Locale;

public final class ReceivedHttpErrorTask implements Runnable {

    public final WebViewBridge bridge;
    public final boolean isMainFrame;
    public final int errorCode;
    public final String description;
    /**
     * Must not be null, since startsWith is called on it.
     */
    public final String url;

    public ReceivedHttpErrorTask(
            final WebViewBridge bridge,
            final WebView webView,
            final boolean isMainFrame,
            final int errorCode,
            final String description,
            final String url) {

        this.bridge = bridge;
        this.isMainFrame = isMainFrame;
        this.errorCode = errorCode;
        this.description = description;
        this.url = url;
    }

    @Override
    public void run() {
        BannerAdContext adContext = bridge.adContext;
        if (!url.startsWith("http")
                || ArrayUtils.contains(url, AppSettingHolder.instance.getErrorUrlRules())) {
            TemplateBannerComponent component = adContext.adState.listener;
            if (component != null) {
                String detail = String.format(Locale.getDefault(), "isMainFrame:%b, errorCode:%d, desc:%s, url:%s",
                        Boolean.valueOf(isMainFrame), Integer.valueOf(errorCode), description, url);
                VallaniaLog.log(CUSTOM,
                        "    >> [TemplateBannerComponent]  onWebViewReceivedHttpError msg: ".concat(detail));
                TrackManager.getInstance()
                        .track(new TrackEvent("webview_received_http_error", component.adFlowContext)
                        .addData("is_main_frame", Boolean.valueOf(isMainFrame)).addData("error_code", (Object) Integer.valueOf(errorCode))
                        .addData("describe", description).addData("webview_url", url));
            }
            // Used only as the component error message; unlike the network error task, it is not
            // logged.
            String message = "webViewReceivedHttpError :" + errorCode + " Description:" + description;
            // Shares the errorReported flag with the network and SSL error tasks, so only the
            // first main-frame or SSL error can fail the ad; a subframe error never uses it up.
            if (isMainFrame && adContext.adState.errorReported.compareAndSet(false, true)) {
                AppSetting setting = AppSettingHolder.instance;
                // Uses its own reason key, separate from the network and SSL error tasks.
                setting.checkUpdate("webViewHttpError", false);
                // With any mode other than 1, the ad keeps running, but the flag stays claimed.
                if (setting.settings.webViewHttpErrorMode == 1) {
                    adContext.adState.onComponentError(ComponentError.createCustomInternalMsg(ComponentError.CODE_WEBVIEW_RECEIVED_ERROR, message));
                }
            }
        }
    }
}
