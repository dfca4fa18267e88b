/*
 * Mutable flags filled in by DownloadExecutor, which sets one outcome and then returns.
 */
package com.vallania.sdk.base.common.download.model;

/**
 * Outcome of DownloadExecutor.execute: success, or the reason it stopped.
 */
public final class DownloadResult {
    public boolean success;
    public boolean paused;
    public boolean cancelled;
    public boolean fileError;
    public DownloadError error;
}
