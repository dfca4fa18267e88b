/*
 * Carries the state of a manga detail page to its pinned-section list. It holds the raw detail
 * entity and its bean form, a section listener, chapter and page indexes, a position and scroll
 * offset, an enabled flag, a read-history entry and a tag. All of it is plain get/set with no
 * checks. The chapter and page indexes start at -1 and enabled starts true.
 */
package com.ng.mangazone.common.view;

import com.ng.mangazone.base.BaseMarker;
import com.ng.mangazone.bean.read.GetDetailBean;
import com.ng.mangazone.entity.read.GetDetailEntity;
import com.ng.mangazone.entity.read.ReadhistoryInfoEntity;

public class DetailPageState implements BaseMarker {
    private String tag;
    private GetDetailEntity detailEntity;
    private GetDetailBean detailBean;
    private DetailPinnedSectionListView.SectionListener listener;
    /**
     * Holds -1 until setChapterIndex is called, which keeps it apart from a real index of 0.
     * pageIndex below starts the same way.
     */
    private int chapterIndex = -1;
    private int pageIndex = -1;
    private int position;
    private int scrollOffset = 0;
    private boolean enabled = true;
    private ReadhistoryInfoEntity readHistory;

    public GetDetailBean getDetailBean() {
        return this.detailBean;
    }

    public GetDetailEntity getDetailEntity() {
        return this.detailEntity;
    }

    public int getPageIndex() {
        return this.pageIndex;
    }

    public int getChapterIndex() {
        return this.chapterIndex;
    }

    public DetailPinnedSectionListView.SectionListener getListener() {
        return this.listener;
    }

    public ReadhistoryInfoEntity getReadHistory() {
        return this.readHistory;
    }

    public boolean isEnabled() {
        return this.enabled;
    }

    public void setDetailBean(GetDetailBean bean) {
        this.detailBean = bean;
    }

    public void setDetailEntity(GetDetailEntity entity) {
        this.detailEntity = entity;
    }

    public void setPageIndex(int index) {
        this.pageIndex = index;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setChapterIndex(int chapterIndex) {
        this.chapterIndex = chapterIndex;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setListener(DetailPinnedSectionListView.SectionListener listener) {
        this.listener = listener;
    }

    public void setScrollOffset(int offset) {
        this.scrollOffset = offset;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setReadHistory(ReadhistoryInfoEntity history) {
        this.readHistory = history;
    }

}
