/*
 * Holds a chapter's borrow-reading data: a borrow count, an int flag and a long time value, each
 * with a plain getter and setter.
 */
package com.ng.mangazone.bean.read;

import java.io.Serializable;

/**
 * 章节是否付费
 */
public class PayMangaSectionBean implements Serializable {
    private static final long serialVersionUID = -3338284166645241620L;

    private long borrowReadingTimes;//可借阅的次数
    private int isBorrowReading;//1可借阅，0不可以借阅
    /**
     * Differs from borrowReadingTimes by one letter. Both are long, so mixing them up compiles
     * without warning.
     */
    private long borrowReadingTime;

    public long getBorrowReadingTime() {
        return borrowReadingTime;
    }

    public long getBorrowReadingTimes() {
        return borrowReadingTimes;
    }

    public int getIsBorrowReading() {
        return isBorrowReading;
    }

    public void setBorrowReadingTime(long borrowReadingTime) {
        this.borrowReadingTime = borrowReadingTime;
    }

    public void setBorrowReadingTimes(long borrowReadingTimes) {
        this.borrowReadingTimes = borrowReadingTimes;
    }

    public void setIsBorrowReading(int isBorrowReading) {
        this.isBorrowReading = isBorrowReading;
    }
}
