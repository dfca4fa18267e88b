/*
 * Extends the synced favourite record with fields that exist only on the device, so one object can
 * be read both as the bean the server knows and as the local row. Every added field is a plain
 * value with a getter and setter and no checks.
 */
package com.ng.mangazone.entity.read;

import com.ng.mangazone.bean.read.CollectInfoBean;

/**
 * A favourite manga as the app keeps it: the synced record plus the local flags (collected,
 * pending upload, shown in moments), the last sync time and the reading position joined from the
 * history.
 */
public class CollectInfoEntity extends CollectInfoBean {
    /**
     * The three flags are ints, 0 when unset, so a fresh entity reads as not collected, not
     * pending and not shown; values other than 0 and 1 are not rejected.
     */
    private int isCollect;
    private int isCache;
    private int isshowmoment;
    /**
     * Both times are kept as Strings with no format check, so code that compares or parses them
     * must know the format used to write them.
     */
    private String lastUpdatetime;
    private String mangaLastReadTime;
    /**
     * These five fields copy the reading position from the history onto the favourite. Nothing
     * here keeps them in step with the history, so they are only as fresh as the last time they
     * were set.
     */
    private String readHistorySection;
    private int readHistorySectionId;
    private String readHistorySectionTitle;
    private int readHistorySectionPage;
    private int readHistorySectionAppPage;

    public int getIsCollect() {
        return isCollect;
    }

    public void setIsCollect(int isCollect) {
        this.isCollect = isCollect;
    }

    public int getIsCache() {
        return isCache;
    }

    public void setIsCache(int isCache) {
        this.isCache = isCache;
    }

    public int getIsshowmoment() {
        return isshowmoment;
    }

    public void setIsshowmoment(int isshowmoment) {
        this.isshowmoment = isshowmoment;
    }

    public String getLastUpdatetime() {
        return lastUpdatetime;
    }

    public void setLastUpdatetime(String lastUpdatetime) {
        this.lastUpdatetime = lastUpdatetime;
    }

    public String getMangaLastReadTime() {
        return mangaLastReadTime;
    }

    public void setMangaLastReadTime(String mangaLastReadTime) {
        this.mangaLastReadTime = mangaLastReadTime;
    }

    public String getReadHistorySection() {
        return readHistorySection;
    }

    public void setReadHistorySection(String readHistorySection) {
        this.readHistorySection = readHistorySection;
    }

    public int getReadHistorySectionId() {
        return readHistorySectionId;
    }

    public void setReadHistorySectionId(int readHistorySectionId) {
        this.readHistorySectionId = readHistorySectionId;
    }

    public String getReadHistorySectionTitle() {
        return readHistorySectionTitle;
    }

    public void setReadHistorySectionTitle(String readHistorySectionTitle) {
        this.readHistorySectionTitle = readHistorySectionTitle;
    }

    public int getReadHistorySectionPage() {
        return readHistorySectionPage;
    }

    public void setReadHistorySectionPage(int readHistorySectionPage) {
        this.readHistorySectionPage = readHistorySectionPage;
    }

    public int getReadHistorySectionAppPage() {
        return readHistorySectionAppPage;
    }

    public void setReadHistorySectionAppPage(int readHistorySectionAppPage) {
        this.readHistorySectionAppPage = readHistorySectionAppPage;
    }
}
