/*
 * Runnable that runs one DownloadRequest through DownloadExecutor and reports the outcome. It sets
 * status to 1 before executing and to 3 after success. On success it gives the listener the cache
 * file, then calls deliverSuccess. Failures map to deliverError with the result's own error or a
 * fixed code. Paused and cancelled results deliver nothing.
 */
package com.vallania.sdk.base.common.download.internal;

import com.vallania.sdk.base.common.download.FileCache;
import com.vallania.sdk.base.common.download.listener.DownloadListener;
import com.vallania.sdk.base.common.download.model.DownloadError;
import com.vallania.sdk.base.common.download.model.DownloadResult;
import com.vallania.sdk.base.common.download.request.DownloadRequest;

import java.io.File;

public final class DownloadTask implements Runnable {
    public final DownloadRequest request;

    public DownloadTask(DownloadRequest request2) {
        request = request2;
    }

    @Override
    public final void run() {
        try {
            request.status = 1;
            final DownloadResult result = new DownloadExecutor(request).execute();

            if (result.success) {
                // If status became 4 while executing, no callback runs and status stays 4.
                if (request.status == 4) return;
                request.status = 3;
                // The cache file is looked up by request.cacheUrl, not by request.url.
                final File cacheFile = FileCache.getCacheFile(request.cacheUrl);
                if (cacheFile != null && cacheFile.exists()) {
                    final DownloadListener downloadListener = request.listener;
                    if (downloadListener != null) {
                        downloadListener.onFinished(cacheFile, null);
                    }
                }
                request.deliverSuccess();
            } else if (result.paused) {
                // no callback is delivered for this result
            } else if (result.error != null) {
                request.deliverError(result.error);
            } else if (result.fileError) {
                request.deliverError(new DownloadError("file_error"));
            } else if (!result.cancelled) {
                request.deliverError(new DownloadError("other_error"));
            }
        } catch (Exception e) {
            // Any exception, including one thrown by the listener after a success, turns into
            // "exception_error".
            request.deliverError(new DownloadError("exception_error"));
        }
    }
}
