/*
 * Tracks a pager that steps through a list of ad entries, with flags for auto-play and for having
 * ended, plus a separate total count. next moves the index one step at a time and getCurrentAd
 * resolves that index against the list.
 */
package com.ng.mangazone.common.view;

import com.ng.mangazone.base.BaseMarker;
import com.ng.mangazone.entity.read.AdEntity;
import com.ng.mangazone.utils.StringUtils;

import java.util.ArrayList;

public class AdPagerState implements BaseMarker {
    private ArrayList<AdEntity.Ad.Ads> ads;
    private boolean ended = false;
    private int index = 0;
    private int total;
    private boolean autoPlay = false;

    public ArrayList<AdEntity.Ad.Ads> getAds() {
        return this.ads;
    }

    /**
     * Gives null once the index reaches the list size, so callers can keep calling next and treat
     * null as past the end. With two ads, index 1 gives the second ad and index 2 gives null.
     */
    public AdEntity.Ad.Ads getCurrentAd() {
        if (StringUtils.isEmptyList(this.ads)) {
            return null;
        }
        if (this.ads.size() > this.index) {
            return this.ads.get(this.index);
        }
        return null;
    }

    public int getTotal() {
        return this.total;
    }

    public boolean isAutoPlay() {
        return this.autoPlay;
    }

    public boolean isEnded() {
        return this.ended;
    }

    public void next() {
        this.index++;
    }

    public void setAds(ArrayList<AdEntity.Ad.Ads> ads) {
        this.ads = ads;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setAutoPlay(boolean auto) {
        this.autoPlay = auto;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public void setEnded(boolean ended) {
        this.ended = ended;
    }
}
