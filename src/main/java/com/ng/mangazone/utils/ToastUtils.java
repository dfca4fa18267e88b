/*
 * Every path ends in show(text, duration), which drops empty text and then either shows the toast
 * or reposts itself to the main looper.
 */
package com.ng.mangazone.utils;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.ng.mangazone.activity.MyApplication;

/**
 * Shows toasts with the application context, from any thread (posted to the main thread).
 * Empty texts are not shown.
 */
public class ToastUtils {

    public static void show(CharSequence text) {
        show(text, Toast.LENGTH_SHORT);
    }

    public static void show(int resId) {
        show(MyApplication.getInstance().getString(resId));
    }

    public static void show(final CharSequence text, final int duration) {
        if (StringUtils.isEmpty(text)) {
            return;
        }
        // On a thread with no looper, myLooper is null, which is not the main looper, so the call
        // is posted as well; the posted call runs on the main thread and takes the first branch.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(MyApplication.getInstance(), text, duration).show();
        } else {
            new Handler(Looper.getMainLooper()).post(() -> show(text, duration));
        }
    }
}
