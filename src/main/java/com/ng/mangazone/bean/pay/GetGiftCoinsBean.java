package com.ng.mangazone.bean.pay;

import java.io.Serializable;
import java.util.List;

/**
 * Wraps the list of gift coin records. The list is null until it is set, so check it before
 * iterating.
 */
public class GetGiftCoinsBean implements Serializable{
    private static final long serialVersionUID = -9014445850345555970L;

    
    /**
     * Non-static inner class, so each record keeps a link to its enclosing GetGiftCoinsBean, and
     * serializing a record also serializes that outer bean.
     */
    public class GiftCoinHistory implements Serializable{

        private static final long serialVersionUID = 5842883191183135831L;


        /*
         * 剩余可用礼券，单位：分。
         */
        private String availableAmount;

        /*
         * 业务信息，例如：{“promotionId”: 1234}
         */
        private String bizInfo;

        /**
         * 获得来源
         */
        private String brief;

        /**
         * 获得的时间
         */
        private String getTime;

        /**
         * 获得某些礼券的时间
         */
        private String getTimestamp;

        /**
         * 礼券记录ID
         */
        private String id;

        /**
         * 原始额度，单位：分
         */
        private String orignalAmount;

        /**
         * 状态，1：使用中，2：已过期
         */
        private int status;

        public String getAvailableAmount() {
            return availableAmount;
        }

        public String getBizInfo() {
            return bizInfo;
        }

        public String getBrief() {
            return brief;
        }

        public String getGetTime() {
            return getTime;
        }

        public String getGetTimestamp() {
            return getTimestamp;
        }

        public String getId() {
            return id;
        }

        public String getOrignalAmount() {
            return orignalAmount;
        }

        public int getStatus() {
            return status;
        }

        public void setAvailableAmount(String availableAmount) {
            this.availableAmount = availableAmount;
        }

        public void setBizInfo(String bizInfo) {
            this.bizInfo = bizInfo;
        }

        public void setBrief(String brief) {
            this.brief = brief;
        }

        public void setGetTime(String getTime) {
            this.getTime = getTime;
        }

        public void setGetTimestamp(String getTimestamp) {
            this.getTimestamp = getTimestamp;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setOrignalAmount(String orignalAmount) {
            this.orignalAmount = orignalAmount;
        }

        public void setStatus(int status) {
            this.status = status;
        }

    }

    private List<GiftCoinHistory> giftCoins;

    public List<GiftCoinHistory> getGiftCoins() {
        return giftCoins;
    }

    public void setGiftCoins(List<GiftCoinHistory> giftCoins) {
        this.giftCoins = giftCoins;
    }
}
