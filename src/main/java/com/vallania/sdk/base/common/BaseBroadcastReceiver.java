/*
 * Base for receivers on LocalBroadcastManager, so intents stay inside the app process. register
 * keeps the application context and registers the given receiver under the subclass's filter.
 * unregister uses that stored context and then clears it, so it must follow register. The static
 * broadcast stamps every intent with the long identifier before adding the extras.
 */
package com.vallania.sdk.base.common;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Parcelable;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.io.Serializable;
import java.util.Map;

/**
 * A receiver of the SDK's in-process broadcasts that only hears those sent with its identifier
 * (the extra "broadcastIdentifier").
 */
public abstract class BaseBroadcastReceiver extends BroadcastReceiver {
    public final long broadcastIdentifier;
    public Context context;

    public BaseBroadcastReceiver(long broadcastIdentifier) {
        this.broadcastIdentifier = broadcastIdentifier;
    }

    public abstract IntentFilter getIntentFilter();

    public void register(BroadcastReceiver receiver, Context context) {
        this.context = context.getApplicationContext();
        // The receiver passed in, which need not be this object, is the one that gets registered.
        LocalBroadcastManager.getInstance(this.context).registerReceiver(receiver, getIntentFilter());
    }

    public void unregister(BroadcastReceiver receiver) {
        // Without a prior register the context is null, so nothing is unregistered.
        if (context != null && receiver != null) {
            LocalBroadcastManager.getInstance(context).unregisterReceiver(receiver);
        }
        context = null;
    }

    /** Sends the action with the identifier and the extras (Parcelable, Serializable or text). */
    public static void broadcast(Context context, long broadcastIdentifier, String action, Map<String, Object> extras) {
        Intent intent = new Intent(action);
        intent.putExtra("broadcastIdentifier", broadcastIdentifier);
        if (extras != null) {
            for (Map.Entry<String, Object> e : extras.entrySet()) {
                Object value = e.getValue();
                // Parcelable is tested first, so a value that is both travels as Parcelable. An
                // Integer 5 goes as Serializable. Only values that are neither are sent as their
                // toString text.
                if (value instanceof Parcelable) {
                    intent.putExtra(e.getKey(), (Parcelable) value);
                } else if (value instanceof Serializable) {
                    intent.putExtra(e.getKey(), (Serializable) value);
                } else if (value != null) {
                    // Null values are dropped, so their key is absent from the intent.
                    intent.putExtra(e.getKey(), value.toString());
                }
            }
        }
        LocalBroadcastManager.getInstance(context.getApplicationContext()).sendBroadcast(intent);
    }
}
