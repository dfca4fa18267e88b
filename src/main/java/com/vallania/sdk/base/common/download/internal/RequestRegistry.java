/*
 * Process-wide map from url to its running DownloadRequest, shared across threads through a
 * ConcurrentHashMap.
 */
package com.vallania.sdk.base.common.download.internal;

import com.vallania.sdk.base.common.download.request.DownloadRequest;

import java.util.concurrent.ConcurrentHashMap;

/**
 * The download requests now running, by url.
 */
public final class RequestRegistry {
    private static final RequestRegistry instance = new RequestRegistry();
    private final ConcurrentHashMap<String, DownloadRequest> requests = new ConcurrentHashMap<>();

    public static RequestRegistry getInstance() {
        return instance;
    }

    public DownloadRequest getRequest(String url) {
        return url == null ? null : requests.get(url);
    }

    public void addRequest(DownloadRequest request) {
        // A later request for the same url replaces the earlier one in the map.
        requests.put(request.url, request);
    }

    public void removeRequest(DownloadRequest request) {
        // Removes only while the map holds this very request, so an older request that finishes
        // does not evict a newer one for the same url.
        requests.remove(request.url, request);
    }
}
