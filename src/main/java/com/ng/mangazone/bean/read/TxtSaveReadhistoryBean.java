/*
 * Holds one pending change to a book's reading position: the book id, the section id and the place
 * inside it, an int update code, a time string and an int moment flag. Each field is set
 * separately, and nothing checks that they fit together.
 */
package com.ng.mangazone.bean.read;

import java.io.Serializable;

/**
 * A novel's reading history waiting to be uploaded, as SaveReadhistoryBean is for a comic: the
 * book, the chapter and the place in it, the update type (0 kept, 1 removed), the sync time and
 * whether the moment is shown.
 */
public class TxtSaveReadhistoryBean implements Serializable {
    private int bookId;
    /**
     * This is a long like TxtReadhistoryInfoBean's section id, so copying between the two keeps
     * full width.
     */
    private long sectionId;
    /**
     * This is 0 when unset, the same value as a saved position at 0.
     */
    private long sectionLocation;
    /**
     * When left unset this is 0, so it reads as the 0 update code.
     */
    private int updateType;
    private String lastUpdateTimestamp;
    /**
     * This is an int flag, 0 unless set.
     */
    private int isShowMoment;

    public int getBookId() {
        return bookId;
    }

    public void setBookId(int bookId) {
        this.bookId = bookId;
    }

    public long getSectionId() {
        return sectionId;
    }

    public void setSectionId(long sectionId) {
        this.sectionId = sectionId;
    }

    public long getSectionLocation() {
        return sectionLocation;
    }

    public void setSectionLocation(long sectionLocation) {
        this.sectionLocation = sectionLocation;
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
