/*
 * Holds one manga's section listing together with its payment, display and frame settings, as a
 * Serializable value object with no logic beyond getters and setters. Callers fill it through the
 * setters and read it through the getters. Every getter returns the stored reference, so any list
 * or map it hands out is the bean's own, and changes made to it show up in the bean. Unset int
 * fields read as 0 and unset String, list and map fields read as null, so readers must handle null
 * collections.
 */
package com.ng.mangazone.bean.read;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

public class GetSectionsBean implements Serializable {
    /**
     * Changing this value makes instances serialized earlier fail to read back with
     * InvalidClassException; compatible field changes can keep the same value.
     */
    private static final long serialVersionUID = 6409165174843183506L;
    private String mangaNewestContent;
    private String mangaNewestTime;
    private String mangaReads;
    private String mangaGrade;
    private String mangaDetailVersion;
    private String mangaFightingCapacity;

    /**
     * None of these int values is checked here, so any int is stored and returned exactly as
     * given, and an unset one reads as 0.
     */
    private int authority;
    private int showListType;
    private int mangaIsVip;

    private int isMustPay;
    private int hasPayed;
    /**
     * This field starts with a capital I, unlike its neighbours, while its accessors are named
     * getIsShowFighting and setIsShowFighting.
     */
    private int IsShowFighting;
    private int mangaIsOver;
    private int hasUnlockDate;
    private int isDownloadSelectAll;

    /**
     * These three maps are stored and returned as the same instances, not copies, and stay null
     * until their setters run. Their key types differ: Integer for pay sections and promotions,
     * String for the payed list. HashMap.get with the wrong key type returns null rather than
     * failing.
     */
    private HashMap<Integer,PayMangaSectionBean> payMangaSections;
    private HashMap<String,Integer> payedList;
    private HashMap<Integer,PromotionBean> promotionList;

    /**
     * These are three lists of the same element type, each set and read on its own. Nothing here
     * keeps them in step, and any of them can be null or empty.
     */
    private ArrayList<MangaSectionBean> mangaWords;
    private ArrayList<MangaSectionBean> mangaRolls;
    private ArrayList<MangaSectionBean> mangaEpisode;

    private ArrayList<MDMangaLabelBean> mangaLabel;

    /**
     * The frame fields are independent of one another; nothing ties the two int flags to the
     * source, logo or URL strings, so a flag can be set while its strings are still null.
     */
    private int isFrame;
    private String frameSource;
    private String frameSourceLogo;
    private int isFrameApp;
    private String frameAppUrl;

    /**
     * For a non-null value to serialize with this bean, AppDiversion must also be Serializable, or
     * writeObject throws NotSerializableException. The same holds for the element types inside the
     * lists and maps.
     */
    private AppDiversion appDiversion;

    public AppDiversion getAppDiversion() {
        return appDiversion;
    }

    public void setAppDiversion(AppDiversion appDiversion) {
        this.appDiversion = appDiversion;
    }

    public int getAuthority() {
        return authority;
    }

    public void setAuthority(int authority) {
        this.authority = authority;
    }

    public int getIsFrame() {
        return isFrame;
    }

    public void setIsFrame(int isFrame) {
        this.isFrame = isFrame;
    }

    public String getFrameSource() {
        return frameSource;
    }

    public void setFrameSource(String frameSource) {
        this.frameSource = frameSource;
    }

    public String getFrameSourceLogo() {
        return frameSourceLogo;
    }

    public void setFrameSourceLogo(String frameSourceLogo) {
        this.frameSourceLogo = frameSourceLogo;
    }

    public int getIsFrameApp() {
        return isFrameApp;
    }

    public void setIsFrameApp(int isFrameApp) {
        this.isFrameApp = isFrameApp;
    }

    public String getFrameAppUrl() {
        return frameAppUrl;
    }

    public void setFrameAppUrl(String frameAppUrl) {
        this.frameAppUrl = frameAppUrl;
    }

    public HashMap<Integer, PromotionBean> getPromotionList() {
        return promotionList;
    }

    public void setPromotionList(HashMap<Integer, PromotionBean> promotionList) {
        this.promotionList = promotionList;
    }

    public ArrayList<MDMangaLabelBean> getMangaLabel() {
        return mangaLabel;
    }

    public void setMangaLabel(ArrayList<MDMangaLabelBean> mangaLabel) {
        this.mangaLabel = mangaLabel;
    }

    public int getHasPayed() {
        return hasPayed;
    }

    public void setHasPayed(int hasPayed) {
        this.hasPayed = hasPayed;
    }

    public int getHasUnlockDate() {
        return hasUnlockDate;
    }

    public void setHasUnlockDate(int hasUnlockDate) {
        this.hasUnlockDate = hasUnlockDate;
    }

    public int getIsDownloadSelectAll() {
        return isDownloadSelectAll;
    }

    public void setIsDownloadSelectAll(int isDownloadSelectAll) {
        this.isDownloadSelectAll = isDownloadSelectAll;
    }

    public HashMap<Integer, PayMangaSectionBean> getPayMangaSections() {
        return payMangaSections;
    }

    public void setPayMangaSections(HashMap<Integer, PayMangaSectionBean> payMangaSections) {
        this.payMangaSections = payMangaSections;
    }

    public HashMap<String, Integer> getPayedList() {
        return payedList;
    }

    public void setPayedList(HashMap<String, Integer> payedList) {
        this.payedList = payedList;
    }

    public int getMangaIsOver() {
        return mangaIsOver;
    }

    public void setMangaIsOver(int mangaIsOver) {
        this.mangaIsOver = mangaIsOver;
    }

    public int getIsMustPay() {
        return isMustPay;
    }

    public void setIsMustPay(int isMustPay) {
        this.isMustPay = isMustPay;
    }

    public int getIsShowFighting() {
        return IsShowFighting;
    }

    public void setIsShowFighting(int isShowFighting) {
        // The assignment reaches the field only because the parameter name differs from it in
        // case. Giving the parameter the field's exact name would shadow the field and turn this
        // into a self-assignment.
        IsShowFighting = isShowFighting;
    }

    public String getMangaFightingCapacity() {
        return mangaFightingCapacity;
    }

    public void setMangaFightingCapacity(String mangaFightingCapacity) {
        this.mangaFightingCapacity = mangaFightingCapacity;
    }

    public String getMangaReads() {
        return mangaReads;
    }

    public void setMangaReads(String mangaReads) {
        this.mangaReads = mangaReads;
    }

    public String getMangaGrade() {
        return mangaGrade;
    }

    public void setMangaGrade(String mangaGrade) {
        this.mangaGrade = mangaGrade;
    }

    public int getMangaIsVip() {
        return mangaIsVip;
    }

    public void setMangaIsVip(int mangaIsVip) {
        this.mangaIsVip = mangaIsVip;
    }

    public int getShowListType() {
        return showListType;
    }

    public void setShowListType(int showListType) {
        this.showListType = showListType;
    }

    public ArrayList<MangaSectionBean> getMangaWords() {
        return mangaWords;
    }

    public void setMangaWords(ArrayList<MangaSectionBean> mangaWords) {
        this.mangaWords = mangaWords;
    }

    public ArrayList<MangaSectionBean> getMangaRolls() {
        return mangaRolls;
    }

    public void setMangaRolls(ArrayList<MangaSectionBean> mangaRolls) {
        this.mangaRolls = mangaRolls;
    }

    public ArrayList<MangaSectionBean> getMangaEpisode() {
        return mangaEpisode;
    }

    public void setMangaEpisode(ArrayList<MangaSectionBean> mangaEpisode) {
        this.mangaEpisode = mangaEpisode;
    }

    public String getMangaNewestContent() {
        return mangaNewestContent;
    }

    public void setMangaNewestContent(String mangaNewestContent) {
        this.mangaNewestContent = mangaNewestContent;
    }

    public String getMangaNewestTime() {
        return mangaNewestTime;
    }

    public void setMangaNewestTime(String mangaNewestTime) {
        this.mangaNewestTime = mangaNewestTime;
    }

    public String getMangaDetailVersion() {
        return mangaDetailVersion;
    }

    public void setMangaDetailVersion(String mangaDetailVersion) {
        this.mangaDetailVersion = mangaDetailVersion;
    }

    /**
     * Omits the payment, flag, map, label and frame fields. Output shows only the newest content,
     * newest time, detail version and the three section lists, with each list printed through its
     * elements' own toString.
     */
    @Override
    public String toString() {
        return "GetSectionsBean{" +
                "mangaNewestContent='" + mangaNewestContent + '\'' +
                ", mangaNewestTime='" + mangaNewestTime + '\'' +
                ", mangaDetailVersion='" + mangaDetailVersion + '\'' +
                ", mangaWords=" + mangaWords +
                ", mangaRolls=" + mangaRolls +
                ", mangaEpisode=" + mangaEpisode +
                '}';
    }
}
