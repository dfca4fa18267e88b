/*
 * HTTP client used by DownloadExecutor: connect first, then read status, length and body from the
 * same object.
 */
package com.vallania.sdk.base.common.download.httpclient;

import com.vallania.sdk.base.common.download.request.DownloadRequest;

import java.io.IOException;
import java.io.InputStream;
import java.util.TreeMap;

/**
 * One HTTP GET of a download, resuming from the request's downloadedBytes.
 */
public interface HttpConnection {
    void connect(DownloadRequest request) throws IOException;

    int getResponseCode();

    String getETag();

    Object clone();

    TreeMap getResponseHeaders();

    InputStream getInputStream() throws IOException;

    /**
     * DownloadExecutor treats a negative value as unknown length and then skips progress updates
     * and the completeness check.
     */
    long getContentLength();
}
