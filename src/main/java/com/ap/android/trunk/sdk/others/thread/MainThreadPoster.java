/*
 * One handler on the main looper, created when the class loads, lets any thread queue a task for
 * the main thread, either now or after a delay.
 */
package com.ap.android.trunk.sdk.others.thread;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.Keep;

/**
 * 把任务交给主线程执行。
 */
@Keep
public class MainThreadPoster {
    private static final Handler handler = new Handler(Looper.getMainLooper());

    public static void post(Runnable r) {
        handler.post(r);
    }

    public static void postDelayed(Runnable r, long delayMillis) {
        handler.postDelayed(r, delayMillis);
    }
}
