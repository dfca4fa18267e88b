/*
 * Single completion callback of a DownloadRequest; on failure it gets a null file and the error.
 */
package com.vallania.sdk.base.common.download.listener;

import com.vallania.sdk.base.common.download.model.DownloadError;

import java.io.File;

/**
 * Result of one DownloadRequest: the cached file, or null and the error.
 */
public interface DownloadListener {
    void onFinished(File file, DownloadError error);
}
