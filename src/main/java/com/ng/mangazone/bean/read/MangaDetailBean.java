/*
 * Holds the descriptive fields of one manga as plain serializable state, read and written only
 * through getters and setters with no checks or derived values.
 */
package com.ng.mangazone.bean.read;

import java.io.Serializable;

public class MangaDetailBean implements Serializable{
	/**
	 * Keeps existing serialized MangaDetailBean data readable; changing it rejects copies written
	 * before the change.
	 */
	private static final long serialVersionUID = 8400573338859530749L;
	/**
	 * String fields start null and int fields start 0, so a bean read before it is filled reports
	 * null text and an id of 0, and callers cannot tell an unset id from a real 0.
	 */
	private String mangaAuthor;
	private String mangaCoverimageUrl;
	/**
	 * mangaGrade is kept as text rather than a number, so any numeric use needs parsing by the
	 * caller.
	 */
	private String mangaGrade;
	private String mangaHideReason;
	private String mangaName;
	private String mangaNewestTime;
	private String mangaNewsectionName;
	private String mangaNewsectionTitle;
	private String mangaTheme;
	private int mangaHot;
	private int mangaId;
	/**
	 * mangaIsNewest and mangaIsOver are ints rather than booleans; this class accepts any value
	 * and gives no meaning to particular ones.
	 */
	private int mangaIsNewest;
	private int mangaIsOver;
	/**
	 * mangaSectionType is likewise stored without any range check.
	 */
	private int mangaSectionType;
	public String getMangaAuthor() {
		return mangaAuthor;
	}
	public String getMangaCoverimageUrl() {
		return mangaCoverimageUrl;
	}
	public String getMangaGrade() {
		return mangaGrade;
	}
	public String getMangaHideReason() {
		return mangaHideReason;
	}
	public int getMangaHot() {
		return mangaHot;
	}
	public int getMangaId() {
		return mangaId;
	}
	public int getMangaIsNewest() {
		return mangaIsNewest;
	}
	public int getMangaIsOver() {
		return mangaIsOver;
	}
	public String getMangaName() {
		return mangaName;
	}
	public String getMangaNewestTime() {
		return mangaNewestTime;
	}
	public String getMangaNewsectionName() {
		return mangaNewsectionName;
	}
	public String getMangaNewsectionTitle() {
		return mangaNewsectionTitle;
	}
	public int getMangaSectionType() {
		return mangaSectionType;
	}
	public String getMangaTheme() {
		return mangaTheme;
	}
	public void setMangaAuthor(String mangaAuthor) {
		this.mangaAuthor = mangaAuthor;
	}
	public void setMangaCoverimageUrl(String mangaCoverimageUrl) {
		this.mangaCoverimageUrl = mangaCoverimageUrl;
	}
	public void setMangaGrade(String mangaGrade) {
		this.mangaGrade = mangaGrade;
	}
	public void setMangaHideReason(String mangaHideReason) {
		this.mangaHideReason = mangaHideReason;
	}
	public void setMangaHot(int mangaHot) {
		this.mangaHot = mangaHot;
	}
	public void setMangaId(int mangaId) {
		this.mangaId = mangaId;
	}
	public void setMangaIsNewest(int mangaIsNewest) {
		this.mangaIsNewest = mangaIsNewest;
	}
	public void setMangaIsOver(int mangaIsOver) {
		this.mangaIsOver = mangaIsOver;
	}
	public void setMangaName(String mangaName) {
		this.mangaName = mangaName;
	}
	public void setMangaNewestTime(String mangaNewestTime) {
		this.mangaNewestTime = mangaNewestTime;
	}
	public void setMangaNewsectionName(String mangaNewsectionName) {
		this.mangaNewsectionName = mangaNewsectionName;
	}
	public void setMangaNewsectionTitle(String mangaNewsectionTitle) {
		this.mangaNewsectionTitle = mangaNewsectionTitle;
	}
	public void setMangaSectionType(int mangaSectionType) {
		this.mangaSectionType = mangaSectionType;
	}
	public void setMangaTheme(String mangaTheme) {
		this.mangaTheme = mangaTheme;
	}
	
	
}
