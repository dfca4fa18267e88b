/*
 * Reaches DetailChaptersActivity the way a guest would: it opens comic 101's detail page, waits
 * for the see-all link to be visible, taps it, and builds the chapter activity from the intent
 * that was recorded. The list therefore receives exactly the extras the detail page sends. Items
 * are then read by section id from the ListView's adapter, first oldest to newest and then
 * reversed by the order button.
 */
package com.ng.mangazone.activity.read;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static testing.StandInServer.await;

import android.content.Intent;
import android.widget.ListView;

import com.ng.mangazone.R;
import com.ng.mangazone.entity.read.MangaSectionEntity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.store.UserSession;
import testing.StandInServer;

/** The chapter list opened from the detail's "see all": the comic's chapters, oldest first, reversed on a tap. */
@RunWith(RobolectricTestRunner.class)
public class DetailChaptersActivityTest {

    @Rule
    public StandInServer server = new StandInServer();

    /**
     * Reads the section id from the adapter's item rather than a row view, so no layout pass is
     * needed.
     */
    private static int section(ListView list, int position) {
        return ((MangaSectionEntity) list.getAdapter().getItem(position)).getSectionId();
    }

    @Test
    public void chapterListShowsTheChaptersAndReversesItsOrder() throws Exception {
        // Clears the session at the start, so this test always runs as a guest.
        UserSession.clearUser();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DetailActivity.class).putExtra("id", 101);
        DetailActivity detail = Robolectric.buildActivity(DetailActivity.class, intent).setup().get();
        await(() -> detail.findViewById(R.id.tv_see_all).getVisibility() == android.view.View.VISIBLE);
        detail.findViewById(R.id.tv_see_all).performClick();
        Intent chapters = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(DetailChaptersActivity.class.getName(), chapters.getComponent().getClassName());

        DetailChaptersActivity activity = Robolectric.buildActivity(DetailChaptersActivity.class, chapters).setup().get();
        ListView list = activity.findViewById(R.id.listview);
        // The adapter is set later, so it is checked for null before its count; comic 101 has
        // three chapters.
        await(() -> list.getAdapter() != null && list.getAdapter().getCount() == 3);
        assertEquals(10101, section(list, 0));
        assertEquals(10103, section(list, 2));

        activity.findViewById(R.id.iv_order).performClick();
        // The same adapter shows the new order right after the click, without any waiting.
        assertEquals(10103, section(list, 0));
        assertEquals(10101, section(list, 2));
    }
}
