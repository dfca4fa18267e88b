/*
 * Runnable that records a "web_auto" tracking event carrying the auto URL when a banner ad has a
 * template component attached. It looks the component up on the bridge's ad state at run time and
 * tags the event as mraid or html from the ad response. With no component attached, it does
 * nothing.
 */
package com.vallania.sdk.base.common.webview;

import static com.vallania.sdk.base.common.logging.VallaniaLog.AdLogEvent.CUSTOM;

import com.vallania.sdk.base.common.banner.BannerAdContext;
import com.vallania.sdk.base.common.logging.VallaniaLog;
import com.vallania.sdk.flow.components.TemplateBannerComponent;
import com.vallania.sdk.track.TrackEvent;
import com.vallania.sdk.track.TrackManager;

public final class AutoCheckTask implements Runnable {

    public final WebViewBridge bridge;
    public final String autoUrl;

    public AutoCheckTask(final WebViewBridge bridge, final String autoUrl) {
        this.bridge = bridge;
        this.autoUrl = autoUrl;
    }

    @Override
    public void run() {
        // Any exception, such as a missing ad context or state, is swallowed, so nothing is
        // tracked and the thread running the task is unaffected.
        try {
            BannerAdContext adContext = bridge.adContext;
            TemplateBannerComponent component = adContext.adState.listener;
            if (component != null) {
                VallaniaLog.log(CUSTOM,
                        "    >> [TemplateBannerComponent]  onCheckedAuto url: " + autoUrl);
                TrackManager.getInstance()
                        .track(new TrackEvent("web_auto", component.adFlowContext)
                        .addData("web_load_type", component.adResponse.isMraid() ? "mraid" : "html").addData("auto_url", autoUrl));
            }
        } catch (final Exception ignored) {
        }
    }
}
