/*
 * Carries start-page advertising data: a version, a save date, a refresh version, a weighting
 * flag, an error flag and a list of Ads entries. Each entry describes one ad's target, image,
 * display limits, counters and vendor. Setters and getters pass references straight through, so
 * the ads list handed out is the bean's own. Ads is an inner class, so every instance is bound to
 * an enclosing GetStartPageAdsBean, and serializing an Ads also writes that enclosing bean. Both
 * toString methods print only part of the fields.
 */
package com.ng.mangazone.bean.read;

import com.ng.mangazone.bean.read.MangaPlatformAdBean.MaterialBean;

import java.io.Serializable;
import java.util.ArrayList;

public class GetStartPageAdsBean implements Serializable {
    /**
     * This id is fixed so stored instances keep reading back; changing it makes earlier serialized
     * data unreadable.
     */
    private static final long serialVersionUID = -5745980497910843216L;

    /**
     * Held as text and null until set; unlike saveDate, it has no default.
     */
    private String version;/*广告版本*/
    /**
     * Starts as an empty string rather than null, so reading it before setSaveDate is called gives
     * "". A later setSaveDate(null) still makes it null.
     */
    private String saveDate = "";
    private String refreshVersion;
    /**
     * Starts at 0, the int default. Each Ads entry carries its own weight, and this class has no
     * logic tying this flag to those weights; it is only stored and returned.
     */
    private int isWithWeight = 0;
    /**
     * Null until setAds is called. The getter returns this same list, so adding to or removing
     * from it changes the bean.
     */
    private ArrayList<Ads> ads;

    private int isBusinessAdError;


    public ArrayList<Ads> getAds() {
        return ads;
    }

    public void setAds(ArrayList<Ads> ads) {
        this.ads = ads;
    }

    public String getRefreshVersion() {
        return refreshVersion;
    }

    public void setRefreshVersion(String refreshVersion) {
        this.refreshVersion = refreshVersion;
    }

    public int getIsWithWeight() {
        return isWithWeight;
    }

    public void setIsWithWeight(int isWithWeight) {
        this.isWithWeight = isWithWeight;
    }

    public int getIsBusinessAdError() {
        return isBusinessAdError;
    }

    public void setIsBusinessAdError(int isBusinessAdError) {
        this.isBusinessAdError = isBusinessAdError;
    }

    /**
     * Non-static inner class: creating one needs an enclosing instance, written as outer.new
     * Ads(). Each entry holds a hidden reference to that instance, so serializing a single Ads
     * also serializes the whole enclosing bean, including every other entry in ads.
     */
    public class Ads  implements Serializable{
        private static final long serialVersionUID = -2687451487346976733L;
        /**
         * An entry can carry several destinations at once (manga ids, webUrl, appUrl, and
         * moduleRouteURL with its params). Nothing here makes them exclusive or picks one.
         */
        private int mangaId;
        private int mangaSectionId;
        private String webUrl;
        private int mangaCategoryType;
        private int mangaSubcategoryId;
        private String appUrl;
        private int skipType;
        /**
         * Limits and durations are stored as given with no range check, so zero or negative values
         * pass through to callers unchanged.
         */
        private int showLimitNum;
        private String adsId;
        private String adsImageUrl;   /*广告 图片地址*/
        private int canIgnore;
        private int showDuration;
        private int weight;       /*广告权重*/
        private int isShowAdSign;
        /**
         * These counters have no increment method here: callers must read, add and set them back,
         * and nothing guards against overflow past Integer.MAX_VALUE.
         */
        private int appShowNum;     /*app端显示次数*/
        private int appClickNum;      /*app端点击次数*/
        private int vendor;
        private String vendorPid;

        private String adSignUrl;

        private String moduleRouteURL;
        private String moduleRouteParams;

        private int isIntergrated;
        private int isClickHide;

        /**
         * MaterialBean is the type nested in MangaPlatformAdBean. It must be Serializable for a
         * non-null material to serialize with this entry.
         */
        private MaterialBean material;

        /**
         * Starts false. Both setLoadFail and setIsLoadFail write this same field, so either name
         * works and the most recent call wins.
         */
        private boolean isLoadFail = false;

        private  String vendorName;

        public MaterialBean getMaterial() {
            return material;
        }

        public void setMaterial(MaterialBean material) {
            this.material = material;
        }

        public boolean isLoadFail() {
            return isLoadFail;
        }

        public void setLoadFail(boolean loadFail) {
            isLoadFail = loadFail;
        }

        public void setIsLoadFail(boolean isLoadFail) {
            this.isLoadFail = isLoadFail;
        }

        public int getIsClickHide() {
            return isClickHide;
        }

        public void setIsClickHide(int isClickHide) {
            this.isClickHide = isClickHide;
        }

        public int getIsIntergrated() {
            return isIntergrated;
        }

        public void setIsIntergrated(int isIntergrated) {
            this.isIntergrated = isIntergrated;
        }

        public int getWeight() {
            return weight;
        }

        public void setWeight(int weight) {
            this.weight = weight;
        }

        public String getVendorName() {
            return vendorName;
        }

        public void setVendorName(String vendorName) {
            this.vendorName = vendorName;
        }

        public int getVendor() {
            return vendor;
        }

        public void setVendor(int vendor) {
            this.vendor = vendor;
        }

        public String getVendorPid() {
            return vendorPid;
        }

        public void setVendorPid(String vendorPid) {
            this.vendorPid = vendorPid;
        }

        public int getAppClickNum() {
            return appClickNum;
        }

        public void setAppClickNum(int appClickNum) {
            this.appClickNum = appClickNum;
        }

        public int getAppShowNum() {
            return appShowNum;
        }

        public void setAppShowNum(int appShowNum) {
            this.appShowNum = appShowNum;
        }

        public int getIsShowAdSign() {
            return isShowAdSign;
        }

        public void setIsShowAdSign(int isShowAdSign) {
            this.isShowAdSign = isShowAdSign;
        }

        public String getAdSignUrl() {
            return adSignUrl;
        }

        public void setAdSignUrl(String adSignUrl) {
            this.adSignUrl = adSignUrl;
        }


        public int getMangaId() {
            return mangaId;
        }

        public void setMangaId(int mangaId) {
            this.mangaId = mangaId;
        }

        public int getMangaSectionId() {
            return mangaSectionId;
        }

        public void setMangaSectionId(int mangaSectionId) {
            this.mangaSectionId = mangaSectionId;
        }

        public String getWebUrl() {
            return webUrl;
        }

        public void setWebUrl(String webUrl) {
            this.webUrl = webUrl;
        }

        public int getMangaCategoryType() {
            return mangaCategoryType;
        }

        public void setMangaCategoryType(int mangaCategoryType) {
            this.mangaCategoryType = mangaCategoryType;
        }

        public int getMangaSubcategoryId() {
            return mangaSubcategoryId;
        }

        public void setMangaSubcategoryId(int mangaSubcategoryId) {
            this.mangaSubcategoryId = mangaSubcategoryId;
        }

        public String getAppUrl() {
            return appUrl;
        }

        public void setAppUrl(String appUrl) {
            this.appUrl = appUrl;
        }

        public int getSkipType() {
            return skipType;
        }

        public void setSkipType(int skipType) {
            this.skipType = skipType;
        }

        public int getShowLimitNum() {
            return showLimitNum;
        }

        public void setShowLimitNum(int showLimitNum) {
            this.showLimitNum = showLimitNum;
        }

        public String getAdsId() {
            return adsId;
        }

        public void setAdsId(String adsId) {
            this.adsId = adsId;
        }

        public String getAdsImageUrl() {
            return adsImageUrl;
        }

        public void setAdsImageUrl(String adsImageUrl) {
            this.adsImageUrl = adsImageUrl;
        }

        public int getCanIgnore() {
            return canIgnore;
        }

        public void setCanIgnore(int canIgnore) {
            this.canIgnore = canIgnore;
        }

        public int getShowDuration() {
            return showDuration;
        }

        public void setShowDuration(int showDuration) {
            this.showDuration = showDuration;
        }

        public String getModuleRouteURL() {
            return moduleRouteURL;
        }

        public void setModuleRouteURL(String moduleRouteURL) {
            this.moduleRouteURL = moduleRouteURL;
        }

        public String getModuleRouteParams() {
            return moduleRouteParams;
        }

        public void setModuleRouteParams(String moduleRouteParams) {
            this.moduleRouteParams = moduleRouteParams;
        }


        /**
         * Leaves out isIntergrated, isLoadFail and vendorName, so those three never appear in this
         * output. material is printed through MaterialBean's own toString.
         */
        @Override
        public String toString() {
            return "Ads{" +
                    "mangaId=" + mangaId +
                    ", mangaSectionId=" + mangaSectionId +
                    ", webUrl='" + webUrl + '\'' +
                    ", mangaCategoryType=" + mangaCategoryType +
                    ", mangaSubcategoryId=" + mangaSubcategoryId +
                    ", appUrl='" + appUrl + '\'' +
                    ", skipType=" + skipType +
                    ", showLimitNum=" + showLimitNum +
                    ", adsId='" + adsId + '\'' +
                    ", adsImageUrl='" + adsImageUrl + '\'' +
                    ", canIgnore=" + canIgnore +
                    ", showDuration=" + showDuration +
                    ", weight=" + weight +
                    ", moduleRouteURL='" + moduleRouteURL + '\'' +
                    ", moduleRouteParams='" + moduleRouteParams + '\'' +
                    ", isShowAdSign=" + isShowAdSign +
                    ", adSignUrl='" + adSignUrl + '\'' +
                    ", appShowNum=" + appShowNum +
                    ", appClickNum=" + appClickNum +
                    ", vendor=" + vendor +
                    ", vendorPid='" + vendorPid + '\'' +
                    ", isClickHide=" + isClickHide +
                    ", material=" + material +
                    '}';
        }
    }

    public String getSaveDate() {
        return saveDate;
    }

    public void setSaveDate(String saveDate) {
        this.saveDate = saveDate;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    /**
     * Prints each Ads entry through its own toString inside the list output. isBusinessAdError is
     * not included, so it never shows here.
     */
    @Override
    public String toString() {
        return "GetStartPageAdsBean{" +
                "saveDate='" + saveDate + '\'' +
                ", version='" + version + '\'' +
                ", refreshVersion='" + refreshVersion + '\'' +
                ", isWithWeight=" + isWithWeight +
                ", ads=" + ads +
                '}';
    }
}
