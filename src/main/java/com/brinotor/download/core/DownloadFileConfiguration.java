/*
 * A plain holder read by the download task and the manager. One instance travels with its download
 * from addTask through every listener call.
 */
package com.brinotor.download.core;

import com.brinotor.download.entities.DownloadEntity;
import com.brinotor.download.listener.DownloadListener;

/**
 * How one file is downloaded: its entity, its listener, the Referer sent, whether a partial file
 * is resumed, the number of parts, and the failures so far (after 3 the file is written in place
 * rather than through a ".downloading" file).
 */
public class DownloadFileConfiguration {
    /**
     * Its id is matched against prefixes by DownloadManager.cancel, so the entity must be set
     * before the configuration is registered there.
     */
    private DownloadEntity downloadEntity;
    /**
     * May be null; the manager then drops every report for this download.
     */
    private DownloadListener downloadListener;
    /**
     * Sent as the Referer header by each part's request.
     */
    private String referer;
    private boolean resume;
    private int downloadTaskSize = 1;
    private boolean downloadTmp = true;
    /**
     * Both getFailureCount and getErrorCount read this field, so they always return the same
     * value; only setErrorCount changes it.
     */
    private int errorCount;

    public DownloadEntity getDownloadEntity() {
        return downloadEntity;
    }

    public void setDownloadEntity(DownloadEntity downloadEntity) {
        this.downloadEntity = downloadEntity;
    }

    public DownloadListener getDownloadListener() {
        return downloadListener;
    }

    public void setDownloadListener(DownloadListener downloadListener) {
        this.downloadListener = downloadListener;
    }

    public String getReferer() {
        return referer;
    }

    public void setReferer(String referer) {
        this.referer = referer;
    }

    public boolean isResume() {
        return resume;
    }

    public void setResume(boolean resume) {
        this.resume = resume;
    }

    public int getDownloadTaskSize() {
        return downloadTaskSize;
    }

    public void setDownloadTaskSize(int downloadTaskSize) {
        this.downloadTaskSize = downloadTaskSize;
    }

    public boolean isDownloadTmp() {
        return downloadTmp;
    }

    public int getFailureCount() {
        return errorCount;
    }

    public int getErrorCount() {
        return errorCount;
    }

    public void setErrorCount(int errorCount) {
        this.errorCount = errorCount;
    }
}
