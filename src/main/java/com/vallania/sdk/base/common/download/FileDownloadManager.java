/*
 * Coordinates file downloads by URL: a valid cached copy is handed straight to the caller, and
 * otherwise the caller's listener is queued until the download ends. startDownload first takes a
 * per-URL ReentrantLock from urlLocks while it checks FileCache. It then adds the listener to
 * pendingListeners. A DownloadRequest with a DownloadCallback starts only when the URL is not
 * already in downloadingUrls. notifyPendingFinished later passes one outcome to every listener
 * queued for that URL and drops the list. The downloadFile variants wrap startDownload to swallow
 * exceptions, move the work onto an I/O executor, or hold the listener weakly. All of this state
 * is static and shared by every caller.
 */
package com.vallania.sdk.base.common.download;

import android.text.TextUtils;

import com.vallania.sdk.base.common.LogFormatter;
import com.vallania.sdk.base.common.download.internal.RequestRegistry;
import com.vallania.sdk.base.common.download.request.DownloadRequest;
import com.vallania.sdk.base.common.executor.IoExecutors;
import com.vallania.sdk.base.common.logging.VallaniaLog;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public class FileDownloadManager {

    public interface FileDownloadListener {
        // Only the 100% step is reported; listeners that do not need it skip it.
        default void onProgress(int progress) {
        }

        void onFinished(File file, String errorMessage);
    }

    /**
     * Maps each URL to its lock. The entry is created under the map's monitor so that two callers
     * cannot install different locks for one URL. removeUrlLock deletes the entry after a cache
     * hit.
     */
    public static final ConcurrentHashMap  urlLocks = new ConcurrentHashMap();
    /**
     * A plain HashMap, so every read and write here goes through synchronized(pendingListeners).
     * Listeners for one URL keep their arrival order.
     */
    public static final HashMap<String, List<FileDownloadListener>> pendingListeners = new HashMap();
    /**
     * URLs that already have a request running; a URL found here makes later callers only queue
     * their listener.
     */
    public static final ConcurrentLinkedQueue downloadingUrls = new ConcurrentLinkedQueue();

    /**
     * 核心下载逻辑
     */
    public static void startDownload(String url, FileDownloadListener listener) {
        String error;
        logDebug("downloadFile start download url " + url);
        Lock lock = null;
        // A null or empty URL gives the listener onFinished(null, "url is empty") and nothing is
        // locked, queued or started.
        if (TextUtils.isEmpty(url)) {
            if (listener != null) {
                error = "url is empty";
                try {
                    listener.onFinished(null, error);
                } catch (Exception e) {
                    VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM,
                            LogFormatter.format("    >> [FileDownloadManager]  callbackFinishListener Failed: ", e));
                }
            }
            return;
        }
        if (!TextUtils.isEmpty(url)) {
            try {
                synchronized (urlLocks) {
                    if (urlLocks.get(url) == null) {
                        urlLocks.put(url, new ReentrantLock());
                    }
                }
                lock = (Lock) urlLocks.get(url);
            } catch (Exception e) {
                VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM,
                        LogFormatter.format("    >> [FileDownloadManager]  getLock Failed: ", e));
            }
        }
        // If the lock could not be obtained, lock is null and lock.lock() throws; the finally
        // block then throws again from unlock, so the whole call fails.
        try {
            lock.lock();
            // With the URL lock held, a valid cache ends the call. onProgress(100) fires only when
            // the cache file exists, but onFinished gets cacheFile even if it is null. The return
            // still runs the finally block, so the lock is released.
            if (FileCache.isCacheValid(100, url)) {
                File cacheFile = FileCache.getCacheFile(url);
                if (cacheFile != null && cacheFile.exists() && listener != null) {
                    try {
                        listener.onProgress(100);
                    } catch (Exception e) {
                        VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM,
                                LogFormatter.format("    >> [FileDownloadManager]  callbackProgressListener Failed: ", e));
                    }
                }
                StringBuilder message = new StringBuilder("downloadFile, has cache and cache is valid, url = ");
                message.append(url);
                logDebug(message.toString());
                if (listener != null) {
                    try {
                        listener.onFinished(cacheFile, null);
                    } catch (Exception e) {
                        VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM,
                                "    >> [FileDownloadManager]  callbackFinishListener Failed: " + e);
                    }
                }
                // Removing the map entry while holding the lock is harmless, because finally
                // unlocks the local Lock object and not a fresh lookup. The next caller for this
                // URL gets a new lock.
                removeUrlLock(url);
                return;
            }
        } catch (Exception e) {
            VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM, "    >> [FileDownloadManager]  downloadFile Failed: " + e);
        } finally {
            lock.unlock();
        }
        // The listener is queued before the in-flight check, so a caller that joins an existing
        // download still gets its result through notifyPendingFinished.
        addPendingListener(url, listener);
        try {
            if (downloadingUrls.contains(url)) {
                logDebug("downloadFile, but the url is downloading, " + url);
                return;
            }
            downloadingUrls.add(url);
            logDebug("downloadFile start downloading " + url);
            // Reuses a request already registered for this URL in RequestRegistry, or builds a new
            // one. In both cases the key is reset to this URL.
            DownloadRequest downloadRequest = RequestRegistry.getInstance().getRequest(url);
            if (downloadRequest == null) {
                downloadRequest = new DownloadRequest(url);
            }
            downloadRequest.key = new DownloadKey(url);
            // The callback is bound to the URL, which is also the key under which pendingListeners
            // holds the waiting listeners.
            DownloadCallback downloadCallback = new DownloadCallback(url);
            downloadRequest.execute(downloadCallback);
        } catch (Exception e) {
            VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM,
                    LogFormatter.format("    >> [FileDownloadManager]  download Failed: ", e));
        }
    }

        /**
         * 把 FileDownloadListener 添加到 pendingListeners 中
         *
         * @param url 链接
         * @param listener 监听器
         */
        public static void addPendingListener(String url, FileDownloadListener listener) {
            // A null listener is not queued, so a call with no listener can still start a download
            // but is told nothing.
            if (listener == null) {
                return;
            }
            try {
                synchronized (pendingListeners) {
                    List<FileDownloadListener> list = pendingListeners.get(url);
                    if (list == null) {
                        list = new ArrayList();
                        pendingListeners.put(url, list);
                    }
                    list.add(listener);
                    logDebug("downloadFile addToPendingTask FileDownloadListener.size()  = " + list.size());
                }
            } catch (Exception e) {
                VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM,
                        LogFormatter.format("    >> [FileDownloadManager]  addToPendingTask Failed: ", e));
            }
        }

    /**
     * Logging failures are swallowed so that logging can never break a download path.
     */
    public static void logDebug(String message) {
        try {
            VallaniaLog.log(VallaniaLog.SdkLogEvent.CUSTOM, message);
        } catch (Exception ignore) {}
    }

    /**
     * Only deletes the map entry. A thread already holding the old lock keeps it, and the next
     * caller creates a new one.
     */
    public static void removeUrlLock(String url) {
        try {
            if (!TextUtils.isEmpty(url)) {
                urlLocks.remove(url);
            }
        } catch (Exception e) {
            VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM,
                    LogFormatter.format("    >> [FileDownloadManager]  removeLock Failed: ", e));
        }
    }

    public static void downloadFile(String url, FileDownloadListener listener) {
       try {
            // Any exception from startDownload, including the failure when no lock was obtained,
            // stops here; only the URL is logged.
            startDownload(url, listener);
        } catch (Exception e) {
            logDebug("downloadFile catch " + url);
        }
    }

    //提供异步线程方法调用
    public static void downloadFileAsync(String url, FileDownloadListener downloadListener) {
        DownloadFileRunnable downloadRunnable = new DownloadFileRunnable(url, downloadListener);
        // Hands the work to IoExecutors under the task name "downloadFileAsync".
        IoExecutors.execute(downloadRunnable, "downloadFileAsync");
    }

    //提供异步线程方法调用
    public static void downloadFileAsyncWithWeak(String url, FileDownloadListener downloadListener) {
        DownloadManager downloadManager = new DownloadManager(url, downloadListener);
        ThreadPoolExecutor executor = IoExecutors.ioExecutor;
        // With no I/O executor the method returns quietly and the listener is never called.
        if (executor == null) {
            return;
        }
        try {
            executor.execute(downloadManager);
        } catch (Throwable th) {
            VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM, "mIOExecutor error", th);
        }
        // Logged whether or not execute succeeded.
        VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM, "executeIO");
    }

    public static void downloadFileWithWeak(String url, FileDownloadListener listener) {
        // The caller's listener is reachable only through this WeakReference, so queuing the
        // wrapper in pendingListeners does not keep the listener strongly reachable.
        WeakReference weakReference = new WeakReference(listener);
        FileDownloadListener fileDownloadListener = new WeakDownloadListener(weakReference);
        downloadFile(url, fileDownloadListener);
    }

    public static void notifyPendingFinished(String url, File file, String errorMessage) {
        try {
            synchronized (pendingListeners) {
                List<FileDownloadListener> listeners = pendingListeners.get(url);
                // Listeners are called while holding pendingListeners' monitor. Each gets
                // onProgress(100) only when the file exists, then onFinished. The list is removed
                // only when it was non-empty.
                if (listeners != null && !listeners.isEmpty()) {
                    for (FileDownloadListener listener : listeners) {
                        if (listener != null) {
                            if (file != null && file.exists()) {
                                listener.onProgress(100);
                            }
                            listener.onFinished(file, errorMessage);
                        }
                    }
                    pendingListeners.remove(url);
                }
            }
        } catch (Exception e) {
            VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM,
                    LogFormatter.format("    >> [FileDownloadManager]  callbackPendingTaskFinished Failed: ", e));
        }
    }
}
