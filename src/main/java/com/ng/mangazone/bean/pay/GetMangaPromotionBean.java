package com.ng.mangazone.bean.pay;

import java.io.Serializable;

/**
 * Promotion summary for a manga. The same three fields are repeated in
 * GetMoreDownChapterNeedCostBean.
 */
public class GetMangaPromotionBean implements Serializable{

    private static final long serialVersionUID = 6727777610595756444L;

    /**
     * 促销描述
     */
    private String promotionDescription;
    
    /**
     * 到期日期
     */
    private String promotionEndTime;
    
    /**
     * 1:限时 2:限章（限制章节) 0:非限时 非限章
     */
    private int showPromotionTimeType;

    public String getPromotionDescription() {
        return promotionDescription;
    }

    public String getPromotionEndTime() {
        return promotionEndTime;
    }

    public int getShowPromotionTimeType() {
        return showPromotionTimeType;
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

    
    
    
}
