/*
 * Shows a confirmation dialog with a message and OK and Cancel buttons, each tied to a
 * View.OnClickListener.
 */
package com.ap.android.trunk.sdk.ad.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;

import androidx.annotation.Keep;

/**
 * 确认对话框：确定与取消各回调给定的点击监听
 */
@Keep
public class ConfirmDialogHelper {

    public static void show(Activity activity, String message, final View.OnClickListener onConfirm, final View.OnClickListener onCancel) {
        // For a null or finishing activity no dialog is shown and neither listener runs.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        new AlertDialog.Builder(activity)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (onConfirm != null) {
                            // The listeners get null as their view, so they must not use that
                            // argument.
                            onConfirm.onClick(null);
                        }
                    }
                })
                .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (onCancel != null) {
                            onCancel.onClick(null);
                        }
                    }
                })
                .show();
    }
}
