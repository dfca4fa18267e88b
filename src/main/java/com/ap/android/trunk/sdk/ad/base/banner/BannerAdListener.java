/*
 * Banner events added to WrapADListener, all empty by default. onFinished alone carries no
 * handler, and onConstructError also carries the error text.
 */
package com.ap.android.trunk.sdk.ad.base.banner;

import androidx.annotation.Keep;

import com.ap.android.trunk.sdk.ad.APADIntegrationHandler;
import com.ap.android.trunk.sdk.ad.base.WrapADListener;

@Keep
public interface BannerAdListener extends WrapADListener {
    default void onConstructError(APADIntegrationHandler handler, String errorMsg) {
    }

    default void onLoadFailed(APADIntegrationHandler handler) {
    }

    default void onShown(APADIntegrationHandler handler) {
    }

    default void onClosed(APADIntegrationHandler handler) {
    }

    default void onRendered(APADIntegrationHandler handler) {
    }

    default void onFinished() {
    }
}
