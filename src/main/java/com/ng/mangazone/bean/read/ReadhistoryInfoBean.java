/*
 * Holds one reading-history entry: the manga's identity, cover, serial, finished and update state,
 * plus the section and page values recorded for it. Every field is stored and returned unchanged
 * through a getter and setter. There is no toString, so logging an instance prints Object's
 * default class name and hash.
 */
package com.ng.mangazone.bean.read;

import java.io.Serializable;

/**
 * 阅读历史记录
 */
public class ReadhistoryInfoBean implements Serializable {
    /**
     * Serialization version id; altering it breaks deserialization of entries already written with
     * the old id.
     */
    private static final long serialVersionUID = 4142853041768651057L;

    private int mangaId;//漫画ID
    private String mangaName;//漫画名
    private String mangaCoverimageUrl;
    private int mangaIsSerialize;// 是否连载  否：0    是：1
    /**
     * No values are listed for this field, so it is stored exactly as received.
     */
    private int mangaSectionType;
    /**
     * Int flag. The new section name and title fields below are separate strings, and changing
     * this flag neither sets nor clears them.
     */
    private int mangaIsNewest;//是否漫画更新
    private String mangaNewsectionName;//更新后的新名字,如 第1话
    private String mangaNewsectionTitle;//更新后的新名字,如 新书首发

    private int sectionId;//章节ID
    private String sectionName;//章节名
    private String sectionTitle;//标题
    /**
     * sectionPage and sectionApppage are independent ints; both default to 0 when unset.
     */
    private int sectionPage;//网页模式时对应的页数
    private int sectionApppage;//调用应用内接口时对应的页数,后台不返回sectionapppage的值时,读取sectionpage
    /**
     * Both update times are kept as Strings and never parsed here; any comparison works on
     * whatever text was stored.
     */
    private String lastUpdateTimestamp;//最后更新时间戳
    private String mangaLastUpdatetime;//漫画更新时间
    /**
     * Stored unchecked; a value other than 0 or 1 is kept as is.
     */
    private int mangaIsOver;//是否已完结  0 ： 未完结   1: 完结
    private String mangaHideReason;//漫画隐藏的原因

    public String getLastUpdateTimestamp() {
        return lastUpdateTimestamp;
    }

    public String getMangaCoverimageUrl() {
        return mangaCoverimageUrl;
    }

    public String getMangaHideReason() {
        return mangaHideReason;
    }

    public int getMangaId() {
        return mangaId;
    }

    public int getMangaIsNewest() {
        return mangaIsNewest;
    }

    public int getMangaIsOver() {
        return mangaIsOver;
    }

    public int getMangaIsSerialize() {
        return mangaIsSerialize;
    }

    public String getMangaLastUpdatetime() {
        return mangaLastUpdatetime;
    }

    public String getMangaName() {
        return mangaName;
    }

    public String getMangaNewsectionName() {
        return mangaNewsectionName;
    }

    public String getMangaNewsectionTitle() {
        return mangaNewsectionTitle;
    }

    public int getMangaSectionType() {
        return mangaSectionType;
    }

    /**
     * Returns the stored value only. The fallback to sectionPage noted on the field is not applied
     * here, so an entry whose app page was never set reads 0 even when sectionPage is, say, 5.
     */
    public int getSectionApppage() {
        return sectionApppage;
    }

    public int getSectionId() {
        return sectionId;
    }

    public String getSectionName() {
        return sectionName;
    }

    public int getSectionPage() {
        return sectionPage;
    }

    public String getSectionTitle() {
        return sectionTitle;
    }

    public void setLastUpdateTimestamp(String lastUpdateTimestamp) {
        this.lastUpdateTimestamp = lastUpdateTimestamp;
    }

    public void setMangaCoverimageUrl(String mangaCoverimageUrl) {
        this.mangaCoverimageUrl = mangaCoverimageUrl;
    }

    public void setMangaHideReason(String mangaHideReason) {
        this.mangaHideReason = mangaHideReason;
    }

    public void setMangaId(int mangaId) {
        this.mangaId = mangaId;
    }

    public void setMangaIsNewest(int mangaIsNewest) {
        this.mangaIsNewest = mangaIsNewest;
    }

    public void setMangaIsOver(int mangaIsOver) {
        this.mangaIsOver = mangaIsOver;
    }

    public void setMangaIsSerialize(int mangaIsSerialize) {
        this.mangaIsSerialize = mangaIsSerialize;
    }

    public void setMangaLastUpdatetime(String mangaLastUpdatetime) {
        this.mangaLastUpdatetime = mangaLastUpdatetime;
    }

    public void setMangaName(String mangaName) {
        this.mangaName = mangaName;
    }

    public void setMangaNewsectionName(String mangaNewsectionName) {
        this.mangaNewsectionName = mangaNewsectionName;
    }

    public void setMangaNewsectionTitle(String mangaNewsectionTitle) {
        this.mangaNewsectionTitle = mangaNewsectionTitle;
    }

    public void setMangaSectionType(int mangaSectionType) {
        this.mangaSectionType = mangaSectionType;
    }

    /**
     * Accepts any int, including 0, without touching sectionPage.
     */
    public void setSectionApppage(int sectionApppage) {
        this.sectionApppage = sectionApppage;
    }

    public void setSectionId(int sectionId) {
        this.sectionId = sectionId;
    }

    public void setSectionName(String sectionName) {
        this.sectionName = sectionName;
    }

    public void setSectionPage(int sectionPage) {
        this.sectionPage = sectionPage;
    }

    public void setSectionTitle(String sectionTitle) {
        this.sectionTitle = sectionTitle;
    }
}
