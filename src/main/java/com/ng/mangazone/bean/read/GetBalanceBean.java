/*
 * Holds the wallet balance as plain fields: two float coin balances, an int coupon count and the
 * offer wall entry. It declares no serialVersionUID, so Java derives one from its shape. The coin
 * balances are kept apart and no total is computed, so a shown total is their sum: for example,
 * 50.0 plus 12.5 is 62.5.
 */
package com.ng.mangazone.bean.read;

import com.ng.mangazone.bean.account.IntegralwallEntranceInfo;
import java.io.Serializable;

/**
 * The wallet's balance reply: manga coins and bonus (gift) coins, reading coupons, and the entry
 * to the offer wall.
 */
public class GetBalanceBean implements Serializable {
    private float mangaCoinBalance;
    private float giftCoinBalance;
    /**
     * A whole count of coupons, not a coin amount.
     */
    private int coupons;
    private IntegralwallEntranceInfo integralwallEntranceInfo;

    public float getMangaCoinBalance() {
        return mangaCoinBalance;
    }

    public void setMangaCoinBalance(float mangaCoinBalance) {
        this.mangaCoinBalance = mangaCoinBalance;
    }

    public float getGiftCoinBalance() {
        return giftCoinBalance;
    }

    public void setGiftCoinBalance(float giftCoinBalance) {
        this.giftCoinBalance = giftCoinBalance;
    }

    public int getCoupons() {
        return coupons;
    }

    public void setCoupons(int coupons) {
        this.coupons = coupons;
    }

    public IntegralwallEntranceInfo getIntegralwallEntranceInfo() {
        return integralwallEntranceInfo;
    }

    public void setIntegralwallEntranceInfo(IntegralwallEntranceInfo integralwallEntranceInfo) {
        this.integralwallEntranceInfo = integralwallEntranceInfo;
    }
}
