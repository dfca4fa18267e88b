/*
 * Holds the state of an ad list for a view: the ad beans, the chosen index and the ad item, all
 * read and written through plain accessors. getSelectedAd is the only method with logic.
 */
package com.ng.mangazone.common.view;

import com.ng.mangazone.base.BaseMarker;
import com.ng.mangazone.bean.read.AdBean;
import com.ng.mangazone.bean.read.GetAditemBean;
import com.ng.mangazone.utils.StringUtils;

import java.util.ArrayList;

public class AdListState implements BaseMarker {

	private int adCount;
	private int maxCount = -1;
	private int currentIndex = -1;
	private boolean loaded;
	private int selectedIndex;
	private GetAditemBean adItem;
	private ArrayList<AdBean> ads;

	public int getCurrentIndex() {
		return this.currentIndex;
	}

	public ArrayList<AdBean> getAds() {
		return this.ads;
	}

	/**
	 * Returns null rather than throwing when StringUtils.isEmptyList reports the list empty or the
	 * chosen index falls outside it. With three ads, index 3 or -1 gives null and index 2 gives
	 * the third ad.
	 */
	public AdBean getSelectedAd() {
		if (StringUtils.isEmptyList(getAds())) {
			return null;
		}
		if (selectedIndex < 0 || selectedIndex >= this.getAds().size()) {
			return null;
		}
		return this.getAds().get(selectedIndex);
	}

	public int getSelectedIndex() {
		return this.selectedIndex;
	}

	public int getAdCount() {
		return this.adCount;
	}

	public GetAditemBean getAdItem() {
		return this.adItem;
	}

	public boolean isLoaded() {
		return this.loaded;
	}

	public void setSelectedIndex(int index) {
		this.selectedIndex = index;
	}

	public void setAdItem(GetAditemBean adItem2) {
		this.adItem = adItem2;
	}

	public void setMaxCount(int max) {
		this.maxCount = max;
	}

}
