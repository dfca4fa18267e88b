/* Stand-in for the app's pay module: one store purchase as the server's notify call takes it. */
package com.mangazone.pay.util.google;

public class GooglePurchase {
    private final String item;
    private final String data;
    private final String signature;
    private final String productId;

    public GooglePurchase(String item, String data, String signature, String productId) {
        this.item = item;
        this.data = data;
        this.signature = signature;
        this.productId = productId;
    }

    public String getItem() {
        return item;
    }

    public String getData() {
        return data;
    }

    public String getSignature() {
        return signature;
    }

    public String getProductId() {
        return productId;
    }
}
