package com.ng.mangazone.entity.read;

import java.io.Serializable;

/**
 * One row of the merged reading history: readhistoryType 0 a comic (mangaReadhistory), 1 a novel
 * (bookReadhistory).
 */
public class ChangedReadhistoryEntity implements Serializable {
    private int readhistoryType;
    private ReadhistoryInfoEntity mangaReadhistory;
    private TxtReadhistoryInfoEntity bookReadhistory;

    public int getReadhistoryType() {
        return readhistoryType;
    }

    public void setReadhistoryType(int readhistoryType) {
        this.readhistoryType = readhistoryType;
    }

    public ReadhistoryInfoEntity getMangaReadhistory() {
        return mangaReadhistory;
    }

    public void setMangaReadhistory(ReadhistoryInfoEntity mangaReadhistory) {
        this.mangaReadhistory = mangaReadhistory;
    }

    public TxtReadhistoryInfoEntity getBookReadhistory() {
        return bookReadhistory;
    }

    public void setBookReadhistory(TxtReadhistoryInfoEntity bookReadhistory) {
        this.bookReadhistory = bookReadhistory;
    }
}
