/*
 * Runnable that passes a script string from the web view bridge to the attached template component
 * as a click callback. It does nothing when no component is attached and swallows any exception
 * from the lookup or the callback.
 */
package com.vallania.sdk.base.common.webview;

import android.webkit.WebView;

import com.vallania.sdk.base.common.banner.BannerAdContext;
import com.vallania.sdk.flow.components.TemplateBannerComponent;

public final class ScriptCallTask implements Runnable {

    public final WebViewBridge bridge;
    public final String script;

    public ScriptCallTask(final WebViewBridge bridge, final WebView webView, final String script) {
        this.bridge = bridge;
        this.script = script;
    }

    @Override
    public void run() {
        try {
            BannerAdContext adContext = bridge.adContext;
            TemplateBannerComponent component = adContext.adState.listener;
            if (component != null) {
                component.callbackTemplateClick(script);
            }
        } catch (final Exception ignored) {
        }
    }
}
