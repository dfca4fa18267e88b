/*
 * Bundles the advertising configuration used while reading: per-slot numeric settings on the outer
 * bean, the ad lists and their sizes in the inner Ads object, the last-page switches in
 * AfterLastPage, and the interstitial timing rules in InterstitialSettingBean. Every method is a
 * plain getter or setter, so the classes share no state and impose no call order. Fields that are
 * never set read back as 0 for ints and null for objects and lists. Several names repeat across
 * levels, such as adRecommend and adAfterPages, but each one is a separate field.
 */
package com.ng.mangazone.bean.read;

import com.ng.mangazone.bean.ad.AdCommonBean;
import com.ng.mangazone.bean.ad.AdInterPageSettingBean;
import com.ng.mangazone.bean.ad.ReadFrequencyControlBean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * An unset int field and one set explicitly to 0 look the same to callers, because the bean has no
 * presence flags. The same name on the outer bean and on Ads refers to two independent values that
 * must be set one by one.
 */
public class ReadingAdBean implements Serializable {
    /**
     * Keep this number fixed: Java serialization compares it when reading a stored instance, and a
     * different value makes deserialization of older copies fail with InvalidClassException.
     */
    private static final long serialVersionUID = -72173149526049887L;
    // 广告内容
    private Ads ads;
    // 推荐广告
    private int adRecommend;
    // 星章节阅读内广告
    private AdInterPageSettingBean adInterPageSetting;
    // 中插广告位（和插屏广告是同一个东西）
    private InterstitialSettingBean interstitialSetting;
    // 发布日期未到的星章节，在最新一话“某话开放阅读”行上面插入
    private int adFavoriteBannerSection;
    // 在星章节阅读最后一页下方插入
    private int adFavoriteSection;
    // 补位广告:在每话最下方插入
    private int adReplenishAfterLastPage;
    // 补位广告:在阅读过程中插入
    private int adReplenishInterPage;
    // 信息流广告(无内容/最后一页插入)
    private AfterLastPage adAfterLastPage;
    // 信息流广告（中插）
    private ArrayList<Integer> adAfterPages;

    /**
     * Returns the AfterLastPage switch object, not ads; the ad entries for the same slot are read
     * through getAds().getAdAfterLastPage().
     */
    public AfterLastPage getAdAfterLastPage() {
        return adAfterLastPage;
    }

    /**
     * Returns the stored list itself rather than a copy, so a caller that adds or removes entries
     * changes this bean; it is null until setAdAfterPages is called.
     */
    public ArrayList<Integer> getAdAfterPages() {
        return adAfterPages;
    }

    /**
     * Reads 0 when the value was never supplied, which callers cannot tell apart from an explicit
     * 0.
     */
    public int getAdFavoriteBannerSection() {
        return adFavoriteBannerSection;
    }

    public int getAdFavoriteSection() {
        return adFavoriteSection;
    }

    public AdInterPageSettingBean getAdInterPageSetting() {
        return adInterPageSetting;
    }

    /**
     * This int is unrelated to Ads.getAdRecommend(), which holds a list under the same name;
     * updating one leaves the other unchanged.
     */
    public int getAdRecommend() {
        return adRecommend;
    }

    public int getAdReplenishAfterLastPage() {
        return adReplenishAfterLastPage;
    }

    public int getAdReplenishInterPage() {
        return adReplenishInterPage;
    }

    /**
     * Null until setAds runs, so callers must check before reading any ad list or size from it.
     */
    public Ads getAds() {
        return ads;
    }

    /**
     * Unlike Ads and AfterLastPage, the returned type is a static nested class, so it can exist
     * without any ReadingAdBean around it.
     */
    public InterstitialSettingBean getInterstitialSetting() {
        return interstitialSetting;
    }

    public void setAdAfterLastPage(AfterLastPage adAfterLastPage) {
        this.adAfterLastPage = adAfterLastPage;
    }

    /**
     * Stores the caller's list reference, so later edits the caller makes to that list show up
     * through getAdAfterPages.
     */
    public void setAdAfterPages(ArrayList<Integer> adAfterPages) {
        this.adAfterPages = adAfterPages;
    }

    public void setAdFavoriteBannerSection(int adFavoriteBannerSection) {
        this.adFavoriteBannerSection = adFavoriteBannerSection;
    }

    public void setAdFavoriteSection(int adFavoriteSection) {
        this.adFavoriteSection = adFavoriteSection;
    }

    public void setAdInterPageSetting(AdInterPageSettingBean adInterPageSetting) {
        this.adInterPageSetting = adInterPageSetting;
    }

    public void setAdRecommend(int adRecommend) {
        this.adRecommend = adRecommend;
    }

    public void setAdReplenishAfterLastPage(int adReplenishAfterLastPage) {
        this.adReplenishAfterLastPage = adReplenishAfterLastPage;
    }

    public void setAdReplenishInterPage(int adReplenishInterPage) {
        this.adReplenishInterPage = adReplenishInterPage;
    }

    /**
     * An Ads object keeps a hidden reference to the ReadingAdBean that created it, and that
     * reference does not change when the object is handed to a different bean here.
     */
    public void setAds(Ads ads) {
        this.ads = ads;
    }

    public void setInterstitialSetting(InterstitialSettingBean interstitialSetting) {
        this.interstitialSetting = interstitialSetting;
    }

    /**
     * As a non-static inner class, each Ads needs an enclosing instance (created as bean.new
     * Ads()) and keeps a reference to it; Java serialization writes that enclosing ReadingAdBean
     * along with the Ads object.
     */
    public class Ads implements Serializable {
        /**
         * This version number is independent of the outer class's, so each class can change shape
         * on its own without affecting the other's stored form.
         */
        private static final long serialVersionUID = 4900299056600212535L;
        // 推荐广告集合
        private ArrayList<AdCommonBean> adRecommend;
        // 星章节阅读内广告
        private ArrayList<AdCommonBean> adInterPage;
        // 插屏广告位
        private ArrayList<AdCommonBean> adInterstitial;
        // 发布日期未到的星章节，在最新一话“某话开放阅读”行上面插入
        private ArrayList<AdCommonBean> adFavoriteBannerSection;
        // 在星章节阅读最后一页下方插入
        private ArrayList<AdCommonBean> adFavoriteSection;
        // 补位广告:在每话最下方插入
        private ArrayList<AdCommonBean> adReplenishAfterLastPage;
        // 补位广告:在阅读过程中插入
        private ArrayList<AdCommonBean> adReplenishInterPage;
        // 信息流广告（无内容/最后一页插入）
        private ArrayList<AdCommonBean> adAfterLastPage;
        // 信息流广告(中插)
        private ArrayList<AdCommonBean> adAfterPages;
        // 推荐广告宽
        private int adRecommendWidth;
        // 推荐广告高
        private int adRecommendHeight;
        // 最下侧的宽
        private int adAfterLastPageWidth;
        // 最下侧的高
        private int adAfterLastPageHeight;
        // 中插的宽
        private int adInterPageWidth;
        // 中插的高
        private int adInterPageHeight;
        // 是否VIP去广告（最下侧）0否；1是
        private int isVipRemoveAdAfterLastPage;
        // 是否VIP去广告（中插）0否；1是
        private int isVipRemoveAdInterPage;
        // 是否VIP去广告（推荐）0否；1是
        private int isVipRemoveAdRecommend;

        public ArrayList<AdCommonBean> getAdAfterLastPage() {
            return adAfterLastPage;
        }

        /**
         * Sizes are plain ints with no unit or range check; a value that is missing reads 0, and
         * the bean does not guard against zero or negative sizes.
         */
        public int getAdAfterLastPageHeight() {
            return adAfterLastPageHeight;
        }

        public int getAdAfterLastPageWidth() {
            return adAfterLastPageWidth;
        }

        public ArrayList<AdCommonBean> getAdAfterPages() {
            return adAfterPages;
        }

        public ArrayList<AdCommonBean> getAdFavoriteBannerSection() {
            return adFavoriteBannerSection;
        }

        public ArrayList<AdCommonBean> getAdFavoriteSection() {
            return adFavoriteSection;
        }

        public ArrayList<AdCommonBean> getAdInterPage() {
            return adInterPage;
        }

        public int getAdInterPageHeight() {
            return adInterPageHeight;
        }

        public int getAdInterPageWidth() {
            return adInterPageWidth;
        }

        public ArrayList<AdCommonBean> getAdInterstitial() {
            return adInterstitial;
        }

        public ArrayList<AdCommonBean> getAdRecommend() {
            return adRecommend;
        }

        public int getAdRecommendHeight() {
            return adRecommendHeight;
        }

        public int getAdRecommendWidth() {
            return adRecommendWidth;
        }

        public ArrayList<AdCommonBean> getAdReplenishAfterLastPage() {
            return adReplenishAfterLastPage;
        }

        public ArrayList<AdCommonBean> getAdReplenishInterPage() {
            return adReplenishInterPage;
        }

        /**
         * Any int is accepted and returned unchanged, so a value outside the documented 0 and 1,
         * for example 2, passes through without error.
         */
        public int getIsVipRemoveAdAfterLastPage() {
            return isVipRemoveAdAfterLastPage;
        }

        public int getIsVipRemoveAdInterPage() {
            return isVipRemoveAdInterPage;
        }

        public int getIsVipRemoveAdRecommend() {
            return isVipRemoveAdRecommend;
        }

        public void setAdAfterLastPage(ArrayList<AdCommonBean> adAfterLastPage) {
            this.adAfterLastPage = adAfterLastPage;
        }

        public void setAdAfterLastPageHeight(int adAfterLastPageHeight) {
            this.adAfterLastPageHeight = adAfterLastPageHeight;
        }

        public void setAdAfterLastPageWidth(int adAfterLastPageWidth) {
            this.adAfterLastPageWidth = adAfterLastPageWidth;
        }

        public void setAdAfterPages(ArrayList<AdCommonBean> adAfterPages) {
            this.adAfterPages = adAfterPages;
        }

        public void setAdFavoriteBannerSection(ArrayList<AdCommonBean> adFavoriteBannerSection) {
            this.adFavoriteBannerSection = adFavoriteBannerSection;
        }

        public void setAdFavoriteSection(ArrayList<AdCommonBean> adFavoriteSection) {
            this.adFavoriteSection = adFavoriteSection;
        }

        public void setAdInterPage(ArrayList<AdCommonBean> adInterPage) {
            this.adInterPage = adInterPage;
        }

        public void setAdInterPageHeight(int adInterPageHeight) {
            this.adInterPageHeight = adInterPageHeight;
        }

        public void setAdInterPageWidth(int adInterPageWidth) {
            this.adInterPageWidth = adInterPageWidth;
        }

        public void setAdInterstitial(ArrayList<AdCommonBean> adInterstitial) {
            this.adInterstitial = adInterstitial;
        }

        public void setAdRecommend(ArrayList<AdCommonBean> adRecommend) {
            this.adRecommend = adRecommend;
        }

        public void setAdRecommendHeight(int adRecommendHeight) {
            this.adRecommendHeight = adRecommendHeight;
        }

        public void setAdRecommendWidth(int adRecommendWidth) {
            this.adRecommendWidth = adRecommendWidth;
        }

        public void setAdReplenishAfterLastPage(ArrayList<AdCommonBean> adReplenishAfterLastPage) {
            this.adReplenishAfterLastPage = adReplenishAfterLastPage;
        }

        public void setAdReplenishInterPage(ArrayList<AdCommonBean> adReplenishInterPage) {
            this.adReplenishInterPage = adReplenishInterPage;
        }

        public void setIsVipRemoveAdAfterLastPage(int isVipRemoveAdAfterLastPage) {
            this.isVipRemoveAdAfterLastPage = isVipRemoveAdAfterLastPage;
        }

        public void setIsVipRemoveAdInterPage(int isVipRemoveAdInterPage) {
            this.isVipRemoveAdInterPage = isVipRemoveAdInterPage;
        }

        public void setIsVipRemoveAdRecommend(int isVipRemoveAdRecommend) {
            this.isVipRemoveAdRecommend = isVipRemoveAdRecommend;
        }
    }

    /**
     * Holds just two int switches and no ad entries; like Ads it is an inner class that needs an
     * enclosing ReadingAdBean to be created.
     */
    public class AfterLastPage implements Serializable {
        private static final long serialVersionUID = -7811753298780101634L;
        // 最后一页的观察期开关：0-关闭，1-开启
        private int isOpen;
        // 最后一页的广告只在最后一话显示开关：0-不限，1-最后一话总显示，2-非最后一话显示
        private int onlyInLastSection;

        public int getIsOpen() {
            return isOpen;
        }

        /**
         * The setter does no range check, so a value outside 0 to 2, such as 3, is stored and
         * returned as given.
         */
        public int getOnlyInLastSection() {
            return onlyInLastSection;
        }

        public void setIsOpen(int isOpen) {
            this.isOpen = isOpen;
        }

        public void setOnlyInLastSection(int onlyInLastSection) {
            this.onlyInLastSection = onlyInLastSection;
        }
    }

    /**
     * Declares no serialVersionUID, so Java serialization derives one from the class structure;
     * adding, removing or retyping a field changes it and makes older serialized copies
     * unreadable.
     */
    public static class InterstitialSettingBean implements Serializable {
        // 是否开启广告观察期：0-关闭，1-开启
        private int isOpen;
        // 本话第几页出条广告
        private int readNextNum;
        // 本话第几页出条广告
        private int readOutNum;
        // 是否出条广告：0-关闭，1-开启
        private int readNext;
        // 是否出条广告：0-关闭，1-开启
        private int readOut;
        // 本话频控：广告显示间隔时间（s）
        private ReadFrequencyControlBean readNextFrequencyControl;
        // 向后话频控：广告显示间隔时间（s）
        private ReadFrequencyControlBean readOutFrequencyControl;
        // 广告调用频控重置时间，每天n点前后，默认0点
        private String resetTime;

        /**
         * An instance that was never filled in reads 0 here and in each of the other int switches.
         */
        public int getIsOpen() {
            return isOpen;
        }

        /**
         * readNext, readNextNum and readNextFrequencyControl form one group, and readOut,
         * readOutNum and readOutFrequencyControl form a parallel group; the two groups share no
         * state, so setting one leaves the other at its defaults.
         */
        public int getReadNext() {
            return readNext;
        }

        /**
         * Null when the configuration omits it, so check before reading its settings.
         */
        public ReadFrequencyControlBean getReadNextFrequencyControl() {
            return readNextFrequencyControl;
        }

        public int getReadNextNum() {
            return readNextNum;
        }

        public int getReadOut() {
            return readOut;
        }

        public ReadFrequencyControlBean getReadOutFrequencyControl() {
            return readOutFrequencyControl;
        }

        public int getReadOutNum() {
            return readOutNum;
        }

        /**
         * Kept as text with no parsing or format check in this class; null if unset, and any
         * interpretation of the reset hour is left to the caller.
         */
        public String getResetTime() {
            return resetTime;
        }

        public void setIsOpen(int isOpen) {
            this.isOpen = isOpen;
        }

        public void setReadNext(int readNext) {
            this.readNext = readNext;
        }

        public void setReadNextFrequencyControl(ReadFrequencyControlBean readNextFrequencyControl) {
            this.readNextFrequencyControl = readNextFrequencyControl;
        }

        public void setReadNextNum(int readNextNum) {
            this.readNextNum = readNextNum;
        }

        public void setReadOut(int readOut) {
            this.readOut = readOut;
        }

        public void setReadOutFrequencyControl(ReadFrequencyControlBean readOutFrequencyControl) {
            this.readOutFrequencyControl = readOutFrequencyControl;
        }

        public void setReadOutNum(int readOutNum) {
            this.readOutNum = readOutNum;
        }

        public void setResetTime(String resetTime) {
            this.resetTime = resetTime;
        }
    }
}
