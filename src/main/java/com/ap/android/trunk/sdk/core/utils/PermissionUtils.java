/*
 * Checks whether this process holds permissions and lists the ones it lacks.
 */
package com.ap.android.trunk.sdk.core.utils;

import android.content.Context;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.List;

class PermissionUtils {

    static boolean isGranted(Context context, String permission) {
        // A null or empty name counts as not granted, so getDeniedPermissions reports it as
        // denied.
        if (permission == null || permission.isEmpty()) {
            return false;
        }
        // Checks against this process's own pid and uid, so the answer is for the SDK's host app.
        return context.checkPermission(permission, android.os.Process.myPid(), android.os.Process.myUid())
                == PackageManager.PERMISSION_GRANTED;
    }

    static String[] getDeniedPermissions(Context context, String... permissions) {
        List<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            if (!isGranted(context, permission)) {
                denied.add(permission);
            }
        }
        // Keeps the input order and any duplicates. No arguments give an empty array.
        return denied.toArray(new String[0]);
    }
}
