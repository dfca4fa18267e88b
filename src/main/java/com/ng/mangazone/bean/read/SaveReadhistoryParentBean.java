/*
 * Wraps a list of changed read-history entries together with a message string. Each
 * ChangedReadhistory entry records a manga position (section id, page and view page) and, for the
 * second history type, a book section id and location, plus a timestamp, update type and
 * consistency id. Every method is a plain getter or setter, so nothing here enforces how the
 * fields relate.
 */
package com.ng.mangazone.bean.read;

import java.io.Serializable;
import java.util.ArrayList;

public class SaveReadhistoryParentBean implements Serializable {
    private static final long serialVersionUID = 727336943660361304L;
    // 变更的记录历史信息
    private ArrayList<ChangedReadhistory> changedReadhistoryInfo;
    /**
     * Stored as given and null when absent; the class never reads it.
     */
    private String message;

    /**
     * Returns the live list, not a copy, so changes made by the caller alter this bean.
     */
    public ArrayList<ChangedReadhistory> getChangedReadhistoryInfo() {
        return changedReadhistoryInfo;
    }

    public String getMessage() {
        return message;
    }

    public void setChangedReadhistoryInfo(ArrayList<ChangedReadhistory> changedReadhistoryInfo) {
        this.changedReadhistoryInfo = changedReadhistoryInfo;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * A non-static inner class: an entry is created through an enclosing parent (parent.new
     * ChangedReadhistory()), keeps a reference to it, and that parent is serialized along with the
     * entry.
     */
    public class ChangedReadhistory implements Serializable {
        private static final long serialVersionUID = 3717562456317823134L;
        // 最后更新时间
        private String lastUpdateTimestamp;
        // 漫画ID
        private int mangaId;
        // 漫画话编号
        private int mangasectionId;
        // 漫画话页
        private int mangasectionPage;
        // 漫画话视窗
        private int mangasectionApppage;
        // 更新状态（0-取消收藏，1-收藏）
        private int updateType;
        // 阅读历史一致性ID
        private int bookId;
        // 终端阅读历史类型：1-漫画记录，2-小说记录
        private int readhistoryType;
        // 书话编号，当readhistoryType为2时使用
        private int bookSectionId;
        // 书位置，当readhistoryType为2时使用
        private long bookSectionLocation;

        public int getBookId() {
            return bookId;
        }

        public int getBookSectionId() {
            return bookSectionId;
        }

        /**
         * The only long field, so a location above the int range, for example 3000000000, still
         * fits here without overflow.
         */
        public long getBookSectionLocation() {
            return bookSectionLocation;
        }

        public String getLastUpdateTimestamp() {
            return lastUpdateTimestamp;
        }

        public int getMangaId() {
            return mangaId;
        }

        public int getMangasectionApppage() {
            return mangasectionApppage;
        }

        /**
         * Names differ from SaveReadhistoryBean (mangasectionId here versus sectionId there), so
         * copying between the two classes has to map each field explicitly.
         */
        public int getMangasectionId() {
            return mangasectionId;
        }

        public int getMangasectionPage() {
            return mangasectionPage;
        }

        /**
         * No check ties the type to its fields: with type 1 the book section fields are still
         * stored and returned, and a type outside 1 and 2 is accepted as is.
         */
        public int getReadhistoryType() {
            return readhistoryType;
        }

        public int getUpdateType() {
            return updateType;
        }

        public void setBookId(int bookId) {
            this.bookId = bookId;
        }

        public void setBookSectionId(int bookSectionId) {
            this.bookSectionId = bookSectionId;
        }

        public void setBookSectionLocation(long bookSectionLocation) {
            this.bookSectionLocation = bookSectionLocation;
        }

        public void setLastUpdateTimestamp(String lastUpdateTimestamp) {
            this.lastUpdateTimestamp = lastUpdateTimestamp;
        }

        public void setMangaId(int mangaId) {
            this.mangaId = mangaId;
        }

        public void setMangasectionApppage(int mangasectionApppage) {
            this.mangasectionApppage = mangasectionApppage;
        }

        public void setMangasectionId(int mangasectionId) {
            this.mangasectionId = mangasectionId;
        }

        public void setMangasectionPage(int mangasectionPage) {
            this.mangasectionPage = mangasectionPage;
        }

        public void setReadhistoryType(int readhistoryType) {
            this.readhistoryType = readhistoryType;
        }

        public void setUpdateType(int updateType) {
            this.updateType = updateType;
        }
    }
}
