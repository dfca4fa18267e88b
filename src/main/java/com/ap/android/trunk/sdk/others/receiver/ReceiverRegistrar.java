/*
 * Registers a receiver with the flag that newer platforms require. It returns what
 * registerReceiver returns: the matching sticky intent, or null.
 */
package com.ap.android.trunk.sdk.others.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;

import androidx.annotation.Keep;

/**
 * 动态注册广播接收器；Android 13 起须声明是否接收其他应用（如 adb）发来的广播，这里接收。
 */
@Keep
public class ReceiverRegistrar {

    public static Intent register(Context context, BroadcastReceiver receiver, IntentFilter filter) {
        if (context == null || receiver == null || filter == null) {
            // Null input also returns null and registers nothing, so a null result alone does not
            // tell the two cases apart.
            return null;
        }
        if (Build.VERSION.SDK_INT >= 33) {
            return context.registerReceiver(receiver, filter, Context.RECEIVER_EXPORTED);
        }
        return context.registerReceiver(receiver, filter);
    }
}
