/*
 * Holds two int payment settings with plain accessors; a fresh instance reports
 * enableAutoPayPrompt 0 and googlePluginFromStore 1.
 */
package com.ng.mangazone.bean.read;

import java.io.Serializable;

/**
 *  支付配置信息
 * 
 * */
public class MangaPayConfig implements Serializable{
	private static final long serialVersionUID = 6795861566808261674L;
	private int enableAutoPayPrompt;
	/**
	 * Initialised to 1, so a bean whose setter is never called reports 1 here, while
	 * enableAutoPayPrompt reports 0.
	 */
	private int googlePluginFromStore = 1;
	public int getEnableAutoPayPrompt() {
		return enableAutoPayPrompt;
	}
	public int getGooglePluginFromStore() {
		return googlePluginFromStore;
	}
	public void setEnableAutoPayPrompt(int enableAutoPayPrompt) {
		this.enableAutoPayPrompt = enableAutoPayPrompt;
	}
	public void setGooglePluginFromStore(int googlePluginFromStore) {
		this.googlePluginFromStore = googlePluginFromStore;
	}
	
}
