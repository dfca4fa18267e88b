/* Stand-in for the app's pay module: the results a payment hands back to the screen. */
package paycallback;

import adyenpay.AdyenPayListener;

import com.mangazone.pay.adyen.AdyenParameter;
import com.mangazone.pay.config.YQPayStatus;
import com.mangazone.pay.paypal.PaypalParameter;
import com.paypal.android.sdk.payments.PaymentConfirmation;

public interface PayResponseListener {
    void onPaypal(PaypalParameter parameter, PaymentConfirmation confirmation);

    void adyenSuccess(AdyenParameter parameter, AdyenPayListener listener);

    void onStatus(YQPayStatus status);
}
