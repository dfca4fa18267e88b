/*
 * Holds a Serializable comment-list result: a list of HotCommentBean, a count, and an ad block
 * built from three nested inner classes, CommentAd, Ad and Ads. All methods are plain getters and
 * setters. commentCount is stored separately from comments, so nothing keeps it equal to the
 * list's size. Each nested class is non-static, so an Ads holds its Ad, which holds its CommentAd,
 * which holds the outer bean, and serializing an Ads writes that whole chain.
 */
package com.ng.mangazone.bean.read;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class GetDetailCommentBean implements Serializable {
    /**
     * Fixed serialization identifier; each nested class declares its own, and changing any of them
     * breaks reading objects written under the old value.
     */
    private static final long serialVersionUID = 6659327035301719349L;
    private List<HotCommentBean> comments;
    /**
     * May differ from comments.size(), for example 120 here while the list holds 10 entries, since
     * no method compares the two.
     */
    private int commentCount;
    private CommentAd commentAd;

    public CommentAd getCommentAd() {
        return commentAd;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public List<HotCommentBean> getComments() {
        return comments;
    }

    public void setCommentAd(CommentAd commentAd) {
        this.commentAd = commentAd;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public void setComments(List<HotCommentBean> comments) {
        this.comments = comments;
    }

    /**
     * Creating one needs an enclosing GetDetailCommentBean, written as outer.new CommentAd().
     */
    public class CommentAd implements Serializable {
        private static final long serialVersionUID = -2641829762375990839L;


        /**
         * The getter returns this array itself, so writes into the returned array change the bean;
         * the array is null until set.
         */
        private int[] adIndexPosition;
        /**
         * Holds Ad objects, and each Ad holds its own list named ads of Ads elements, giving two
         * levels of lists under one name.
         */
        private ArrayList<Ad> ads;
        private int refreshIfReappear;

        public int[] getAdIndexPosition() {
            return adIndexPosition;
        }

        public ArrayList<Ad> getAds() {
            return ads;
        }

        public int getRefreshIfReappear() {
            return refreshIfReappear;
        }

        public void setAdIndexPosition(int[] adIndexPosition) {
            this.adIndexPosition = adIndexPosition;
        }

        public void setAds(ArrayList<Ad> ads) {
            this.ads = ads;
        }

        public void setRefreshIfReappear(int refreshIfReappear) {
            this.refreshIfReappear = refreshIfReappear;
        }

        /**
         * Nested two levels deep, so construction goes through a CommentAd instance, as
         * commentAd.new Ad().
         */
        public class Ad implements Serializable {
            private static final long serialVersionUID = -4863564743480640034L;

            private ArrayList<Ads> ads;

            public ArrayList<Ads> getAds() {
                return ads;
            }

            public void setAds(ArrayList<Ads> ads) {
                this.ads = ads;
            }

            /**
             * Innermost level; creating one needs an Ad instance, as ad.new Ads(), and it carries
             * the per-entry int and String values with no checks.
             */
            public class Ads implements Serializable {
                private static final long serialVersionUID = -292267310334553353L;

                private int adId;
                private String adSignUrl;
                private int adType;
                private int effectiveCloseTime;
                private String extraReport;

                public int getAdId() {
                    return adId;
                }

                public String getAdSignUrl() {
                    return adSignUrl;
                }

                public int getAdType() {
                    return adType;
                }

                public int getEffectiveCloseTime() {
                    return effectiveCloseTime;
                }

                public String getExtraReport() {
                    return extraReport;
                }

                /**
                 * Reads height, which is declared after these getters; declaration order does not
                 * affect access, and the int stays 0 until setHeight runs.
                 */
                public int getHeight() {
                    return height;
                }

                public int getIsIntergrated() {
                    return isIntergrated;
                }

                public int getIsShowAdSign() {
                    return isShowAdSign;
                }

                public int getShouldShowClose() {
                    return shouldShowClose;
                }

                public int getVendor() {
                    return vendor;
                }

                public String getVendorName() {
                    return vendorName;
                }

                public String getVendorPid() {
                    return vendorPid;
                }

                public int getWidth() {
                    return width;
                }

                private int height;
                private int isIntergrated;
                private int isShowAdSign;
                private int shouldShowClose;
                private int vendor;
                private String vendorName;
                private String vendorPid;
                private int width;

                public void setAdId(int adId) {
                    this.adId = adId;
                }

                public void setAdSignUrl(String adSignUrl) {
                    this.adSignUrl = adSignUrl;
                }

                public void setAdType(int adType) {
                    this.adType = adType;
                }

                public void setEffectiveCloseTime(int effectiveCloseTime) {
                    this.effectiveCloseTime = effectiveCloseTime;
                }

                public void setExtraReport(String extraReport) {
                    this.extraReport = extraReport;
                }

                public void setHeight(int height) {
                    this.height = height;
                }

                public void setIsIntergrated(int isIntergrated) {
                    this.isIntergrated = isIntergrated;
                }

                public void setIsShowAdSign(int isShowAdSign) {
                    this.isShowAdSign = isShowAdSign;
                }

                public void setShouldShowClose(int shouldShowClose) {
                    this.shouldShowClose = shouldShowClose;
                }

                public void setVendor(int vendor) {
                    this.vendor = vendor;
                }

                public void setVendorName(String vendorName) {
                    this.vendorName = vendorName;
                }

                public void setVendorPid(String vendorPid) {
                    this.vendorPid = vendorPid;
                }

                /**
                 * Like every setter here, stores the value unchanged, so zero or negative widths
                 * are accepted.
                 */
                public void setWidth(int width) {
                    this.width = width;
                }
            }
        }
    }
}
