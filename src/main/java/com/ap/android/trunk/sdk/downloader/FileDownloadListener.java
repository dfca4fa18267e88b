package com.ap.android.trunk.sdk.downloader;

// Callbacks of one download task, delivered on the main thread.
public abstract class FileDownloadListener {

    // the task is queued; soFarBytes is what an earlier run left in the file
    public abstract void pending(BaseDownloadTask task, int soFarBytes, int totalBytes);

    public abstract void progress(BaseDownloadTask task, int soFarBytes, int totalBytes);

    public abstract void completed(BaseDownloadTask task);

    public abstract void paused(BaseDownloadTask task, int soFarBytes, int totalBytes);

    public abstract void error(BaseDownloadTask task, Throwable e);

    // the same task (same id) is already running
    public abstract void warn(BaseDownloadTask task);
}
