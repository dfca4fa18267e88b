package com.ng.mangazone.bean.pay;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Result of reporting a Google Play purchase. Only status equal to 1 means success. It declares no
 * serialVersionUID.
 */
public class NotifyGooglePayBean implements Serializable{

    /**
     * 结果值：如果通知成功该值为1
     */
    private int status;

    /**
     * Google返回并需要消耗的对象Key
     */
    private HashMap<String, ValueBean> consumePurchaseTokens;

    public HashMap<String, ValueBean> getConsumePurchaseTokens() {
        return consumePurchaseTokens;
    }

    public int getStatus() {
        return status;
    }

    public void setConsumePurchaseTokens(HashMap<String, ValueBean> consumePurchaseTokens) {
        this.consumePurchaseTokens = consumePurchaseTokens;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
