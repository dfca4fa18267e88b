/*
 * A lazily created facade over DownloadManager. init must run before addTask, because the manager
 * builds its thread pool there. The running count is the number of tasks the manager has
 * registered, and the limit is its pool size of four.
 */
package com.brinotor.download.core;

import android.content.Context;

/** The downloader as the download service sees it: its task limit and the tasks under way. */
public class DownloadEvent {
    private static DownloadEvent instance;

    public static synchronized DownloadEvent getInstance() {
        if (instance == null) {
            instance = new DownloadEvent();
        }
        return instance;
    }

    public void init(Context context) {
        DownloadManager.getInstance().init(context);
    }

    public int getRunningTaskCount() {
        return DownloadManager.getInstance().getTaskCount();
    }

    public int getMaxTaskCount() {
        return DownloadManager.MAX_TASKS;
    }

    public void addTask(DownloadFileConfiguration configuration) {
        DownloadManager.getInstance().addTask(configuration);
    }
}
