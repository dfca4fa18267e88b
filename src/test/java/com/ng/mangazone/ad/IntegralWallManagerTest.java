/*
 * Signs in, opens MainActivity on an 800 dp tall screen, and taps the account tab through
 * ListAdsTest.tap. It then runs frames until the "Earn free coins" row is shown. AdViews must find
 * no ad shown before that row is tapped, and one shown afterwards.
 */
package com.ng.mangazone.ad;

import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;
import static testing.StandInServer.await;

import android.os.Looper;

import android.view.View;

import com.ng.mangazone.R;
import com.ng.mangazone.activity.MainActivity;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;

import app.store.UserSession;
import testing.Accounts;
import testing.AdViews;
import testing.StandInServer;

/** The offer wall of the account tab, for the user id the server hands out with the balance (a tall screen shows its row). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp-mdpi")
public class IntegralWallManagerTest {

    @Rule
    public StandInServer server = new StandInServer();

    @After
    public void signOut() {
        UserSession.clearUser();
    }

    @Test
    public void theAccountTabOpensTheOfferWallForASignedInUser() throws Exception {
        Accounts.signIn("viewer@example.com", "secret1");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The decor view is searched, so views anywhere in the window are found, including the
        // offer wall.
        View decor = main.getWindow().getDecorView();
        ListAdsTest.tap(main.findViewById(R.id.tab_tex_account));
        // the list lays its rows out on the next frames
        await(() -> {
            // Each poll runs 20 ms of looper time, enough for a frame in which the list can lay
            // out more rows.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            return AdViews.shown(decor, "Earn free coins") != null;
        });
        // Nothing counts as a shown ad before the offer row is tapped.
        assertNull(AdViews.shownAd(decor));

        ListAdsTest.tap(AdViews.shown(decor, "Earn free coins"));
        // The wall opens asynchronously, so the test waits until an ad view is shown.
        await(() -> AdViews.shownAd(decor) != null);
    }
}
