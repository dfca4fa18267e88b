/*
 * Describes one manga promoted in an interstitial slot: manga and chapter ids and name, a
 * promotional image URL with its width and height, a dislike ratio, a map of show ratios, the last
 * show time and a version string. Accessors only store and return fields. toString renders every
 * field for logging. Unset ints and the time read as 0, and unset strings and the map read as
 * null.
 */
package com.ng.mangazone.bean.read;

import java.io.Serializable;
import java.util.HashMap;

public class InterstitialMangaBean implements Serializable {

    private static final long serialVersionUID = 5180974869688918313L;
    private int mangaId;
    private String propagandaImageUrl;
    private String mangaName;
    private int mangaSectionId;
    private int dislikeRatio;
    private int propagandaImageWidth;
    private int propagandaImageHeight;
    /**
     * Stays null until setShowRatio is called. The getter returns the map itself, so a caller's
     * changes alter this bean. HashMap and Integer are both serializable, so the map travels with
     * the bean.
     */
    private HashMap<Integer, Integer> showRatio;
    /**
     * A long, so it holds values above the int limit of 2,147,483,647, and it reads 0 when never
     * set.
     */
    private long lastShowTime;
    private String version;

    public int getMangaId() {
        return mangaId;
    }

    public String getPropagandaImageUrl() {
        return propagandaImageUrl;
    }

    public String getMangaName() {
        return mangaName;
    }

    public int getMangaSectionId() {
        return mangaSectionId;
    }

    public int getDislikeRatio() {
        return dislikeRatio;
    }

    public int getPropagandaImageWidth() {
        return propagandaImageWidth;
    }

    public int getPropagandaImageHeight() {
        return propagandaImageHeight;
    }

    public HashMap<Integer, Integer> getShowRatio() {
        return showRatio;
    }

    public long getLastShowTime() {
        return lastShowTime;
    }

    public String getVersion() {
        return version;
    }

    public void setMangaId(int mangaId) {
        this.mangaId = mangaId;
    }

    public void setPropagandaImageUrl(String propagandaImageUrl) {
        this.propagandaImageUrl = propagandaImageUrl;
    }

    public void setMangaName(String mangaName) {
        this.mangaName = mangaName;
    }

    public void setMangaSectionId(int mangaSectionId) {
        this.mangaSectionId = mangaSectionId;
    }

    public void setDislikeRatio(int dislikeRatio) {
        this.dislikeRatio = dislikeRatio;
    }

    public void setPropagandaImageWidth(int propagandaImageWidth) {
        this.propagandaImageWidth = propagandaImageWidth;
    }

    public void setPropagandaImageHeight(int propagandaImageHeight) {
        this.propagandaImageHeight = propagandaImageHeight;
    }

    public void setShowRatio(HashMap<Integer, Integer> showRatio) {
        this.showRatio = showRatio;
    }

    public void setLastShowTime(long lastShowTime) {
        this.lastShowTime = lastShowTime;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    @Override
    public String toString() {
        // String fields are wrapped in single quotes, so a null string prints as 'null'. showRatio
        // uses HashMap's brace form; a map with key 1 and value 30 prints as showRatio={1=30}.
        return "InterstitialMangaBean{" + "mangaId=" + mangaId + ", propagandaImageUrl='" + propagandaImageUrl + '\'' + ", mangaName='" + mangaName + '\'' + ", mangaSectionId="+ mangaSectionId + ", dislikeRatio="+ dislikeRatio+ ", propagandaImageWidth=" + propagandaImageWidth
                                    + ", propagandaImageHeight="+ propagandaImageHeight + ", showRatio="+ showRatio + ", lastShowTime=" + lastShowTime + ", version='" + version + '\'' + '}';
    }
}
