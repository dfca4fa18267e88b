/*
 * Value holder for one ad unit. Format and unit id are fixed, while bidToken and cache are
 * volatile, so updates from a load thread are seen by readers on other threads.
 */
package com.vallania.sdk.mobileads.adflow;

/**
 * The ad unit a controller loads: its format code and unit id, with the bid token of the last
 * bid load and whether the last ad came from a cache. It is handed to the developer's callbacks.
 */
public final class AdFlow {
    public final int adFormat;
    public final String unitId;
    public volatile String bidToken;
    /**
     * False until setCache is called.
     */
    public volatile boolean cache;

    public AdFlow(int adFormat, String unitId) {
        this.adFormat = adFormat;
        this.unitId = unitId;
    }

    public String getUnitId() {
        return unitId;
    }

    public int getAdFormat() {
        return adFormat;
    }

    public String getBidToken() {
        return bidToken;
    }

    public void setBidToken(String bidToken) {
        this.bidToken = bidToken;
    }

    public boolean isCache() {
        return cache;
    }

    public void setCache(boolean cache) {
        this.cache = cache;
    }

    @Override
    public String toString() {
        // bidToken is left out of the string.
        return "AdFlow{unitId=" + unitId + ", adFormat=" + adFormat + ", cache=" + cache + '}';
    }
}
