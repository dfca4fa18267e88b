/*
 * Holds one read-position record for a manga, namely the manga and section ids, a page and a
 * view-page number, a text timestamp and two int flags. Every method is a plain getter or setter
 * apart from a debug toString.
 */
package com.ng.mangazone.bean.read;

import java.io.Serializable;

public class SaveReadhistoryBean implements Serializable {
    private static final long serialVersionUID = -1720687391270709044L;
    /**
     * Stored as text exactly as supplied, with no parsing; null until set.
     */
    private String lastUpdateTimestamp;
    // 漫画ID
    private int mangaId;
    // 漫画话ID
    private int sectionId;
    // 漫画页
    private int sectionPage;
    // 漫画视窗
    private int sectionApppage;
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

    public int getSectionApppage() {
        return sectionApppage;
    }

    public int getSectionId() {
        return sectionId;
    }

    public int getSectionPage() {
        return sectionPage;
    }

    public int getUpdateType() {
        return updateType;
    }

    public void setIsShowMoment(int isShowMoment) {
        this.isShowMoment = isShowMoment;
    }

    public void setLastUpdateTimestamp(String lastUpdateTimestamp) {
        this.lastUpdateTimestamp = lastUpdateTimestamp;
    }

    public void setMangaId(int mangaId) {
        this.mangaId = mangaId;
    }

    /**
     * Kept separate from sectionPage, so updating one leaves the other at its old value.
     */
    public void setSectionApppage(int sectionApppage) {
        this.sectionApppage = sectionApppage;
    }

    public void setSectionId(int sectionId) {
        this.sectionId = sectionId;
    }

    public void setSectionPage(int sectionPage) {
        this.sectionPage = sectionPage;
    }

    public void setUpdateType(int updateType) {
        this.updateType = updateType;
    }

    /**
     * The output is built by concatenation from the fields listed below only; a newly added field
     * stays out of the text until it is appended here.
     */
    @Override
    public String toString() {
        return "SaveReadhistoryBean{" +
                "mangaId=" + mangaId +
                ", sectionId=" + sectionId +
                ", sectionPage=" + sectionPage +
                ", sectionApppage=" + sectionApppage +
                ", lastUpdateTimestamp='" + lastUpdateTimestamp + '\'' +
                ", updateType=" + updateType +
                '}';
    }
}
