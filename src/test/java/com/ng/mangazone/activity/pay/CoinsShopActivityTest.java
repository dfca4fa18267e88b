package com.ng.mangazone.activity.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static testing.StandInServer.await;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ng.mangazone.R;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.store.UserSession;
import testing.Accounts;
import testing.StandInServer;

/** The coin shop: its goods from wallet/getRechargeInfo, and a purchase that the billing stand-in cancels. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class CoinsShopActivityTest {

    @Rule
    public StandInServer server = new StandInServer();

    @After
    public void signOut() {
        UserSession.clearUser();
    }

    /** The shop with its list loaded and laid out. */
    static RecyclerView openShop() throws Exception {
        CoinsShopActivity shop = Robolectric.buildActivity(CoinsShopActivity.class).setup().get();
        RecyclerView list = shop.findViewById(R.id.rlv_content);
        // The goods load asynchronously, and the list is laid out only once it holds any.
        await(() -> list.getAdapter().getItemCount() > 0);
        layout(list);
        return list;
    }

    public static void layout(RecyclerView list) {
        // The exact 360 by 2000 pixel size gives the list room to attach many rows, since row only
        // sees children that are attached.
        list.measure(View.MeasureSpec.makeMeasureSpec(360, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 360, 2000);
    }

    /** The row of the list whose view ID shows TEXT. */
    public static View row(RecyclerView list, int id, String text) {
        // Only attached children are searched, and the first match wins. If nothing shows the
        // text, the AssertionError fails the test.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView view = list.getChildAt(i).findViewById(id);
            if (view != null && text.equals(view.getText().toString())) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row shows " + text);
    }

    @Test
    public void aCancelledPaymentIsToldAndLeavesNothingPending() throws Exception {
        Accounts.signIn("shopper@example.com", "secret1");
        RecyclerView list = openShop();
        assertNotNull(row(list, R.id.tv_coins_count, "500 coins"));

        // Tapping a payment channel changes the rows, so the list is laid out again before the
        // confirm button is looked up.
        row(list, R.id.tv_pay_channel, "PayPal").findViewById(R.id.rl_content).performClick();
        layout(list);
        TextView confirm = row(list, R.id.tv_confirm, "Confirm payment").findViewById(R.id.tv_confirm);
        confirm.performClick();
        String cancelled = list.getContext().getString(R.string.payment_cancellation);
        await(() -> cancelled.equals(ShadowToast.getTextOfLatestToast()));
        // no payment left pending: the button offers a new one
        assertEquals("Confirm payment", confirm.getText().toString());
    }

    @Test
    public void aSignedOutUserIsAskedToSignInInstead() throws Exception {
        UserSession.clearUser();
        RecyclerView list = openShop();
        row(list, R.id.tv_confirm, "Confirm payment").findViewById(R.id.tv_confirm).performClick();
        // Without a signed-in user, confirming opens a dialog with a sign-in button instead of
        // starting a payment.
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.tv_log_in));
    }
}
