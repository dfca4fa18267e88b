/*
 * Tests AdFlowManager's handling of the "first_frame" event without playing a real video. A flow
 * manager is taken from an AdSession2 built on a rewarded-video controller, and given a
 * ComponentContext that points back to it. The event carries the first sub-scene of the config's
 * "show" scene, and it is delivered twice to prove the impression is reported once.
 */
package com.vallania.sdk.flow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static testing.VallaniaStandIn.await;

import com.vallania.sdk.base.common.AdController;
import com.vallania.sdk.base.common.AdFormat;
import com.vallania.sdk.base.common.AdSession2;
import com.vallania.sdk.callbacks.AdEventListener;
import com.vallania.sdk.flow.config.AdFlowConfig;
import com.vallania.sdk.flow.context.ComponentContext;
import com.vallania.sdk.flow.model.ComponentError;
import com.vallania.sdk.flow.model.ComponentEvent;
import com.vallania.sdk.mobileads.adflow.AdFlow;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

import java.util.concurrent.atomic.AtomicInteger;

import testing.VallaniaStandIn;

@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(application = android.app.Application.class)
public class AdFlowManagerTest {

    /**
     * Serves the SDK's settings, so AdFlowConfig has a "show" scene to read.
     */
    @Rule
    public VallaniaStandIn standIn = new VallaniaStandIn();

    /** The video's first frame runs the flow config's "@{this.onAdShow()}": the impression reaches the app once. */
    @Test
    public void firstFrameReportsTheImpressionOnce() throws Exception {
        // An atomic counter, as the listener may run on a thread other than the test's.
        AtomicInteger shows = new AtomicInteger();
        AdController controller = new AdController(AdFormat.REWARDED_VIDEO.adType, "1001");
        // Only onAdShow counts; the other callbacks are ignored.
        controller.listener = new AdEventListener() {
            @Override public void onAdComplete(AdFlow ids) { }
            @Override public void onAdError(AdFlow ids, ComponentError error) { }
            @Override public void onAdShow(AdFlow ids) { shows.incrementAndGet(); }
            @Override public void onShowError(AdFlow ids, ComponentError error) { }
            @Override public void onAdClick(String placementId) { }
            @Override public void onAdSkip(String placementId) { }
            @Override public void onVideoComplete(String placementId) { }
            @Override public void onEndCardShow(AdFlow ids) { }
            @Override public void onAdClose(AdFlow ids) { }
        };
        AdFlowManager flow = new AdSession2(controller, "session").flowManager;
        // The context and the flow reference each other, and the intermediate state reaches the
        // flow through the context.
        flow.context = new ComponentContext();
        flow.context.flow = flow;
        // The first sub-scene of "show" is the template play config that holds the onAdShow
        // expression; each event carries it in its "config" param.
        JSONObject templatePlay = AdFlowConfig.getInstance().getSceneConfig("show")
                .getJSONArray("subScenes").getJSONObject(0);
        // Two identical first frames arrive; the second must not report a second impression.
        for (int i = 0; i < 2; i++) {
            ComponentEvent firstFrame = new ComponentEvent();
            firstFrame.name = "first_frame";
            firstFrame.params.put("config", templatePlay);
            flow.executeIntermediateState(firstFrame, flow.context);
        }
        // Waits for the first report, then checks on 480 that the count stayed at 1 and that the
        // controller is marked showing.
        assertTrue(await(() -> shows.get() > 0));
        assertTrue(controller.isShowing);
        assertEquals(1, shows.get());
    }
}
