/* Stand-in for the app's pay module: the card details of an Adyen payment. */
package com.mangazone.pay.adyen;

public class AdyenParameter {
    private String tradeCode;
    private String cardEncryptedJson;
    private String cardNumber;
    private String cardHolderName;
    private String cvc;
    private String expireMonth;
    private String expireYear;
    private String v2;

    public String getTradeCode() {
        return tradeCode;
    }

    public String getCardEncryptedJson() {
        return cardEncryptedJson;
    }

    public String getCardNumber() {
        return cardNumber;
    }

    public String getCardHolderName() {
        return cardHolderName;
    }

    public String getCvc() {
        return cvc;
    }

    public String getExpireMonth() {
        return expireMonth;
    }

    public String getExpireYear() {
        return expireYear;
    }

    /** The AES key that the order is encrypted with. */
    public String getV2() {
        return v2;
    }
}
