package com.vallania.sdk.base.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testing.VallaniaStandIn.await;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.vallania.sdk.R;
import com.vallania.sdk.base.common.download.FileCache;
import com.vallania.sdk.base.common.manager.CampaignManager;
import com.vallania.sdk.callbacks.AdEventListener;
import com.vallania.sdk.flow.components.AdActivity;
import com.vallania.sdk.flow.model.ComponentError;
import com.vallania.sdk.mobileads.adflow.AdFlow;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import testing.VallaniaStandIn;

@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(application = android.app.Application.class)
public class AdControllerTest {

    @Rule
    public VallaniaStandIn standIn = new VallaniaStandIn();

    /**
     * A copy-on-write list lets the awaited conditions read the list while callbacks are still
     * being added.
     */
    private final List<String> callbacks = new CopyOnWriteArrayList<>();

    private AdController controller() {
        AdController controller = new AdController(AdFormat.REWARDED_VIDEO.adType, "1001");
        // Each callback becomes a short string, so a whole run can be compared as one ordered
        // list; errors carry their code, as in "error 20105".
        controller.listener = new AdEventListener() {
            @Override public void onAdComplete(AdFlow ids) { callbacks.add("complete"); }
            @Override public void onAdError(AdFlow ids, ComponentError error) { callbacks.add("error " + error.getErrorCode()); }
            @Override public void onAdShow(AdFlow ids) { callbacks.add("show"); }
            @Override public void onShowError(AdFlow ids, ComponentError error) { callbacks.add("show error " + error.getErrorCode()); }
            @Override public void onAdClick(String placementId) { callbacks.add("click"); }
            @Override public void onAdSkip(String placementId) { callbacks.add("skip"); }
            @Override public void onVideoComplete(String placementId) { callbacks.add("video complete"); }
            @Override public void onEndCardShow(AdFlow ids) { callbacks.add("end card"); }
            @Override public void onAdClose(AdFlow ids) { callbacks.add("close"); }
        };
        return controller;
    }

    /** Fetches the settings, loads from the stand-in and waits until the ad is ready. */
    private AdController loadReady() throws Exception {
        // Loading before the settings fetch has finished would race it, so the test waits until
        // exactly one fetch has reached the server.
        assertTrue(await(() -> standIn.server.count("/v1/setting/app") == 1));
        AdController controller = controller();
        controller.load(null);
        assertTrue(await(controller::isReady));
        return controller;
    }

    @Test
    public void settingsAndLoadEndReadyWithTheMediaCached() throws Exception {
        AdController controller = loadReady();

        // A load alone yields only "complete"; show, video and close callbacks come from showing.
        assertEquals(List.of("complete"), callbacks);
        assertEquals(1, standIn.server.count("/v1/ad"));
        assertEquals("1001", standIn.server.bodies("/v1/ad").get(0).getString("pid"));
        assertTrue(FileCache.getCacheFile(standIn.server.host() + "/media/video.wav").length() > 44);
        // the verified ad is in the campaign database that the recovery reads
        assertEquals(1, CampaignManager.getInstance().getValidCampaigns(10, "1001").size());
        assertTrue(controller.isReady());
    }

    @Test
    public void loadErrorsReachTheControllersCallback() throws Exception {
        assertTrue(await(() -> standIn.server.count("/v1/setting/app") == 1));
        AdController controller = controller();
        // With fill turned off, the server answers the ad request without an ad, and the single
        // callback must be the error.
        standIn.server.setFill(false);
        controller.load(null);
        assertTrue(await(() -> callbacks.size() == 1));
        assertEquals("error 20105", callbacks.get(0)); // the server's no fill

        standIn.server.stop();
        controller.load(null);
        assertTrue(await(() -> callbacks.size() == 2));
        assertEquals("error 20106", callbacks.get(1)); // no server
        // Neither failed load may leave the controller ready.
        assertFalse(controller.isReady());
    }

    @Test
    public void showOpensAdActivityAndClosingItReportsTheClose() throws Exception {
        AdController controller = loadReady();

        // show() only records an AdActivity start under Robolectric; the test builds the activity
        // from that recorded intent to run it.
        controller.show();
        Intent[] started = new Intent[1];
        // The one-element array carries the intent out of the lambda, which can assign only to an
        // effectively final variable.
        assertTrue(await(() -> (started[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null));
        assertEquals(AdActivity.class.getName(), started[0].getComponent().getClassName());
        ActivityController<AdActivity> activity = Robolectric.buildActivity(AdActivity.class, started[0]).setup();
        // the video plays through to the end card, whose close the user taps once it shows
        assertTrue(await(() -> callbacks.contains("end card")));
        View close = activity.get().findViewById(R.id.ad_close);
        assertTrue(await(() -> close.getVisibility() == View.VISIBLE));
        close.performClick();
        assertTrue(await(() -> activity.get().isFinishing()));
        // Running the rest of the lifecycle lets the close report arrive, which the next wait
        // checks.
        activity.pause().stop().destroy();

        assertTrue(await(() -> callbacks.contains("close")));
        // The full order is fixed: the load's complete, then the video's end, the end card and the
        // close.
        assertEquals(List.of("complete", "video complete", "end card", "close"), callbacks);
        // the player took the media from the cache that the load filled
        assertEquals(1, standIn.server.count("/media/video.wav"));
        // Once shown, the ad is used up and the controller is no longer ready.
        assertFalse(controller.isReady());
    }
}
