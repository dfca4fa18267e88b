/*
 * Extends the server's history record with fields kept only on the device; all are plain values
 * with getters and setters and no checks.
 */
package com.ng.mangazone.entity.read;

import com.ng.mangazone.bean.read.ReadhistoryInfoBean;

/**
 * A manga's reading history as the app keeps it: the server's record plus the local state
 * (last sync time, clipped page, added and cached flags, whether it shows in the moment list,
 * the author).
 */
public class ReadhistoryInfoEntity extends ReadhistoryInfoBean {
    /**
     * Kept as a String with no format check.
     */
    private String lastUpdatetime;
    /**
     * An int, 0 until set; its range is not checked here.
     */
    private int clippage;
    /**
     * The flags are ints, 0 when unset, so a fresh entity reads as none of them being on; other
     * values are stored as given.
     */
    private int isAdd;
    private int isCache;
    private int isshowmoment;
    private String mangaAuthor;

    public String getLastUpdatetime() {
        return lastUpdatetime;
    }

    public void setLastUpdatetime(String lastUpdatetime) {
        this.lastUpdatetime = lastUpdatetime;
    }

    public int getClippage() {
        return clippage;
    }

    public void setClippage(int clippage) {
        this.clippage = clippage;
    }

    public int getIsAdd() {
        return isAdd;
    }

    public void setIsAdd(int isAdd) {
        this.isAdd = isAdd;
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

    public String getMangaAuthor() {
        return mangaAuthor;
    }

    public void setMangaAuthor(String mangaAuthor) {
        this.mangaAuthor = mangaAuthor;
    }
}
