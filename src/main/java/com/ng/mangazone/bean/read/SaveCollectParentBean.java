/*
 * Wraps a list of changed favorite entries together with a message string. Each entry is a
 * ChangedCollect holding a manga id, text timestamp, update type, consistency id and collect type,
 * and every method is a plain getter or setter.
 */
package com.ng.mangazone.bean.read;

import java.io.Serializable;
import java.util.ArrayList;

public class SaveCollectParentBean implements Serializable {
    private static final long serialVersionUID = -1650715359056367263L;
    // 变更的收藏信息
    private ArrayList<ChangedCollect> changedCollectInfo;
    /**
     * Kept as given; the bean attaches no meaning to its contents, and it is null when absent.
     */
    private String message;

    /**
     * Returns the stored list itself, not a copy; it is null until set, and edits made through the
     * returned list change this bean.
     */
    public ArrayList<ChangedCollect> getChangedCollectInfo() {
        return changedCollectInfo;
    }

    public String getMessage() {
        return message;
    }

    public void setChangedCollectInfo(ArrayList<ChangedCollect> changedCollectInfo) {
        this.changedCollectInfo = changedCollectInfo;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * A non-static inner class, so each entry needs an enclosing SaveCollectParentBean (parent.new
     * ChangedCollect()) and carries a reference to it, which Java serialization writes along with
     * the entry.
     */
    public class ChangedCollect implements Serializable {
        private static final long serialVersionUID = 3664407421699949714L;
        // 收藏的时间
        private String lastUpdateTimestamp;
        // 漫画ID
        private int mangaId;
        // 更新状态（0-取消收藏，1-收藏）
        private int updateType;
        // 收藏一致性ID
        private int bookId;
        // 终端收藏类型：1-收藏，2-常看，3-追更
        private int collectType;

        public int getBookId() {
            return bookId;
        }

        public int getCollectType() {
            return collectType;
        }

        public String getLastUpdateTimestamp() {
            return lastUpdateTimestamp;
        }

        public int getMangaId() {
            return mangaId;
        }

        public int getUpdateType() {
            return updateType;
        }

        public void setBookId(int bookId) {
            this.bookId = bookId;
        }

        /**
         * No range check: values outside the three documented types are stored unchanged.
         */
        public void setCollectType(int collectType) {
            this.collectType = collectType;
        }

        public void setLastUpdateTimestamp(String lastUpdateTimestamp) {
            this.lastUpdateTimestamp = lastUpdateTimestamp;
        }

        public void setMangaId(int mangaId) {
            this.mangaId = mangaId;
        }

        public void setUpdateType(int updateType) {
            this.updateType = updateType;
        }
    }
}
