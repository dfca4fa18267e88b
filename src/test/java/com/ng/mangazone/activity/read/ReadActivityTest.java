/*
 * Drives ReadActivity on a fixed 360 by 640 dp screen and checks four things: the vertical page
 * list, the automatic purchase of the next chapter, the saved reading position, and auto read.
 * open builds the activity for a comic and section and waits until pages are listed, a dialog
 * shows or the activity is finishing. shown turns the adapter's entities into short strings, so a
 * whole list is compared at once. Taps are raw touch events on the list, followed by running the
 * main looper on, and pagesLaidOut waits for images before any tap whose scroll distance matters.
 */
package com.ng.mangazone.activity.read;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.Instrumentation;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ng.mangazone.R;
import com.ng.mangazone.common.view.read.VerticalRecyclerView;
import com.ng.mangazone.common.view.read.VerticalRecyclerViewAdapter;
import com.ng.mangazone.entity.read.ReadMangaEntity;
import com.ng.mangazone.widget.ChapterPaymentDialog;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.store.UserSession;
import testing.Accounts;
import testing.StandInServer;
import testing.Wallet;

/**
 * The reader on the server stand-in: a chapter's pages in order, the next chapter at the end (bought
 * by itself with the comic's auto purchase on), the page read kept for the next opening.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-mdpi")
public class ReadActivityTest {

    @Rule
    public StandInServer server = new StandInServer();

    @Before
    public void signedOut() {
        // Every test starts as a guest; the auto-purchase test signs in by itself.
        UserSession.clearUser();
    }

    private static ActivityController<ReadActivity> open(int mangaId, int sectionId) throws Exception {
        // In touch mode, as a phone whose user tapped to get here (the taps below go straight to the list, past
        // the window that would enter it); out of it, a loading page's number takes the focus and the list holds
        // that page in place while the pages above it load, so the chapter opens at its end.
        new Instrumentation().setInTouchMode(true);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ReadActivity.class)
                .putExtra("id", mangaId).putExtra("sectionId", sectionId);
        ActivityController<ReadActivity> controller = Robolectric.buildActivity(ReadActivity.class, intent).setup();
        // Three ways out, so that open also returns for a paid chapter, which shows a dialog, or
        // for an activity that finishes, instead of timing out.
        StandInServer.await(() -> !shown(controller.get()).isEmpty() || ShadowDialog.getLatestDialog() != null
                || controller.get().isFinishing());
        return controller;
    }

    private static List<ReadMangaEntity> entities(ReadActivity activity) {
        VerticalRecyclerView list = activity.findViewById(R.id.view_top_down_recycler);
        // The adapter's own list covers every row, including those not currently laid out.
        return ((VerticalRecyclerViewAdapter) list.getAdapter()).getReadMangaEntities();
    }

    /** The list as the reader shows it: "head", "sectionId:page" for each page, "foot". */
    private static List<String> shown(ReadActivity activity) {
        List<String> rows = new ArrayList<>();
        for (ReadMangaEntity e : entities(activity)) {
            // Load type 1 becomes "head", 2 becomes "foot", 0 becomes a page and any other type
            // "ad". For example, page 3 of section 10201 reads "10201:3".
            rows.add(e.getLoadType() == 1 ? "head" : e.getLoadType() == 2 ? "foot"
                    : e.getLoadType() == 0 ? e.getSectionId() + ":" + e.getAppCurRead() : "ad");
        }
        return rows;
    }

    /**
     * Waits until the pages on screen show their images and are laid out with them: until then each page is
     * a line, and with the foot not yet holding its recommendations the chapter may be only a little taller
     * than the screen, so a page turn scrolls less than the head and page 1 stays the first page seen whole.
     */
    private static void pagesLaidOut(ReadActivity activity) throws Exception {
        VerticalRecyclerView list = activity.findViewById(R.id.view_top_down_recycler);
        StandInServer.await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)); // a frame: the layout
            for (int i = 0; i < list.getChildCount(); i++) {
                ImageView page = list.getChildAt(i).findViewById(R.id.iv_content);
                // A page row that is on screen but has no drawable yet means the images have not
                // arrived.
                if (page != null && page.getDrawable() == null) {
                    return false;
                }
            }
            // Also waits for no pending layout request, so that the measured heights include the
            // images.
            return list.getChildCount() > 0 && !list.isLayoutRequested();
        });
    }

    /** A tap on the right third of the pages: the next screen. */
    private static void tapRight(ReadActivity activity) {
        tap(activity, 0.9f);
    }

    /** A tap on the pages at the fraction of their width, half way down. */
    private static void tap(ReadActivity activity, float across) {
        View list = activity.findViewById(R.id.view_top_down_recycler);
        // On the mdpi screen the list is 360 px wide, so 0.9 across gives x = 324, and y is half
        // the list's height.
        float x = list.getWidth() * across, y = list.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        // Both events share one down time and the up comes 50 ms later, so the list sees a short
        // tap and not a drag.
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        // Two seconds of looper time lets the scroll and any chapter load it starts run to their
        // end.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    @Test
    public void aChapterListsItsPagesInOrderAndTheNextChapterFollowsAtTheEnd() throws Exception {
        ReadActivity activity = open(102, 10201).get();
        assertEquals(Arrays.asList("head", "10201:1", "10201:2", "10201:3", "10201:4", "foot"), shown(activity));
        for (int page = 1; page <= 4; page++) {
            ReadMangaEntity e = entities(activity).get(page);
            // The image address is the first host, the picture and the query joined; for page 3
            // that gives server.host + "img/102/10201/3.png".
            assertEquals(server.host + "img/102/10201/" + page + ".png", e.getHostList().get(0) + e.getReadPic() + e.getQuery());
        }

        // At most ten taps, stopping as soon as the next chapter's first page is listed.
        for (int i = 0; i < 10 && !shown(activity).contains("10202:1"); i++) {
            tapRight(activity);
        }
        // The next chapter is added as a whole, so the test waits for its last page before
        // comparing the full list.
        StandInServer.await(() -> shown(activity).contains("10202:4"));
        assertEquals(Arrays.asList("head", "10201:1", "10201:2", "10201:3", "10201:4",
                "10202:1", "10202:2", "10202:3", "10202:4", "foot"), shown(activity));
    }

    @Test
    public void withAutoPurchaseOnReadingOnBuysAndLoadsTheNextChapter() throws Exception {
        Accounts.signIn("autoread@example.com", "secret1");
        ReadActivity activity = open(101, 10102).get();
        // Section 10102 is paid for this user, so opening it brings up the payment dialog instead
        // of pages.
        StandInServer.await(() -> ShadowDialog.getLatestDialog() instanceof ChapterPaymentDialog);
        Dialog payment = ShadowDialog.getLatestDialog();
        // Auto purchase is switched on before the buy button is tapped.
        payment.findViewById(R.id.iv_auto_purchase).performClick();
        payment.findViewById(R.id.tv_purchase).performClick();
        // Page 5 of the section being listed shows that the purchase went through and the pages
        // loaded.
        StandInServer.await(() -> shown(activity).contains("10102:5"));

        // Stops when chapter 10103 begins or when another dialog replaces the first; a new dialog
        // would mean the purchase was asked for again.
        for (int i = 0; i < 10 && !shown(activity).contains("10103:1") && ShadowDialog.getLatestDialog() == payment; i++) {
            tapRight(activity);
        }
        StandInServer.await(() -> shown(activity).contains("10103:3") || ShadowDialog.getLatestDialog() != payment);
        // Still the same dialog means no second payment dialog was shown; the wallet must then
        // hold exactly 50.
        assertSame(payment, ShadowDialog.getLatestDialog());
        assertEquals(50f, Wallet.balance(), 0);
    }

    @Test
    public void thePageReadIsWhereTheNextOpeningStarts() throws Exception {
        // the comic's last chapter: however far a tap scrolls, no next chapter follows
        ActivityController<ReadActivity> first = open(107, 10702);
        pagesLaidOut(first.get());
        tapRight(first.get());
        String read = progress(first.get());
        // One tap passes page 1, but how far it goes depends on the layout, so any of pages 2 to 4
        // of 4 is accepted; the message shows the value actually read.
        assertTrue(read, read.matches("[2-4]/4"));
        // Runs the leaving steps in their lifecycle order before the chapter is opened again.
        first.pause().stop().destroy();

        ReadActivity again = open(107, 10702).get();
        // One second of looper time for the reopened chapter to reach its position before the info
        // line is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(read, progress(again));
    }

    @Test
    public void autoReadMovesThePagesOnByItselfUntilItIsLeft() throws Exception {
        ReadActivity activity = open(102, 10201).get();
        ShadowChoreographer.setPaused(true); // from now on a frame each 15 ms, as a phone draws them
        // A tap in the middle shows the bottom menu rather than turning the page.
        tap(activity, 0.5f);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.view_read_bottom).getVisibility());
        activity.findViewById(R.id.btn_b_setup).performClick();
        activity.findViewById(R.id.rl_auto_read).performClick();
        // The starting position is taken before any automatic scrolling, so any change counts as
        // movement.
        String start = where(activity);
        // the frames go on as the clock does (the pages' images arrive meanwhile)
        StandInServer.await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            return !start.equals(where(activity));
        });

        // While auto read runs, a middle tap shows its own bottom bar, with the button that quits.
        tap(activity, 0.5f);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.view_read_automatic_bottom).getVisibility());
        activity.findViewById(R.id.tv_b_s_automatic_quit).performClick();
        String stopped = where(activity);
        // Sixty rounds of 50 ms of looper time, about three seconds, with real sleeps so that work
        // from other threads can post; the position must not change.
        for (int i = 0; i < 60; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(10);
        }
        assertEquals(stopped, where(activity));
    }

    /** The chapter and the page that the reader's info line shows. */
    private static String where(ReadActivity activity) {
        // Joins the chapter and the progress with a space, so a change in either counts as
        // movement.
        return ((TextView) activity.findViewById(R.id.tv_section_info)).getText() + " " + progress(activity);
    }

    /** The page read and the chapter's page count, as the reader's info line shows them. */
    private static String progress(ReadActivity activity) {
        return ((TextView) activity.findViewById(R.id.tv_progress_info)).getText().toString();
    }
}
