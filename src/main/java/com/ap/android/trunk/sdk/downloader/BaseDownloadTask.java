package com.ap.android.trunk.sdk.downloader;

import android.net.Uri;
import android.text.TextUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

// One download: url to a file (or into a folder, under the url's file name).
public class BaseDownloadTask implements Runnable {
    private static final int TIMEOUT_MS = 15000;
    private final FileDownloader downloader;
    private final String url;
    private String path;
    private boolean pathAsDirectory;
    private FileDownloadListener listener;
    private volatile boolean pauseRequested;
    private int id;

    BaseDownloadTask(FileDownloader downloader, String url) {
        this.downloader = downloader;
        this.url = url;
    }

    public BaseDownloadTask setPath(String path, boolean pathAsDirectory) {
        this.path = path;
        this.pathAsDirectory = pathAsDirectory;
        return this;
    }

    public BaseDownloadTask setListener(FileDownloadListener listener) {
        this.listener = listener;
        return this;
    }

    public String getUrl() {
        return url;
    }

    public int getId() {
        return id;
    }

    public String getTargetFilePath() {
        if (path == null) {
            return null;
        }
        if (!pathAsDirectory) {
            return path;
        }
        String name = Uri.parse(url).getLastPathSegment();
        if (TextUtils.isEmpty(name)) {
            name = Integer.toHexString(url.hashCode());
        }
        return new File(path, name).getAbsolutePath();
    }

    // Queues the task and returns its id (the same url and path give the same id).
    public int start() {
        id = (url + "|" + path).hashCode();
        if (downloader.running.putIfAbsent(id, this) != null) {
            post(() -> listener.warn(this));
            return id;
        }
        pauseRequested = false;
        downloader.executor.execute(this);
        return id;
    }

    void pause() {
        pauseRequested = true;
    }

    @Override
    public void run() {
        if (path == null) {
            finish(() -> listener.error(this, new IllegalStateException("no path for " + url)));
            return;
        }
        File target = new File(getTargetFilePath());
        File temp = new File(target.getAbsolutePath() + ".tmp");
        HttpURLConnection connection = null;
        try {
            File parent = target.getParentFile();
            if (parent != null) {
                parent.mkdirs();
            }
            long soFar = temp.exists() ? temp.length() : 0;
            final int pendingSoFar = (int) soFar;
            post(() -> listener.pending(this, pendingSoFar, -1));
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(TIMEOUT_MS);
            connection.setReadTimeout(TIMEOUT_MS);
            if (soFar > 0) {
                connection.setRequestProperty("Range", "bytes=" + soFar + "-");
            }
            int code = connection.getResponseCode();
            if (code == HttpURLConnection.HTTP_OK) {
                soFar = 0; // the server sends the whole file again
            } else if (code != HttpURLConnection.HTTP_PARTIAL) {
                throw new IOException("HTTP " + code);
            }
            long length = connection.getContentLengthLong();
            final int total = length < 0 ? -1 : (int) (soFar + length);
            try (InputStream in = connection.getInputStream();
                 FileOutputStream out = new FileOutputStream(temp, soFar > 0)) {
                byte[] buffer = new byte[8192];
                long lastNotice = 0;
                int read;
                while ((read = in.read(buffer)) != -1) {
                    if (pauseRequested) {
                        final int paused = (int) soFar;
                        finish(() -> listener.paused(this, paused, total));
                        return;
                    }
                    out.write(buffer, 0, read);
                    soFar += read;
                    long now = System.currentTimeMillis();
                    if (now - lastNotice >= 500) {
                        lastNotice = now;
                        final int progress = (int) soFar;
                        post(() -> listener.progress(this, progress, total));
                    }
                }
            }
            if (target.exists()) {
                target.delete();
            }
            if (!temp.renameTo(target)) {
                throw new IOException("cannot move " + temp + " to " + target);
            }
            finish(() -> listener.completed(this));
        } catch (final Exception e) {
            finish(() -> listener.error(this, e));
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    // Frees the id for a later start, then reports.
    private void finish(Runnable report) {
        downloader.running.remove(id, this);
        post(report);
    }

    private void post(Runnable report) {
        if (listener != null) {
            downloader.mainHandler.post(report);
        }
    }
}
