/*
 * Carries one reply of the reading-history sync as two lists, one of changed entries and one of
 * removed entries. Each changed entry holds a type code plus a manga payload and a book payload.
 * Each removed entry holds the type, both ids and a timestamp. A consumer applies both lists,
 * branching on the type code of every entry to know which payload or id to read.
 */
package com.ng.mangazone.bean.read;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One reading-history sync reply: the entries changed and removed on the server since the last
 * sync. readhistoryType 0 is a manga, 1 a book; lastUpdateTimestamp is epoch millis as text.
 */
public class GetReadhistoryBean implements Serializable {
    /**
     * Either list is null, not empty, when the reply never set it, so check for null before
     * iterating. The getter hands back this same list object, so edits through it change the bean.
     */
    private ArrayList<ChangedReadhistory> changedReadhistoryInfo;
    private ArrayList<RemovedReadhistory> removedReadhistoryInfo;

    public ArrayList<ChangedReadhistory> getChangedReadhistoryInfo() {
        return changedReadhistoryInfo;
    }

    public void setChangedReadhistoryInfo(ArrayList<ChangedReadhistory> changedReadhistoryInfo) {
        this.changedReadhistoryInfo = changedReadhistoryInfo;
    }

    public ArrayList<RemovedReadhistory> getRemovedReadhistoryInfo() {
        return removedReadhistoryInfo;
    }

    public void setRemovedReadhistoryInfo(ArrayList<RemovedReadhistory> removedReadhistoryInfo) {
        this.removedReadhistoryInfo = removedReadhistoryInfo;
    }

    /**
     * Read the payload that readhistoryType selects. The other payload field stays null unless
     * something set it.
     */
    public static class ChangedReadhistory implements Serializable {
        private int readhistoryType;
        private ReadhistoryInfoBean mangaReadhistory;
        private TxtReadhistoryInfoBean bookReadhistory;

        public int getReadhistoryType() {
            return readhistoryType;
        }

        public void setReadhistoryType(int readhistoryType) {
            this.readhistoryType = readhistoryType;
        }

        public ReadhistoryInfoBean getMangaReadhistory() {
            return mangaReadhistory;
        }

        public void setMangaReadhistory(ReadhistoryInfoBean mangaReadhistory) {
            this.mangaReadhistory = mangaReadhistory;
        }

        public TxtReadhistoryInfoBean getBookReadhistory() {
            return bookReadhistory;
        }

        public void setBookReadhistory(TxtReadhistoryInfoBean bookReadhistory) {
            this.bookReadhistory = bookReadhistory;
        }
    }

    /**
     * Only the id that matches readhistoryType identifies the entry. An id that was never set
     * keeps the int default 0, so a 0 there does not show whether that id was sent.
     */
    public static class RemovedReadhistory implements Serializable {
        private int readhistoryType;
        private int mangaId;
        private int bookId;
        /**
         * This is kept as text, so comparing two entries needs a numeric parse first, because as
         * strings "999" sorts after "1000".
         */
        private String lastUpdateTimestamp;

        public int getReadhistoryType() {
            return readhistoryType;
        }

        public void setReadhistoryType(int readhistoryType) {
            this.readhistoryType = readhistoryType;
        }

        public int getMangaId() {
            return mangaId;
        }

        public void setMangaId(int mangaId) {
            this.mangaId = mangaId;
        }

        public int getBookId() {
            return bookId;
        }

        public void setBookId(int bookId) {
            this.bookId = bookId;
        }

        public String getLastUpdateTimestamp() {
            return lastUpdateTimestamp;
        }

        public void setLastUpdateTimestamp(String lastUpdateTimestamp) {
            this.lastUpdateTimestamp = lastUpdateTimestamp;
        }
    }
}
