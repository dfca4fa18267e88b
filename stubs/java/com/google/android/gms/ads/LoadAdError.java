// Stand-in for the Google Mobile Ads SDK (com.google.android.gms.ads is not served by the registries): only the
// members the bundled ap SDK calls. It never fills: every load reports a no-fill error on the main thread.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

public class LoadAdError extends AdError {
    /** The code the SDK gives when no ad is returned. */
    public static final int ERROR_CODE_NO_FILL = 3;

    public LoadAdError(int code, String message) {
        super(code, message);
    }

    /** The stand-in's one answer to a load: a no-fill error, handed to the caller on the main thread. */
    public static void postNoFill(final AdListener listener, final AdLoadCallback<?> callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                LoadAdError error = new LoadAdError(ERROR_CODE_NO_FILL, "No fill.");
                if (listener != null) {
                    listener.onAdFailedToLoad(error);
                }
                if (callback != null) {
                    callback.onAdFailedToLoad(error);
                }
            }
        });
    }
}
