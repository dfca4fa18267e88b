/*
 * Performs one blocking download for a DownloadRequest and reports the outcome in a DownloadResult
 * instead of throwing. It takes the resume point from the temp file, streams into that file while
 * publishing percentages through FileCache, and polls request.status between chunks so another
 * thread can cancel. Only a complete file that was renamed into place counts as success.
 */
package com.vallania.sdk.base.common.download.internal;

import com.vallania.sdk.base.common.download.FileCache;
import com.vallania.sdk.base.common.download.httpclient.HttpConnection;
import com.vallania.sdk.base.common.download.httpclient.OkHttpConnection;
import com.vallania.sdk.base.common.download.model.DownloadError;
import com.vallania.sdk.base.common.download.model.DownloadResult;
import com.vallania.sdk.base.common.download.request.DownloadRequest;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;

/**
 * Fetches a request's url into its temp file, resuming a partial one (HTTP 206), and moves it to
 * the cache file once complete. A status of 4 set meanwhile cancels it.
 */
public final class DownloadExecutor {
    public final DownloadRequest request;

    public DownloadExecutor(DownloadRequest request) {
        this.request = request;
    }

    public DownloadResult execute() {
        DownloadResult result = new DownloadResult();
        File target = FileCache.getCacheFile(request.cacheUrl);
        File temp = FileCache.getTempFile(request.cacheUrl);
        // The target is null only for an empty cacheUrl; no connection is made then.
        if (target == null) {
            result.fileError = true;
            return result;
        }
        // Set before connect so the connection can ask for the rest; a 3000-byte temp file resumes
        // at byte 3000.
        request.downloadedBytes = temp.exists() ? temp.length() : 0;
        HttpConnection connection = new OkHttpConnection();
        InputStream in = null;
        OutputStream out = null;
        try {
            connection.connect(request);
            int code = connection.getResponseCode();
            // Any other status fails as http_error_ plus the code and leaves the temp file as it
            // is.
            if (code != HttpURLConnection.HTTP_OK && code != HttpURLConnection.HTTP_PARTIAL) {
                result.error = new DownloadError("http_error_" + code);
                return result;
            }
            // A 200 answer sends the whole file again, so the partial bytes are dropped.
            boolean append = code == HttpURLConnection.HTTP_PARTIAL;
            if (!append) {
                request.downloadedBytes = 0;
            }
            long length = connection.getContentLength();
            // With 3000 bytes kept and a 206 body of 7000, total is 10000, so progress starts at
            // 30.
            long total = length < 0 ? -1 : length + request.downloadedBytes;
            in = connection.getInputStream();
            // Appends only for 206; for 200 the temp file is truncated, matching the count reset
            // to 0.
            out = new FileOutputStream(temp, append);
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                // Checked before each write, so a cancel loses at most the chunk just read, and
                // the temp file stays for a later resume.
                if (request.status == 4) {
                    result.cancelled = true;
                    return result;
                }
                out.write(buffer, 0, read);
                request.downloadedBytes += read;
                if (total > 0) {
                    // Multiplied in long before the int cast, so large files do not overflow; 5000
                    // of 10000 records 50.
                    FileCache.updateProgress(request.cacheUrl, (int) (request.downloadedBytes * 100 / total));
                }
            }
            out.close();
            out = null;
            // A stream that ended short of a known length is an error; the partial temp file stays
            // for resuming.
            if (total > 0 && request.downloadedBytes < total) {
                result.error = new DownloadError("incomplete_error");
                return result;
            }
            // The finished file appears in one step, so checkFile never sees a half-written
            // target.
            if (!temp.renameTo(target)) {
                result.fileError = true;
                return result;
            }
            // Recorded only after the rename, so 100 never stands for a file not yet in place.
            FileCache.updateProgress(request.cacheUrl, 100);
            result.success = true;
        } catch (Exception e) {
            // Network and file exceptions both land here; a null message gives the text io_error
            // null.
            result.error = new DownloadError("io_error " + e.getMessage());
        } finally {
            // Runs on every path, including the early returns; out is null after a normal close,
            // so it is not closed twice.
            closeQuietly(in);
            closeQuietly(out);
        }
        return result;
    }

    private static void closeQuietly(java.io.Closeable closeable) {
        try {
            if (closeable != null) closeable.close();
        } catch (Exception ignored) {
        }
    }
}
