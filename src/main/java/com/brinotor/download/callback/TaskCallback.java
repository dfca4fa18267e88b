/*
 * The callback is a DownloadTask. Each report names its part by id, and progress counts that
 * part's bytes only.
 */
package com.brinotor.download.callback;

import com.brinotor.download.exception.DownloadException;

/** What one part of a multi-part download reports to its DownloadTask. */
public interface TaskCallback {
    void onPartProgress(int partId, long downloadSize);

    void onPartStatus(int partId, int status);

    void onPartError(int partId, DownloadException exception);
}
