/*
 * Buys a chapter first, then checks that the purchase appears twice in TransactionHistoryActivity.
 * It appears in the expense fragment's list after the expense tab is tapped, and in the
 * purchased-items list after that entry is chosen in the sort dialog. Fragment views are created
 * later than the activity, so the test polls the fragment manager rather than looking the list up
 * once. Each list is laid out before its rows are read by their text.
 */
package com.ng.mangazone.activity.pay;

import static com.ng.mangazone.activity.pay.CoinsShopActivityTest.layout;
import static com.ng.mangazone.activity.pay.CoinsShopActivityTest.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static testing.StandInServer.await;

import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.ng.mangazone.R;
import com.ng.mangazone.fragment.pay.TransactionDetailExpendFragment;
import com.ng.mangazone.widget.ChapterPaymentDialogTest;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;

import app.store.UserSession;
import testing.Accounts;
import testing.StandInServer;

/** The history after a chapter bought: the expense tab and the purchased items. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class TransactionHistoryActivityTest {

    @Rule
    public StandInServer server = new StandInServer();

    @After
    public void signOut() {
        // Clears the session so the next test starts signed out.
        UserSession.clearUser();
    }

    @Test
    public void theChapterBoughtIsListed() throws Exception {
        Accounts.signIn("history@example.com", "secret1");
        // Buys section 10102 of comic 101 before the history opens, so the expense list should
        // hold exactly one entry.
        ChapterPaymentDialogTest.buy(101, 10102, false);

        TransactionHistoryActivity history = Robolectric.buildActivity(TransactionHistoryActivity.class).setup().get();
        // The tap brings in the expense fragment, but its view and list come later, hence the
        // polling below.
        history.findViewById(R.id.tv_expend).performClick();
        RecyclerView[] expenses = new RecyclerView[1];
        await(() -> {
            // Scans every fragment on each poll, because the list belongs to a fragment view that
            // may not exist yet. The last matching fragment that has a view wins.
            for (Fragment f : history.getSupportFragmentManager().getFragments()) {
                if (f instanceof TransactionDetailExpendFragment && f.getView() != null) {
                    expenses[0] = f.getView().findViewById(R.id.recyclerView);
                }
            }
            // Exactly one item, the single purchase made above.
            return expenses[0] != null && expenses[0].getAdapter().getItemCount() == 1;
        });
        layout(expenses[0]);
        assertNotNull(row(expenses[0], R.id.tv_manga_name, "Dragon Road"));
        assertNotNull(row(expenses[0], R.id.tv_pay_brief, "Chapter 2"));

        // Sort-by opens a dialog; its purchased-items entry switches the screen to the second
        // list.
        history.findViewById(R.id.ll_sort_by).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.rl_purchased_items_root).performClick();
        RecyclerView purchased = history.findViewById(R.id.purchased_items_recycler_view);
        // The list view is found once, but its adapter fills only after the reply arrives.
        await(() -> purchased.getAdapter().getItemCount() == 1);
        layout(purchased);
        // The header label shows that the dialog's choice took effect.
        assertEquals("Purchased items", ((TextView) history.findViewById(R.id.tv_select_item_name)).getText().toString());
        assertNotNull(row(purchased, R.id.tv_manga_name, "Dragon Road"));
    }
}
