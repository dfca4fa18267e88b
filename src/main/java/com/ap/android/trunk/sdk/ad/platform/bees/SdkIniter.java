/*
 * Shared initialisation used by the initSdk method of all four adapters. Each passes its context
 * and app id; the app key is not used here. initBeesSdk gets the BeesSdk instance for that context
 * and app id and starts initialisation with a listener that reports success or failure to the
 * given InitCallback.
 */
package com.ap.android.trunk.sdk.ad.platform.bees;

import android.content.Context;

import androidx.annotation.Keep;

import com.ap.android.trunk.sdk.ad.base.InitCallback;
import com.ap.android.trunk.sdk.others.strings.StringDecoder;
import com.beesads.sdk.BeesSdk;
import com.beesads.sdk.error.SdkError;
import com.beesads.sdk.listener.OnSdkInitializationListener;

public final class SdkIniter {

    public static void initBeesSdk(Context context, String appId, InitCallback ic) {
        BeesSdk.getInstance(context, appId).initialize(new GAMInitListener() {
            @Override
            public void onInitializeSuccess() {
                super.onInitializeSuccess();
                ic.onInitSuccess();
            }
            @Override
            public void onInitializeFailed(
                    SdkError sdkError) {
                super.onInitializeFailed(sdkError);
                // A null SdkError falls back to a decoded message; otherwise its toString text is
                // passed on.
                String error = sdkError == null ? StringDecoder.decode(new byte[]{}, new byte[]{}) : sdkError.toString();
                ic.onInitFailed(error);
            }
        });
    }

    /**
     * A kept static base with empty bodies. The anonymous subclass above calls super before
     * reporting to the callback.
     */
    @Keep
    static class GAMInitListener implements OnSdkInitializationListener {

        @Override
        public void onInitializeSuccess() {
        }

        @Override
        public void onInitializeFailed(SdkError sdkError) {
        }
    }
}
