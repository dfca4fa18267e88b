/*
 * Runnable posted on the main handler by BannerAdState.load. When it fires, it reports
 * CODE_LOAD_WEBVIEW_TIMEOUT through onComponentError, unless the ad is hidden or its load was
 * already notified.
 */
package com.vallania.sdk.base.common.banner;

import com.vallania.sdk.flow.model.ComponentError;

/**
 * Fails the ad when its page has not finished loading in time; PageFinishedTask cancels it.
 */
public final class BannerTimeoutTask implements Runnable {
    public final BannerAdState adState;

    public BannerTimeoutTask(BannerAdState adState) {
        this.adState = adState;
    }

    @Override
    public void run() {
        if (!adState.isDestroyed() && !adState.loadNotified) {
            adState.onComponentError(new ComponentError(ComponentError.CODE_LOAD_WEBVIEW_TIMEOUT));
        }
    }
}
