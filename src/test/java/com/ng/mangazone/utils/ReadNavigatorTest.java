package com.ng.mangazone.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.ng.mangazone.R;
import com.ng.mangazone.activity.read.DetailActivity;
import com.ng.mangazone.activity.read.ReadActivity;
import com.ng.mangazone.common.view.AgeRestrictDialog;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import app.cachedb.X18CookieDao;
import app.store.UserSession;
import testing.StandInServer;

/**
 * The age question before an 18+ comic (asked again only after 12 hours) and the blocked kinds of
 * chapter.
 */
@RunWith(RobolectricTestRunner.class)
public class ReadNavigatorTest {

    @Rule
    public StandInServer server = new StandInServer();

    @Before
    public void signedOutAndAnsweredLongAgo() {
        // Signing out first makes UserSession.getUserId() return the signed-out id, so the saved
        // cookie below is the one a signed-out user's check reads.
        UserSession.clearUser();
        // The age question was last answered more than 12 hours ago (the store outlives a test).
        X18CookieDao.saveCookie(UserSession.getUserId(), 109, 0);
    }

    /** Taps "read" on the detail page of the 18+ comic; the age question, if one shows. */
    private static Dialog read(DetailActivity detail) throws Exception {
        // Clears the recorded dialogs, so getLatestDialog returns only a dialog raised by this tap
        // and null when the tap raised none.
        ShadowDialog.reset();
        detail.findViewById(R.id.rl_read).performClick();
        // Runs the main looper's tasks that fall due within the next 500 ms, letting the click's
        // posted work and any short delay before the dialog complete.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void an18PlusComicAsksFirstAndANoDoesNotOpenTheReader() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DetailActivity.class).putExtra("id", 109);
        DetailActivity detail = Robolectric.buildActivity(DetailActivity.class, intent).setup().get();
        // The title reads "Punchline" only after the detail reply has been applied; tapping "read"
        // earlier would act on an empty page.
        StandInServer.await(() -> "Punchline".contentEquals(((TextView) detail.findViewById(R.id.tv_title)).getText()));

        Dialog ask = read(detail);
        assertTrue(ask instanceof AgeRestrictDialog);
        // tv_bottom is the refusing button: the dialog must close and no activity may be started.
        ask.findViewById(R.id.tv_bottom).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(!ask.isShowing());
        assertNull(shadowOf(detail).getNextStartedActivity());

        ask = read(detail);
        // tv_progress_info is the confirming button: it starts ReadActivity for comic 109 at
        // chapter 10901.
        ask.findViewById(R.id.tv_progress_info).performClick();
        Intent reader = shadowOf(detail).getNextStartedActivity();
        assertEquals(ReadActivity.class.getName(), reader.getComponent().getClassName());
        assertEquals(109, reader.getIntExtra("id", -1));
        assertEquals(10901, reader.getIntExtra("sectionId", -1));

        // Confirmed within the last 12 hours: the reader opens without asking.
        assertNull(read(detail));
        // getNextStartedActivity consumes each start it returns, so this one is the start caused
        // by the third tap, not the earlier one.
        assertEquals(ReadActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theReaderOpenedOnAn18PlusComicClosesOnANo() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ReadActivity.class)
                .putExtra("id", 109).putExtra("sectionId", 10901);
        ReadActivity reader = Robolectric.buildActivity(ReadActivity.class, intent).setup().get();
        // Opening the reader directly, without the detail page, must raise the age question by
        // itself once the chapter data arrives.
        StandInServer.await(() -> ShadowDialog.getLatestDialog() instanceof AgeRestrictDialog);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_bottom).performClick();
        assertTrue(reader.isFinishing());
    }

    @Test
    public void aBlockedChapterToastsAndFinishes() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Kind 3 is a blocked chapter: the call returns true, shows the passed text as a toast,
        // finishes the activity and starts nothing.
        assertTrue(ReadNavigator.handleDiversionAction(activity, 3, "Punchline", "Punchline", "", true, false, null));
        assertEquals("Punchline", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
