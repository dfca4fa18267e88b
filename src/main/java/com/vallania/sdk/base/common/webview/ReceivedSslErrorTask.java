/*
 * Runnable that handles an SSL error in a banner ad's web view, using the same URL filter as the
 * other error tasks. A counted error is tracked as "webview_received_ssl_error", with the primary
 * error as its code and the certificate text as its description, when a component is attached. It
 * may then claim the ad state's single error report, request a settings update check and, when
 * webViewSslErrorMode is 1, fail the component.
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

public final class ReceivedSslErrorTask implements Runnable {

    public final WebViewBridge bridge;
    public final int primaryError;
    public final String certificate;
    /**
     * Must not be null, since startsWith is called on it.
     */
    public final String url;

    public ReceivedSslErrorTask(
            final WebViewBridge bridge,
            final WebView webView,
            final int primaryError,
            final String certificate,
            final String url) {

        this.bridge = bridge;
        this.primaryError = primaryError;
        this.certificate = certificate;
        this.url = url;
    }

    @Override
    public void run() {
        BannerAdContext adContext = bridge.adContext;
        // Built before the filter but used only as the component error message.
        String message = "webViewReceivedHttpError primaryError:" + primaryError + " certificate:" + certificate;
        if (!url.startsWith("http")
                || ArrayUtils.contains(url, AppSettingHolder.instance.getErrorUrlRules())) {
            TemplateBannerComponent component = adContext.adState.listener;
            if (component != null) {
                String detail = String.format(Locale.getDefault(), "primaryError:%d, certificate:%s, url:%s",
                        Integer.valueOf(primaryError), certificate, url);
                VallaniaLog.log(CUSTOM,
                        "    >> [TemplateBannerComponent]  onWebViewReceivedSSLError msg: ".concat(detail));
                TrackManager.getInstance()
                        .track(new TrackEvent("webview_received_ssl_error", component.adFlowContext)
                        .addData("error_code", (Object) Integer.valueOf(primaryError)).addData("describe", certificate)
                        .addData("webview_url", url));
            }
            // There is no main-frame check here, so any counted SSL error can claim the single
            // report shared with the other error tasks.
            if (adContext.adState.errorReported.compareAndSet(false, true)) {
                AppSetting setting = AppSettingHolder.instance;
                setting.checkUpdate("webViewSslError", false);
                // With any mode other than 1, the flag stays claimed and the ad keeps running.
                if (setting.settings.webViewSslErrorMode == 1) {
                    adContext.adState.onComponentError(ComponentError.createCustomInternalMsg(ComponentError.CODE_WEBVIEW_RECEIVED_ERROR, message));
                }
            }
        }
    }
}
