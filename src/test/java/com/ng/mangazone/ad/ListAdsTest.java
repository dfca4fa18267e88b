/*
 * Exercises the list ad loaders under Robolectric, with the StandInServer rule answering each
 * test's requests. The first test opens MainActivity's downloads tab and waits for an ad in its
 * container. It then moves the ad-removal timestamp an hour ahead and checks that the container is
 * left empty once the tab is shown again. The second test calls DownloadAdLoader and
 * FavoriteAdLoader directly with lists of AdCommonBean entries and records the outcome in a small
 * listener.
 */
package com.ng.mangazone.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static testing.StandInServer.await;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import com.ng.mangazone.R;
import com.ng.mangazone.activity.MainActivity;
import com.ng.mangazone.bean.ad.AdCommonBean;
import com.ng.mangazone.utils.AdRemoveManager;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;

import testing.AdViews;
import testing.StandInServer;

/** The list ads: the server's ads of a position, tried in order, hidden when none loads or the user is ad-free. */
@RunWith(RobolectricTestRunner.class)
public class ListAdsTest {

    @Rule
    public StandInServer server = new StandInServer();

    /**
     * The id found is often an inner view of a tab whose click listener sits on an ancestor, so
     * this climbs parents until one has a listener and clicks that. It relies on some ancestor
     * having one.
     */
    static void tap(View view) {
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    @Test
    public void downloadsTabShowsItsAdUntilTheUserIsAdFree() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        tap(main.findViewById(R.id.tab_tex_download));
        // The container can be absent until the tab's fragment is attached, so its null check
        // comes before the ad lookup.
        await(() -> main.findViewById(R.id.fl_ad_container) != null
                && AdViews.shownAd(main.findViewById(R.id.fl_ad_container)) != null);

        // 3_600_000 ms is one hour, so the user counts as ad-free for the next hour.
        AdRemoveManager.updateTimestamp(System.currentTimeMillis() + 3_600_000L);
        // Leaving the tab and returning makes it show again, so its ad is decided under the new
        // timestamp.
        tap(main.findViewById(R.id.tab_tex_recent));
        tap(main.findViewById(R.id.tab_tex_download));
        await(() -> AdViews.shownAd(main.findViewById(R.id.fl_ad_container)) == null);
        assertEquals(0, ((FrameLayout) main.findViewById(R.id.fl_ad_container)).getChildCount());
    }

    /**
     * Sets only the vendor number and unit id, which are the fields these tests vary.
     */
    private static AdCommonBean ad(int vendor, String unit) {
        AdCommonBean bean = new AdCommonBean();
        bean.setVendor(vendor);
        bean.setVendorPid(unit);
        return bean;
    }

    /**
     * Keeps the last loaded bean and whether a failure was reported, for the await conditions to
     * poll.
     */
    private static class Listener extends AdLoadBase.AdLoadListener {
        AdCommonBean loaded;
        boolean failed;

        @Override
        public void onAdLoaded(AdCommonBean bean) {
            loaded = bean;
        }

        @Override
        public void onAdFailed() {
            failed = true;
        }
    }

    @Test
    public void aFailedAdGivesWayToTheNextAndTheLastFailureIsReported() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout root = new FrameLayout(activity);
        activity.setContentView(root);
        Listener listener = new Listener();
        // The list order is the order of tries, so a result naming the second entry shows that the
        // first gave way.
        new DownloadAdLoader().loadDownloadAd(activity, Arrays.asList(ad(1, "house"), ad(13, "standin-banner")),
                root, false, listener);
        await(() -> listener.loaded != null);
        assertEquals("standin-banner", listener.loaded.getVendorPid());
        assertNotNull(AdViews.shownAd(root));
        assertFalse(listener.failed);

        Listener none = new Listener();
        // Neither entry loads here, so the failure flag must be set and loaded must stay null.
        new FavoriteAdLoader().loadFavoriteAd(activity, new ArrayList<>(Arrays.asList(ad(1, "house"), ad(2, "other"))),
                new FrameLayout(activity), false, none);
        await(() -> none.failed);
        assertNull(none.loaded);
    }
}
