/*
 * A Runnable that carries a url and listener to an executor and calls downloadFileWithWeak there;
 * until run returns, this object itself still holds the listener strongly.
 */
package com.vallania.sdk.base.common.download;

/**
 * Runs FileDownloadManager.downloadFileWithWeak on an IO thread, so the listener is held weakly.
 */
public final class DownloadManager implements Runnable {
    public final String url;
    public final FileDownloadManager.FileDownloadListener listener;

    public DownloadManager(String url, FileDownloadManager.FileDownloadListener listener) {
        this.url = url;
        this.listener = listener;
    }

    @Override
    public void run() {
        FileDownloadManager.downloadFileWithWeak(url, listener);
    }
}
