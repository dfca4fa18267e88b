/*
 * Holds one page of feed data: an optional banner-ad block, an int layout type, a list of banners
 * and a list of sections. Each Sections entry points at up to four section objects (book list,
 * manga, rank, topic) plus an int type. The ad block nests a list of Ad groups, each wrapping a
 * list of AdCommonBean. Every member is a field with a getter and setter and no logic. BannerAd,
 * Ad and Banners are inner classes, so building one needs an enclosing instance; Sections is
 * static.
 */
package com.ng.mangazone.bean.discover;

import com.ng.mangazone.bean.ad.AdCommonBean;

import java.io.Serializable;
import java.util.List;

public class ForUBean implements Serializable {

    private static final long serialVersionUID = 8448183942793326170L;

    /**
     * Null until set, because nothing here creates a default block, so callers of getBannerAd()
     * must handle null.
     */
    private BannerAd bannerAd;
    private int layoutType;
    private List<Banners> banners;
    private List<Sections> sections;


    public BannerAd getBannerAd() {
        return bannerAd;
    }

    public void setBannerAd(BannerAd bannerAd) {
        this.bannerAd = bannerAd;
    }

    public int getLayoutType() {
        return layoutType;
    }

    public void setLayoutType(int layoutType) {
        this.layoutType = layoutType;
    }

    public List<Banners> getBanners() {
        return banners;
    }

    public void setBanners(List<Banners> banners) {
        this.banners = banners;
    }

    public List<Sections> getSections() {
        return sections;
    }

    public void setSections(List<Sections> sections) {
        this.sections = sections;
    }

    /**
     * An inner class without a serialVersionUID, so an instance needs an enclosing ForUBean, and
     * serializing it writes that ForUBean too. Its stream identity is computed from the class
     * shape.
     */
    public class BannerAd implements Serializable {

        private int refreshIfReappear;
        private List<Ad> ads;
        /**
         * The setter stores the caller's array and the getter hands back that same array, so
         * writing into the returned int[] changes this bean's positions.
         */
        private int[] adIndexPosition;

        public int getRefreshIfReappear() {
            return refreshIfReappear;
        }

        public void setRefreshIfReappear(int refreshIfReappear) {
            this.refreshIfReappear = refreshIfReappear;
        }

        public List<Ad> getAds() {
            return ads;
        }

        public void setAds(List<Ad> ads) {
            this.ads = ads;
        }

        public int[] getAdIndexPosition() {
            return adIndexPosition;
        }

        public void setAdIndexPosition(int[] adIndexPosition) {
            this.adIndexPosition = adIndexPosition;
        }

        /**
         * Nested two levels deep as an inner class of BannerAd, so creating an Ad takes a
         * BannerAd, which in turn takes a ForUBean.
         */
        public class Ad implements Serializable {

            private int showDurationMillisecond;
            /**
             * Shares the name ads with BannerAd's field but holds AdCommonBean records, one level
             * below BannerAd's list of Ad groups.
             */
            private List<AdCommonBean> ads;

            public int getShowDurationMillisecond() {
                return showDurationMillisecond;
            }

            public void setShowDurationMillisecond(int showDurationMillisecond) {
                this.showDurationMillisecond = showDurationMillisecond;
            }

            public List<AdCommonBean> getAds() {
                return ads;
            }

            public void setAds(List<AdCommonBean> ads) {
                this.ads = ads;
            }

        }
    }

    /**
     * An inner class like BannerAd. Each banner carries its own showDurationMillisecond,
     * independent of the durations inside BannerAd.Ad.
     */
    public class Banners implements Serializable {

        private int id;
        private String imgUrl;
        private int showDurationMillisecond;
        private String title;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public int getShowDurationMillisecond() {
            return showDurationMillisecond;
        }

        public void setShowDurationMillisecond(int showDurationMillisecond) {
            this.showDurationMillisecond = showDurationMillisecond;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

    /**
     * Static nested, so entries can be built without a ForUBean. Nothing here links type to which
     * of the four section references is set, and any of them may be null, so a reader should check
     * the one it uses.
     */
    public static class Sections implements Serializable {

        private ForUBeanBookListSection booklistSection;
        private int id;
        private ForUBeanMangaSection mangaSection;
        private ForUBeanRankSection rankSection;
        private ForUBeanTopicSection topicSection;
        private int type;

        public ForUBeanBookListSection getBooklistSection() {
            return booklistSection;
        }

        public void setBooklistSection(ForUBeanBookListSection booklistSection) {
            this.booklistSection = booklistSection;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public ForUBeanMangaSection getMangaSection() {
            return mangaSection;
        }

        public void setMangaSection(ForUBeanMangaSection mangaSection) {
            this.mangaSection = mangaSection;
        }

        public ForUBeanRankSection getRankSection() {
            return rankSection;
        }

        public void setRankSection(ForUBeanRankSection rankSection) {
            this.rankSection = rankSection;
        }

        public ForUBeanTopicSection getTopicSection() {
            return topicSection;
        }

        public void setTopicSection(ForUBeanTopicSection topicSection) {
            this.topicSection = topicSection;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }
    }
}
