// Stand-in for the Google Mobile Ads SDK (com.google.android.gms.ads is not served by the registries): only the
// members the bundled ap SDK calls. It never fills: every load reports a no-fill error on the main thread.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class MobileAds {
    /** Reports the initialization complete on the main thread. */
    public static void initialize(Context context, final OnInitializationCompleteListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    // Passes an empty status, where the SDK gives each adapter's state; the
                    // context goes unused.
                    listener.onInitializationComplete(new InitializationStatus() {
                    });
                }
            }
        });
    }
}
