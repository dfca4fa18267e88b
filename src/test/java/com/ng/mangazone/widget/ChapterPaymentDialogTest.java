package com.ng.mangazone.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;
import static testing.StandInServer.await;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ng.mangazone.R;
import com.ng.mangazone.activity.pay.CoinsShopActivity;
import com.ng.mangazone.activity.read.ReadActivity;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;

import app.store.UserSession;
import testing.Accounts;
import testing.StandInServer;
import testing.Wallet;

/** The reader's payment dialog on a locked chapter, against the stand-in's wallets and prices. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class ChapterPaymentDialogTest {

    @Rule
    public StandInServer server = new StandInServer();

    @After
    public void signOut() {
        // Signing out after each test keeps the account signed in here from carrying into the next
        // test's session.
        UserSession.clearUser();
    }

    /** Opens the chapter in the reader and waits for the payment dialog the locked chapter brings. */
    public static Dialog openLocked(int mangaId, int chapterId) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ReadActivity.class)
                .putExtra("id", mangaId).putExtra("mangaName", "comic").putExtra("sectionId", chapterId);
        // Remembers the current dialog, so the wait below cannot match a payment dialog left from
        // an earlier openLocked in the same test.
        Dialog before = ShadowDialog.getLatestDialog();
        Robolectric.buildActivity(ReadActivity.class, intent).setup();
        // The dialog must be new, of the payment type and showing; checking the type alone could
        // return one already dismissed.
        await(() -> ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog() instanceof ChapterPaymentDialog
                && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    /** Buys the chapter with the dialog's purchase button and waits until the reader opens it. */
    public static void buy(int mangaId, int chapterId, boolean autoPurchase) throws Exception {
        Dialog dialog = openLocked(mangaId, chapterId);
        if (autoPurchase) {
            // Toggling the auto-purchase switch before buying is optional, and the buy uses
            // whatever state the switch is then in.
            dialog.findViewById(R.id.iv_auto_purchase).performClick();
        }
        dialog.findViewById(R.id.tv_purchase).performClick();
        // The dialog closes once the purchase reply has been handled, so the caller continues with
        // the chapter bought.
        await(() -> !dialog.isShowing());
    }

    /**
     * Reads a text view's current text from the dialog as a plain string.
     */
    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    @Test
    public void coinsBuyTheLockedChapterAndItOpens() throws Exception {
        Accounts.signIn("buyer@example.com", "secret1");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ReadActivity.class)
                .putExtra("id", 101).putExtra("mangaName", "Dragon Road").putExtra("sectionId", 10102);
        ReadActivity reader = Robolectric.buildActivity(ReadActivity.class, intent).setup().get();
        await(() -> ShadowDialog.getLatestDialog() instanceof ChapterPaymentDialog);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The dialog shows the wallet's 110 coins and the chapter's price of 30. Until the
        // purchase, the buy icon shows and the page list is empty.
        assertEquals("110", text(dialog, R.id.tv_remaining_coin_total));
        assertEquals("30", text(dialog, R.id.tv_single_chapter_present_cost));
        assertEquals(View.VISIBLE, reader.findViewById(R.id.iv_buy_book).getVisibility());
        RecyclerView pages = reader.findViewById(R.id.view_top_down_recycler);
        assertEquals(0, pages.getAdapter().getItemCount());

        dialog.findViewById(R.id.tv_purchase).performClick();
        await(() -> pages.getAdapter().getItemCount() == 7); // a head, the five pages, a foot
        // After the purchase the buy icon hides, and 110 minus 30 leaves 80 in the wallet.
        assertEquals(View.GONE, reader.findViewById(R.id.iv_buy_book).getVisibility());
        assertEquals(80f, Wallet.balance(), 0);
    }

    @Test
    public void tooFewCoinsLeadToTheCoinShop() throws Exception {
        Accounts.signIn("short@example.com", "secret1");
        // Buying chapter 10802 leaves this account with 50 coins, which the next locked chapter's
        // dialog then shows.
        buy(108, 10802, false);
        assertEquals(50f, Wallet.balance(), 0);

        Dialog dialog = openLocked(108, 10803);
        assertEquals("50", text(dialog, R.id.tv_remaining_coin_total));
        // With too few coins the purchase closes the dialog at once and opens CoinsShopActivity,
        // so no await is needed before the checks.
        dialog.findViewById(R.id.tv_purchase).performClick();
        assertFalse(dialog.isShowing());
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(CoinsShopActivity.class.getName(), next.getComponent().getClassName());
    }
}
