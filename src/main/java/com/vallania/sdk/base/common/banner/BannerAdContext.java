/*
 * Handed to each WebViewBridge that BannerAdState.load creates, so page events find their ad
 * state.
 */
package com.vallania.sdk.base.common.banner;

/**
 * Ties a WebViewBridge to the ad state whose web view it serves.
 */
public final class BannerAdContext {
    public final BannerAdState adState;

    public BannerAdContext(BannerAdState adState) {
        this.adState = adState;
    }
}
