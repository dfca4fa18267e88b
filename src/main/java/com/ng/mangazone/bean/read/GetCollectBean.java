/*
 * Holds a collection sync result as a Serializable data object: version, scalar values, a list of
 * removed entries, a list of changed entries and a list of ChangedCollectEntity objects. Every
 * method is a plain getter or setter with no checks. Int fields read 0 and the lists read null
 * until set, and each list is stored and returned as the same reference the caller passed. The two
 * nested types are non-static inner classes, so each of their instances is tied to an enclosing
 * GetCollectBean.
 */
package com.ng.mangazone.bean.read;

import com.ng.mangazone.entity.read.ChangedCollectEntity;

import java.io.Serializable;
import java.util.ArrayList;

public class GetCollectBean implements Serializable {

    /**
     * Fixed stream identifier for Java serialization; changing it makes objects written under the
     * old value fail to deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = -5114916668429193717L;
    private String version;
    private int updateType;
    private int uploadQuantity;
    private int isAll;
    private int collectorId;
    private ArrayList<RemovedCollect> removedCollectInfo;
    private ArrayList<ChangedCollect> changedCollectInfo;
    /**
     * Kept alongside changedCollectInfo, but nothing in this class converts between the two lists,
     * so each one is filled only through its own setter.
     */
    private ArrayList<ChangedCollectEntity> changedCollectEntityArr;

    public ArrayList<ChangedCollectEntity> getChangedCollectEntityArr() {
        return changedCollectEntityArr;
    }

    public ArrayList<ChangedCollect> getChangedCollectInfo() {
        return changedCollectInfo;
    }

    public int getCollectorId() {
        return collectorId;
    }

    public int getIsAll() {
        return isAll;
    }

    public ArrayList<RemovedCollect> getRemovedCollectInfo() {
        return removedCollectInfo;
    }

    public int getUpdateType() {
        return updateType;
    }

    public int getUploadQuantity() {
        return uploadQuantity;
    }

    public String getVersion() {
        return version;
    }

    /**
     * Stores the list reference itself, so later changes made through the caller's list are seen
     * by this bean, and passing null makes the getter return null.
     */
    public void setChangedCollectEntityArr(ArrayList<ChangedCollectEntity> changedCollectEntityArr) {
        this.changedCollectEntityArr = changedCollectEntityArr;
    }

    public void setChangedCollectInfo(ArrayList<ChangedCollect> changedCollectInfo) {
        this.changedCollectInfo = changedCollectInfo;
    }

    public void setCollectorId(int collectorId) {
        this.collectorId = collectorId;
    }

    public void setIsAll(int isAll) {
        this.isAll = isAll;
    }

    public void setRemovedCollectInfo(ArrayList<RemovedCollect> removedCollectInfo) {
        this.removedCollectInfo = removedCollectInfo;
    }

    public void setUpdateType(int updateType) {
        this.updateType = updateType;
    }

    public void setUploadQuantity(int uploadQuantity) {
        this.uploadQuantity = uploadQuantity;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    /**
     * Non-static inner class: it can only be created through an enclosing GetCollectBean, as
     * outer.new ChangedCollect(), and Java serialization of it also writes that enclosing bean.
     */
    public class ChangedCollect implements Serializable {
        private static final long serialVersionUID = 8405692471852642780L;

        private TxtCollectInfoBean bookCollectInfo;
        /**
         * collectType sits beside two separate info fields, and this class does not tie which of
         * them is set to the value of collectType.
         */
        private int collectType;
        private CollectInfoBean mangaCollectInfo;

        public TxtCollectInfoBean getBookCollectInfo() {
            return bookCollectInfo;
        }

        public int getCollectType() {
            return collectType;
        }

        public CollectInfoBean getMangaCollectInfo() {
            return mangaCollectInfo;
        }

        public void setBookCollectInfo(TxtCollectInfoBean bookCollectInfo) {
            this.bookCollectInfo = bookCollectInfo;
        }

        public void setCollectType(int collectType) {
            this.collectType = collectType;
        }

        public void setMangaCollectInfo(CollectInfoBean mangaCollectInfo) {
            this.mangaCollectInfo = mangaCollectInfo;
        }
    }

    /**
     * Also an inner class. lastUpdateTimestamp is kept as a String, so any parsing or ordering by
     * time is left to callers.
     */
    public class RemovedCollect implements Serializable {
        private static final long serialVersionUID = -6140476329860328276L;

        private int bookId;
        private int collectType;
        private String lastUpdateTimestamp;
        private int mangaId;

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

        public void setBookId(int bookId) {
            this.bookId = bookId;
        }

        public void setCollectType(int collectType) {
            this.collectType = collectType;
        }

        public void setLastUpdateTimestamp(String lastUpdateTimestamp) {
            this.lastUpdateTimestamp = lastUpdateTimestamp;
        }

        public void setMangaId(int mangaId) {
            this.mangaId = mangaId;
        }
    }

}
