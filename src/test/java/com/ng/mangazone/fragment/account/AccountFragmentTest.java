package com.ng.mangazone.fragment.account;

import static org.junit.Assert.assertEquals;

import android.view.ViewGroup;
import android.widget.TextView;

import com.ng.mangazone.R;
import com.ng.mangazone.activity.MainActivity;
import com.ng.mangazone.utils.CoinFormatUtils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testing.Accounts;
import testing.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class AccountFragmentTest {

    @Rule
    public StandInServer server = new StandInServer();

    private static String text(MainActivity main, int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    @Test
    public void theTabShowsTheSignedInNameTheBalancesAndTheCoinShop() throws Exception {
        Accounts.signIn("tab@example.com", "secret1");
        MainActivity main = Accounts.openAccountTab().get();
        StandInServer.await(() -> "tab".equals(text(main, R.id.tv_user_name)) && "100".equals(text(main, R.id.tv_manga_coin_balance)));
        assertEquals(CoinFormatUtils.format(10), text(main, R.id.tv_gift_coin_balance));
        assertEquals("2", text(main, R.id.tv_coupons));
        // the global config enables pay: the coin shop is the first row under the header
        ViewGroup list = main.findViewById(R.id.recyclerView);
        TextView firstRow = list.getChildAt(1).findViewById(R.id.tv_name);
        assertEquals(main.getString(R.string.coins_shop), firstRow.getText().toString());
    }
}
