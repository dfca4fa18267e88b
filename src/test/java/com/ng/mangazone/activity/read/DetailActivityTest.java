/*
 * Opens DetailActivity for a comic id and checks the comic's text, its chapter grid, and what each
 * tap leads to: the reader, the sign-in screen, the grade dialog or the chapter payment dialog.
 * The helpers collect the grid cells by walking the view tree for tv_content views, click a cell
 * through its parent, and pop the next started activity from the application's shadow. Before each
 * test the session is cleared and MangaSectionClickController.dialogShowing is reset. That flag is
 * static, so its value could otherwise carry over from the previous test. The favourite test
 * follows a toggle both into the local store and onto the server.
 */
package com.ng.mangazone.activity.read;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testing.StandInServer.await;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ng.mangazone.R;
import com.ng.mangazone.activity.account.SignInActivity;
import com.ng.mangazone.bean.read.GetCollectBean;
import com.ng.mangazone.bean.read.PurchaseChapterBean;
import com.ng.mangazone.common.view.GradeDialog;
import com.ng.mangazone.manga.MangaSectionClickController;
import com.ng.mangazone.request.ApiRequests;
import com.ng.mangazone.widget.ChapterPaymentDialog;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import app.cachedb.CollectCache;
import app.store.CollectDao;
import app.store.UserSession;
import testing.Accounts;
import testing.StandInServer;
import testing.Wallet.Reply;

/** The comic detail against the server stand-in: what it shows, a chapter tap, rating, paid chapters, the favourite. */
@RunWith(RobolectricTestRunner.class)
public class DetailActivityTest {

    @Rule
    public StandInServer server = new StandInServer();

    @Before
    public void signOut() {
        UserSession.clearUser();
        // Resets the static flag that the payment-dialog test checks after closing the dialog.
        MangaSectionClickController.dialogShowing = false;
    }

    private static DetailActivity open(int id) throws Exception {
        // The extra "id" carries the comic id, for example 102 or 101 in the tests below.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DetailActivity.class).putExtra("id", id);
        DetailActivity activity = Robolectric.buildActivity(DetailActivity.class, intent).setup().get();
        // setup returns before the detail reply arrives, so the helper waits until at least one
        // chapter cell is shown.
        await(() -> chapterCells(activity).size() > 0);
        return activity;
    }

    /** The cells of the chapter grid as shown, by their text. */
    private static List<TextView> chapterCells(DetailActivity activity) {
        List<TextView> cells = new ArrayList<>();
        collect(activity.findViewById(R.id.ll_chapter_catalogue), cells);
        return cells;
    }

    private static void collect(View view, List<TextView> cells) {
        // A depth-first, in-order walk, so cells come out in the grid's child order, which the
        // newest-first check relies on. A tv_content view is collected and not descended into.
        if (view.getId() == R.id.tv_content) {
            cells.add((TextView) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), cells);
            }
        }
    }

    private static void tapChapter(DetailActivity activity, String text) {
        for (TextView cell : chapterCells(activity)) {
            // contentEquals compares against the CharSequence as it is, and requires an exact
            // match, so "1" never matches "10".
            if (text.contentEquals(cell.getText())) {
                ((View) cell.getParent()).performClick();
                return;
            }
        }
        // Fails with the missing text when no cell matches, instead of quietly clicking nothing.
        throw new AssertionError("no chapter " + text);
    }

    private static String text(DetailActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static Intent nextStarted() {
        // Each call takes the oldest recorded start off the queue, or returns null when there is
        // none, so each call consumes one start.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static int signIn() throws Exception {
        Accounts.signIn("detail@example.com", "secret1");
        // Returns the signed-in id so the favourite test can query CollectDao for that user.
        return UserSession.getUserId();
    }

    @Test
    public void showsTheComicsNameIntroUpdateDateAndChaptersNewestFirst() throws Exception {
        DetailActivity activity = open(102);
        assertEquals("Cafe Lumiere", text(activity, R.id.tv_title));
        assertTrue(text(activity, R.id.tv_intro).startsWith("Two rival baristas"));
        assertEquals("2026-05-12", text(activity, R.id.tv_date_detail));
        List<TextView> cells = chapterCells(activity);
        assertEquals(2, cells.size());
        // Newest first: chapter "2" is the first cell and "1" the second.
        assertEquals("2", cells.get(0).getText().toString());
        assertEquals("1", cells.get(1).getText().toString());
        assertEquals(activity.getString(R.string.detail_start_reading), text(activity, R.id.tv_read_txt));
    }

    @Test
    public void chapterTapStartsTheReaderWithThatChapter() throws Exception {
        DetailActivity activity = open(102);
        tapChapter(activity, "1");
        Intent started = nextStarted();
        assertEquals(ReadActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(102, started.getIntExtra("id", -1));
        // Tapping cell "1" of comic 102 must start the reader with section 10201.
        assertEquals(10201, started.getIntExtra("sectionId", -1));
        assertEquals("Cafe Lumiere", started.getStringExtra("mangaName"));
        assertEquals(0, started.getIntExtra("appReadPage", -1));
        // A free chapter carries 0 here; the bought paid chapter in the next test must carry 1.
        assertEquals(0, started.getIntExtra("isMustPay", -1));
    }

    @Test
    public void ratingAsksAGuestToSignInAndASignedInUserForAGrade() throws Exception {
        DetailActivity activity = open(102);
        // Tapped first as a guest, which must lead to the sign-in screen.
        activity.findViewById(R.id.rl_ratings).performClick();
        assertEquals(SignInActivity.class.getName(), nextStarted().getComponent().getClassName());

        // The same activity is kept, so the sign-in state must be read when the tap happens, not
        // when the page was opened.
        signIn();
        activity.findViewById(R.id.rl_ratings).performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof GradeDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void paidChapterAsksAGuestToSignInThenGoesToThePayCheckUntilBought() throws Exception {
        DetailActivity activity = open(101);
        tapChapter(activity, "1");
        // Chapter 1 of comic 101 opens the reader even for a guest; chapter 2 sends the guest to
        // sign in.
        assertEquals(ReadActivity.class.getName(), nextStarted().getComponent().getClassName());
        tapChapter(activity, "2");
        assertEquals(SignInActivity.class.getName(), nextStarted().getComponent().getClassName());

        signIn();
        tapChapter(activity, "2");
        // The payment dialog appears only after an asynchronous step, hence the await; nothing may
        // have been started meanwhile.
        await(() -> ShadowDialog.getLatestDialog() instanceof ChapterPaymentDialog);
        assertEquals(null, nextStarted());
        ShadowDialog.getLatestDialog().findViewById(R.id.iv_close_dialog).performClick();
        // Runs the work posted by the close click, so that the flag is checked after the dismissal
        // has finished.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertFalse(MangaSectionClickController.dialogShowing);

        // The empty braces create an anonymous subclass, so the type argument PurchaseChapterBean
        // is kept in its generic superclass and can be read by reflection.
        Reply<PurchaseChapterBean> bought = new Reply<PurchaseChapterBean>() {
        };
        // Buys section 10102 directly through ApiRequests, without the dialog, and then waits for
        // the reply to finish.
        ApiRequests.purchaseChapters(101, new Integer[]{10102}, 0, bought);
        await(() -> bought.over);
        assertEquals(1, bought.bean.getStatus());
        // A freshly opened detail page, so the purchase is loaded anew before chapter 2 is tapped.
        tapChapter(open(101), "2");
        Intent started = nextStarted();
        assertEquals(ReadActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(10102, started.getIntExtra("sectionId", -1));
        assertEquals(1, started.getIntExtra("isMustPay", -1));
    }

    @Test
    public void favouriteToggleAddsAndRemovesLocallyAndReachesTheServer() throws Exception {
        // Signs in before opening, so the page knows which user owns the favourite.
        int userId = signIn();
        DetailActivity activity = open(102);
        activity.findViewById(R.id.rl_collect).performClick();
        // The local store changes as soon as the click is handled; the server sync comes
        // afterwards.
        assertTrue(CollectDao.isCollected(userId, 102));
        assertEquals(activity.getString(R.string.detail_collected), text(activity, R.id.tv_collect_txt));
        // The pending cache for this user empties once the change has been sent, which is the
        // moment to ask the server.
        await(() -> CollectCache.getPendingCache(userId, 10).isEmpty());
        Reply<GetCollectBean> onServer = new Reply<GetCollectBean>() {
        };
        // Asks the server for the favourite changes; the first changed entry must be comic 102.
        ApiRequests.getCollect("0", 10, onServer);
        await(() -> onServer.over);
        assertEquals(102, onServer.bean.getChangedCollectInfo().get(0).getMangaCollectInfo().getMangaId());

        // A second click toggles the favourite off, both locally and in the label.
        activity.findViewById(R.id.rl_collect).performClick();
        assertFalse(CollectDao.isCollected(userId, 102));
        assertEquals(activity.getString(R.string.detail_collect), text(activity, R.id.tv_collect_txt));
        await(() -> CollectCache.getPendingCache(userId, 10).isEmpty());
        Reply<GetCollectBean> removed = new Reply<GetCollectBean>() {
        };
        ApiRequests.getCollect("0", 10, removed);
        await(() -> removed.over);
        // Once the removal is synced, the server lists comic 102 among the removed favourites.
        assertEquals(102, removed.bean.getRemovedCollectInfo().get(0).getMangaId());
    }
}
