/*
 * Holds one recommended manga entry: display type, cover, id, completion flag and text fields,
 * exposed through plain getters and setters with no logic.
 */
package com.ng.mangazone.bean.read;

import java.io.Serializable;

public class MangaRecommendBean implements Serializable{
	private static final long serialVersionUID = 1465589128093104198L;
	/**
	 * showType is stored as given; no values are defined or checked here.
	 */
	private int showType;
	private String mangaCoverimageUrl;
	/**
	 * Two ints share one declaration, and both start at 0.
	 */
	private int mangaId,mangaIsOver;
	/**
	 * Four Strings share one declaration and all start null, so getMangaNewestContent and the
	 * other getters return null until set.
	 */
	private String mangaName,mangaNewestContent,mangaTheme,mangaAuthor;
	public String getMangaAuthor() {
		return mangaAuthor;
	}
	public String getMangaCoverimageUrl() {
		return mangaCoverimageUrl;
	}
	public int getMangaId() {
		return mangaId;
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
	public String getMangaTheme() {
		return mangaTheme;
	}
	public int getShowType() {
		return showType;
	}
	public void setMangaAuthor(String mangaAuthor) {
		this.mangaAuthor = mangaAuthor;
	}
	public void setMangaCoverimageUrl(String mangaCoverimageUrl) {
		this.mangaCoverimageUrl = mangaCoverimageUrl;
	}
	public void setMangaId(int mangaId) {
		this.mangaId = mangaId;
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
	public void setMangaTheme(String mangaTheme) {
		this.mangaTheme = mangaTheme;
	}
	public void setShowType(int showType) {
		this.showType = showType;
	}
}
