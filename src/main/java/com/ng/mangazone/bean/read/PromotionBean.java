/*
 * Carries the promotion shown on the reading screen for one chapter: its id, the current and
 * original coin amounts, and the promotion text, all stored and returned unchanged.
 */
package com.ng.mangazone.bean.read;

import java.io.Serializable;

/**
 * 阅读界面活动促销简介
 */
public class PromotionBean implements Serializable {
    private static final long serialVersionUID = -163527555775711889L;

    private int sectionId;//漫画章节id
    /**
     * Plain ints with no check between them: nothing here keeps mangaCoin at or below
     * originalMangaCoin, and either may be negative.
     */
    private int mangaCoin;//漫画币数量
    private int originalMangaCoin;//原漫画币数量
    private String promotionDescription;//活动文案

    public int getMangaCoin() {
        return mangaCoin;
    }

    public int getOriginalMangaCoin() {
        return originalMangaCoin;
    }

    public String getPromotionDescription() {
        return promotionDescription;
    }

    public int getSectionId() {
        return sectionId;
    }

    public void setMangaCoin(int mangaCoin) {
        this.mangaCoin = mangaCoin;
    }

    public void setOriginalMangaCoin(int originalMangaCoin) {
        this.originalMangaCoin = originalMangaCoin;
    }

    public void setPromotionDescription(String promotionDescription) {
        this.promotionDescription = promotionDescription;
    }

    public void setSectionId(int sectionId) {
        this.sectionId = sectionId;
    }
}
