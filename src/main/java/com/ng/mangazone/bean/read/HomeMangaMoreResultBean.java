/*
 * Holds one manga entry of a list result: id, name, author, cover URL, a hotness count,
 * newest-chapter text, time and chapter id, plus newest and finished flags. Values are set and
 * read through plain accessors with no checks. Creation and newest times are kept as strings, so
 * ordering or formatting them needs parsing first. Unset strings are null and unset ints are 0,
 * except isRead.
 */
package com.ng.mangazone.bean.read;

import java.io.Serializable;

public class HomeMangaMoreResultBean implements Serializable {

	private static final long serialVersionUID = -7157684607951063585L;
	private String mangaAuthor;
	private String mangaCoverimageUrl;
	private String mangaCreateTime;
	private int mangaHot;
	private int mangaId;
	private int mangaIsNewest;
	private int mangaIsOver;
	private String mangaName;
	private String mangaNewestContent;
	private String mangaNewestTime;
	private int mangaNewsectionId;
	/**
	 * Starts at -1 rather than Java's default 0, so a fresh instance returns -1 from getIsRead. A
	 * reader can therefore tell a value that was never set apart from an explicit 0.
	 */
	private int isRead = -1;

	public int getIsRead() {
		return isRead;
	}

	public void setIsRead(int isRead) {
		this.isRead = isRead;
	}

	public String getMangaAuthor() {
		return mangaAuthor;
	}

	public String getMangaCoverimageUrl() {
		return mangaCoverimageUrl;
	}

	public String getMangaCreateTime() {
		return mangaCreateTime;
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

	public String getMangaNewestContent() {
		return mangaNewestContent;
	}

	public String getMangaNewestTime() {
		return mangaNewestTime;
	}

	public int getMangaNewsectionId() {
		return mangaNewsectionId;
	}

	public void setMangaAuthor(String mangaAuthor) {
		this.mangaAuthor = mangaAuthor;
	}

	public void setMangaCoverimageUrl(String mangaCoverimageUrl) {
		this.mangaCoverimageUrl = mangaCoverimageUrl;
	}

	public void setMangaCreateTime(String mangaCreateTime) {
		this.mangaCreateTime = mangaCreateTime;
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

	public void setMangaNewestContent(String mangaNewestContent) {
		this.mangaNewestContent = mangaNewestContent;
	}

	public void setMangaNewestTime(String mangaNewestTime) {
		this.mangaNewestTime = mangaNewestTime;
	}

	public void setMangaNewsectionId(int mangaNewsectionId) {
		this.mangaNewsectionId = mangaNewsectionId;
	}

}
