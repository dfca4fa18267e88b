/*
 * Bundles the outcome of choosing an ad: one chosen AdCommonBean, two flags, a raw list of maps
 * and a cached list of AdCommonBean, with plain accessors. Unlike the other beans here it is not
 * Serializable. The flags start false and the lists stay null until set.
 */
package com.ng.mangazone.bean.ad;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AdResultBean {
	private boolean isIntergrated = false;
	private AdCommonBean adCommonBean;
	private boolean isAditem = false;
	private ArrayList<HashMap<String, Object>> apiArr;
	private List<AdCommonBean> apiAdCacheList;

	public AdCommonBean getAdCommonBean() {
		return adCommonBean;
	}

	public List<AdCommonBean> getApiAdCacheList() {
		return apiAdCacheList;
	}

	public ArrayList<HashMap<String, Object>> getApiArr() {
		return apiArr;
	}

	public boolean isAditem() {
		return isAditem;
	}

	public boolean isIntergrated() {
		return isIntergrated;
	}

	public void setAdCommonBean(AdCommonBean adCommonBean) {
		this.adCommonBean = adCommonBean;
	}

	/**
	 * The setter names drop the "is" prefix of the fields, matching the boolean getters isAditem
	 * and isIntergrated.
	 */
	public void setAditem(boolean isAditem) {
		this.isAditem = isAditem;
	}

	public void setApiAdCacheList(List<AdCommonBean> apiAdCacheList) {
		this.apiAdCacheList = apiAdCacheList;
	}

	public void setApiArr(ArrayList<HashMap<String, Object>> apiArr) {
		this.apiArr = apiArr;
	}

	public void setIntergrated(boolean isIntergrated) {
		this.isIntergrated = isIntergrated;
	}

}
