/*
 * Holds an order from the pay server: its trade code, developer payload, pay type, two ways to
 * open payment (a URL or an HTML page), the amount, a notify URL and a display name. The amount
 * appears twice, as the raw amount string and as an AmountBean with value and unit. The class does
 * not keep the two in step, so each getter returns whatever was set on that field.
 */
package com.ng.mangazone.bean.pay;

import java.io.Serializable;

/** An order created by the pay server (owntrade), parsed from its introducer. */
public class OwntradeBean implements Serializable {
    private static final long serialVersionUID = 1L;

    private String tradeCode;
    private String developerPayload;
    private int payType;
    /**
     * payUrl and payHtml are independent fields; either can be null, and nothing in this class
     * chooses between them.
     */
    private String payUrl;
    private String payHtml;
    /**
     * Raw amount text; amountBean below is not built from it here.
     */
    private String amount;
    private String notifyUrl;
    private String displayName;
    private AmountBean amountBean;

    public String getTradeCode() {
        return tradeCode;
    }

    public void setTradeCode(String tradeCode) {
        this.tradeCode = tradeCode;
    }

    public String getDeveloperPayload() {
        return developerPayload;
    }

    public void setDeveloperPayload(String developerPayload) {
        this.developerPayload = developerPayload;
    }

    public int getPayType() {
        return payType;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }

    public String getPayUrl() {
        return payUrl;
    }

    public void setPayUrl(String payUrl) {
        this.payUrl = payUrl;
    }

    public String getPayHtml() {
        return payHtml;
    }

    public void setPayHtml(String payHtml) {
        this.payHtml = payHtml;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getNotifyUrl() {
        return notifyUrl;
    }

    public void setNotifyUrl(String notifyUrl) {
        this.notifyUrl = notifyUrl;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public AmountBean getAmountBean() {
        return amountBean;
    }

    public void setAmountBean(AmountBean amountBean) {
        this.amountBean = amountBean;
    }

}
