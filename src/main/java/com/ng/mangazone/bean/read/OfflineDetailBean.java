/*
 * Holds one chapter's offline-download record for display and editing: manga and section ids, two
 * cover paths, progress counters, state and the delete-selection flag, each with a plain getter
 * and setter and no checks.
 */
package com.ng.mangazone.bean.read;

import java.io.Serializable;

/**
 * 离线阅读实体
 */
public class OfflineDetailBean implements Serializable {
    /**
     * Serialization version id; change it and previously serialized instances no longer
     * deserialize.
     */
    private static final long serialVersionUID = 5133581120118672936L;

    private int mangaId;
    private int sectionId;
    private String sectionName;
    private String localCover; // 漫画本地封面

    /**
     * Both progress counters start at 0 and the setters accept any int, so nothing here keeps
     * offlineCurCount at or below offlineCount.
     */
    private int offlineCurCount = 0;// 已离线进度
    /**
     * Starts false, so a new record is unselected until setSelectDelect(true) is called.
     */
    private boolean selectDelect = false;//是否勾选 编辑删除对应，=true选中，=false没选中
    /**
     * No initializer, so an unset state reads as the int default 0.
     */
    private int offlineState;               // 离线状态
    private int offlineCount = 0;                  // 已离线漫画总进度

    /**
     * Separate from localCover; neither setter updates the other.
     */
    private String showCover; // 漫画显示封面

    public String getLocalCover() {
        return localCover;
    }

    public int getMangaId() {
        return mangaId;
    }

    public int getOfflineCount() {
        return offlineCount;
    }

    public int getOfflineCurCount() {
        return offlineCurCount;
    }

    public int getOfflineState() {
        return offlineState;
    }

    public int getSectionId() {
        return sectionId;
    }

    public String getSectionName() {
        return sectionName;
    }

    public String getShowCover() {
        return showCover;
    }

    public boolean isSelectDelect() {
        return selectDelect;
    }

    public void setLocalCover(String localCover) {
        this.localCover = localCover;
    }

    public void setMangaId(int mangaId) {
        this.mangaId = mangaId;
    }

    public void setOfflineCount(int offlineCount) {
        this.offlineCount = offlineCount;
    }

    public void setOfflineCurCount(int offlineCurCount) {
        this.offlineCurCount = offlineCurCount;
    }

    public void setOfflineState(int offlineState) {
        this.offlineState = offlineState;
    }

    public void setSectionId(int sectionId) {
        this.sectionId = sectionId;
    }

    public void setSectionName(String sectionName) {
        this.sectionName = sectionName;
    }

    public void setSelectDelect(boolean selectDelect) {
        this.selectDelect = selectDelect;
    }

    public void setShowCover(String showCover) {
        this.showCover = showCover;
    }

    @Override
    public String toString() {
        // Lists every field, selection flag included; null cover paths print as 'null'.
        return "OfflineDetailBean{" + "mangaId=" + mangaId + ", sectionId=" + sectionId + ", sectionName='" + sectionName + '\'' + ", offlineCurCount=" + offlineCurCount + ", selectDelect=" + selectDelect + ", offlineState=" + offlineState + ", offlineCount=" + offlineCount + ", showCover='" + showCover + '\'' + ", localCover='" + localCover + '\'' + '}';
    }
}
