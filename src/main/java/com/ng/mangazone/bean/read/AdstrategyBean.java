/*
 * Holds the two ad settings a strategy reply can carry, a StartAdBean and a ListAdBean. Each is
 * null until set, so readers check the one that fits the view they asked for.
 */
package com.ng.mangazone.bean.read;

import com.ng.mangazone.bean.ad.ListAdBean;
import com.ng.mangazone.bean.ad.StartAdBean;

import java.io.Serializable;

/**
 * The ad strategy of a page (public/getMultiAdsStrategy): the start page's cold and hot start ads
 * for viewName "start", the favourites, recent and downloads lists' ads for "list".
 */
public class AdstrategyBean implements Serializable {
	private static final long serialVersionUID = 1L;
	private StartAdBean startAd;
	private ListAdBean listAd;

	public StartAdBean getStartAd() {
		return startAd;
	}

	public void setStartAd(StartAdBean startAd) {
		this.startAd = startAd;
	}

	public ListAdBean getListAd() {
		return listAd;
	}

	public void setListAd(ListAdBean listAd) {
		this.listAd = listAd;
	}
}
