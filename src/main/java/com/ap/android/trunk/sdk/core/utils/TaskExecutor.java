/*
 * Starts AsyncTasks on the shared thread-pool executor so several can run at once, instead of one
 * after another.
 */
package com.ap.android.trunk.sdk.core.utils;

import android.os.AsyncTask;

/**
 * 在线程池上并行执行 AsyncTask。
 */
public class TaskExecutor {

    @SafeVarargs
    @SuppressWarnings("deprecation")
    public static <P> void execute(AsyncTask<P, ?, ?> task, P... params) {
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, params);
    }
}
