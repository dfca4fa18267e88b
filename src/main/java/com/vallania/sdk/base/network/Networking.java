/*
 * Creates the SDK's single Volley queue lazily and passes the URL of every request it finishes to
 * whichever NetworkMonitorCallback is set at that moment.
 */
package com.vallania.sdk.base.network;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

/**
 * The SDK's one request queue.
 */
public final class Networking {
    private static volatile RequestQueue requestQueue;
    private static volatile NetworkMonitorCallback networkMonitorCallback;

    public static RequestQueue getCampaginRequestQueue(Context context) {
        // Double-checked locking on the volatile field creates the queue once even when threads
        // race; later calls ignore their context argument.
        if (requestQueue == null) {
            synchronized (Networking.class) {
                if (requestQueue == null) {
                    // The application context keeps the queue from holding on to an Activity.
                    RequestQueue queue = Volley.newRequestQueue(context.getApplicationContext());
                    queue.addRequestFinishedListener(request -> {
                        // The callback is read each time a request finishes, so setting it after
                        // the queue exists still takes effect, and setting null stops the reports.
                        NetworkMonitorCallback callback = networkMonitorCallback;
                        if (callback != null) {
                            callback.onRequestFinished(request.getUrl());
                        }
                    });
                    requestQueue = queue;
                }
            }
        }
        return requestQueue;
    }

    public static void setNetworkMonitorCallback(NetworkMonitorCallback callback) {
        networkMonitorCallback = callback;
    }
}
