/*
 * Each part runs on its own thread with its own connection and its own handle on the shared
 * temporary file. It writes only its own byte range, so parts never overlap. A part stops early
 * when the entity's status turns paused or cancelled. It ends with a status report, or with an
 * error report if an I/O step fails.
 */
package com.brinotor.download.core;

import com.brinotor.download.callback.TaskCallback;
import com.brinotor.download.entities.DownloadEntity;
import com.brinotor.download.exception.DownloadException;

import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

/**
 * One part of a multi-part download: fetches bytes start..end of the task's url into the same
 * range of savePath + ".downloading", and reports its progress and end to the task.
 */
public class DownloadManager2 extends Thread {
    private final TaskCallback callback;
    private final String savePath;
    private final long start;
    private final long end;
    private final int partId;

    public DownloadManager2(TaskCallback callback, String savePath, long start, long end, int partId) {
        this.callback = callback;
        this.savePath = savePath;
        this.start = start;
        this.end = end;
        this.partId = partId;
    }

    @Override
    public void run() {
        // The callback must be a DownloadTask; its entity, provider and configuration supply the
        // url, headers, timeouts and Referer.
        DownloadTask task = (DownloadTask) callback;
        DownloadEntity entity = task.entity;
        HttpURLConnection conn = null;
        try (RandomAccessFile file = new RandomAccessFile(savePath + ".downloading", "rw")) {
            conn = (HttpURLConnection) new URL(entity.getUrl()).openConnection();
            Map<String, String> headers = entity.getHeaders();
            if (headers != null) {
                for (Map.Entry<String, String> header : headers.entrySet()) {
                    conn.addRequestProperty(header.getKey(), header.getValue());
                }
            }
            conn.setConnectTimeout(task.contextProvider.getConnectTimeout());
            conn.setReadTimeout(task.contextProvider.getReadTimeout());
            // Set after the entity's headers, so these replace any header of the same name.
            conn.setRequestProperty("Referer", task.configuration.getReferer());
            // Both ends are inclusive: start 0 and end 999 ask for 1000 bytes.
            conn.setRequestProperty("Range", "bytes=" + start + "-" + end);
            // Only 206 is accepted, since a 200 would send the whole file from byte zero into this
            // part's range.
            if (conn.getResponseCode() != HttpURLConnection.HTTP_PARTIAL) {
                throw new IOException("no range support: " + conn.getResponseCode());
            }
            file.seek(start);
            byte[] buf = new byte[4096];
            long done = 0;
            int len;
            try (InputStream in = conn.getInputStream()) {
                // Status is checked before each read, so a pause or cancel takes effect within one
                // 4096-byte buffer.
                while (entity.getStatus() != 1 && entity.getStatus() != 2 && (len = in.read(buf)) > 0) {
                    file.write(buf, 0, len);
                    done += len;
                    callback.onPartProgress(partId, done);
                }
            }
            // Full length means completed: with start 0 and end 999, done 1000 gives 4. A loop
            // that stopped early reports the entity's current status, such as 1 or 2.
            callback.onPartStatus(partId, done == end - start + 1 ? 4 : entity.getStatus());
        } catch (IOException e) {
            // Every I/O failure, including a wrong response code, is reported with code 2.
            callback.onPartError(partId, new DownloadException(2, e.getMessage()));
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
    }
}
