/*
 * Holds what a single ad view shows: a load flag, text, the ad material, its width and height, and
 * a click target, all set and read through plain accessors.
 */
package com.ng.mangazone.common.view;

import com.ng.mangazone.base.BaseMarker;
import com.ng.mangazone.bean.read.MangaPlatformAdBean;

public class AdViewState implements BaseMarker {

	private boolean loaded = false;
	/**
	 * Starts as an empty string, so getText gives non-null text until setText is passed null.
	 */
	private String text = "";
	private MangaPlatformAdBean.MaterialBean material;
	private int width;
	private int height;
	private String clickUrl;

	public int getHeight() {
		return this.height;
	}

	public String getText() {
		return this.text;
	}

	public MangaPlatformAdBean.MaterialBean getMaterial() {
		return this.material;
	}

	public int getWidth() {
		return this.width;
	}

	public boolean isLoaded() {
		return this.loaded;
	}

	public void setHeight(int height) {
		this.height = height;
	}

	public void setText(String text) {
		this.text = text;
	}

	public void setMaterial(MangaPlatformAdBean.MaterialBean material) {
		this.material = material;
	}

	public void setClickUrl(String url) {
		this.clickUrl = url;
	}

	public void setWidth(int width) {
		this.width = width;
	}

}
