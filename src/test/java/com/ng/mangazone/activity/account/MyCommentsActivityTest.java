/*
 * Checks that a signed-in reader's comments are listed on the My comments screen and that tapping
 * one opens the detail screen with the reply to it. The list screen's started intent is handed to
 * the detail screen, so the tapped row's data travels the way it does in the app. Both lists are
 * awaited until loaded and then laid out, because the row lookup only sees attached children.
 */
package com.ng.mangazone.activity.account;

import static com.ng.mangazone.activity.pay.CoinsShopActivityTest.layout;
import static com.ng.mangazone.activity.pay.CoinsShopActivityTest.row;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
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

import app.store.UserSession;
import testing.Accounts;
import testing.StandInServer;

/** The reader of the stand-in's data (reader@example.com): its comments in My comments, one with another reader's reply. */
@RunWith(RobolectricTestRunner.class)
public class MyCommentsActivityTest {

    @Rule
    public StandInServer server = new StandInServer();

    @After
    public void signOut() {
        UserSession.clearUser();
    }

    @Test
    public void theReadersCommentsAreListedAndOneOpensWithItsReply() throws Exception {
        Accounts.signIn("reader@example.com", "reader1");
        MyCommentsActivity screen = Robolectric.buildActivity(MyCommentsActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.recycler_my_comments);
        await(() -> list.getAdapter().getItemCount() == 2);
        // Without a measure and layout pass the RecyclerView has no child views, and row would
        // find nothing.
        layout(list);
        row(list, R.id.tv_comments_chapter, "Cafe Lumiere");
        row(list, R.id.tv_comments_chapter, "Dragon Road").performClick();

        // Building the detail screen from the intent the list screen just started gives it
        // whatever extras the tapped row put there.
        MyCommentsDetailsActivity detail = Robolectric.buildActivity(MyCommentsDetailsActivity.class,
                shadowOf(screen).getNextStartedActivity()).setup().get();
        RecyclerView rows = detail.findViewById(R.id.recycler_my_comments_details);
        await(() -> rows.getAdapter().getItemCount() == 2);
        layout(rows);
        // The reply is found by its text, and the author's name is then read from that same row,
        // so the name is tied to that reply.
        TextView from = row(rows, R.id.tv_comments_content, "Same here, chapter 2 is even better.").findViewById(R.id.tv_comments_name);
        assertEquals("Kai", from.getText().toString());
    }
}
