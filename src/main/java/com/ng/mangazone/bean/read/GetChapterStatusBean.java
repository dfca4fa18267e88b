/*
 * Holds the answer to whether a chapter can be read, along with everything needed to unlock it.
 * That covers status, the current and original price, both balances, coupons, the auto-purchase
 * flag, promotion texts, the offer wall entry, an incentive video ad and the batch cost.
 * ChapterCost describes buying the unbought paid chapters at once, with its own prices and a
 * Discount label. Every field is set and read without checks. The rule linking status, price and
 * balance is the server's, and this class does not recompute it.
 */
package com.ng.mangazone.bean.read;

import com.ng.mangazone.bean.account.IntegralwallEntranceInfo;
import com.ng.mangazone.bean.ad.IncentiveVideoAdBean;

import java.io.Serializable;

/**
 * manga/getChapterStatus: whether the user may read a chapter. status 1 open (free or bought), 2
 * locked and the balance is too low (recharge), 3 locked and the balance pays for it (buy). The
 * chapter's price (mangaCoin), the balance, the reading coupons and the auto-purchase switch, and
 * chapterCost: the price of all published paid chapters the user has not bought, with their ids.
 */
public class GetChapterStatusBean implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * 0 is none of the documented cases and is also what an unset status reads as.
     */
    private int status;
    /**
     * Whole manga coins, while remainingGiftCoin is a float, so adding them gives a float: 30 plus
     * 2.5 is 32.5.
     */
    private int remainingMangaCoin;
    private float remainingGiftCoin;
    /**
     * The price to pay now. originalMangaCoin is the undiscounted price, so 60 against 80 marks a
     * 20-coin saving.
     */
    private int mangaCoin;
    private int originalMangaCoin;
    private String chapterDescription;
    /**
     * The coupon count as the server sent it; this class does not weigh it against status.
     */
    private int readingCouponCount;
    private int isAutoPay;
    /**
     * An int code whose values this class does not define.
     */
    private int showPromotionTimeType;
    /**
     * promotionDescription and promotionEndTime are kept as server text; the end time is not
     * parsed, so any countdown has to parse it first.
     */
    private String promotionDescription;
    private String promotionEndTime;
    /**
     * Null until set; the class builds no default object.
     */
    private IntegralwallEntranceInfo integralwallInfo;
    private IncentiveVideoAdBean incentiveVideoAd;
    /**
     * Null until set.
     */
    private ChapterCost chapterCost;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getRemainingMangaCoin() {
        return remainingMangaCoin;
    }

    public void setRemainingMangaCoin(int remainingMangaCoin) {
        this.remainingMangaCoin = remainingMangaCoin;
    }

    public float getRemainingGiftCoin() {
        return remainingGiftCoin;
    }

    public void setRemainingGiftCoin(float remainingGiftCoin) {
        this.remainingGiftCoin = remainingGiftCoin;
    }

    public int getMangaCoin() {
        return mangaCoin;
    }

    public void setMangaCoin(int mangaCoin) {
        this.mangaCoin = mangaCoin;
    }

    public int getOriginalMangaCoin() {
        return originalMangaCoin;
    }

    public void setOriginalMangaCoin(int originalMangaCoin) {
        this.originalMangaCoin = originalMangaCoin;
    }

    public String getChapterDescription() {
        return chapterDescription;
    }

    public void setChapterDescription(String chapterDescription) {
        this.chapterDescription = chapterDescription;
    }

    public int getReadingCouponCount() {
        return readingCouponCount;
    }

    public void setReadingCouponCount(int readingCouponCount) {
        this.readingCouponCount = readingCouponCount;
    }

    public int getIsAutoPay() {
        return isAutoPay;
    }

    public void setIsAutoPay(int isAutoPay) {
        this.isAutoPay = isAutoPay;
    }

    public int getShowPromotionTimeType() {
        return showPromotionTimeType;
    }

    public void setShowPromotionTimeType(int showPromotionTimeType) {
        this.showPromotionTimeType = showPromotionTimeType;
    }

    public String getPromotionDescription() {
        return promotionDescription;
    }

    public void setPromotionDescription(String promotionDescription) {
        this.promotionDescription = promotionDescription;
    }

    public String getPromotionEndTime() {
        return promotionEndTime;
    }

    public void setPromotionEndTime(String promotionEndTime) {
        this.promotionEndTime = promotionEndTime;
    }

    public IntegralwallEntranceInfo getIntegralwallInfo() {
        return integralwallInfo;
    }

    public void setIntegralwallInfo(IntegralwallEntranceInfo integralwallInfo) {
        this.integralwallInfo = integralwallInfo;
    }

    public IncentiveVideoAdBean getIncentiveVideoAd() {
        return incentiveVideoAd;
    }

    public void setIncentiveVideoAd(IncentiveVideoAdBean incentiveVideoAd) {
        this.incentiveVideoAd = incentiveVideoAd;
    }

    public ChapterCost getChapterCost() {
        return chapterCost;
    }

    public void setChapterCost(ChapterCost chapterCost) {
        this.chapterCost = chapterCost;
    }

    /**
     * The batch offer: mangaCoin and originalMangaCoin mean the same as the outer pair, but for
     * all chapters in chapterIds together.
     */
    public static class ChapterCost implements Serializable {
        private static final long serialVersionUID = 1L;

        private int mangaCoin;
        private int originalMangaCoin;
        /**
         * Kept as its own int; the class does not derive it from mangaCoin or from the coupon
         * count.
         */
        private int readingCouponMangaCoin;
        /**
         * A plain array, null until set; its length is how many chapters the batch price covers,
         * for example 3 ids for three chapters.
         */
        private int[] chapterIds;
        /**
         * Null until set; it holds display text only and carries no amount.
         */
        private Discount discount;

        public int getMangaCoin() {
            return mangaCoin;
        }

        public void setMangaCoin(int mangaCoin) {
            this.mangaCoin = mangaCoin;
        }

        public int getOriginalMangaCoin() {
            return originalMangaCoin;
        }

        public void setOriginalMangaCoin(int originalMangaCoin) {
            this.originalMangaCoin = originalMangaCoin;
        }

        public int getReadingCouponMangaCoin() {
            return readingCouponMangaCoin;
        }

        public void setReadingCouponMangaCoin(int readingCouponMangaCoin) {
            this.readingCouponMangaCoin = readingCouponMangaCoin;
        }

        public int[] getChapterIds() {
            return chapterIds;
        }

        public void setChapterIds(int[] chapterIds) {
            this.chapterIds = chapterIds;
        }

        public Discount getDiscount() {
            return discount;
        }

        public void setDiscount(Discount discount) {
            this.discount = discount;
        }

    }

    /**
     * A label shown with the batch price: content text and a color string, both unparsed here.
     */
    public static class Discount implements Serializable {
        private static final long serialVersionUID = 1L;

        private String content;
        /**
         * The color is kept as text; this class neither parses nor checks its format.
         */
        private String color;

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getColor() {
            return color;
        }

        public void setColor(String color) {
            this.color = color;
        }

    }
}
