/*
 * A mutable holder for one entry of the reader's list, filled field by field through setters. A
 * bare new instance has loadType 0, type 2 and picLocation NORMAL, so by default it stands for an
 * ordinary page shown whole. Fields say what the entry is, where it sits in its chapter and in the
 * list, and how its image is fetched (a host list with a current index plus path and query, or a
 * local folder with a current and an older file name). The remaining fields say how that image is
 * cut into parts.
 */
package com.ng.mangazone.entity.read;

import com.ng.mangazone.bean.read.ReadLocationType;

import java.util.ArrayList;

/**
 * One entry of the reader's list: a page of a chapter (from manga/getRead or a downloaded chapter),
 * or, by its load type, the head or foot page, a chapter-end ad or an inter-page ad made as its clone.
 */
public class ReadMangaEntity implements Cloneable {

    /** The manga. */
    private int mangaId;
    /**
     * Each entry holds its own manga and chapter names, so a page or its clone can be labelled
     * without looking anything up.
     */
    private String mangaName;
    /** The chapter. */
    private int sectionId;
    private String sectionName;
    /** Pages in the chapter. */
    private int sectionPageCount;
    /** 0 a page, 1 the head page, 2 the foot page, 3 a chapter-end ad, 4 an inter-page ad. */
    private int loadType;
    /** The page's index in its chapter, from 0. */
    private int appCurRead;
    /** The list index where the page's chapter starts. */
    private int seeReadLen;
    /** SeeReadLen before ads moved it. */
    private int seeOriginalReadLen;
    /** Which part of the image the page shows. */
    private ReadLocationType picLocation = ReadLocationType.NORMAL;
    /**
     * topY and bottomY are plain ints, 0 until set; nothing here checks that topY ≤ bottomY or
     * that both lie within height.
     */
    private int topY;
    private int bottomY;
    /**
     * width and height are 0 until set, so code that scales by them must handle an entry whose
     * size was never filled.
     */
    private int width;
    private int height;
    /**
     * Null until set and returned as stored.
     */
    private String referer;
    /** The image hosts, tried in turn. */
    private ArrayList<String> hostList;
    /** The host in use. */
    private int hostCurCount;
    /** The image's path on a host. */
    private String readPic;
    /**
     * Stored apart from readPic and returned as is; null until set.
     */
    private String query;
    /** The downloaded chapter's folder. */
    private String readLocalBase;
    /** The downloaded page's file name. */
    private String readLocalPic;
    /** The file name older downloads used. */
    private String readOldLocalPic;
    /** 2 shows the image as it is; otherwise cut lines are looked for. */
    private int type = 2;
    /** Cut lines found, each an int[]{x, y, width, height}. */
    private ArrayList bitmapLocation;
    /** The cut this page shows. */
    private int locationInt;
    /**
     * An int flag, 0 when unset.
     */
    private int isVerticalMangaSection;
    /**
     * 0 until set; the class gives its values no meaning.
     */
    private int readWay;
    /** Inter-page ads before this page in its chapter. */
    private int adCountAdded;
    /** Inter-page ads in the chapter. */
    private int interPageAdCount;
    /** The foot page of the last chapter. */
    private boolean isCurrentInterstitial;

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

    public int getSectionId() {
        return sectionId;
    }

    public void setSectionId(int sectionId) {
        this.sectionId = sectionId;
    }

    public String getSectionName() {
        return sectionName;
    }

    public void setSectionName(String sectionName) {
        this.sectionName = sectionName;
    }

    public int getSectionPageCount() {
        return sectionPageCount;
    }

    public void setSectionPageCount(int sectionPageCount) {
        this.sectionPageCount = sectionPageCount;
    }

    public int getLoadType() {
        return loadType;
    }

    public void setLoadType(int loadType) {
        this.loadType = loadType;
    }

    public int getAppCurRead() {
        return appCurRead;
    }

    public void setAppCurRead(int appCurRead) {
        this.appCurRead = appCurRead;
    }

    /**
     * seeReadLen and seeOriginalReadLen are separate ints with no link kept between them here;
     * setting one does not change the other.
     */
    public int getSeeReadLen() {
        return seeReadLen;
    }

    public void setSeeReadLen(int seeReadLen) {
        this.seeReadLen = seeReadLen;
    }

    public int getSeeOriginalReadLen() {
        return seeOriginalReadLen;
    }

    public void setSeeOriginalReadLen(int seeOriginalReadLen) {
        this.seeOriginalReadLen = seeOriginalReadLen;
    }

    public ReadLocationType getPicLocation() {
        return picLocation;
    }

    public void setPicLocation(ReadLocationType picLocation) {
        this.picLocation = picLocation;
    }

    public int getTopY() {
        return topY;
    }

    public void setTopY(int topY) {
        this.topY = topY;
    }

    public int getBottomY() {
        return bottomY;
    }

    public void setBottomY(int bottomY) {
        this.bottomY = bottomY;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public String getReferer() {
        return referer;
    }

    public void setReferer(String referer) {
        this.referer = referer;
    }

    public ArrayList<String> getHostList() {
        return hostList;
    }

    public void setHostList(ArrayList<String> hostList) {
        this.hostList = hostList;
    }

    /**
     * An index into hostList. Nothing here keeps it below hostList.size() or resets it when a new
     * list is set, so readers bound it before calling get.
     */
    public int getHostCurCount() {
        return hostCurCount;
    }

    public void setHostCurCount(int hostCurCount) {
        this.hostCurCount = hostCurCount;
    }

    public String getReadPic() {
        return readPic;
    }

    public void setReadPic(String readPic) {
        this.readPic = readPic;
    }

    public String getQuery() {
        return query;
    }

    public void setQuery(String query) {
        this.query = query;
    }

    public String getReadLocalBase() {
        return readLocalBase;
    }

    public void setReadLocalBase(String readLocalBase) {
        this.readLocalBase = readLocalBase;
    }

    public String getReadLocalPic() {
        return readLocalPic;
    }

    public void setReadLocalPic(String readLocalPic) {
        this.readLocalPic = readLocalPic;
    }

    public String getReadOldLocalPic() {
        return readOldLocalPic;
    }

    public void setReadOldLocalPic(String readOldLocalPic) {
        this.readOldLocalPic = readOldLocalPic;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * A raw ArrayList: readers cast each entry to int[], and an entry of another type fails only
     * at that cast.
     */
    public ArrayList getBitmapLocation() {
        return bitmapLocation;
    }

    public void setBitmapLocation(ArrayList bitmapLocation) {
        this.bitmapLocation = bitmapLocation;
    }

    /**
     * An index into bitmapLocation, 0 by default; like hostCurCount it is not bounded here.
     */
    public int getLocationInt() {
        return locationInt;
    }

    public void setLocationInt(int locationInt) {
        this.locationInt = locationInt;
    }

    public int getIsVerticalMangaSection() {
        return isVerticalMangaSection;
    }

    public void setIsVerticalMangaSection(int isVerticalMangaSection) {
        this.isVerticalMangaSection = isVerticalMangaSection;
    }

    public int getReadWay() {
        return readWay;
    }

    public void setReadWay(int readWay) {
        this.readWay = readWay;
    }

    /**
     * Both ad counters are 0 until set; nothing here keeps adCountAdded at or below
     * interPageAdCount.
     */
    public int getAdCountAdded() {
        return adCountAdded;
    }

    public void setAdCountAdded(int adCountAdded) {
        this.adCountAdded = adCountAdded;
    }

    public int getInterPageAdCount() {
        return interPageAdCount;
    }

    public void setInterPageAdCount(int interPageAdCount) {
        this.interPageAdCount = interPageAdCount;
    }

    public boolean isCurrentInterstitial() {
        return isCurrentInterstitial;
    }

    public void setIsCurrentInterstitial(boolean isCurrentInterstitial) {
        this.isCurrentInterstitial = isCurrentInterstitial;
    }

    /** A shallow copy; null if it cannot be made. */
    @Override
    public Object clone() {
        // The catch is required because Object.clone declares CloneNotSupportedException. This
        // class implements Cloneable, so Object.clone does not throw it and a null result is not
        // expected.
        try {
            // hostList and bitmapLocation are copied as references, so an entry and its clone
            // share those lists, and changing one list in place changes both. Replace the list
            // through a setter to separate them.
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }
}
