/*
 * Runs background work on one process-wide pool of four threads built with APThreadFactory,
 * reached through a lazily created singleton. exec and submit pass plain runnables straight to the
 * pool. The supplier form runs produce on a pool thread, then hands the result to
 * MainThreadPoster.post for the callback. The executor is static and is created only if it is
 * still null, so the first constructor call builds it.
 */
package com.ap.android.trunk.sdk.core.utils.pool;

import androidx.annotation.Keep;
import androidx.annotation.Nullable;

import com.ap.android.trunk.sdk.core.utils.LogUtils;
import com.ap.android.trunk.sdk.others.codec.StringDecoder;
import com.ap.android.trunk.sdk.others.thread.MainThreadPoster;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

@Keep
public class APThreadPool {
    private static final String TAG = StringDecoder.decode(
            new byte[]{
            },
            new byte[]{
            });
    private static final int DEFAULT_POOL_SIZE = 4;
    private static APThreadPool sInstance = null;

    /**
     * Shared by every caller. Anyone holding it via getExecutorService can shut it down; after
     * that, exec logs the rejection and submit throws.
     */
    private static ExecutorService executorService;

    private APThreadPool() {
        if (executorService == null) {
            // A fixed pool keeps at most four threads; further tasks wait in its unbounded queue
            // until a thread is free.
            executorService = Executors.newFixedThreadPool(DEFAULT_POOL_SIZE,
                    new APThreadFactory());
        }
    }

    public static APThreadPool getInstance() {
        if (null == sInstance) {
            synchronized (APThreadPool.class) {
                if (null == sInstance) {
                    sInstance = new APThreadPool();
                }
            }
        }
        return sInstance;
    }

    public void exec(Runnable r) {
        if (executorService != null) {
            try {
                // Any throwable from execute itself, such as a rejection, is logged as a warning
                // and not passed to the caller; errors thrown later inside r do not reach this
                // catch.
                executorService.execute(r);
            } catch (Throwable tr) {
                LogUtils.w(TAG, StringDecoder.decode(
                        new byte[]{
                        },
                        new byte[]{}), tr);
            }
        }
    }

    public ExecutorService getExecutorService() {
        return executorService;
    }

    public void submit(final Runnable r) {
        if (executorService != null) {
            // The returned Future is dropped, so an exception thrown by r is stored there and
            // never reported.
            executorService.submit(r);
        }
    }

    /**
     * 执行具有结果的Runnable
     *
     * @param supplier 真正实现produce()方法的地方
     * @param callback 回调用的接口
     */
    public <T> void exec(final ResultSupplier<T> supplier, final ResultCallback<T> callback) {
        final ResultSupplier<T> p = supplier;
        // With a null supplier nothing is scheduled and the callback is never invoked.
        if (executorService != null && p != null) {
            executorService.execute(
                    new Runnable() {
                        @Override
                        public final void run() {
                            T r = null;
                            try {
                                // If produce throws, the trace is printed and r stays null, so the
                                // callback still runs with null. A failing supplier and one that
                                // returns null look the same to the callback.
                                r = p.produce();
                            } catch (Throwable e) {
                                e.printStackTrace();
                            }
                            // Without a callback, the result is discarded once produce has run.
                            if (callback == null) {
                                return;
                            }
                            final T r2 = r;
                            // The callback runs in a second task handed to MainThreadPoster, and
                            // anything it throws is printed, not rethrown.
                            MainThreadPoster.post(
                                    new Runnable() {
                                        @Override
                                        public final void run() {
                                            try {
                                                callback.onResult(r2);
                                            } catch (Throwable e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    });
                        }
                    });
        }
    }

    public interface ResultCallback<T> {
        void onResult(@Nullable T result);
    }

    public interface ResultSupplier<T> {
        @Nullable
        T produce();
    }
}
