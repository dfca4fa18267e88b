/*
 * State of one download, shared between the caller and the IO thread. execute registers the
 * request and starts a DownloadTask once; the executor updates downloadedBytes and reads status;
 * the deliver methods take the request out of RequestRegistry when it ends.
 */
package com.vallania.sdk.base.common.download.request;

import com.vallania.sdk.base.common.download.DownloadKey;
import com.vallania.sdk.base.common.download.internal.DownloadTask;
import com.vallania.sdk.base.common.download.internal.RequestRegistry;
import com.vallania.sdk.base.common.download.listener.DownloadListener;
import com.vallania.sdk.base.common.download.model.DownloadError;
import com.vallania.sdk.base.common.executor.IoExecutors;

/**
 * Download of one url into FileCache. status: 0 new, 1 running, 2 failed, 3 done, 4 cancelled.
 */
public final class DownloadRequest {
    public final String url;
    // The url the cache file is named after.
    public String cacheUrl;
    public DownloadKey key;
    /**
     * Written on the IO thread while other threads may read it.
     */
    public volatile long downloadedBytes;
    public volatile int status;
    public volatile DownloadListener listener;

    public DownloadRequest(String url) {
        this.url = url;
        this.cacheUrl = url;
    }

    /**
     * Runs the download on the IO executor. While it runs the request stays in RequestRegistry; a
     * request already running only takes the new listener.
     */
    public void execute(DownloadListener listener) {
        this.listener = listener;
        RequestRegistry.getInstance().addRequest(this);
        if (status == 1) return;
        status = 1;
        IoExecutors.execute(new DownloadTask(this), "download");
    }

    public void deliverSuccess() {
        RequestRegistry.getInstance().removeRequest(this);
    }

    public void deliverError(DownloadError error) {
        // Status 2 lets a later execute start the download again, since only status 1 stops a new
        // start.
        status = 2;
        RequestRegistry.getInstance().removeRequest(this);
        // Read once into a local, so the null check and the call use the same listener even if
        // execute swaps it meanwhile.
        DownloadListener l = listener;
        if (l != null) {
            l.onFinished(null, error);
        }
    }
}
