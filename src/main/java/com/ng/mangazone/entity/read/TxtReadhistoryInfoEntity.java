/*
 * Extends the synced book history record with device-only fields, each a plain value with a getter
 * and setter.
 */
package com.ng.mangazone.entity.read;

import com.ng.mangazone.bean.read.TxtReadhistoryInfoBean;

/**
 * A book's reading history as the app keeps it: the synced record plus the local flags (added,
 * pending upload, shown in moments) and the author.
 */
public class TxtReadhistoryInfoEntity extends TxtReadhistoryInfoBean {
    /**
     * The three flags are ints, 0 when unset, so a fresh entity reads as none of them being on;
     * values are not checked.
     */
    private int isAdd;
    private int isCache;
    private int isshowmoment;
    private String bookAuthor;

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

    public String getBookAuthor() {
        return bookAuthor;
    }

    public void setBookAuthor(String bookAuthor) {
        this.bookAuthor = bookAuthor;
    }
}
