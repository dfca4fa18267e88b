/*
 * Posts the check-in reminder as a notification when this broadcast arrives. It first makes sure
 * the notification channel exists, then builds a tap target that launches the app's start
 * activity. Finally it posts a notification that clears itself once tapped.
 */
package com.ng.mangazone.broadcast;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.ng.mangazone.R;

/**
 * The daily check-in reminder that DateUtils.setSignAlarm schedules: a notification that opens
 * the app.
 */
public class SignAlarmReceiver extends BroadcastReceiver {

    /**
     * The channel id is used both when creating the channel and by the builder. The two must
     * match, because on Android 8 and later a notification on an unknown channel is not shown.
     */
    private static final String CHANNEL = "sign";

    @Override
    public void onReceive(Context context, Intent intent) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Channels exist only from Android 8 (API 26). Creating a channel whose id already exists
        // does not add a second one, so this runs on every receive.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL,
                    context.getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT));
        }
        // Resolves the app's own launcher activity, so the tap opens the app as its home-screen
        // icon would.
        Intent open = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // FLAG_IMMUTABLE is required from Android 12 on. Request code 0 with the same intent means
        // each reminder reuses one pending intent.
        PendingIntent content = PendingIntent.getActivity(context, 0, open, PendingIntent.FLAG_IMMUTABLE);
        // The fixed id 1 makes a new reminder replace one still showing rather than stack beside
        // it.
        manager.notify(1, new NotificationCompat.Builder(context, CHANNEL)
                .setSmallIcon(R.mipmap.ic_launcher_48)
                .setContentTitle(context.getString(R.string.app_name))
                .setContentText(context.getString(R.string.sign_reminder))
                .setContentIntent(content)
                .setAutoCancel(true)
                .build());
    }
}
