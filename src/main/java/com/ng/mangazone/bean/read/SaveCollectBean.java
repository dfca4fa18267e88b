/*
 * Holds one favorite-state record for a manga, namely its id, a text timestamp, an update-type
 * flag and a show-moment flag, with plain accessors and a debug string.
 */
package com.ng.mangazone.bean.read;

import java.io.Serializable;

/***
 * @des 最新一条收藏记录
 */
public class  SaveCollectBean implements Serializable {
    private static final long serialVersionUID = 50871239239002722L;
    private String lastUpdateTimestamp;
    // 漫画ID
    private int mangaId;
    // 更新状态（0-取消收藏，1-收藏）
    private int updateType;
    // 是否展示收藏时刻
    private int isShowMoment;

    public int getIsShowMoment() {
        return isShowMoment;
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

    public void setIsShowMoment(int isShowMoment) {
        this.isShowMoment = isShowMoment;
    }

    /**
     * The timestamp is stored as text exactly as given; the bean neither parses nor validates it.
     */
    public void setLastUpdateTimestamp(String lastUpdateTimestamp) {
        this.lastUpdateTimestamp = lastUpdateTimestamp;
    }

    public void setMangaId(int mangaId) {
        this.mangaId = mangaId;
    }

    public void setUpdateType(int updateType) {
        this.updateType = updateType;
    }

    /**
     * The output is built by concatenation and covers only the fields listed below; any field
     * added to the class must be appended here by hand to appear.
     */
    @Override
    public String toString() {
        return "SaveCollectBean{" +
                "mangaId=" + mangaId +
                ", lastUpdateTimestamp='" + lastUpdateTimestamp + '\'' +
                ", updateType=" + updateType +
                '}';
    }
}
