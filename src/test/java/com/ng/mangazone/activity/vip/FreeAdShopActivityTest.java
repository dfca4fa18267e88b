/*
 * Signs in, opens FreeAdShopActivity and waits for the goods list to fill, then finds both offers
 * by name. It picks the PayPal channel and taps confirm. The order is refused, so the test waits
 * for the payment-failed toast. It finally checks that the confirm button still shows its label,
 * meaning it can be tapped again.
 */
package com.ng.mangazone.activity.vip;

import static com.ng.mangazone.activity.pay.CoinsShopActivityTest.layout;
import static com.ng.mangazone.activity.pay.CoinsShopActivityTest.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static testing.StandInServer.await;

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
import org.robolectric.shadows.ShadowToast;

import app.store.UserSession;
import testing.Accounts;
import testing.StandInServer;

/** The ad-free shop lists its goods; an order the pay server refuses is told and can be tried again. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class FreeAdShopActivityTest {

    @Rule
    public StandInServer server = new StandInServer();

    @After
    public void signOut() {
        // Clears the session so the next test starts signed out.
        UserSession.clearUser();
    }

    @Test
    public void goodsAreListedAndARefusedOrderIsTold() throws Exception {
        Accounts.signIn("adfree@example.com", "secret1");
        FreeAdShopActivity shop = Robolectric.buildActivity(FreeAdShopActivity.class).setup().get();
        RecyclerView list = shop.findViewById(R.id.rlv_content);
        // More than one item is needed, because both offers must be listed before their rows are
        // looked up.
        await(() -> list.getAdapter().getItemCount() > 1);
        layout(list);
        assertNotNull(row(list, R.id.tv_good_name, "No ads for 30 days"));
        assertNotNull(row(list, R.id.tv_good_name, "No ads for a year"));

        // Clicking the channel row's container selects it; the list is laid out again because the
        // selection changes the rows.
        row(list, R.id.tv_pay_channel, "PayPal").findViewById(R.id.rl_content).performClick();
        layout(list);
        // The row is found by the confirm button's text, and the same button is then taken from it
        // to be clicked.
        TextView confirm = row(list, R.id.tv_confirm, shop.getString(R.string.str_w_confirm_pay)).findViewById(R.id.tv_confirm);
        confirm.performClick();
        String failed = shop.getString(R.string.str_w_payment_order_failed);
        // The toast is the only sign that the refused order came back.
        await(() -> failed.equals(ShadowToast.getTextOfLatestToast()));
        // the button can be tapped again
        assertEquals(shop.getString(R.string.str_w_confirm_pay), confirm.getText().toString());
    }
}
