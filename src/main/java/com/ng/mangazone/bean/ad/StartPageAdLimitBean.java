/*
 * Records how many times one ad was shown on a given date. The date is a free String, so counts
 * from different days match up only if the same format is always written.
 */
package com.ng.mangazone.bean.ad;

import java.io.Serializable;

public class StartPageAdLimitBean implements Serializable {
	private static final long serialVersionUID = -2176223674099903082L;
	private String date;// 日期
	private int displayCount;// 展示次数
	private int adId; // 广告ID

	public StartPageAdLimitBean() {
	}

	public int getAdId() {
		return adId;
	}

	public String getDate() {
		return date;
	}

	public int getDisplayCount() {
		return displayCount;
	}

	public void setAdId(int adId) {
		this.adId = adId;
	}

	public void setDate(String date) {
		this.date = date;
	}

	public void setDisplayCount(int displayCount) {
		this.displayCount = displayCount;
	}

	/**
	 * Fills all three fields at once. The no-argument constructor leaves date null and both ints
	 * 0.
	 */
	public StartPageAdLimitBean(String date, int displayCount, int adId) {
		this.date = date;
		this.displayCount = displayCount;
		this.adId = adId;
	}

}
