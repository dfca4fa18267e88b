/*
 * Holds one book's history entry as flat fields in three groups. The first is the book itself: id,
 * name, cover, status codes and hide reason. The second is its newest section's name and title.
 * The third is the section where reading stopped, with the place reached inside it. A sync reply
 * fills the fields and callers read them back through the getters, and nothing links or validates
 * one field against another.
 */
package com.ng.mangazone.bean.read;

import java.io.Serializable;

/**
 * A book's (text) reading history as the server syncs it; the book counterpart of
 * ReadhistoryInfoBean, with the read position as a location in the section.
 */
public class TxtReadhistoryInfoBean implements Serializable {
    /**
     * This is an int, while sectionId and sectionLocation are longs, so keep each at its own width
     * when copying.
     */
    private int bookId;
    private String bookName;
    private String bookCoverimageUrl;
    private String bookNewsectionName;
    private String bookNewsectionTitle;
    /**
     * sectionName and sectionTitle are two separate strings for the section being read. They
     * mirror the newest section's name and title pair above.
     */
    private String sectionName;
    /**
     * Copying this long into an int would cut off any value above 2147483647.
     */
    private long sectionId;
    private String sectionTitle;
    /**
     * This is 0 when unset, so a fresh entry and a saved position of 0 look alike.
     */
    private long sectionLocation;
    /**
     * These int codes are 0 when the reply leaves them out.
     */
    private int bookIsNewest;
    private int bookIsSerialize;
    private String bookLastUpdatetime;
    private int bookSectionType;
    private String bookHideReason;
    /**
     * This is the sync time as text. It is a separate field from bookLastUpdatetime, and the two
     * are never compared or merged here.
     */
    private String lastUpdateTimestamp;
    private int bookIsOver;

    public int getBookId() {
        return bookId;
    }

    public void setBookId(int bookId) {
        this.bookId = bookId;
    }

    public String getBookName() {
        return bookName;
    }

    public void setBookName(String bookName) {
        this.bookName = bookName;
    }

    public String getBookCoverimageUrl() {
        return bookCoverimageUrl;
    }

    public void setBookCoverimageUrl(String bookCoverimageUrl) {
        this.bookCoverimageUrl = bookCoverimageUrl;
    }

    public String getBookNewsectionName() {
        return bookNewsectionName;
    }

    public void setBookNewsectionName(String bookNewsectionName) {
        this.bookNewsectionName = bookNewsectionName;
    }

    public String getBookNewsectionTitle() {
        return bookNewsectionTitle;
    }

    public void setBookNewsectionTitle(String bookNewsectionTitle) {
        this.bookNewsectionTitle = bookNewsectionTitle;
    }

    public String getSectionName() {
        return sectionName;
    }

    public void setSectionName(String sectionName) {
        this.sectionName = sectionName;
    }

    public long getSectionId() {
        return sectionId;
    }

    public void setSectionId(long sectionId) {
        this.sectionId = sectionId;
    }

    public String getSectionTitle() {
        return sectionTitle;
    }

    public void setSectionTitle(String sectionTitle) {
        this.sectionTitle = sectionTitle;
    }

    public long getSectionLocation() {
        return sectionLocation;
    }

    public void setSectionLocation(long sectionLocation) {
        this.sectionLocation = sectionLocation;
    }

    public int getBookIsNewest() {
        return bookIsNewest;
    }

    public void setBookIsNewest(int bookIsNewest) {
        this.bookIsNewest = bookIsNewest;
    }

    public int getBookIsSerialize() {
        return bookIsSerialize;
    }

    public void setBookIsSerialize(int bookIsSerialize) {
        this.bookIsSerialize = bookIsSerialize;
    }

    public String getBookLastUpdatetime() {
        return bookLastUpdatetime;
    }

    public void setBookLastUpdatetime(String bookLastUpdatetime) {
        this.bookLastUpdatetime = bookLastUpdatetime;
    }

    public int getBookSectionType() {
        return bookSectionType;
    }

    public void setBookSectionType(int bookSectionType) {
        this.bookSectionType = bookSectionType;
    }

    public String getBookHideReason() {
        return bookHideReason;
    }

    public void setBookHideReason(String bookHideReason) {
        this.bookHideReason = bookHideReason;
    }

    public String getLastUpdateTimestamp() {
        return lastUpdateTimestamp;
    }

    public void setLastUpdateTimestamp(String lastUpdateTimestamp) {
        this.lastUpdateTimestamp = lastUpdateTimestamp;
    }

    public int getBookIsOver() {
        return bookIsOver;
    }

    public void setBookIsOver(int bookIsOver) {
        this.bookIsOver = bookIsOver;
    }
}
