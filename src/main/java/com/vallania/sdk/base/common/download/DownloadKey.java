/*
 * Immutable value holding the URL that a download request fetches.
 */
package com.vallania.sdk.base.common.download;

public final class DownloadKey {

    public final String url;

    public DownloadKey(String url) {
        this.url = url;
    }
}
