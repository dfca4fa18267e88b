package com.ng.mangazone.bean.pay;

import com.ng.mangazone.bean.read.AppDiversion;

import java.io.Serializable;

/**
 * Cost quote for downloading several chapters, made up of chapter pricing, account balances,
 * promotion info and a diversion object.
 */
public class GetMoreDownChapterNeedCostBean implements Serializable{
    
    
    /**
     * Non-static inner class, so it carries a reference to the outer bean through serialization.
     */
    public class Downpaychapter implements Serializable{
        private static final long serialVersionUID = -5918921888106200540L;
        
        /**
         * 章节数
         */
        private int chapterCount;
        
        /**
         * 所需漫画币
         */
        private int mangaCoin;
        
        /**
         * 未折扣前漫画币总价
         */
        private int originalMangaCoin;
        
        /**
         * 阅读券可抵扣部分漫画币
         */
        private int readingCouponMangaCoin;

        public int getChapterCount() {
            return chapterCount;
        }

        public int getMangaCoin() {
            return mangaCoin;
        }

        public int getOriginalMangaCoin() {
            return originalMangaCoin;
        }

        public int getReadingCouponMangaCoin() {
            return readingCouponMangaCoin;
        }

        public void setChapterCount(int chapterCount) {
            this.chapterCount = chapterCount;
        }

        public void setMangaCoin(int mangaCoin) {
            this.mangaCoin = mangaCoin;
        }

        public void setOriginalMangaCoin(int originalMangaCoin) {
            this.originalMangaCoin = originalMangaCoin;
        }

        public void setReadingCouponMangaCoin(int readingCouponMangaCoin) {
            this.readingCouponMangaCoin = readingCouponMangaCoin;
        }
        
    }

    /**
     * Non-static inner class, so serializing it also serializes the enclosing
     * GetMoreDownChapterNeedCostBean.
     */
    public class UserAccountInfo implements Serializable{
        private static final long serialVersionUID = 2039387242823206311L;
        
        /**
         * 可用阅读券张数
         */
        private int readingCouponCount;
        
        /**
         * 剩余礼券
         */
        private int remainingGiftCoin;
        
        /**
         * 剩余漫画币
         */
        private int remainingMangaCoin;
        
        /**
         * 账户状态：1为正常，2为已锁定，3为已销户
         */
        private int status;

        public int getReadingCouponCount() {
            return readingCouponCount;
        }

        public int getRemainingGiftCoin() {
            return remainingGiftCoin;
        }

        public int getRemainingMangaCoin() {
            return remainingMangaCoin;
        }

        public int getStatus() {
            return status;
        }

        public void setReadingCouponCount(int readingCouponCount) {
            this.readingCouponCount = readingCouponCount;
        }

        public void setRemainingGiftCoin(int remainingGiftCoin) {
            this.remainingGiftCoin = remainingGiftCoin;
        }

        public void setRemainingMangaCoin(int remainingMangaCoin) {
            this.remainingMangaCoin = remainingMangaCoin;
        }

        public void setStatus(int status) {
            this.status = status;
        }
        
    }

    private static final long serialVersionUID = 2876092893225940811L;
    
    private AppDiversion appDiversion;
    
    private Downpaychapter downpaychapter;
    
    private String promotionDescription;
    
    private String promotionEndTime;
    
    /**
     * Uses the same 0, 1 and 2 codes as GetMangaPromotionBean.showPromotionTimeType.
     */
    private int showPromotionTimeType;
    
    private UserAccountInfo userAccountInfo;

    public AppDiversion getAppDiversion() {
        return appDiversion;
    }

    public Downpaychapter getDownpaychapter() {
        return downpaychapter;
    }

    public String getPromotionDescription() {
        return promotionDescription;
    }

    public String getPromotionEndTime() {
        return promotionEndTime;
    }

    public int getShowPromotionTimeType() {
        return showPromotionTimeType;
    }

    public UserAccountInfo getUserAccountInfo() {
        return userAccountInfo;
    }

    public void setAppDiversion(AppDiversion appDiversion) {
        this.appDiversion = appDiversion;
    }

    public void setDownpaychapter(Downpaychapter downpaychapter) {
        this.downpaychapter = downpaychapter;
    }

    public void setPromotionDescription(String promotionDescription) {
        this.promotionDescription = promotionDescription;
    }

    public void setPromotionEndTime(String promotionEndTime) {
        this.promotionEndTime = promotionEndTime;
    }

    public void setShowPromotionTimeType(int showPromotionTimeType) {
        this.showPromotionTimeType = showPromotionTimeType;
    }

    public void setUserAccountInfo(UserAccountInfo userAccountInfo) {
        this.userAccountInfo = userAccountInfo;
    }
}
