/*
 * Stand-in for the app's pay module (the separate "Google plugin" and its PayPal, Adyen and web
 * payment screens), which is not to be had. Google Play is never available here and every payment
 * it is asked to start ends unpaid: cancelled, reported through the PayResponseListener set last.
 * Its recharge screen is the app's own coin shop, which it opens. A test may make the next payment
 * report success with reportStatusForTest; nothing else does.
 */
package plugin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.mangazone.pay.config.YQPayStatus;
import com.ng.mangazone.bean.pay.OwntradeBean;

import paycallback.PayResponseListener;

public class GooglePluginConfig {

    /** 0: pay through the app's own billing helper; otherwise through the plugin app. */
    public static int payMode = 1;
    public static int fromStore;
    public static String icon = "";
    public static String packageName = "";
    public static String action = "";

    private static PayResponseListener payResponseListener;
    /** Set only by a test: the status the next payment ends with. */
    private static YQPayStatus testStatus;

    /** What the recharge screen hands back; it reports nothing here. */
    public static class RechargeCallback {
    }

    public static void reportStatusForTest(YQPayStatus status) {
        testStatus = status;
    }

    public static boolean isGooglePlayAvailable(Context context) {
        return false;
    }

    /** Channels that pay in a web page. */
    public static boolean isWebChannel(String channel) {
        return channel != null && !"googlepay".equals(channel) && !"paypal".equals(channel) && !channel.contains("adyen");
    }

    public static void setPayResponseListener(PayResponseListener listener) {
        payResponseListener = listener;
    }

    public static void startPayment(Activity activity, OwntradeBean order) {
        end();
    }

    public static void startPaypal(Activity activity, OwntradeBean order) {
        end();
    }

    public static void startGooglePlay(Activity activity, OwntradeBean order, String productId, String productName, String price) {
        end();
    }

    public static void startAdyen(Activity activity, OwntradeBean order) {
        end();
    }

    /** Opens the recharge screen: the app's coin shop. */
    public static void showRecharge(Context context, RechargeCallback callback) {
        Intent intent = new Intent().setClassName(context, "com.ng.mangazone.activity.pay.CoinsShopActivity");
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /** No payment screen to show: the payment ends cancelled. */
    private static void end() {
        YQPayStatus status = testStatus != null ? testStatus : YQPayStatus.PAY_CANCEL;
        testStatus = null;
        if (payResponseListener != null) {
            payResponseListener.onStatus(status);
        }
    }
}
