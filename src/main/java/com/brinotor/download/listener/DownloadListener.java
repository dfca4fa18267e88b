/*
 * Callback contract for one download; each call names the DownloadFileConfiguration it concerns,
 * so one listener can serve several downloads.
 */
package com.brinotor.download.listener;

import com.brinotor.download.core.DownloadFileConfiguration;
import com.brinotor.download.exception.DownloadException;

/**
 * What a caller hears about one download, on the main thread: its size, each status change
 * (onPaused with the new status), progress, failure, cancel, and its end (onCompleted with the
 * last status; 4 is success).
 */
public interface DownloadListener {
    void onPrepared(DownloadFileConfiguration configuration, long totalLength);

    void onPaused(DownloadFileConfiguration configuration, int status);

    void onFailed(DownloadFileConfiguration configuration, DownloadException e);

    void onProgress(DownloadFileConfiguration configuration, long totalLength, long currentLength);

    void onCanceled(DownloadFileConfiguration configuration, int status);

    void onCompleted(DownloadFileConfiguration configuration, int status);

    /**
     * The arguments here come current first, then total, the reverse of onProgress; swapping them
     * when calling or implementing gives a wrong ratio.
     */
    void onResumed(DownloadFileConfiguration configuration, long currentLength, long totalLength);
}
