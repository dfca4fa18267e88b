package com.ng.mangazone.bean.pay;

import java.io.Serializable;

/**
 * One recharge product in a channel. It mixes a numeric amount with ready-made display strings.
 */
public class RechargeGoodsBean implements Serializable {

    private static final long serialVersionUID = -7399505271381734851L;

    /**
     * 活动Id
     */
    private String activityId;

    /**
     * 金额（分）
     */
    private float amount;

    /**
     * 金额(元)
     */
    private String amountString; 
    
    /**
     * 金额符号
     */
    private String amountSymbol;

    /**
     * 美元标签
     */
    private String amountText;

    /**
     * 金额单位
     */
    private String amountUnit;

    /**
     * 合币标签
     */
    private String cybAmountText;

    /**
     * 赠送标签
     */
    private String discountText;

    /**
     * 礼券标签
     */
    private String gbAmountText;

    /**
     * 商品ID
     */
    private String goodsId;

    /**
     * 商品名称
     */
    private String goodsName;

    /**
     * Icon图标地址
     */
    private String iconUrl;

    /**
     * 原价文本
     */
    private String originalAmountText;
    
    /**
     * 是否推荐
     */
    private boolean isRecommend;

    public String getActivityId() {
        return activityId;
    }

    public float getAmount() {
        return amount;
    }

    public String getAmountString() {
        return amountString;
    }

    public String getAmountSymbol() {
        return amountSymbol;
    }

    public String getAmountText() {
        return amountText;
    }

    public String getAmountUnit() {
        return amountUnit;
    }

    public String getCybAmountText() {
        return cybAmountText;
    }

    public String getDiscountText() {
        return discountText;
    }

    public String getGbAmountText() {
        return gbAmountText;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getOriginalAmountText() {
        return originalAmountText;
    }

    public boolean isRecommend() {
        return isRecommend;
    }

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }

    public void setAmount(float amount) {
        this.amount = amount;
    }

    public void setAmountString(String amountString) {
        this.amountString = amountString;
    }

    public void setAmountSymbol(String amountSymbol) {
        this.amountSymbol = amountSymbol;
    }

    public void setAmountText(String amountText) {
        this.amountText = amountText;
    }

    public void setAmountUnit(String amountUnit) {
        this.amountUnit = amountUnit;
    }

    public void setCybAmountText(String cybAmountText) {
        this.cybAmountText = cybAmountText;
    }

    public void setDiscountText(String discountText) {
        this.discountText = discountText;
    }

    public void setGbAmountText(String gbAmountText) {
        this.gbAmountText = gbAmountText;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public void setOriginalAmountText(String originalAmountText) {
        this.originalAmountText = originalAmountText;
    }

    public void setRecommend(boolean isRecommend) {
        this.isRecommend = isRecommend;
    }

    
    
}
