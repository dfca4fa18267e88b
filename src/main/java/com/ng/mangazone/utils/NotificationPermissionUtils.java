/*
 * isEnabled asks NotificationManagerCompat for the user's app-level notification switch.
 * hasPermission checks a single permission name against the application context, whichever screen
 * asks.
 */
package com.ng.mangazone.utils;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;

import com.ng.mangazone.activity.MyApplication;

/** Whether the user lets the app post notifications, and whether a permission is granted. */
public class NotificationPermissionUtils {

    public static boolean isEnabled(Context context) {
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }

    public static boolean hasPermission(String permission) {
        // Below Android 6 a permission declared in the manifest is granted at install time, so
        // this reads as granted there.
        return ContextCompat.checkSelfPermission(MyApplication.getInstance(), permission)
                == PackageManager.PERMISSION_GRANTED;
    }
}
