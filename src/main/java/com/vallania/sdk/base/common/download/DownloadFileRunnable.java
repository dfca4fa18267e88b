/*
 * Carries a url and listener to an executor and starts the download there; this object holds the
 * listener strongly until run returns.
 */
package com.vallania.sdk.base.common.download;

/**
 * Runs FileDownloadManager.downloadFile on an IO thread.
 */
public final class DownloadFileRunnable implements Runnable {
    public final String url;
    public final FileDownloadManager.FileDownloadListener listener;

    public DownloadFileRunnable(String url, FileDownloadManager.FileDownloadListener listener) {
        this.url = url;
        this.listener = listener;
    }

    @Override
    public void run() {
        FileDownloadManager.downloadFile(url, listener);
    }
}
