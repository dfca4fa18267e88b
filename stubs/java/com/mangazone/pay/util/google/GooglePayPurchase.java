/* Stand-in for the app's pay module: a purchase still to be reported (a type only). */
package com.mangazone.pay.util.google;

public class GooglePayPurchase extends GooglePurchase {
    public GooglePayPurchase(String item, String data, String signature, String productId) {
        super(item, data, signature, productId);
    }
}
