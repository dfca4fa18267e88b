/*
 * Holds one book's details from a batch reply: its id, name, author and cover address. It also
 * carries the newest section's name, title and time, and int codes for newest, finished and
 * section type. Unlike the favourite and history book beans, it carries an author and a
 * newest-section time instead of a sync timestamp. All fields are flat and unchecked.
 */
package com.ng.mangazone.bean.read;

import java.io.Serializable;

/**
 * A book's (text) details as the batch-detail reply sends them; bookNewestTime is
 * "yyyy-MM-dd HH:mm:ss".
 */
public class TxtDetailBean implements Serializable {
    /**
     * This is the only key for the book, because the class defines no equals or hashCode.
     */
    private int bookId;
    private String bookName;
    private String bookAuthor;
    private String bookCoverimageUrl;
    private String bookNewsectionName;
    private String bookNewsectionTitle;
    /**
     * The pattern is zero-padded and runs from year to second, so plain string comparison orders
     * these values in time. Parsing needs HH, a 24-hour clock, in the pattern.
     */
    private String bookNewestTime;
    /**
     * These int codes are 0 when the reply leaves them out, the same as a real 0 code.
     */
    private int bookIsNewest;
    private int bookIsOver;
    private int bookSectionType;
    /**
     * This is null unless the reply sends it.
     */
    private String bookHideReason;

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

    public String getBookAuthor() {
        return bookAuthor;
    }

    public void setBookAuthor(String bookAuthor) {
        this.bookAuthor = bookAuthor;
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

    public String getBookNewestTime() {
        return bookNewestTime;
    }

    public void setBookNewestTime(String bookNewestTime) {
        this.bookNewestTime = bookNewestTime;
    }

    public int getBookIsNewest() {
        return bookIsNewest;
    }

    public void setBookIsNewest(int bookIsNewest) {
        this.bookIsNewest = bookIsNewest;
    }

    public int getBookIsOver() {
        return bookIsOver;
    }

    public void setBookIsOver(int bookIsOver) {
        this.bookIsOver = bookIsOver;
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
}
