package com.ng.mangazone.bean.pay;

import java.io.Serializable;
import java.util.List;

/**
 * Recharge options for a region. The channel list may be null, so check it before iterating.
 */
public class GetRechargeInfoBean implements Serializable {

	private static final long serialVersionUID = -8697783598312748495L;

	/**
	 * 地区ID
	 */
	private int areaId;

	/**
	 * 支付渠道列表
	 */
	private List<RechargeInfoBean> channels;

	/**
	 * 国家码
	 */
	private String countryCode;

	/**
	 * 语言
	 */
	private String language;

	public int getAreaId() {
		return areaId;
	}

	public List<RechargeInfoBean> getChannels() {
		return channels;
	}

	public String getCountryCode() {
		return countryCode;
	}

	public String getLanguage() {
		return language;
	}

	public void setAreaId(int areaId) {
		this.areaId = areaId;
	}

	public void setChannels(List<RechargeInfoBean> channels) {
		this.channels = channels;
	}

	public void setCountryCode(String countryCode) {
		this.countryCode = countryCode;
	}

	public void setLanguage(String language) {
		this.language = language;
	}

}
