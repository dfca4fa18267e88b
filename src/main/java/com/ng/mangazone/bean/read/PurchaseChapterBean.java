/*
 * Carries the result of buying chapters: a status code, three balances left afterwards and the ids
 * of the chapters involved. Every value comes from the reply, and nothing here recomputes the
 * balances.
 */
package com.ng.mangazone.bean.read;

import java.io.Serializable;

/** manga/purchaseChapter: status 0 too few coins, 1 bought, 2 failed; the balance after it. */
public class PurchaseChapterBean implements Serializable {
    private static final long serialVersionUID = 1L;

    private int status;
    private int remainingMangaCoin;
    /**
     * Unlike the int manga-coin balance, this is a float. For example, 2.5f stays 2.5 for display,
     * while a cast to int gives 2.
     */
    private float remainingGiftCoin;
    private int readingCouponCount;
    /**
     * This is null when the reply leaves it out. The getter returns the same array, so writing
     * into it changes this bean.
     */
    private int[] chapterIds;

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

    public int getReadingCouponCount() {
        return readingCouponCount;
    }

    public void setReadingCouponCount(int readingCouponCount) {
        this.readingCouponCount = readingCouponCount;
    }

    public int[] getChapterIds() {
        return chapterIds;
    }

    public void setChapterIds(int[] chapterIds) {
        this.chapterIds = chapterIds;
    }

}
