/*
 * Helpers for the debug tools. One registers a DebugReceiver for broadcasts whose action is the
 * host app's package name. The other posts a silent, ongoing notification that opens
 * APCoreDebugActivity when tapped. Both take their context from APCore and keep no state of their
 * own, so each call repeats the full setup.
 */
package com.ap.android.trunk.sdk.debug;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;

import androidx.annotation.Keep;

import com.ap.android.trunk.sdk.core.APCore;
import com.ap.android.trunk.sdk.core.utils.AppInfoHelper;
import com.ap.android.trunk.sdk.core.utils.LogUtils;
import com.ap.android.trunk.sdk.debug.activity.APCoreDebugActivity;
import com.ap.android.trunk.sdk.debug.receiver.DebugReceiver;
import com.ap.android.trunk.sdk.others.codec.StringDecoder;
import com.ap.android.trunk.sdk.others.receiver.ReceiverRegistrar;

@Keep
public class DebugUtils {
    private static final String TAG = StringDecoder.decode(
            new byte[]{
            },
            new byte[]{
            });
    private static final String NOTIFICATION_CHANNEL_ID = StringDecoder.decode(
            new byte[]{
            },
            new byte[]{
            });
    private static final String NOTIFICATION_CHANNEL_NAME = StringDecoder.decode(
            new byte[]{
            },
            new byte[]{
            });

    /**
     * Serves as both the notification id and the PendingIntent request code.
     */
    private static final int DEBUG_NOTIFICATION_ID = 72938;

    public static void registerCoreDebugReceiver() {
        LogUtils.i(TAG, StringDecoder.decode(
                new byte[]{
                },
                new byte[]{}));
        IntentFilter filter = new IntentFilter();
        // Only broadcasts whose action is exactly the package name match.
        filter.addAction(APCore.getContext().getPackageName());
        // Once any data scheme is added, the filter matches only intents whose data uses one of
        // the three schemes added here.
        filter.addDataScheme(StringDecoder.decode(
                new byte[]{
                },
                new byte[]{}));
        filter.addDataScheme(StringDecoder.decode(
                new byte[]{
                },
                new byte[]{}));
        filter.addDataScheme(StringDecoder.decode(
                new byte[]{
                },
                new byte[]{
                }));
        // Each call creates and registers a new receiver instance; nothing here checks for an
        // earlier registration.
        ReceiverRegistrar.register(APCore.getContext(), new DebugReceiver(), filter);
    }

    public static void showDebugNotification() {
        LogUtils.i(TAG, StringDecoder.decode(
                new byte[]{
                },
                new byte[]{}));
        NotificationManager mNotifyMgr = (NotificationManager) APCore.getContext().getSystemService(StringDecoder.decode(
                new byte[]{
                },
                new byte[]{}));
        Notification.Builder builder;
        // From API 26 a channel is required. Creating a channel whose id already exists does not
        // add a second one.
        if (Build.VERSION.SDK_INT >= 26) {
            builder = new Notification.Builder(APCore.getContext(), NOTIFICATION_CHANNEL_ID);
            // the channel id also serves as its visible name
            NotificationChannel mChannel = new NotificationChannel(NOTIFICATION_CHANNEL_ID, NOTIFICATION_CHANNEL_ID, NotificationManager.IMPORTANCE_DEFAULT);

            // Sound is cleared and no vibration pattern is set for the channel.
            mChannel.setSound(null, null);
            mChannel.setVibrationPattern(null);
            mNotifyMgr.createNotificationChannel(mChannel);
        } else {
            builder = new Notification.Builder(APCore.getContext());
        }
        builder.setContentTitle(StringDecoder.decode(
                new byte[]{
                },
                new byte[]{}))
                .setContentText(StringDecoder.decode(
                        new byte[]{
                        },
                        new byte[]{})
                        + AppInfoHelper.getAppName(APCore.getContext(), APCore.getContext().getPackageName()))
                .setSmallIcon(android.R.drawable.ic_menu_info_details);
        // Ongoing without auto-cancel keeps the notification in place until code cancels it, even
        // after a tap.
        builder.setOngoing(true);
        builder.setAutoCancel(false);
        Intent intent = new Intent(APCore.getContext(), APCoreDebugActivity.class);
        // Needed because the activity is started from an application context, not from an
        // activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        // FLAG_IMMUTABLE exists only from API 23, so older versions pass FLAG_UPDATE_CURRENT
        // alone. FLAG_UPDATE_CURRENT lets repeated calls reuse and refresh the same PendingIntent.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            builder.setContentIntent(PendingIntent.getActivity(APCore.getContext(), DEBUG_NOTIFICATION_ID, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
        } else {
            builder.setContentIntent(PendingIntent.getActivity(APCore.getContext(), DEBUG_NOTIFICATION_ID, intent, PendingIntent.FLAG_UPDATE_CURRENT));
        }
        // Notifying with the fixed id replaces an existing debug notification instead of adding
        // another.
        mNotifyMgr.notify(DEBUG_NOTIFICATION_ID, builder.build());
    }
}
