/*
 * Holds the reader's place in a manga: the detail entity, chapter and page indexes that start at
 * -1, a scroll position, an auto-load flag, an ad-display flag that starts true, and a
 * read-history entry. Everything is plain get/set with no range checks, so any index passed in is
 * stored as given.
 */
package com.ng.mangazone.common.view;

import com.ng.mangazone.base.BaseMarker;
import com.ng.mangazone.entity.read.GetDetailEntity;
import com.ng.mangazone.entity.read.ReadhistoryInfoEntity;

public class ReaderState implements BaseMarker {

	private GetDetailEntity detailEntity;
	private boolean autoLoad = false;
	private int chapterIndex = -1;
	private int pageIndex = -1;
	private int scrollPosition = 0;
	private boolean showAds = true;
	private ReadhistoryInfoEntity readHistory;

	public GetDetailEntity getDetailEntity() {
		return this.detailEntity;
	}

	public int getChapterIndex() {
		return this.chapterIndex;
	}

	public int getPageIndex() {
		return this.pageIndex;
	}

	public ReadhistoryInfoEntity getReadHistory() {
		return readHistory;
	}

	public boolean isShowAds() {
		return this.showAds;
	}

	public void setDetailEntity(GetDetailEntity entity) {
		this.detailEntity = entity;
	}

	public void setChapterIndex(int index) {
		this.chapterIndex = index;
	}

	public void setPageIndex(int index) {
		this.pageIndex = index;
	}

	public void setShowAds(boolean showAds) {
		this.showAds = showAds;
	}

	public void setScrollPosition(int position) {
		this.scrollPosition = position;
	}

	public void setReadHistory(ReadhistoryInfoEntity history) {
		this.readHistory = history;
	}

}
