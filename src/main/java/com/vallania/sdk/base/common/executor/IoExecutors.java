/*
 * Shared pool of 4 threads with a queue of 512 for disk and network tasks.
 */
package com.vallania.sdk.base.common.executor;

import com.vallania.sdk.base.common.LogFormatter;
import com.vallania.sdk.base.common.logging.VallaniaLog;

import java.util.concurrent.ThreadPoolExecutor;

/**
 * The pool for file and network work.
 */
public final class IoExecutors {
    public static final ThreadPoolExecutor ioExecutor = TaskExecutor.newPool("vallania-io", 4, 512);

    /** Runs the task on the pool; a rejected task is logged with its name. */
    public static void execute(Runnable task, String name) {
        try {
            ioExecutor.execute(task);
        } catch (Exception e) {
            // With all 4 threads busy and 512 tasks waiting, execute throws; the task is logged
            // and dropped, so callers never see the failure.
            VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM, LogFormatter.format("IoExecutors execute " + name + " failed: ", e));
        }
    }
}
