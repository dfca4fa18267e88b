/*
 * Checks the auto-purchase list: a comic bought with the switch on is listed there, and once it is
 * switched off there, tapping the next paid chapter shows the payment dialog instead of buying it.
 * The main looper is paused, so queued work runs only when the test lets it, through its awaits.
 */
package com.ng.mangazone.activity.pay;

import static com.ng.mangazone.activity.pay.CoinsShopActivityTest.layout;
import static com.ng.mangazone.activity.pay.CoinsShopActivityTest.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static testing.StandInServer.await;

import androidx.recyclerview.widget.RecyclerView;

import com.ng.mangazone.R;
import com.ng.mangazone.entity.read.MangaSectionEntity;
import com.ng.mangazone.manga.MangaSectionClickController;
import com.ng.mangazone.widget.ChapterPaymentDialog;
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
import testing.Wallet;

/** Auto purchase: a comic bought with the switch on is listed; switched off, its next chapter is no longer bought by itself. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class AutoPurchaseActivityTest {

    @Rule
    public StandInServer server = new StandInServer();

    @After
    public void signOut() {
        UserSession.clearUser();
    }

    @Test
    public void switchedOffTheNextChapterIsNotBought() throws Exception {
        Accounts.signIn("auto@example.com", "secret1");
        // The true argument buys chapter 10102 of comic 101 with the auto-purchase switch on,
        // which puts the comic on the list.
        ChapterPaymentDialogTest.buy(101, 10102, true);

        AutoPurchaseActivity screen = Robolectric.buildActivity(AutoPurchaseActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        await(() -> list.getAdapter().getItemCount() == 1);
        layout(list);
        // Cancelling from the comic's row removes it, and the list empties once the server has
        // answered.
        row(list, R.id.tv_manga_name, "Dragon Road").findViewById(R.id.tv_cancel_auto_purchase).performClick();
        await(() -> list.getAdapter().getItemCount() == 0);

        MangaSectionEntity next = new MangaSectionEntity();
        next.setSectionId(10103);
        next.setSectionName("Chapter 3");
        // Marked must-pay, the chapter goes through the payment check.
        next.setIsMustPay(1);
        boolean[] opened = new boolean[1];
        // dialogShowing is a static flag on the controller. It is reset in finally so a failed
        // await cannot block dialogs in later tests.
        try {
            MangaSectionClickController.showSectionDialog(screen, "101", "Dragon Road", next,
                    new MangaSectionClickController.SectionClickListener() {
                        @Override
                        public void onSectionSelected(MangaSectionEntity section) {
                            opened[0] = true;
                        }

                        @Override
                        public void onDismiss() {
                        }
                    }, "sign in");
            // With auto purchase off, the payment dialog is shown instead of the chapter opening.
            await(() -> ShadowDialog.getLatestDialog() instanceof ChapterPaymentDialog);
        } finally {
            MangaSectionClickController.dialogShowing = false;
        }
        assertFalse(opened[0]);
        // The balance is still 80, so no coins were spent on chapter 3.
        assertEquals(80f, Wallet.balance(), 0);
    }
}
