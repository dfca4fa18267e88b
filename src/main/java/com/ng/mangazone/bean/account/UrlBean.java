/*
 * Holds a set of base addresses, one String per service area, as a plain Serializable value with
 * getters and setters and no logic. Every field stays null until its setter runs.
 */
package com.ng.mangazone.bean.account;

import java.io.Serializable;

public class UrlBean implements Serializable {
	/**
	 * The serialization id is fixed, so serialized copies stay readable across recompiles.
	 * Changing it makes older serialized copies fail to load with InvalidClassException.
	 */
	private static final long serialVersionUID = -3787750372289509743L;

	/**
	 * No setter checks its input, so empty or malformed addresses are stored unchanged.
	 */
	private String logbaseurl;
	private String baseurl;
	private String mangabaseurl;
	private String subaccountbaseurl;
	private String paybaseurl;
	private String adsbaseurl;
	private String noticeurl;

	public String getAdsbaseurl() {
		return adsbaseurl;
	}

	public String getBaseurl() {
		return baseurl;
	}

	public String getLogbaseurl() {
		return logbaseurl;
	}

	public String getMangabaseurl() {
		return mangabaseurl;
	}

	public String getNoticeurl() {
		return noticeurl;
	}

	public String getPaybaseurl() {
		return paybaseurl;
	}

	public String getSubaccountbaseurl() {
		return subaccountbaseurl;
	}

	public void setAdsbaseurl(String adsbaseurl) {
		this.adsbaseurl = adsbaseurl;
	}

	public void setBaseurl(String baseurl) {
		this.baseurl = baseurl;
	}

	public void setLogbaseurl(String logbaseurl) {
		this.logbaseurl = logbaseurl;
	}

	public void setMangabaseurl(String mangabaseurl) {
		this.mangabaseurl = mangabaseurl;
	}

	public void setNoticeurl(String noticeurl) {
		this.noticeurl = noticeurl;
	}

	public void setPaybaseurl(String paybaseurl) {
		this.paybaseurl = paybaseurl;
	}

	public void setSubaccountbaseurl(String subaccountbaseurl) {
		this.subaccountbaseurl = subaccountbaseurl;
	}

}
