package com.ap.android.trunk.sdk.downloader;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

// A small downloader over HttpURLConnection: tasks run on a few worker threads,
// keep what they fetched when paused and continue from there when started again.
public final class FileDownloader {
    private static volatile FileDownloader impl;

    final ExecutorService executor = Executors.newFixedThreadPool(3);
    final Handler mainHandler = new Handler(Looper.getMainLooper());
    final Map<Integer, BaseDownloadTask> running = new ConcurrentHashMap<>();

    private FileDownloader() {
    }

    // The downloader needs no context (files go where each task says); this only makes the instance.
    public static void setup(Context context) {
        getImpl();
    }

    public static FileDownloader getImpl() {
        if (impl == null) {
            synchronized (FileDownloader.class) {
                if (impl == null) {
                    impl = new FileDownloader();
                }
            }
        }
        return impl;
    }

    public BaseDownloadTask create(String url) {
        return new BaseDownloadTask(this, url);
    }

    // Stops the task with this id; its listener gets paused().
    public void pause(int id) {
        BaseDownloadTask task = running.get(id);
        if (task != null) {
            task.pause();
        }
    }
}
