/*
 * DownloadManager implements these methods by forwarding each one to the configuration's
 * DownloadListener on the main thread. Each report carries the configuration it concerns.
 */
package com.brinotor.download.callback;

import com.brinotor.download.core.DownloadFileConfiguration;
import com.brinotor.download.exception.DownloadException;

/** What a running DownloadTask reports to the manager, from the task's own thread. */
public interface DownloadDispatcher {
    void onStatusChanged(DownloadFileConfiguration configuration, int status);

    void onError(DownloadFileConfiguration configuration, DownloadException exception);

    void onTotalSize(DownloadFileConfiguration configuration, long size);

    void onProgress(DownloadFileConfiguration configuration, long total, long current);

    void onFinished(DownloadFileConfiguration configuration, int status);
}
