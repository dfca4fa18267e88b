/*
 * Keeps one pool of MAX_TASKS worker threads, a map of tasks by id and a list of cancellable
 * configurations, with both collections guarded by this object's lock. addTask wraps each
 * DownloadTask so its worker thread records which task it runs. unregisterTask reads that record
 * so it does not drop a retry. Every dispatcher report and every cancel is posted to the main
 * thread and delivered to the configuration's listener there, so listeners never run on a worker.
 */
package com.brinotor.download.core;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.brinotor.download.callback.DownloadDispatcher;
import com.brinotor.download.exception.DownloadException;
import com.brinotor.download.listener.DownloadListener;

import app.network.AppContextProvider;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs DownloadTasks on a few worker threads, keeps the tasks not yet finished by id, and hands
 * what they report to each configuration's listener on the main thread.
 */
public class DownloadManager implements DownloadDispatcher {
    /**
     * Also the pool's thread count, so at most four tasks download at once; further tasks wait in
     * the pool's queue.
     */
    static final int MAX_TASKS = 4;
    private static DownloadManager instance;
    /**
     * Set only while a worker runs a task and removed in finally, so a reused pool thread never
     * carries a stale task.
     */
    private static final ThreadLocal<DownloadTask> RUNNING = new ThreadLocal<>();
    private final Map<String, DownloadTask> tasks = new LinkedHashMap<>();
    private final List<DownloadFileConfiguration> configurations = new ArrayList<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private ExecutorService executor;
    private AppContextProvider contextProvider;

    public static synchronized DownloadManager getInstance() {
        if (instance == null) {
            instance = new DownloadManager();
        }
        return instance;
    }

    /**
     * Only the first call builds the provider and the pool; later calls, even with another
     * context, change nothing. The application context is kept, not the context passed in.
     */
    public synchronized void init(Context context) {
        if (contextProvider == null) {
            contextProvider = new AppContextProvider.Builder().setContext(context.getApplicationContext()).build();
            executor = Executors.newFixedThreadPool(MAX_TASKS);
        }
    }

    /** Queues the download; it starts when a worker is free. */
    public void addTask(final DownloadFileConfiguration configuration) {
        // init must have run first; before it, the provider and executor are null.
        final DownloadTask task = new DownloadTask(contextProvider, configuration, this);
        executor.execute(new Runnable() {
            @Override
            public void run() {
                RUNNING.set(task);
                try {
                    task.run();
                } finally {
                    RUNNING.remove();
                }
            }
        });
    }

    public synchronized void registerTask(String id, DownloadTask task) {
        tasks.put(id, task);
    }

    /** Called by a task as it ends; a newer task under the same id (a retry) stays registered. */
    public synchronized void unregisterTask(String id) {
        DownloadTask task = tasks.get(id);
        // Removes the entry unless another task owns the id. Suppose task A registers under x,
        // then a retry B registers under x. When A's thread calls this, the map holds B, not A, so
        // B stays. A call from a thread running no task removes whatever is mapped.
        if (task == null || task == RUNNING.get() || RUNNING.get() == null) {
            tasks.remove(id);
        }
    }

    public synchronized void addConfiguration(DownloadFileConfiguration configuration) {
        configurations.add(configuration);
    }

    public synchronized void removeConfiguration(DownloadFileConfiguration configuration) {
        configurations.remove(configuration);
    }

    /** Tasks queued or running. */
    public synchronized int getTaskCount() {
        // Counts entries in the task map, not configurations, so a task that has not yet
        // registered is not counted.
        return tasks.size();
    }

    /** Cancels the unfinished downloads whose id starts with prefix ("" for all). */
    public void cancel(String prefix) {
        // Matching configurations are marked cancelled under the lock; their listeners are posted
        // after the lock is released.
        List<DownloadFileConfiguration> cancelled = new ArrayList<>();
        synchronized (this) {
            for (DownloadFileConfiguration configuration : configurations) {
                if (configuration.getDownloadEntity().getId().startsWith(prefix)) {
                    // Status 2 is cancelled; running parts check it before each read and stop.
                    // Configurations stay in the list, so a later cancel reports them again.
                    configuration.getDownloadEntity().setStatus(2);
                    cancelled.add(configuration);
                }
            }
        }
        for (final DownloadFileConfiguration configuration : cancelled) {
            post(configuration, new Call() {
                @Override
                public void on(DownloadListener listener) {
                    listener.onCanceled(configuration, 2);
                }
            });
        }
    }

    private interface Call {
        void on(DownloadListener listener);
    }

    /**
     * A null listener drops the report. Otherwise the call runs later on the main thread, in the
     * order posted.
     */
    private void post(DownloadFileConfiguration configuration, final Call call) {
        final DownloadListener listener = configuration.getDownloadListener();
        if (listener != null) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    call.on(listener);
                }
            });
        }
    }

    @Override
    public void onStatusChanged(final DownloadFileConfiguration configuration, final int status) {
        post(configuration, new Call() {
            @Override
            public void on(DownloadListener listener) {
                // Every status change reaches the listener as onPaused, with the status value
                // passed on unchanged.
                listener.onPaused(configuration, status);
            }
        });
    }

    @Override
    public void onError(final DownloadFileConfiguration configuration, final DownloadException exception) {
        post(configuration, new Call() {
            @Override
            public void on(DownloadListener listener) {
                listener.onFailed(configuration, exception);
            }
        });
    }

    @Override
    public void onTotalSize(final DownloadFileConfiguration configuration, final long size) {
        post(configuration, new Call() {
            @Override
            public void on(DownloadListener listener) {
                listener.onPrepared(configuration, size);
            }
        });
    }

    @Override
    public void onProgress(final DownloadFileConfiguration configuration, final long total, final long current) {
        post(configuration, new Call() {
            @Override
            public void on(DownloadListener listener) {
                listener.onProgress(configuration, total, current);
            }
        });
    }

    @Override
    public void onFinished(final DownloadFileConfiguration configuration, final int status) {
        post(configuration, new Call() {
            @Override
            public void on(DownloadListener listener) {
                // The end of a task reaches the listener as onCompleted with its final status,
                // whatever that status is.
                listener.onCompleted(configuration, status);
            }
        });
    }
}
