/*
 * Runnable that handles a network error in a banner ad's web view. An error counts only if the
 * failing URL does not start with "http" or matches a configured error URL rule; other errors are
 * only logged. A counted error is tracked as "webview_received_error" when a component is
 * attached. The first counted main-frame error also requests a settings update check and, when
 * webViewErrorMode is 1, fails the component. The errorReported flag sits on the ad state and is
 * the same one the HTTP and SSL error tasks set.
 */
package com.vallania.sdk.base.common.webview;

import static com.vallania.sdk.base.common.logging.VallaniaLog.AdLogEvent.CUSTOM;

import android.webkit.WebView;

import com.vallania.sdk.base.common.banner.BannerAdContext;
import com.vallania.sdk.base.common.logging.VallaniaLog;
import com.vallania.sdk.base.common.logging.log.DeveloperLog;
import com.vallania.sdk.base.common.setting.AppSetting;
import com.vallania.sdk.base.common.setting.AppSettingHolder;
import com.vallania.sdk.base.common.util.ArrayUtils;
import com.vallania.sdk.flow.components.TemplateBannerComponent;
import com.vallania.sdk.flow.model.ComponentError;
import com.vallania.sdk.track.TrackEvent;
import com.vallania.sdk.track.TrackManager;

import java.util.Locale;

public final class ReceivedErrorTask implements Runnable {

    public final WebViewBridge bridge;
    public final boolean isMainFrame;
    public final int errorCode;
    public final String description;
    /**
     * Must not be null, since startsWith is called on it.
     */
    public final String failingUrl;

    public ReceivedErrorTask(
            final WebViewBridge bridge,
            final WebView webView,
            final boolean isMainFrame,
            final int errorCode,
            final String description,
            final String failingUrl) {

        this.bridge = bridge;
        this.isMainFrame = isMainFrame;
        this.errorCode = errorCode;
        this.description = description;
        this.failingUrl = failingUrl;
    }

    @Override
    public void run() {
        BannerAdContext adContext = bridge.adContext;
        String message = "webViewReceivedError :" + errorCode + " Description:" + description;
        // Logged for every error, before the URL filter decides whether it counts.
        DeveloperLog.LogE(message);
        if (!failingUrl.startsWith("http")
                || ArrayUtils.contains(failingUrl, AppSettingHolder.instance.getErrorUrlRules())) {
            TemplateBannerComponent component = adContext.adState.listener;
            if (component != null) {
                // The default locale affects only how errorCode is formatted.
                String detail = String.format(Locale.getDefault(), "isMainFrame:%b, errorCode:%d, desc:%s, url:%s",
                        Boolean.valueOf(isMainFrame), Integer.valueOf(errorCode), description, failingUrl);
                VallaniaLog.log(CUSTOM,
                        "    >> [TemplateBannerComponent]  onWebViewReceivedError msg: ".concat(detail));
                TrackManager.getInstance()
                        .track(new TrackEvent("webview_received_error", component.adFlowContext)
                        .addData("is_main_frame", Boolean.valueOf(isMainFrame)).addData("error_code", (Object) Integer.valueOf(errorCode))
                        .addData("describe", description).addData("webview_url", failingUrl));
            }
            // Only a main-frame error reaches compareAndSet, so a subframe error never uses up
            // the single report.
            if (isMainFrame && adContext.adState.errorReported.compareAndSet(false, true)) {
                AppSetting setting = AppSettingHolder.instance;
                // checkUpdate is called for every claimed report, whatever the mode.
                setting.checkUpdate("webViewError", false);
                // With any mode other than 1, the ad keeps running, but the flag stays set, so no
                // later error can fail it.
                if (setting.settings.webViewErrorMode == 1) {
                    adContext.adState.onComponentError(ComponentError.createCustomInternalMsg(ComponentError.CODE_WEBVIEW_RECEIVED_ERROR, message));
                }
            }
        }
    }
}
