/* Stand-in for the app's pay module: a PayPal payment to report to the server. */
package com.mangazone.pay.paypal;

public class PaypalParameter {
    private String extra;
    private String notifyUri;
    private String tradeCode;

    public PaypalParameter(String extra, String notifyUri, String tradeCode) {
        this.extra = extra;
        this.notifyUri = notifyUri;
        this.tradeCode = tradeCode;
    }

    public String getExtra() {
        return extra;
    }

    public String getNotifyUri() {
        return notifyUri;
    }

    public String getTradeCode() {
        return tradeCode;
    }
}
