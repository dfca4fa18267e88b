/*
 * Holds one page of reading coupons and the version string that asks for the page after it. Each
 * ReadingCoupon ties a coupon id and type to a manga, a count, a status, a short text and two
 * times. The list and the cursor belong together: the list is shown, and version is what continues
 * from the end of this page. Nothing here filters coupons by status or expiry; that is left to
 * whoever reads status and expireTime.
 */
package com.ng.mangazone.bean.pay;

import java.io.Serializable;
import java.util.List;

/**
 * wallet/getReadingCoupons and wallet/getExpiredReadingCoupons: one page of the user's reading
 * coupons (a coupon pays for one chapter; readingCouponType 0 any comic, 1 one comic), and the
 * cursor of the next page.
 */
public class GetReadingCouponsBean implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * Null until set; the getter supplies no empty-list default.
     */
    private List<ReadingCoupon> readingCoupons;
    /**
     * Opaque text that this class never interprets; a null or empty value is not checked here.
     */
    private String version;

    public List<ReadingCoupon> getReadingCoupons() {
        return readingCoupons;
    }

    public void setReadingCoupons(List<ReadingCoupon> readingCoupons) {
        this.readingCoupons = readingCoupons;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public static class ReadingCoupon implements Serializable {
        private static final long serialVersionUID = 1L;

        /**
         * A string id, unlike the int mangaId, so it is compared as text.
         */
        private String readingCouponId;
        private int readingCouponType;
        /**
         * Applies to type 1 coupons. For type 0, no single comic is named, so this value is not
         * one to match a comic against.
         */
        private int mangaId;
        private String mangaName;
        private String mangaCoverimageUrl;
        /**
         * How many coupons this entry stands for; the class does not lower it as coupons are
         * spent.
         */
        private int readingCouponCount;
        /** 0 offered, to be gained; 1 gained, to be used; 2 used; 3 expired. */
        private int status;
        private String brief;
        /**
         * A field whose name starts with get, which gives the accessor pair getGetTime and
         * setGetTime; keep those names if a parser binds fields by bean property.
         */
        private String getTime;
        /**
         * Kept as text. Status 3 and this time are separate fields, and nothing here keeps them in
         * step.
         */
        private String expireTime;

        public String getReadingCouponId() {
            return readingCouponId;
        }

        public void setReadingCouponId(String readingCouponId) {
            this.readingCouponId = readingCouponId;
        }

        public int getReadingCouponType() {
            return readingCouponType;
        }

        public void setReadingCouponType(int readingCouponType) {
            this.readingCouponType = readingCouponType;
        }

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

        public int getReadingCouponCount() {
            return readingCouponCount;
        }

        public void setReadingCouponCount(int readingCouponCount) {
            this.readingCouponCount = readingCouponCount;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getBrief() {
            return brief;
        }

        public void setBrief(String brief) {
            this.brief = brief;
        }

        public String getGetTime() {
            return getTime;
        }

        public void setGetTime(String getTime) {
            this.getTime = getTime;
        }

        public String getExpireTime() {
            return expireTime;
        }

        public void setExpireTime(String expireTime) {
            this.expireTime = expireTime;
        }
    }
}
