/*
 * Stand-in for the app's pay module (its Google Play billing helper), which is not to be had.
 * There is no store here: every purchase ends unpaid (cancelled), and nothing is ever reported as
 * bought, unless a test hands in a purchase itself through reportPurchaseForTest.
 */
package googlepay;

import android.app.Activity;

import com.mangazone.pay.util.google.GooglePurchase;

import java.util.List;

public class GooglePayHelper {

    /** The listener's codes: 1002 is a cancelled purchase (1001 would be a paid one). */
    public static final int CANCELLED = 1002;

    /** Set only by a test: the purchases the next launch reports as bought. */
    private static List<GooglePurchase> testPurchases;

    private GooglePayListener listener;
    private GooglePayParameter parameter;

    public interface GooglePayListener {
        void onLoading();

        void onPurchased(GooglePayParameter parameter, List<GooglePurchase> purchases);

        void onRetryPurchases(List<GooglePurchase> purchases);

        void onError(int errorCode);

        void onComplete();
    }

    public GooglePayHelper(Activity activity, String base64PublicKey, GooglePayListener listener) {
        this.listener = listener;
    }

    /** For tests only: the next launch reports these purchases instead of a cancel. */
    public static void reportPurchaseForTest(List<GooglePurchase> purchases) {
        testPurchases = purchases;
    }

    public void startPurchase(GooglePayParameter parameter) {
        this.parameter = parameter;
    }

    /** Opens no store: the purchase ends cancelled. */
    public void launch(Activity activity) {
        if (listener == null) {
            return;
        }
        List<GooglePurchase> purchases = testPurchases;
        testPurchases = null;
        if (purchases != null) {
            listener.onPurchased(parameter, purchases);
        } else {
            listener.onError(CANCELLED);
        }
        listener.onComplete();
    }

    /** Nothing was bought through the store, so there is nothing to consume. */
    public void consumePurchases(List<GooglePurchase> purchases) {
    }

    public void release() {
        listener = null;
    }
}
