/*
 * Carries a failure reason as a plain string; toString returns it unchanged, so it can be joined
 * into text directly.
 */
package com.vallania.sdk.base.common.download.model;

/**
 * Why a download failed, e.g. "http_error_404", "file_error", "exception_error".
 */
public final class DownloadError {
    public final String message;

    public DownloadError(String message) {
        this.message = message;
    }

    @Override
    public String toString() {
        return message;
    }
}
