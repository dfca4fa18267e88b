/*
 * Splash events on top of the shared wrapper listener, each with an empty default body: a
 * countdown tick and the ad being shown.
 */
package com.ap.android.trunk.sdk.ad.base.splash;

import androidx.annotation.Keep;

import com.ap.android.trunk.sdk.ad.APADIntegrationHandler;
import com.ap.android.trunk.sdk.ad.base.WrapADListener;

@Keep
public interface AdSplashListener extends WrapADListener {
    /**
     * 倒计时剩余秒数
     */
    default void onAdTick(long seconds) {
    }

    default void onAdShow(APADIntegrationHandler handler) {
    }
}
