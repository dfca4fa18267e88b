/*
 * Holds one pending change to a book favourite in four fields: the book id, an int update code, a
 * time string and an int moment flag.
 */
package com.ng.mangazone.bean.read;

import java.io.Serializable;

/**
 * A novel favourite waiting to be uploaded, as SaveCollectBean is for a comic: the book, its
 * update type (0 kept, 1 removed), the sync time and whether the moment is shown.
 */
public class TxtSaveCollectBean implements Serializable {
    private int bookId;
    /**
     * A bean built without calling this setter holds 0, so it reads as the 0 update code.
     */
    private int updateType;
    /**
     * This is text, so the caller formats it before setting it and parses it to compare.
     */
    private String lastUpdateTimestamp;
    /**
     * This is an int used as a flag and is 0 unless set.
     */
    private int isShowMoment;

    public int getBookId() {
        return bookId;
    }

    public void setBookId(int bookId) {
        this.bookId = bookId;
    }

    public int getUpdateType() {
        return updateType;
    }

    public void setUpdateType(int updateType) {
        this.updateType = updateType;
    }

    public String getLastUpdateTimestamp() {
        return lastUpdateTimestamp;
    }

    public void setLastUpdateTimestamp(String lastUpdateTimestamp) {
        this.lastUpdateTimestamp = lastUpdateTimestamp;
    }

    public int getIsShowMoment() {
        return isShowMoment;
    }

    public void setIsShowMoment(int isShowMoment) {
        this.isShowMoment = isShowMoment;
    }
}
