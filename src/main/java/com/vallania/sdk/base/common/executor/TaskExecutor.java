/*
 * Builds the SDK's bounded thread pools and owns the 2-thread pool for reporting; a rejected task
 * is logged instead of thrown.
 */
package com.vallania.sdk.base.common.executor;

import com.vallania.sdk.base.common.LogFormatter;
import com.vallania.sdk.base.common.logging.VallaniaLog;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The pool for the SDK's other background work (reporting).
 */
public final class TaskExecutor {
    public static final ThreadPoolExecutor executor = newPool("vallania-task", 2, 128);

    /** Runs the task on the pool; a rejected task is logged with its name. */
    public static void execute(Runnable task, String name) {
        try {
            executor.execute(task);
        } catch (Exception e) {
            VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM, LogFormatter.format("TaskExecutor execute " + name + " failed: ", e));
        }
    }

    static ThreadPoolExecutor newPool(final String name, int size, int capacity) {
        final AtomicInteger count = new AtomicInteger();
        // Core and maximum size are equal, so the pool never grows; extra tasks wait in a queue of
        // the given capacity, and once it is full, execute throws.
        ThreadPoolExecutor pool = new ThreadPoolExecutor(size, size, 30, TimeUnit.SECONDS,
                new LinkedBlockingQueue<>(capacity), r -> {
                    // Threads are numbered per pool from 1, such as vallania-io-1.
                    Thread thread = new Thread(r, name + "-" + count.incrementAndGet());
                    // Daemon threads do not keep the JVM alive.
                    thread.setDaemon(true);
                    return thread;
                });
        // Even core threads end after 30 idle seconds, so an unused pool holds no threads.
        pool.allowCoreThreadTimeOut(true);
        return pool;
    }
}
