/*
 * Carries the full detail record of one manga as a Serializable data object: text and numeric
 * fields, three lists of MangaSectionBean, role and label lists, and several maps keyed by Integer
 * or String. Apart from toString, each method is a plain getter or setter with no validation or
 * copying, so what a setter receives is exactly what the matching getter later returns. Unset int
 * fields read 0 and unset object fields read null. No method reads one field to compute another.
 * toString builds a readable dump from only the leading part of the fields.
 */
package com.ng.mangazone.bean.read;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

public class GetDetailBean implements Serializable {
    /**
     * Fixed stream identifier for Java serialization; changing it makes bytes written under the
     * old value fail to deserialize with InvalidClassException, while adding or removing fields
     * under the same value is tolerated by default serialization.
     */
    private static final long serialVersionUID = 162384116739452508L;

    private String mangaName;
    /**
     * Stored separately from mangaPicimageUrl; the two URL fields are set and returned
     * independently of each other.
     */
    private String mangaCoverimageUrl;
    private int mangaId;
    private String mangaAuthor;
    private String mangaGrade;
    private String mangaTheme;
    /**
     * mangaHot is an int while mangaReads further down is a String, so any arithmetic on
     * mangaReads needs parsing by the caller.
     */
    private int mangaHot;
    private String mangaIntro;
    private int mangaIsNewest;
    private int mangaIsOver;
    private String mangaNewsectionName;
    private String mangaNewsectionTitle;
    private String mangaNewestTime;
    private int mangaIsVulgar;
    private int mangaSectionType;
    private String mangaHideReason;
    /**
     * mangaWords, mangaRolls and mangaEpisode share the element type MangaSectionBean, but nothing
     * here links them, so each list is set and read on its own and any of them may be null.
     */
    private ArrayList<MangaSectionBean> mangaWords;
    private ArrayList<MangaSectionBean> mangaRolls;
    private ArrayList<MangaSectionBean> mangaEpisode;
    private int mangaStyle;
    private int mangaDrama;
    private int mangaWhoset;
    private int mangaConnotation;
    private String shareUrl;
    private String shareContent;
    private String mangaDetailVersion;
    private int isShowRelateClub;
    private String relateClubId;
    /**
     * readSectionId, readSectionPage and readSectionApppage are three independent ints; no method
     * keeps them consistent with each other or with the section lists.
     */
    private int readSectionId;
    private int readSectionPage;
    private int readSectionApppage;
    private AppDiversion appDiversion;
    /**
     * Both of these maps are keyed by String: video maps to String and payedList maps to Integer.
     * A missing key on payedList returns null rather than 0, and unboxing that null into an int
     * throws NullPointerException.
     */
    private HashMap<String,String> video;
    private HashMap<String,Integer> payedList;
    /**
     * Capitalised field name; getIsShowFighting and setIsShowFighting still read and write it, and
     * Java serialization records this exact spelling.
     */
    private int IsShowFighting;
    private String mangaReads;
    private ArrayList<MangaRoleBean> mangaRoles;
    private String mangaFightingCapacity;
    /**
     * Keyed by Integer, so lookups need an Integer or an int auto-boxed to one; a get with a Long
     * or with a String such as "5" finds nothing and returns null.
     */
    private HashMap<Integer,PromotionBean> promotionList;
    private HashMap<Integer,PayMangaSectionBean> payMangaSections;
    /**
     * These int fields carry flag and mode values, but no method here restricts them, so any int
     * passes through unchanged, including 0 for a field that was never set.
     */
    private int isDownloadSelectAll;
    private int isFrame;
    private String frameSource;
    private String frameSourceLogo;
    private String frameAppUrl;
    private int showListType;
    private int authority;
    private int isMustPay;
    private int isShowSectionImageUrl;
    private int isFrameApp;
    private int  mangaIsVip ;
    /**
     * These three String fields default to null and change only through their own setters.
     */
    private  String mangaVulgarTitle;
    private  String mangaVulgarDescription;
    private  String mangaVulgarImage;
    private ArrayList<MDMangaLabelBean> mangaLabel;

    public AppDiversion getAppDiversion() {
        return appDiversion;
    }

    public int getAuthority() {
        return authority;
    }

    public String getFrameAppUrl() {
        return frameAppUrl;
    }

    public String getFrameSource() {
        return frameSource;
    }

    public String getFrameSourceLogo() {
        return frameSourceLogo;
    }

    public int getIsDownloadSelectAll() {
        return isDownloadSelectAll;
    }

    public int getIsFrame() {
        return isFrame;
    }

    public int getIsFrameApp() {
        return isFrameApp;
    }

    public int getIsMustPay() {
        return isMustPay;
    }

    public int getIsShowFighting() {
        return IsShowFighting;
    }

    public int getIsShowRelateClub() {
        return isShowRelateClub;
    }

    public int getIsShowSectionImageUrl() {
        return isShowSectionImageUrl;
    }

    public String getMangaAuthor() {
        return mangaAuthor;
    }

    public int getMangaConnotation() {
        return mangaConnotation;
    }

    public String getMangaCoverimageUrl() {
        return mangaCoverimageUrl;
    }

    public String getMangaDetailVersion() {
        return mangaDetailVersion;
    }

    public int getMangaDrama() {
        return mangaDrama;
    }

    /**
     * Returns the stored list itself, so adding or removing elements through the result changes
     * this bean's state; the same holds for every list and map getter here.
     */
    public ArrayList<MangaSectionBean> getMangaEpisode() {
        return mangaEpisode;
    }

    public String getMangaFightingCapacity() {
        return mangaFightingCapacity;
    }

    public String getMangaGrade() {
        return mangaGrade;
    }

    public String getMangaHideReason() {
        return mangaHideReason;
    }

    public int getMangaHot() {
        return mangaHot;
    }

    public int getMangaId() {
        return mangaId;
    }

    public String getMangaIntro() {
        return mangaIntro;
    }

    public int getMangaIsNewest() {
        return mangaIsNewest;
    }

    public int getMangaIsOver() {
        return mangaIsOver;
    }

    public int getMangaIsVip() {
        return mangaIsVip;
    }

    public int getMangaIsVulgar() {
        return mangaIsVulgar;
    }

    /**
     * Returns null until setMangaLabel is called, since the field has no initializer.
     */
    public ArrayList<MDMangaLabelBean> getMangaLabel() {
        return mangaLabel;
    }

    public String getMangaName() {
        return mangaName;
    }

    public String getMangaNewestTime() {
        return mangaNewestTime;
    }

    public String getMangaNewsectionName() {
        return mangaNewsectionName;
    }

    public String getMangaNewsectionTitle() {
        return mangaNewsectionTitle;
    }

    /**
     * Reads mangaPicimageUrl, whose declaration sits after the getters; where a field appears in
     * the source does not affect this access.
     */
    public String getMangaPicimageUrl() {
        return mangaPicimageUrl;
    }

    public String getMangaReads() {
        return mangaReads;
    }

    public ArrayList<MangaRoleBean> getMangaRoles() {
        return mangaRoles;
    }

    public ArrayList<MangaSectionBean> getMangaRolls() {
        return mangaRolls;
    }

    public int getMangaSectionType() {
        return mangaSectionType;
    }

    public int getMangaStyle() {
        return mangaStyle;
    }

    public String getMangaTheme() {
        return mangaTheme;
    }

    public String getMangaVulgarDescription() {
        return mangaVulgarDescription;
    }

    public String getMangaVulgarImage() {
        return mangaVulgarImage;
    }

    public String getMangaVulgarTitle() {
        return mangaVulgarTitle;
    }

    public int getMangaWhoset() {
        return mangaWhoset;
    }

    public ArrayList<MangaSectionBean> getMangaWords() {
        return mangaWords;
    }

    /**
     * Returns the live map. A caller still holding it after setPayMangaSections runs keeps the old
     * map, because the setter replaces the reference instead of changing the contents.
     */
    public HashMap<Integer, PayMangaSectionBean> getPayMangaSections() {
        return payMangaSections;
    }

    public HashMap<String, Integer> getPayedList() {
        return payedList;
    }

    public HashMap<Integer, PromotionBean> getPromotionList() {
        return promotionList;
    }

    public int getReadSectionApppage() {
        return readSectionApppage;
    }

    public int getReadSectionId() {
        return readSectionId;
    }

    public int getReadSectionPage() {
        return readSectionPage;
    }

    public String getRelateClubId() {
        return relateClubId;
    }

    public String getShareContent() {
        return shareContent;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public int getShowListType() {
        return showListType;
    }

    public HashMap<String, String> getVideo() {
        return video;
    }

    /**
     * Declared apart from the other fields but used the same way: it defaults to null and is
     * written only by setMangaPicimageUrl.
     */
    private String mangaPicimageUrl;

    public void setAppDiversion(AppDiversion appDiversion) {
        this.appDiversion = appDiversion;
    }

    public void setAuthority(int authority) {
        this.authority = authority;
    }

    public void setFrameAppUrl(String frameAppUrl) {
        this.frameAppUrl = frameAppUrl;
    }

    public void setFrameSource(String frameSource) {
        this.frameSource = frameSource;
    }

    public void setFrameSourceLogo(String frameSourceLogo) {
        this.frameSourceLogo = frameSourceLogo;
    }

    public void setIsDownloadSelectAll(int isDownloadSelectAll) {
        this.isDownloadSelectAll = isDownloadSelectAll;
    }

    public void setIsFrame(int isFrame) {
        this.isFrame = isFrame;
    }

    public void setIsFrameApp(int isFrameApp) {
        this.isFrameApp = isFrameApp;
    }

    public void setIsMustPay(int isMustPay) {
        this.isMustPay = isMustPay;
    }

    /**
     * The parameter differs from the field only in the case of its first letter, so the
     * unqualified assignment already targets the field without this.
     */
    public void setIsShowFighting(int isShowFighting) {
        IsShowFighting = isShowFighting;
    }

    public void setIsShowRelateClub(int isShowRelateClub) {
        this.isShowRelateClub = isShowRelateClub;
    }

    public void setIsShowSectionImageUrl(int isShowSectionImageUrl) {
        this.isShowSectionImageUrl = isShowSectionImageUrl;
    }

    public void setMangaAuthor(String mangaAuthor) {
        this.mangaAuthor = mangaAuthor;
    }

    public void setMangaConnotation(int mangaConnotation) {
        this.mangaConnotation = mangaConnotation;
    }

    public void setMangaCoverimageUrl(String mangaCoverimageUrl) {
        this.mangaCoverimageUrl = mangaCoverimageUrl;
    }

    public void setMangaDetailVersion(String mangaDetailVersion) {
        this.mangaDetailVersion = mangaDetailVersion;
    }

    public void setMangaDrama(int mangaDrama) {
        this.mangaDrama = mangaDrama;
    }

    /**
     * Keeps the caller's list reference; passing null clears the list, and getMangaEpisode then
     * returns null.
     */
    public void setMangaEpisode(ArrayList<MangaSectionBean> mangaEpisode) {
        this.mangaEpisode = mangaEpisode;
    }

    public void setMangaFightingCapacity(String mangaFightingCapacity) {
        this.mangaFightingCapacity = mangaFightingCapacity;
    }

    public void setMangaGrade(String mangaGrade) {
        this.mangaGrade = mangaGrade;
    }

    public void setMangaHideReason(String mangaHideReason) {
        this.mangaHideReason = mangaHideReason;
    }

    public void setMangaHot(int mangaHot) {
        this.mangaHot = mangaHot;
    }

    public void setMangaId(int mangaId) {
        this.mangaId = mangaId;
    }

    public void setMangaIntro(String mangaIntro) {
        this.mangaIntro = mangaIntro;
    }

    public void setMangaIsNewest(int mangaIsNewest) {
        this.mangaIsNewest = mangaIsNewest;
    }

    public void setMangaIsOver(int mangaIsOver) {
        this.mangaIsOver = mangaIsOver;
    }

    public void setMangaIsVip(int mangaIsVip) {
        this.mangaIsVip = mangaIsVip;
    }

    public void setMangaIsVulgar(int mangaIsVulgar) {
        this.mangaIsVulgar = mangaIsVulgar;
    }

    public void setMangaLabel(ArrayList<MDMangaLabelBean> mangaLabel) {
        this.mangaLabel = mangaLabel;
    }

    public void setMangaName(String mangaName) {
        this.mangaName = mangaName;
    }

    public void setMangaNewestTime(String mangaNewestTime) {
        this.mangaNewestTime = mangaNewestTime;
    }

    public void setMangaNewsectionName(String mangaNewsectionName) {
        this.mangaNewsectionName = mangaNewsectionName;
    }

    public void setMangaNewsectionTitle(String mangaNewsectionTitle) {
        this.mangaNewsectionTitle = mangaNewsectionTitle;
    }

    public void setMangaPicimageUrl(String mangaPicimageUrl) {
        this.mangaPicimageUrl = mangaPicimageUrl;
    }

    public void setMangaReads(String mangaReads) {
        this.mangaReads = mangaReads;
    }

    public void setMangaRoles(ArrayList<MangaRoleBean> mangaRoles) {
        this.mangaRoles = mangaRoles;
    }

    public void setMangaRolls(ArrayList<MangaSectionBean> mangaRolls) {
        this.mangaRolls = mangaRolls;
    }

    public void setMangaSectionType(int mangaSectionType) {
        this.mangaSectionType = mangaSectionType;
    }

    public void setMangaStyle(int mangaStyle) {
        this.mangaStyle = mangaStyle;
    }

    public void setMangaTheme(String mangaTheme) {
        this.mangaTheme = mangaTheme;
    }

    public void setMangaVulgarDescription(String mangaVulgarDescription) {
        this.mangaVulgarDescription = mangaVulgarDescription;
    }

    public void setMangaVulgarImage(String mangaVulgarImage) {
        this.mangaVulgarImage = mangaVulgarImage;
    }

    public void setMangaVulgarTitle(String mangaVulgarTitle) {
        this.mangaVulgarTitle = mangaVulgarTitle;
    }

    public void setMangaWhoset(int mangaWhoset) {
        this.mangaWhoset = mangaWhoset;
    }

    public void setMangaWords(ArrayList<MangaSectionBean> mangaWords) {
        this.mangaWords = mangaWords;
    }

    /**
     * Replaces the whole map reference; entries of the previous map are not merged in.
     */
    public void setPayMangaSections(HashMap<Integer, PayMangaSectionBean> payMangaSections) {
        this.payMangaSections = payMangaSections;
    }

    public void setPayedList(HashMap<String, Integer> payedList) {
        this.payedList = payedList;
    }

    public void setPromotionList(HashMap<Integer, PromotionBean> promotionList) {
        this.promotionList = promotionList;
    }

    /**
     * No relation to readSectionPage is enforced; the two values are set separately.
     */
    public void setReadSectionApppage(int readSectionApppage) {
        this.readSectionApppage = readSectionApppage;
    }

    public void setReadSectionId(int readSectionId) {
        this.readSectionId = readSectionId;
    }

    public void setReadSectionPage(int readSectionPage) {
        this.readSectionPage = readSectionPage;
    }

    public void setRelateClubId(String relateClubId) {
        this.relateClubId = relateClubId;
    }

    public void setShareContent(String shareContent) {
        this.shareContent = shareContent;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public void setShowListType(int showListType) {
        this.showListType = showListType;
    }

    /**
     * Same replace-not-merge behaviour as the other map setters; passing null leaves getVideo
     * returning null.
     */
    public void setVideo(HashMap<String, String> video) {
        this.video = video;
    }

    /**
     * Prints only the fields from mangaName through readSectionApppage; appDiversion, every field
     * declared after it, and mangaPicimageUrl do not appear in the output.
     */
    @Override
    public String toString() {
        // String concatenation calls String.valueOf on each value, so null fields print as null
        // and lists print through their own toString. For example, an unset bean gives
        // mangaName='null', mangaId=0 and mangaWords=null.
        return "GetDetailBean{" +
                "mangaName='" + mangaName + '\'' +
                ", mangaCoverimageUrl='" + mangaCoverimageUrl + '\'' +
                ", mangaId=" + mangaId +
                ", mangaAuthor='" + mangaAuthor + '\'' +
                ", mangaGrade='" + mangaGrade + '\'' +
                ", mangaTheme='" + mangaTheme + '\'' +
                ", mangaHot=" + mangaHot +
                ", mangaIntro='" + mangaIntro + '\'' +
                ", mangaIsNewest=" + mangaIsNewest +
                ", mangaIsOver=" + mangaIsOver +
                ", mangaNewsectionName='" + mangaNewsectionName + '\'' +
                ", mangaNewsectionTitle='" + mangaNewsectionTitle + '\'' +
                ", mangaNewestTime='" + mangaNewestTime + '\'' +
                ", mangaIsVulgar=" + mangaIsVulgar +
                ", mangaSectionType=" + mangaSectionType +
                ", mangaHideReason='" + mangaHideReason + '\'' +
                ", mangaWords=" + mangaWords +
                ", mangaRolls=" + mangaRolls +
                ", mangaEpisode=" + mangaEpisode +
                ", mangaStyle=" + mangaStyle +
                ", mangaDrama=" + mangaDrama +
                ", mangaWhoset=" + mangaWhoset +
                ", mangaConnotation=" + mangaConnotation +
                ", shareUrl='" + shareUrl + '\'' +
                ", shareContent='" + shareContent + '\'' +
                ", mangaDetailVersion='" + mangaDetailVersion + '\'' +
                ", isShowRelateClub=" + isShowRelateClub +
                ", relateClubId='" + relateClubId + '\'' +
                ", readSectionId=" + readSectionId +
                ", readSectionPage=" + readSectionPage +
                ", readSectionApppage=" + readSectionApppage +
                '}';
    }
}
