/*
 * Shared initializer used by the banner, interstitial and native adapters in this package. It
 * calls MobileAds.initialize and reports success to the given InitCallback once the SDK's
 * completion listener runs.
 */
package com.ap.android.trunk.sdk.ad.platform.admob;

import android.content.Context;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.ap.android.trunk.sdk.ad.base.InitCallback;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class SdkIniter {

    public static void init(Context context, final InitCallback callback) {
        // The InitializationStatus is never checked, so completion always becomes onInitSuccess,
        // and the callback must not be null.
        MobileAds.initialize(context, new AdmobInitListener() {
            @Override
            public void onInitializationComplete(@NonNull InitializationStatus initializationStatus) {
                super.onInitializationComplete(initializationStatus);
                callback.onInitSuccess();
            }
        });
    }

    @Keep
    static class AdmobInitListener implements OnInitializationCompleteListener {

        @Override
        public void onInitializationComplete(@NonNull InitializationStatus initializationStatus) {
        }
    }
}
