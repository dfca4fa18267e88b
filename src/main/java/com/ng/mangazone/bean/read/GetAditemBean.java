/*
 * Holds one ad item's id, title, picture URL, click URL and size. adId is the key that ties it to
 * the AdBean whose integrated flag asked for it. All fields are set and read without checks, so a
 * 0 width or height is what an unset size reads as.
 */
package com.ng.mangazone.bean.read;

import java.io.Serializable;

/** One ad item (public/getAditem): the in-house ad that an ad place shows, its picture and its link. */
public class GetAditemBean implements Serializable {
	private static final long serialVersionUID = 1L;
	private int adId;
	private String title;
	private String imageUrl;
	private String clickUrl;
	private int width;
	private int height;

	public int getAdId() {
		return adId;
	}

	public void setAdId(int adId) {
		this.adId = adId;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getImageUrl() {
		return imageUrl;
	}

	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}

	public String getClickUrl() {
		return clickUrl;
	}

	public void setClickUrl(String clickUrl) {
		this.clickUrl = clickUrl;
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
}
