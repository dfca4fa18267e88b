/* Stand-in for the app's pay module: how the app answers an Adyen card payment. */
package adyenpay;

import com.mangazone.pay.config.YQPayStatus;

public interface AdyenPayListener {
    void onStatus(YQPayStatus status);

    void onRedirect(String url);
}
