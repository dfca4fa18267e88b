/*
 * Completion hook of one download: it frees the url in FileDownloadManager, then passes the file
 * or the error text to everyone waiting on that url.
 */
package com.vallania.sdk.base.common.download;

import com.vallania.sdk.base.common.download.listener.DownloadListener;
import com.vallania.sdk.base.common.download.model.DownloadError;

import java.io.File;

/**
 * Ends one download started by FileDownloadManager: the url is free again and every listener
 * queued for it gets the result.
 */
public final class DownloadCallback implements DownloadListener {
    public final String url;

    public DownloadCallback(String url) {
        this.url = url;
    }

    @Override
    public void onFinished(File file, DownloadError error) {
        FileDownloadManager.downloadingUrls.remove(url);
        // A null error stays null; otherwise its message string is passed on.
        FileDownloadManager.notifyPendingFinished(url, file, error == null ? null : error.toString());
    }
}
