/*
 * Holds one favourite book's sync data as flat fields. These are its id, name and cover address,
 * several int status codes, the newest section's name and title, and three time strings. Every
 * field is independent and unchecked. Ints default to 0 and strings to null when the reply leaves
 * them out.
 */
package com.ng.mangazone.bean.read;

import java.io.Serializable;

/**
 * A favourite book (text) as the collection sync sends it; the same fields as CollectInfoBean
 * for a book.
 */
public class TxtCollectInfoBean implements Serializable {
    /**
     * The class has no equals or hashCode, so matching the same book across two syncs must compare
     * this id, not the objects.
     */
    private int bookId;
    private String bookName;
    private String bookCoverimageUrl;
    /**
     * These int codes stay 0 when absent, so a 0 here cannot be told apart from a missing field.
     */
    private int bookIsSerialize;
    private int bookSectionType;
    private int bookIsNewest;
    private String bookNewsectionName;
    private String bookNewsectionTitle;
    /**
     * There are three separate time strings. lastUpdateTimestamp and sortTimestamp compare only as
     * text unless they are parsed first. bookLastUpdatetime is a further time, kept apart from
     * them.
     */
    private String lastUpdateTimestamp;
    private String bookLastUpdatetime;
    private int bookIsOver;
    /**
     * This is null when the reply omits it, so check it before displaying or comparing.
     */
    private String bookHideReason;
    /**
     * Ordering favourites by this text needs a numeric parse first, because as strings "99" sorts
     * after "100".
     */
    private String sortTimestamp;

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

    public int getBookIsSerialize() {
        return bookIsSerialize;
    }

    public void setBookIsSerialize(int bookIsSerialize) {
        this.bookIsSerialize = bookIsSerialize;
    }

    public int getBookSectionType() {
        return bookSectionType;
    }

    public void setBookSectionType(int bookSectionType) {
        this.bookSectionType = bookSectionType;
    }

    public int getBookIsNewest() {
        return bookIsNewest;
    }

    public void setBookIsNewest(int bookIsNewest) {
        this.bookIsNewest = bookIsNewest;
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

    public String getLastUpdateTimestamp() {
        return lastUpdateTimestamp;
    }

    public void setLastUpdateTimestamp(String lastUpdateTimestamp) {
        this.lastUpdateTimestamp = lastUpdateTimestamp;
    }

    public String getBookLastUpdatetime() {
        return bookLastUpdatetime;
    }

    public void setBookLastUpdatetime(String bookLastUpdatetime) {
        this.bookLastUpdatetime = bookLastUpdatetime;
    }

    public int getBookIsOver() {
        return bookIsOver;
    }

    public void setBookIsOver(int bookIsOver) {
        this.bookIsOver = bookIsOver;
    }

    public String getBookHideReason() {
        return bookHideReason;
    }

    public void setBookHideReason(String bookHideReason) {
        this.bookHideReason = bookHideReason;
    }

    public String getSortTimestamp() {
        return sortTimestamp;
    }

    public void setSortTimestamp(String sortTimestamp) {
        this.sortTimestamp = sortTimestamp;
    }
}
