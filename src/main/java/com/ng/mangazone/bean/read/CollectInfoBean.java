/*
 * Holds one favourite as plain fields: the manga's id, name and cover, several int flags about its
 * state, the newest chapter's name and title, three times kept as text, and a hide reason. Unlike
 * most beans here it declares no serialVersionUID, so Java derives one from the class's shape, and
 * any change to the fields alters it. The times stay strings, so ordering needs a numeric parse
 * first: compared as text, "999" sorts after "1000".
 */
package com.ng.mangazone.bean.read;

import java.io.Serializable;

/**
 * A favourite manga as the collection sync sends and receives it. lastUpdateTimestamp and
 * sortTimestamp are epoch millis as text; mangaLastUpdatetime is "yyyy-MM-dd HH:mm:ss".
 */
public class CollectInfoBean implements Serializable {
    private int mangaId;
    private String mangaName;
    private String mangaCoverimageUrl;
    /**
     * mangaIsSerialize, mangaIsNewest and mangaIsOver are int flags that this class gives no
     * meaning to; each keeps 0 when absent.
     */
    private int mangaIsSerialize;
    private int mangaSectionType;
    private int mangaIsNewest;
    private String mangaNewsectionName;
    private String mangaNewsectionTitle;
    /**
     * Epoch millis as text: a 13-digit value such as 1700000000000 overflows int, so parse it as a
     * long.
     */
    private String lastUpdateTimestamp;
    /**
     * A date-time format different from the two timestamp fields, so comparing it with them needs
     * a date parse first.
     */
    private String mangaLastUpdatetime;
    private int mangaIsOver;
    /**
     * Null when not set; the class holds no rule tying it to the flags.
     */
    private String mangaHideReason;
    /**
     * Kept apart from lastUpdateTimestamp; the two can differ, and nothing here copies one into
     * the other.
     */
    private String sortTimestamp;

    public int getMangaId() {
        return mangaId;
    }

    public void setMangaId(int mangaId) {
        this.mangaId = mangaId;
    }

    public String getMangaName() {
        return mangaName;
    }

    public void setMangaName(String mangaName) {
        this.mangaName = mangaName;
    }

    public String getMangaCoverimageUrl() {
        return mangaCoverimageUrl;
    }

    public void setMangaCoverimageUrl(String mangaCoverimageUrl) {
        this.mangaCoverimageUrl = mangaCoverimageUrl;
    }

    public int getMangaIsSerialize() {
        return mangaIsSerialize;
    }

    public void setMangaIsSerialize(int mangaIsSerialize) {
        this.mangaIsSerialize = mangaIsSerialize;
    }

    public int getMangaSectionType() {
        return mangaSectionType;
    }

    public void setMangaSectionType(int mangaSectionType) {
        this.mangaSectionType = mangaSectionType;
    }

    public int getMangaIsNewest() {
        return mangaIsNewest;
    }

    public void setMangaIsNewest(int mangaIsNewest) {
        this.mangaIsNewest = mangaIsNewest;
    }

    public String getMangaNewsectionName() {
        return mangaNewsectionName;
    }

    public void setMangaNewsectionName(String mangaNewsectionName) {
        this.mangaNewsectionName = mangaNewsectionName;
    }

    public String getMangaNewsectionTitle() {
        return mangaNewsectionTitle;
    }

    public void setMangaNewsectionTitle(String mangaNewsectionTitle) {
        this.mangaNewsectionTitle = mangaNewsectionTitle;
    }

    public String getLastUpdateTimestamp() {
        return lastUpdateTimestamp;
    }

    public void setLastUpdateTimestamp(String lastUpdateTimestamp) {
        this.lastUpdateTimestamp = lastUpdateTimestamp;
    }

    public String getMangaLastUpdatetime() {
        return mangaLastUpdatetime;
    }

    public void setMangaLastUpdatetime(String mangaLastUpdatetime) {
        this.mangaLastUpdatetime = mangaLastUpdatetime;
    }

    public int getMangaIsOver() {
        return mangaIsOver;
    }

    public void setMangaIsOver(int mangaIsOver) {
        this.mangaIsOver = mangaIsOver;
    }

    public String getMangaHideReason() {
        return mangaHideReason;
    }

    public void setMangaHideReason(String mangaHideReason) {
        this.mangaHideReason = mangaHideReason;
    }

    public String getSortTimestamp() {
        return sortTimestamp;
    }

    public void setSortTimestamp(String sortTimestamp) {
        this.sortTimestamp = sortTimestamp;
    }
}
