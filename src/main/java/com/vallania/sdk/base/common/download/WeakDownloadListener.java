/*
 * Sits between a download and its real listener and keeps only a WeakReference, so a running
 * download does not keep that listener reachable.
 */
package com.vallania.sdk.base.common.download;

import java.io.File;
import java.lang.ref.WeakReference;

/**
 * Forwards to a listener held weakly; once it has been collected the callbacks are dropped.
 */
public final class WeakDownloadListener implements FileDownloadManager.FileDownloadListener {
    public final WeakReference<FileDownloadManager.FileDownloadListener> reference;

    public WeakDownloadListener(WeakReference<FileDownloadManager.FileDownloadListener> reference) {
        this.reference = reference;
    }

    @Override
    public void onProgress(int progress) {
        // The referent is read once into a local, so it cannot be collected between the null check
        // and the call.
        FileDownloadManager.FileDownloadListener listener = reference.get();
        if (listener != null) {
            listener.onProgress(progress);
        }
    }

    @Override
    public void onFinished(File file, String errorMessage) {
        FileDownloadManager.FileDownloadListener listener = reference.get();
        if (listener != null) {
            listener.onFinished(file, errorMessage);
        }
    }
}
