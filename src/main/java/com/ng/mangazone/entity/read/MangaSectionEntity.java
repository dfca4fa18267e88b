/*
 * Adds per-device state to the server's chapter record; the four fields are plain values with
 * getters and setters.
 */
package com.ng.mangazone.entity.read;

import com.ng.mangazone.bean.read.MangaSectionBean;

/**
 * A chapter as the lists show it: the server's chapter plus its offline download state
 * (offlineState, pages done of count) and the end of a borrowed reading time.
 */
public class MangaSectionEntity extends MangaSectionBean {
    private int offlineState;
    /**
     * count and curCount default to 0. Nothing here keeps curCount at or below count, so a
     * progress ratio must guard against count being 0.
     */
    private int count;
    private int curCount;
    /**
     * A long, 0 until set.
     */
    private long borrowEndTime;

    public int getOfflineState() {
        return offlineState;
    }

    public void setOfflineState(int offlineState) {
        this.offlineState = offlineState;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getCurCount() {
        return curCount;
    }

    public void setCurCount(int curCount) {
        this.curCount = curCount;
    }

    public long getBorrowEndTime() {
        return borrowEndTime;
    }

    public void setBorrowEndTime(long borrowEndTime) {
        this.borrowEndTime = borrowEndTime;
    }
}
