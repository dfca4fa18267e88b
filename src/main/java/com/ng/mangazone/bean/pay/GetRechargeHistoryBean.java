/*
 * Holds one page of recharge records and a version string that asks for the following page. Each
 * RechargeHistory names an order and describes it with a name, a short text, the manga coins and
 * gift coins it added, and a time. The two amounts are separate floats and no total is stored, so
 * a sum is the reader's job: for example, 100.0 plus 20.0 gives 120.0.
 */
package com.ng.mangazone.bean.pay;

import java.io.Serializable;
import java.util.List;

/** wallet/getRechargeHistory: one page of the coins bought, newest first, and the cursor of the next. */
public class GetRechargeHistoryBean implements Serializable {
    private static final long serialVersionUID = 1L;

    private List<RechargeHistory> rechargeHistories;
    /**
     * Opaque cursor, not interpreted here.
     */
    private String version;

    public List<RechargeHistory> getRechargeHistories() {
        return rechargeHistories;
    }

    public void setRechargeHistories(List<RechargeHistory> rechargeHistories) {
        this.rechargeHistories = rechargeHistories;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public static class RechargeHistory implements Serializable {
        private static final long serialVersionUID = 1L;

        /**
         * The order id is text and is compared and shown exactly as given.
         */
        private String orderId;
        private String name;
        private String brief;
        /**
         * Stored as a float, so Java's default formatting prints 100 as 100.0 unless the caller
         * formats it.
         */
        private float mangaCoinAmount;
        private float giftCoinAmount;
        private String rechargeTime;

        public String getOrderId() {
            return orderId;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getBrief() {
            return brief;
        }

        public void setBrief(String brief) {
            this.brief = brief;
        }

        public float getMangaCoinAmount() {
            return mangaCoinAmount;
        }

        public void setMangaCoinAmount(float mangaCoinAmount) {
            this.mangaCoinAmount = mangaCoinAmount;
        }

        public float getGiftCoinAmount() {
            return giftCoinAmount;
        }

        public void setGiftCoinAmount(float giftCoinAmount) {
            this.giftCoinAmount = giftCoinAmount;
        }

        public String getRechargeTime() {
            return rechargeTime;
        }

        public void setRechargeTime(String rechargeTime) {
            this.rechargeTime = rechargeTime;
        }
    }
}
