/*
 * Carries what the reader uses for one chapter: permission and payment flags, neighbouring chapter
 * ids, image URLs with a host list and image slice data, vulgar-content notices, app-promotion and
 * share data, and vertical-layout flags. All fields are set and read through plain getters and
 * setters, with no validation and no field updated from another. Consistency between related
 * values such as authority, hasPayed and payStatus is therefore left to the code that fills the
 * bean.
 */
package com.ng.mangazone.bean.read;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 阅读章节的信息
 */
public class ReadChapterBean implements Serializable {
    /**
     * Serialization version id; a change makes previously serialized chapters fail to deserialize.
     */
    private static final long serialVersionUID = 914741104795646373L;

    private int authority;//状态，1表示有权限阅读，0表示阅读查询模式
    /**
     * authority, hasPayed and isMustPay are three separate ints, each 0 when unset; none is
     * derived from another here.
     */
    private int hasPayed;// 1、已购买，0未购买
    private int isMustPay;// 是否需要付费才能阅读  是：1     否：0
    private int readWay;//阅读方案
    /**
     * Two boolean flags for the next and previous direction, false by default, set independently
     * of the id fields below.
     */
    private boolean readNextIsWai;
    private boolean readPreIsWai;
    /**
     * The two real chapter ints and previousId/nextId are four independent fields. Nothing here
     * keeps them equal or nonzero, and an unset one reads 0.
     */
    private int realPreChapter;//真实的上一话
    private int realNextChapter;//真实的下一话
    private int previousId;//上一话ID
    private int nextId;//下一话ID
    private int mangaSectionId;// 当前话ID
    /**
     * mangaId and mangaSectionId are plain ints, with no check that the section belongs to the
     * manga.
     */
    private int mangaId;//当前漫画ID
    private String mangaName;//漫画名字
    private String mangaSectionName;//当前话名字
    private String mangaSectionTitle;//当前话标题

    /**
     * Kept as opaque strings; nothing in this class reads or combines query and hostKey.
     */
    private String query;
    private String hostKey;
    private String mangaVulgarTitle;// 审核文字
    private String mangaVulgarDescription;//漫画存在低俗信息的原因
    private String mangaVulgarImage;//低俗图片
    private String frameAppUrl;

    /**
     * Null until set. setMangaSectionImages keeps the given list rather than a copy, so later
     * edits to that list show up here.
     */
    private ArrayList<String> mangaSectionImages;//图片请求路径
    /**
     * Element types must be Serializable for the whole bean to serialize; a non-serializable
     * element makes writeObject throw NotSerializableException.
     */
    private ArrayList<MHRImgSliceInfoBean> imgSliceInfo;     //图片混淆的相关信息
    private ArrayList<MHRImageInciseBean> inciseInfo;//阅读图片切片信息
    /**
     * Defaults to 0, the non-vulgar value, so a bean never given this flag reads as not vulgar.
     */
    private int mangaIsVulgar;//是否是低俗漫画 1：低俗 0，非
    private String mangaHideReason;//漫画隐藏的原因

    /**
     * Also stored by reference; nothing here checks it against mangaSectionImages.
     */
    private ArrayList<String> hostList;//图片路径，如果图片集合无URL，便用此数据

    private String sectionUrl;//查询模式的时候,URL有值
    /**
     * Defaults to 0, so the promotion frame flag stays off unless set to 1; frameAppUrl is a
     * separate field and is not checked against it.
     */
    private int isFrameApp;//该标志位为1时，阅读界面展示APP推广框
    /**
     * VipBean and AppDiversion must be Serializable, or serializing a bean that holds one throws
     * NotSerializableException.
     */
    private VipBean vip;//vip相关的信息
    private String version;// 版本
    private int sectionType;// 章节类型(1:普通,2:连载,3:快看网请求数据)暂无用到

    private AppDiversion appDiversion;
    /**
     * shareContent, shareUrl and shareIcon are independent strings; any may be null while the
     * others are set.
     */
    private String shareContent;
    private String shareUrl;
    private String shareIcon;
    /**
     * An unset payStatus reads 0, the same value as a failed purchase, so a bean never given a
     * status looks like a failure to whoever reads this field.
     */
    private int payStatus;// 3已经付费, 2补差价, 1馒头不足, 0购买失败

    /**
     * The three vertical-layout fields are set to 0 explicitly, matching the int default. An
     * initializer applies only to newly constructed beans, not deserialized ones.
     */
    private int isVerticalManga = 0;//是否是竖版漫画 0 默认值 不是 1是
    private int isVerticalMangaSection = 0;//是否是竖版话 0 默认值 不是 1是
    /**
     * Chooses between two cut schemes by 0 or 1; any other int is stored without error.
     */
    private int verticalMangaCutType = 0;// 0 mod9/10 缺失方式  1 mod5 缺失方式

    public AppDiversion getAppDiversion() {
        return appDiversion;
    }

    public int getAuthority() {
        return authority;
    }

    public String getFrameAppUrl() {
        return frameAppUrl;
    }

    public int getHasPayed() {
        return hasPayed;
    }

    public String getHostKey() {
        return hostKey;
    }

    /**
     * Returns the stored list itself, not a copy; null if never set.
     */
    public ArrayList<String> getHostList() {
        return hostList;
    }

    public ArrayList<MHRImgSliceInfoBean> getImgSliceInfo() {
        return imgSliceInfo;
    }

    public ArrayList<MHRImageInciseBean> getInciseInfo() {
        return inciseInfo;
    }

    public int getIsFrameApp() {
        return isFrameApp;
    }

    public int getIsMustPay() {
        return isMustPay;
    }

    public int getIsVerticalManga() {
        return isVerticalManga;
    }

    public int getIsVerticalMangaSection() {
        return isVerticalMangaSection;
    }

    public String getMangaHideReason() {
        return mangaHideReason;
    }

    public int getMangaId() {
        return mangaId;
    }

    public int getMangaIsVulgar() {
        return mangaIsVulgar;
    }

    public String getMangaName() {
        return mangaName;
    }

    public int getMangaSectionId() {
        return mangaSectionId;
    }

    public ArrayList<String> getMangaSectionImages() {
        return mangaSectionImages;
    }

    public String getMangaSectionName() {
        return mangaSectionName;
    }

    public String getMangaSectionTitle() {
        return mangaSectionTitle;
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

    public int getNextId() {
        return nextId;
    }

    public int getPayStatus() {
        return payStatus;
    }

    public int getPreviousId() {
        return previousId;
    }

    public String getQuery() {
        return query;
    }

    public int getReadWay() {
        return readWay;
    }

    public int getRealNextChapter() {
        return realNextChapter;
    }

    public int getRealPreChapter() {
        return realPreChapter;
    }

    public int getSectionType() {
        return sectionType;
    }

    public String getSectionUrl() {
        return sectionUrl;
    }

    public String getShareContent() {
        return shareContent;
    }

    public String getShareIcon() {
        return shareIcon;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public String getVersion() {
        return version;
    }

    public int getVerticalMangaCutType() {
        return verticalMangaCutType;
    }

    public VipBean getVip() {
        return vip;
    }

    /**
     * Boolean getters use the is prefix, so the accessor for readNextIsWai is isReadNextIsWai.
     */
    public boolean isReadNextIsWai() {
        return readNextIsWai;
    }

    public boolean isReadPreIsWai() {
        return readPreIsWai;
    }

    public void setAppDiversion(AppDiversion appDiversion) {
        this.appDiversion = appDiversion;
    }

    public void setAuthority(int authority) {
        this.authority = authority;
    }

    public void setFrameAppUrl(String frameAppUrl) {
        this.frameAppUrl = frameAppUrl;
    }

    public void setHasPayed(int hasPayed) {
        this.hasPayed = hasPayed;
    }

    public void setHostKey(String hostKey) {
        this.hostKey = hostKey;
    }

    /**
     * Stores the caller's list by reference; later changes to it are visible through getHostList.
     */
    public void setHostList(ArrayList<String> hostList) {
        this.hostList = hostList;
    }

    public void setImgSliceInfo(ArrayList<MHRImgSliceInfoBean> imgSliceInfo) {
        this.imgSliceInfo = imgSliceInfo;
    }

    public void setInciseInfo(ArrayList<MHRImageInciseBean> inciseInfo) {
        this.inciseInfo = inciseInfo;
    }

    public void setIsFrameApp(int isFrameApp) {
        this.isFrameApp = isFrameApp;
    }

    public void setIsMustPay(int isMustPay) {
        this.isMustPay = isMustPay;
    }

    public void setIsVerticalManga(int isVerticalManga) {
        this.isVerticalManga = isVerticalManga;
    }

    public void setIsVerticalMangaSection(int isVerticalMangaSection) {
        this.isVerticalMangaSection = isVerticalMangaSection;
    }

    public void setMangaHideReason(String mangaHideReason) {
        this.mangaHideReason = mangaHideReason;
    }

    public void setMangaId(int mangaId) {
        this.mangaId = mangaId;
    }

    public void setMangaIsVulgar(int mangaIsVulgar) {
        this.mangaIsVulgar = mangaIsVulgar;
    }

    public void setMangaName(String mangaName) {
        this.mangaName = mangaName;
    }

    public void setMangaSectionId(int mangaSectionId) {
        this.mangaSectionId = mangaSectionId;
    }

    public void setMangaSectionImages(ArrayList<String> mangaSectionImages) {
        this.mangaSectionImages = mangaSectionImages;
    }

    public void setMangaSectionName(String mangaSectionName) {
        this.mangaSectionName = mangaSectionName;
    }

    public void setMangaSectionTitle(String mangaSectionTitle) {
        this.mangaSectionTitle = mangaSectionTitle;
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

    public void setNextId(int nextId) {
        this.nextId = nextId;
    }

    /**
     * Any int is accepted; only 0 through 3 have meanings listed on the field.
     */
    public void setPayStatus(int payStatus) {
        this.payStatus = payStatus;
    }

    public void setPreviousId(int previousId) {
        this.previousId = previousId;
    }

    public void setQuery(String query) {
        this.query = query;
    }

    public void setReadNextIsWai(boolean readNextIsWai) {
        this.readNextIsWai = readNextIsWai;
    }

    public void setReadPreIsWai(boolean readPreIsWai) {
        this.readPreIsWai = readPreIsWai;
    }

    public void setReadWay(int readWay) {
        this.readWay = readWay;
    }

    public void setRealNextChapter(int realNextChapter) {
        this.realNextChapter = realNextChapter;
    }

    public void setRealPreChapter(int realPreChapter) {
        this.realPreChapter = realPreChapter;
    }

    public void setSectionType(int sectionType) {
        this.sectionType = sectionType;
    }

    public void setSectionUrl(String sectionUrl) {
        this.sectionUrl = sectionUrl;
    }

    public void setShareContent(String shareContent) {
        this.shareContent = shareContent;
    }

    public void setShareIcon(String shareIcon) {
        this.shareIcon = shareIcon;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public void setVerticalMangaCutType(int verticalMangaCutType) {
        this.verticalMangaCutType = verticalMangaCutType;
    }

    public void setVip(VipBean vip) {
        this.vip = vip;
    }

    @Override
    public String toString() {
        // Builds a one-line dump of most fields; lists print through their own toString and nulls
        // print as 'null'. Left out are payment and permission state (authority, hasPayed,
        // isMustPay, payStatus), the vulgar title, description and image, frameAppUrl, isFrameApp,
        // vip, appDiversion and shareIcon, so a log of this string cannot confirm them.
        return "ReadChapterBean{" +
                "mangaId=" + mangaId +
                ", readNextIsWai=" + readNextIsWai +
                ", readPreIsWai=" + readPreIsWai +
                ", realPreChapter=" + realPreChapter +
                ", realNextChapter=" + realNextChapter +
                ", previousId=" + previousId +
                ", nextId=" + nextId +
                ", mangaSectionId=" + mangaSectionId +
                ", mangaName='" + mangaName + '\'' +
                ", mangaSectionName='" + mangaSectionName + '\'' +
                ", mangaSectionTitle='" + mangaSectionTitle + '\'' +
                ", query='" + query + '\'' +
                ", hostKey='" + hostKey + '\'' +
                ", hostList=" + hostList +
                ", mangaSectionImages=" + mangaSectionImages +
                ", imgSliceInfo=" + imgSliceInfo +
                ", inciseInfo=" + inciseInfo +
                ", readWay=" + readWay +
                ", mangaIsVulgar=" + mangaIsVulgar +
                ", sectionUrl='" + sectionUrl + '\'' +
                ", mangaHideReason='" + mangaHideReason + '\'' +
                ", version='" + version + '\'' +
                ", sectionType=" + sectionType +
                ", shareUrl='" + shareUrl + '\'' +
                ", shareContent='" + shareContent + '\'' +
                ", isVerticalManga=" + this.isVerticalManga +
                ", isVerticalMangaSection=" + this.isVerticalMangaSection +
                ", verticalMangaCutType=" + this.verticalMangaCutType +
                '}';
    }
}
