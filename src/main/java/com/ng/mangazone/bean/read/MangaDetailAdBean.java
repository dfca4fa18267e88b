/*
 * Carries ad data for a manga detail view in two layers: the outer bean keeps six int settings,
 * and the nested Ads object keeps lists of ad entries per placement. Callers set and read both
 * through plain accessors, and nothing here computes, validates or links an int to the list of the
 * same name. Ads is a non-static inner class, so each instance is tied to an enclosing
 * MangaDetailAdBean and must be created through one.
 */
package com.ng.mangazone.bean.read;

import com.ng.mangazone.bean.ad.AdCommonBean;

import java.io.Serializable;
import java.util.ArrayList;

public class MangaDetailAdBean implements Serializable {
	/**
	 * Fixed so that previously serialized instances still deserialize after the class is rebuilt;
	 * changing it makes those streams fail with InvalidClassException.
	 */
	private static final long serialVersionUID = 3642186715532532189L;
	private Ads ads;
	/**
	 * The int fields start at 0 until set; they share names with list fields in Ads, but no code
	 * here ties the two together.
	 */
	private int adAboveChapterSection;
	private int adAboveRefreshIfReappear;
	private int adBelowChapterSection;
	private int adBelowRefreshIfReappear;
	private int adFavoriteBannerSection;
	private int adFavoriteSection;
	public int getAdAboveChapterSection() {
		return adAboveChapterSection;
	}
	public int getAdAboveRefreshIfReappear() {
		return adAboveRefreshIfReappear;
	}
	public int getAdBelowChapterSection() {
		return adBelowChapterSection;
	}
	public int getAdBelowRefreshIfReappear() {
		return adBelowRefreshIfReappear;
	}
	public int getAdFavoriteBannerSection() {
		return adFavoriteBannerSection;
	}
	public int getAdFavoriteSection() {
		return adFavoriteSection;
	}
	public Ads getAds() {
		return ads;
	}
	public void setAdAboveChapterSection(int adAboveChapterSection) {
		this.adAboveChapterSection = adAboveChapterSection;
	}
	public void setAdAboveRefreshIfReappear(int adAboveRefreshIfReappear) {
		this.adAboveRefreshIfReappear = adAboveRefreshIfReappear;
	}
	public void setAdBelowChapterSection(int adBelowChapterSection) {
		this.adBelowChapterSection = adBelowChapterSection;
	}
	public void setAdBelowRefreshIfReappear(int adBelowRefreshIfReappear) {
		this.adBelowRefreshIfReappear = adBelowRefreshIfReappear;
	}
	public void setAdFavoriteBannerSection(int adFavoriteBannerSection) {
		this.adFavoriteBannerSection = adFavoriteBannerSection;
	}
	public void setAdFavoriteSection(int adFavoriteSection) {
		this.adFavoriteSection = adFavoriteSection;
	}
	public void setAds(Ads ads) {
		this.ads = ads;
	}
	/**
	 * Because Ads is an inner class it holds a hidden reference to its enclosing
	 * MangaDetailAdBean, which is Serializable too, so serializing an Ads also writes the outer
	 * bean.
	 */
	public class Ads implements Serializable {
		private static final long serialVersionUID = -5611410879963474140L;
		/**
		 * AdBean has no import, so it resolves to this package, while the other three lists hold
		 * AdCommonBean from the ad package; all five lists start null.
		 */
		private ArrayList<AdBean> adAboveChapterSection;
		private ArrayList<AdBean> adBelowChapterSection;
		private ArrayList<AdCommonBean> adFavoriteBannerSection;
		private ArrayList<AdCommonBean> adFavoriteSection;
		private ArrayList<AdCommonBean> adFloatSection;
		/**
		 * Getters hand back the stored list itself rather than a copy, so changes the caller makes
		 * to it show up in this object.
		 */
		public ArrayList<AdBean> getAdAboveChapterSection() {
			return adAboveChapterSection;
		}
		public ArrayList<AdBean> getAdBelowChapterSection() {
			return adBelowChapterSection;
		}
		public ArrayList<AdCommonBean> getAdFavoriteBannerSection() {
			return adFavoriteBannerSection;
		}
		public ArrayList<AdCommonBean> getAdFavoriteSection() {
			return adFavoriteSection;
		}
		public ArrayList<AdCommonBean> getAdFloatSection() {
			return adFloatSection;
		}
		public void setAdAboveChapterSection(
				ArrayList<AdBean> adAboveChapterSection) {
			this.adAboveChapterSection = adAboveChapterSection;
		}
		public void setAdBelowChapterSection(
				ArrayList<AdBean> adBelowChapterSection) {
			this.adBelowChapterSection = adBelowChapterSection;
		}
		public void setAdFavoriteBannerSection(
				ArrayList<AdCommonBean> adFavoriteBannerSection) {
			this.adFavoriteBannerSection = adFavoriteBannerSection;
		}
		public void setAdFavoriteSection(ArrayList<AdCommonBean> adFavoriteSection) {
			this.adFavoriteSection = adFavoriteSection;
		}
		public void setAdFloatSection(ArrayList<AdCommonBean> adFloatSection) {
			this.adFloatSection = adFloatSection;
		}
		
	}
}
