/*
 * Groups the start-page ads with a weighting flag and a version string, as a Serializable value
 * without logic; ads stays null until set.
 */
package com.ng.mangazone.bean.ad;

import java.io.Serializable;
import java.util.List;

public class StartPageAdsBean implements Serializable {
	private static final long serialVersionUID = -5193460312329915785L;
	/**
	 * The flag is a plain int with no meaning enforced here, and it is 0 until set.
	 */
	private int isWithWeight;
	private String version;
	private List<AdCommonBean> ads;// 启动页具体广告信息

	public List<AdCommonBean> getAds() {
		return ads;
	}

	public int getIsWithWeight() {
		return isWithWeight;
	}

	public String getVersion() {
		return version;
	}

	public void setAds(List<AdCommonBean> ads) {
		this.ads = ads;
	}

	public void setIsWithWeight(int isWithWeight) {
		this.isWithWeight = isWithWeight;
	}

	public void setVersion(String version) {
		this.version = version;
	}

}
