/*
 * A tagged holder whose int type says which of its two info fields to read; the other field is
 * simply left as it is.
 */
package com.ng.mangazone.entity.read;

import java.io.Serializable;

/**
 * A favourite waiting to be synced: collectType 0 a manga (mangaCollectInfo), 1 a book
 * (bookCollectInfo).
 */
public class ChangedCollectEntity implements Serializable {
    /**
     * Defaults to 0, so an instance whose type was never set reads as a manga. Nothing here keeps
     * the unused info null or checks the type against the filled field.
     */
    private int collectType;
    private CollectInfoEntity mangaCollectInfo;
    private TxtCollectInfoEntity bookCollectInfo;

    public int getCollectType() {
        return collectType;
    }

    public void setCollectType(int collectType) {
        this.collectType = collectType;
    }

    public CollectInfoEntity getMangaCollectInfo() {
        return mangaCollectInfo;
    }

    public void setMangaCollectInfo(CollectInfoEntity mangaCollectInfo) {
        this.mangaCollectInfo = mangaCollectInfo;
    }

    public TxtCollectInfoEntity getBookCollectInfo() {
        return bookCollectInfo;
    }

    public void setBookCollectInfo(TxtCollectInfoEntity bookCollectInfo) {
        this.bookCollectInfo = bookCollectInfo;
    }
}
