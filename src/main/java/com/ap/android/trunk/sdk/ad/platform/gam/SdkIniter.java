/*
 * Starts the Google Mobile Ads SDK and forwards completion to the SDK's InitCallback; every ad
 * wrapper in this package calls initialize from its initSdk.
 */
package com.ap.android.trunk.sdk.ad.platform.gam;

import android.content.Context;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.ap.android.trunk.sdk.ad.base.InitCallback;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class SdkIniter {
    public static void initialize(Context context, final InitCallback callback) {
        // The status is never inspected, so each completed initialization is reported as success;
        // there is no failure path here.
        MobileAds.initialize(context, new GAMInitListener() {
            @Override
            public void onInitializationComplete(@NonNull InitializationStatus pStatus) {
                super.onInitializationComplete(pStatus);

                callback.onInitSuccess();
            }
        });
    }

    @Keep
    static class GAMInitListener implements OnInitializationCompleteListener {
        @Override
        public void onInitializationComplete(@NonNull InitializationStatus pStatus) {

        }
    }
}
