/*
 * Holds one manga's download-related record: identity and cover, download counters and state,
 * reading-history position, and two flags. Most members are plain accessors. setMangaDownladBean
 * copies a chosen subset of fields from another instance and leaves the rest of this one as they
 * were, so callers needing the full record must set the other fields separately.
 */
package com.ng.mangazone.bean.read;

import java.io.Serializable;

public class MangaDownloadBean implements Serializable{
	private static final long serialVersionUID = 2334948465925144405L;
	private int mangaId;
	/**
	 * mangaName and mangaPic start as empty strings rather than null, unlike the other String
	 * fields; a later setter or setMangaDownladBean can still store null here.
	 */
	private String mangaName="";
	private String mangaPic="";
	private String downFileSize;
	/**
	 * downComplete, downCount, downAll and downState are stored as given; no code here keeps them
	 * consistent with each other or derives one from another.
	 */
	private int downComplete;
	private int downCount;
	private int downAll;
	private int downState;
	private String mangaNewestSection;
	private String sectionName;
	private int mangaSectionType;
	private int mangaIsOver;
	private String mangaHideReason;
	/**
	 * readHistorySectionId is a long while mangaId is an int, so only this id can hold values
	 * above Integer.MAX_VALUE.
	 */
	private long readHistorySectionId;
	private String readHistorySection;
	private String readHistorySectionTitle;
	private int readHistorySectionPage;
	private String mangaLastReadTime;
	private int readHistorySectionAppPage;
	/**
	 * offlineType, like every int here, has no range check, and 0 is what an unset bean reports.
	 */
	private int offlineType;
	
	/**
	 * Two setters, setDetailLoadSuccess and setIsDetailLoadSuccess, write this same field, so
	 * either one changes the value isDetailLoadSuccess returns.
	 */
	private boolean isDetailLoadSuccess=false;
	private boolean selectDelect;
	private int clipPage;
	public int getClipPage() {
		return clipPage;
	}
	public int getDownAll() {
		return downAll;
	}
	public int getDownComplete() {
		return downComplete;
	}
	public int getDownCount() {
		return downCount;
	}
	public String getDownFileSize() {
		return downFileSize;
	}
	public int getDownState() {
		return downState;
	}
	public String getMangaHideReason() {
		return mangaHideReason;
	}
	public int getMangaId() {
		return mangaId;
	}
	public int getMangaIsOver() {
		return mangaIsOver;
	}
	public String getMangaLastReadTime() {
		return mangaLastReadTime;
	}
	public String getMangaName() {
		return mangaName;
	}
	public String getMangaNewestSection() {
		return mangaNewestSection;
	}
	public String getMangaPic() {
		return mangaPic;
	}
	public int getMangaSectionType() {
		return mangaSectionType;
	}
	public int getOfflineType() {
		return offlineType;
	}
	public String getReadHistorySection() {
		return readHistorySection;
	}
	public int getReadHistorySectionAppPage() {
		return readHistorySectionAppPage;
	}
	public long getReadHistorySectionId() {
		return readHistorySectionId;
	}
	public int getReadHistorySectionPage() {
		return readHistorySectionPage;
	}
	public String getReadHistorySectionTitle() {
		return readHistorySectionTitle;
	}
	public String getSectionName() {
		return sectionName;
	}
	public boolean isDetailLoadSuccess() {
		return isDetailLoadSuccess;
	}
	public boolean isSelectDelect() {
		return selectDelect;
	}
	public void setClipPage(int clipPage) {
		this.clipPage = clipPage;
	}
	public void setDetailLoadSuccess(boolean isDetailLoadSuccess) {
		this.isDetailLoadSuccess = isDetailLoadSuccess;
	}
	public void setDownAll(int downAll) {
		this.downAll = downAll;
	}
	public void setDownComplete(int downComplete) {
		this.downComplete = downComplete;
	}
	public void setDownCount(int downCount) {
		this.downCount = downCount;
	}
	public void setDownFileSize(String downFileSize) {
		this.downFileSize = downFileSize;
	}
	public void setDownState(int downState) {
		this.downState = downState;
	}
	public void setIsDetailLoadSuccess(boolean isDetailLoadSuccess) {
		this.isDetailLoadSuccess = isDetailLoadSuccess;
	}
	/**
	 * Copies ten fields from bean: mangaId, mangaName, mangaPic, downComplete, downCount, downAll,
	 * downState, sectionName, mangaNewestSection and mangaIsOver. downFileSize, mangaSectionType,
	 * mangaHideReason, every read-history field, mangaLastReadTime, offlineType, clipPage and both
	 * flags keep their current values. Passing null throws NullPointerException at the first
	 * getter, and passing this leaves the object unchanged.
	 */
	public void setMangaDownladBean(MangaDownloadBean bean){
		this.mangaId = bean.getMangaId();
		this.mangaName = bean.getMangaName();
		this.mangaPic = bean.getMangaPic();
		this.downComplete = bean.getDownComplete();
		this.downCount = bean.getDownCount();
		this.downAll = bean.getDownAll();
		this.downState = bean.getDownState();
		this.sectionName = bean.getSectionName();
		this.mangaNewestSection = bean.getMangaNewestSection();
		this.mangaIsOver = bean.getMangaIsOver();
	}
	public void setMangaHideReason(String mangaHideReason) {
		this.mangaHideReason = mangaHideReason;
	}
	public void setMangaId(int mangaId) {
		this.mangaId = mangaId;
	}
	public void setMangaIsOver(int mangaIsOver) {
		this.mangaIsOver = mangaIsOver;
	}
	public void setMangaLastReadTime(String mangaLastReadTime) {
		this.mangaLastReadTime = mangaLastReadTime;
	}
	public void setMangaName(String mangaName) {
		this.mangaName = mangaName;
	}
	public void setMangaNewestSection(String mangaNewestSection) {
		this.mangaNewestSection = mangaNewestSection;
	}
	public void setMangaPic(String mangaPic) {
		this.mangaPic = mangaPic;
	}
	public void setMangaSectionType(int mangaSectionType) {
		this.mangaSectionType = mangaSectionType;
	}
	public void setOfflineType(int offlineType) {
		this.offlineType = offlineType;
	}
	public void setReadHistorySection(String readHistorySection) {
		this.readHistorySection = readHistorySection;
	}
	public void setReadHistorySectionAppPage(int readHistorySectionAppPage) {
		this.readHistorySectionAppPage = readHistorySectionAppPage;
	}
	public void setReadHistorySectionId(long readHistorySectionId) {
		this.readHistorySectionId = readHistorySectionId;
	}
	public void setReadHistorySectionPage(int readHistorySectionPage) {
		this.readHistorySectionPage = readHistorySectionPage;
	}
	public void setReadHistorySectionTitle(String readHistorySectionTitle) {
		this.readHistorySectionTitle = readHistorySectionTitle;
	}
	public void setSectionName(String sectionName) {
		this.sectionName = sectionName;
	}
	public void setSelectDelect(boolean selectDelect) {
		this.selectDelect = selectDelect;
	}
	
	

}
