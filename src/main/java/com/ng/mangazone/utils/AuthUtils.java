/*
 * Two unrelated helpers. isAuthorized answers from the SDK level first and checks the permission
 * only on older devices. applyRadius installs an outline provider that rebuilds the rounded shape
 * from the view's current size.
 */
package com.ng.mangazone.utils;

import android.Manifest;
import android.content.pm.PackageManager;
import android.graphics.Outline;
import android.os.Build;
import android.view.View;
import android.view.ViewOutlineProvider;

import androidx.core.content.ContextCompat;

import com.ng.mangazone.activity.MyApplication;

/** Storage access for downloads, and rounded corners for an ad's icon. */
public class AuthUtils {

    /**
     * Whether downloads may be written: from Android 10 the app's own storage needs no permission,
     * before it the write-storage permission must be granted.
     */
    public static boolean isAuthorized() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
                || ContextCompat.checkSelfPermission(MyApplication.getInstance(),
                Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }

    /** Clips the view to a rounded rectangle, radiusDp the corner radius in dp. */
    public static void applyRadius(View view, int radiusDp) {
        if (view == null) {
            return;
        }
        // Converts dp to pixels once: a radius of 8 on a density 2.75 screen is 22 px.
        final float radius = radiusDp * view.getResources().getDisplayMetrics().density;
        view.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View v, Outline outline) {
                // Uses the view's size at outline time, so the corners stay right after a resize.
                outline.setRoundRect(0, 0, v.getWidth(), v.getHeight(), radius);
            }
        });
        // Without this the outline only shapes shadows, so clipping needs it turned on.
        view.setClipToOutline(true);
    }
}
