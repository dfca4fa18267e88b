/*
 * Tests WelcomeActivity, the launcher, against a StandInServer. If the start strategy request
 * succeeds, the screen shows a cold-start ad with a skip button. If the request fails, it moves on
 * at once. Either way it must start MainActivity with the launch extras passed on and finish
 * itself. assertOpensMainWithTheExtras checks that for both tests.
 */
package com.ng.mangazone.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testing.StandInServer.await;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.ng.mangazone.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import testing.AdViews;
import testing.StandInServer;

/** The launcher: the start strategy's cold-start ad with its skip button, then MainActivity. */
@RunWith(RobolectricTestRunner.class)
public class WelcomeActivityTest {

    @Rule
    public StandInServer server = new StandInServer();

    private static Intent launch() {
        // The push_route extra exists only so the test can check it is passed on to MainActivity.
        return new Intent(Intent.ACTION_MAIN).putExtra("push_route", "detail/101");
    }

    private static void assertOpensMainWithTheExtras(WelcomeActivity welcome) {
        Intent next = shadowOf(welcome).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("detail/101", next.getStringExtra("push_route"));
        assertTrue(welcome.isFinishing());
    }

    @Test
    public void skippingTheColdStartAdOpensMain() throws Exception {
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class, launch()).setup().get();
        TextView skip = welcome.findViewById(R.id.tv_skip_ad);
        // The skip button turns visible only once the ad has been placed, so the test waits for
        // it.
        await(() -> skip.getVisibility() == View.VISIBLE);
        assertNotNull(AdViews.shownAd(welcome.findViewById(R.id.fl_ad_container)));
        assertEquals(View.VISIBLE, welcome.findViewById(R.id.tv_ad_logo).getVisibility());
        // The label carries the countdown's first number, since the test has not yet let any
        // looper time pass.
        assertEquals("Skip 5", skip.getText().toString());
        // Not finishing yet shows the ad holds the screen until the skip.
        assertFalse(welcome.isFinishing());

        skip.performClick();
        assertOpensMainWithTheExtras(welcome);
    }

    @Test
    public void aFailedStrategyRequestOpensMainAtOnce() throws Exception {
        server.server.stop();
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class, launch()).setup().get();
        await(welcome::isFinishing);
        // The skip button never appears when no ad was shown.
        assertEquals(View.GONE, welcome.findViewById(R.id.tv_skip_ad).getVisibility());
        assertOpensMainWithTheExtras(welcome);
    }
}
