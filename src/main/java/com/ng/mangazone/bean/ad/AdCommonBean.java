/*
 * Describes one ad slot with no logic beyond accessors: its id, display rules (show type,
 * duration, limits, close button), vendor and SDK data, size and placement. It also carries
 * per-request state: position, native template and preload. The class is Serializable and
 * Cloneable. The vendor can be read and written under two names. clone copies a configured bean so
 * the per-request fields can be set on the copy.
 */
package com.ng.mangazone.bean.ad;

import androidx.annotation.NonNull;

import java.io.Serializable;

public class AdCommonBean implements Serializable, Cloneable {
	private int adId;
	private int canIgnore;
	private int adShowType;
	private String customAdPosition;
	private int effectiveCloseTime;
	private int showDuration;
	private int showLimitNum;
	private int shouldShowClose;
	private String adSignUrl;// 广告标识链接地址
	private int adType;
	/**
	 * The field initializer and the constructor both set 1. A bean that never receives a vendor
	 * therefore reports 1 from getVendor and from getVendorType.
	 */
	private int vendor = 1; // Api广告供应商 1 幸狐 2 QA 3 UC
	private int isShowAdSign; // 第三方广告是否显示标识(1是 : 0否)
	private int isClickHide; // 第三方广告点击关闭是否跳转(1跳转 : 0不跳转)
	private int sdkType;
	private int width;
	private int height;
	private String placementId;
	/**
	 * This field is capitalised, unlike its siblings. Its setter assigns it without "this.", which
	 * works because the lowercase parameter name does not shadow it.
	 */
	private int IsAllAreaClickable;
	private int isIntergrated;
	private String vendorName;
	private String vendorPid;
	// set per request by the loaders (the runtime record, imported also as com.melsavex.ad.comm.CommonAdBean)
	private String adPosition;
	/**
	 * Both booleans default to false, so a new bean is neither a native template nor preloaded
	 * until they are set.
	 */
	private boolean nativeTemplate;
	private boolean preload;

	public AdCommonBean() {
		vendor = 1;
	}

	public int getAdId() {
		return adId;
	}

	public int getAdShowType() {
		return adShowType;
	}

	public String getAdSignUrl() {
		return adSignUrl;
	}

	public int getAdType() {
		return adType;
	}

	public int getCanIgnore() {
		return canIgnore;
	}

	public String getCustomAdPosition() {
		return customAdPosition;
	}

	public int getEffectiveCloseTime() {
		return effectiveCloseTime;
	}

	public int getHeight() {
		return height;
	}

	public int getIsAllAreaClickable() {
		return IsAllAreaClickable;
	}

	public int getIsClickHide() {
		return isClickHide;
	}

	public int getIsIntergrated() {
		return isIntergrated;
	}

	public int getIsShowAdSign() {
		return isShowAdSign;
	}

	public String getPlacementId() {
		return placementId;
	}

	public int getSdkType() {
		return sdkType;
	}

	public int getShouldShowClose() {
		return shouldShowClose;
	}

	public int getShowDuration() {
		return showDuration;
	}

	public int getShowLimitNum() {
		return showLimitNum;
	}

	public int getVendor() {
		return vendor;
	}

	public String getVendorName() {
		return vendorName;
	}

	public String getVendorPid() {
		return vendorPid;
	}

	public int getWidth() {
		return width;
	}

	public void setAdId(int adId) {
		this.adId = adId;
	}

	public void setAdShowType(int adShowType) {
		this.adShowType = adShowType;
	}

	public void setAdSignUrl(String adSignUrl) {
		this.adSignUrl = adSignUrl;
	}

	public void setAdType(int adType) {
		this.adType = adType;
	}

	public void setCanIgnore(int canIgnore) {
		this.canIgnore = canIgnore;
	}

	public void setCustomAdPosition(String customAdPosition) {
		this.customAdPosition = customAdPosition;
	}

	public void setEffectiveCloseTime(int effectiveCloseTime) {
		this.effectiveCloseTime = effectiveCloseTime;
	}

	public void setHeight(int height) {
		this.height = height;
	}

	public void setIsAllAreaClickable(int isAllAreaClickable) {
		IsAllAreaClickable = isAllAreaClickable;
	}

	public void setIsClickHide(int isClickHide) {
		this.isClickHide = isClickHide;
	}

	public void setIsIntergrated(int isIntergrated) {
		this.isIntergrated = isIntergrated;
	}

	public void setIsShowAdSign(int isShowAdSign) {
		this.isShowAdSign = isShowAdSign;
	}

	public void setPlacementId(String placementId) {
		this.placementId = placementId;
	}

	public void setSdkType(int sdkType) {
		this.sdkType = sdkType;
	}

	public void setShouldShowClose(int shouldShowClose) {
		this.shouldShowClose = shouldShowClose;
	}

	public void setShowDuration(int showDuration) {
		this.showDuration = showDuration;
	}

	public void setShowLimitNum(int showLimitNum) {
		this.showLimitNum = showLimitNum;
	}

	public void setVendor(int vendor) {
		this.vendor = vendor;
	}

	public void setVendorName(String vendorName) {
		this.vendorName = vendorName;
	}

	public void setVendorPid(String vendorPid) {
		this.vendorPid = vendorPid;
	}

	public void setWidth(int width) {
		this.width = width;
	}

	public String getAdPosition() {
		return adPosition;
	}

	public void setAdPosition(String adPosition) {
		this.adPosition = adPosition;
	}

	/** The vendor under the runtime record's name. */
	public int getVendorType() {
		// This is the same field as getVendor uses, and setVendorType writes it just as setVendor
		// does. A change through either name is seen by both getters.
		return vendor;
	}

	public void setVendorType(int vendorType) {
		this.vendor = vendorType;
	}

	public boolean isNativeTemplate() {
		return nativeTemplate;
	}

	public void setNativeTemplate(boolean nativeTemplate) {
		this.nativeTemplate = nativeTemplate;
	}

	public boolean isPreload() {
		return preload;
	}

	public void setPreload(boolean preload) {
		this.preload = preload;
	}

	/**
	 * Object.clone copies each field, and every field is a primitive, a boolean or an immutable
	 * String. The copy can be changed, for example given a new adPosition, without affecting the
	 * original.
	 */
	@NonNull
	@Override
	public AdCommonBean clone() {
		try {
			return (AdCommonBean) super.clone();
		} catch (CloneNotSupportedException e) {
			// On failure the stack trace is printed, and the method returns a brand-new bean
			// rather than a copy. That bean has vendor 1 and every other field 0, false or null.
			e.printStackTrace();
			return new AdCommonBean();
		}
	}
}
