/*
 * Holds one ad slot's settings as plain fields: the id, the vendor code and vendor placement id,
 * the size and the integrated flag. Values go in and out through getters and setters with no
 * checks. A width or height of 0 is simply what an unset size reads as.
 */
package com.ng.mangazone.bean.read;

import java.io.Serializable;

/**
 * One ad of a page's ad place (the detail page's chapter sections, an ad list): its vendor and
 * vendor id, its size, and whether it is an integrated (in-house) ad, whose item comes from
 * public/getAditem by adId.
 */
public class AdBean implements Serializable {
	private static final long serialVersionUID = 1L;
	private int adId;
	private int vendor;
	private String vendorPid;
	private int width;
	private int height;
	/**
	 * An int flag. Its accessors keep the field's spelling: getIsIntergrated and setIsIntergrated.
	 */
	private int isIntergrated;

	public int getAdId() {
		return adId;
	}

	public void setAdId(int adId) {
		this.adId = adId;
	}

	public int getVendor() {
		return vendor;
	}

	public void setVendor(int vendor) {
		this.vendor = vendor;
	}

	public String getVendorPid() {
		return vendorPid;
	}

	public void setVendorPid(String vendorPid) {
		this.vendorPid = vendorPid;
	}

	public int getWidth() {
		return width;
	}

	public void setWidth(int width) {
		this.width = width;
	}

	public int getHeight() {
		return height;
	}

	public void setHeight(int height) {
		this.height = height;
	}

	public int getIsIntergrated() {
		return isIntergrated;
	}

	public void setIsIntergrated(int isIntergrated) {
		this.isIntergrated = isIntergrated;
	}
}
