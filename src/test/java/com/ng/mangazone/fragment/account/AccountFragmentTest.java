package com.ng.mangazone.fragment.account;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ng.mangazone.R;
import com.ng.mangazone.activity.MainActivity;
import com.ng.mangazone.activity.account.AccountWebActivity;
import com.ng.mangazone.utils.CoinFormatUtils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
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

    @Test
    public void theReadingTipsRowOpensThePageTheGlobalConfigGives() throws Exception {
        MainActivity main = Accounts.openAccountTab().get();
        RecyclerView list = main.findViewById(R.id.recyclerView);
        String name = main.getString(R.string.reading_tips);
        View[] row = new View[1];
        StandInServer.await(() -> {
            for (int i = 0; i < list.getChildCount(); i++) {
                TextView label = list.getChildAt(i).findViewById(R.id.tv_name);
                row[0] = label != null && name.contentEquals(label.getText()) ? list.getChildAt(i) : row[0];
            }
            list.scrollBy(0, list.getHeight() / 2);
            return row[0] != null;
        });
        row[0].performClick();
        AccountWebActivity page = Robolectric.buildActivity(AccountWebActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        assertEquals(name, page.getTitle().toString());
        assertEquals(server.host + "pages/read-tips.html", shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadedUrl());
    }
}
