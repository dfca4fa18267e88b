/*
 * Extends the synced favourite-book record with device-only fields. Unlike the manga favourite, it
 * keeps only the last read section, not the full reading position.
 */
package com.ng.mangazone.entity.read;

import com.ng.mangazone.bean.read.TxtCollectInfoBean;

/**
 * A favourite book as the app keeps it: the synced record plus the local flags and the last read
 * section.
 */
public class TxtCollectInfoEntity extends TxtCollectInfoBean {
    /**
     * The flags are ints, 0 when unset, and readHistorySection is null until set; nothing here
     * checks their values.
     */
    private int isCollect;
    private int isCache;
    private int isshowmoment;
    private String readHistorySection;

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

    public String getReadHistorySection() {
        return readHistorySection;
    }

    public void setReadHistorySection(String readHistorySection) {
        this.readHistorySection = readHistorySection;
    }
}
