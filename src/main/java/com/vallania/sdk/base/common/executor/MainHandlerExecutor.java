/*
 * Runs a task inline when already on the main thread, otherwise posts it to the main looper, so
 * main-thread callers get it synchronously.
 */
package com.vallania.sdk.base.common.executor;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs tasks on the main thread.
 */
public final class MainHandlerExecutor {
    public final Handler handler = new Handler(Looper.getMainLooper());

    public void execute(Runnable task) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            task.run();
        } else {
            handler.post(task);
        }
    }
}
