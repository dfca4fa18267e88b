package com.ng.mangazone.bean.pay;

import java.io.Serializable;
import java.util.List;

/**
 * Wraps a list of payment records. Neither this class nor PayHistory declares a serialVersionUID,
 * so changing fields changes the computed id.
 */
public class GetPayHistoryBean implements Serializable {
    
    /**
     * Non-static inner class. Each record holds a reference to its enclosing GetPayHistoryBean.
     */
    public class PayHistory implements Serializable{
        /**
         * 付费历史记录
         */
        /**
         * 获得来源
         */
        private String brief;

        /**
         * 1表示有详情，没有则不显示
         */
        private int canViewDetail;
        
        /**
         * 礼券数量（为负时是支出）
         */
        private float giftCoinAmount;
        
        /**
         * 漫画币变化（为负时是支出）
         */
        private float mangaCoinAmount;

        /**
         * 名称
         */
        private String name;

        /**
         * 订单ID
         */
        private String orderId;

        /**
         * 付费描述
         */
        private String payDescription;

        /**
         * 本地时间字符串
         */
        private String payTime;

        /**
         * 付费时间戳
         */
        private long payTimestamp;
        
        /**
         * Has no comment of its own and no documented sign convention, unlike the two coin
         * amounts.
         */
        private  int readingCoupons;

        public String getBrief() {
            return brief;
        }

        public int getCanViewDetail() {
            return canViewDetail;
        }

        public float getGiftCoinAmount() {
            return giftCoinAmount;
        }

        public float getMangaCoinAmount() {
            return mangaCoinAmount;
        }

        public String getName() {
            return name;
        }

        public String getOrderId() {
            return orderId;
        }

        public String getPayDescription() {
            return payDescription;
        }

        public String getPayTime() {
            return payTime;
        }

        public long getPayTimestamp() {
            return payTimestamp;
        }

        public int getReadingCoupons() {
            return readingCoupons;
        }

        public void setBrief(String brief) {
            this.brief = brief;
        }

        public void setCanViewDetail(int canViewDetail) {
            this.canViewDetail = canViewDetail;
        }

        public void setGiftCoinAmount(float giftCoinAmount) {
            this.giftCoinAmount = giftCoinAmount;
        }

        public void setMangaCoinAmount(float mangaCoinAmount) {
            this.mangaCoinAmount = mangaCoinAmount;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public void setPayDescription(String payDescription) {
            this.payDescription = payDescription;
        }

        public void setPayTime(String payTime) {
            this.payTime = payTime;
        }

        public void setPayTimestamp(long payTimestamp) {
            this.payTimestamp = payTimestamp;
        }

        public void setReadingCoupons(int readingCoupons) {
            this.readingCoupons = readingCoupons;
        }

    }

    private static final long serialVersionUID = -135490684109413253L;

    private List<PayHistory> payHistories;

    public List<PayHistory> getPayHistories() {
        return payHistories;
    }

    public void setPayHistories(List<PayHistory> payHistories) {
        this.payHistories = payHistories;
    }
    
    

}
