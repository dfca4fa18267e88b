/*
 * The README's example of the bundled ad SDK com.vallania.sdk, on Robolectric: not a test of the
 * app. It plays the app's part: it starts the SDK's ad server stand-in (stubs/server
 * VallaniaAdServer) on 127.0.0.1 and points the SDK at it (vallania.sdk.host), initializes the SDK,
 * creates an AdController for a reward video, loads, waits until isReady(), shows the ad (AdActivity
 * plays the video to its end card) and prints each callback. Run from build/app's reactor:
 *
 *   mvn -B -Pphone test -Dtest=VallaniaExample
 */
package stubs.driver;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.vallania.sdk.R;
import com.vallania.sdk.ads.rewardads.MaticooRewardInfo;
import com.vallania.sdk.base.common.AdController;
import com.vallania.sdk.base.common.AdFormat;
import com.vallania.sdk.base.common.CommonConstants;
import com.vallania.sdk.base.common.VallaNiaAds;
import com.vallania.sdk.callbacks.RewardAdListener;
import com.vallania.sdk.flow.model.ComponentError;
import com.vallania.sdk.mobileads.adflow.AdFlow;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import stubs.server.VallaniaAdServer;

@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(application = Application.class, qualifiers = "w360dp-h640dp-mdpi")
public class VallaniaExample {

    /**
     * Set only by the listener's onEndCardShow and onAdClose, and polled by the waitFor lambdas
     * below.
     */
    private volatile boolean endCard, closed;

    @Test
    public void play() throws Exception {
        VallaniaAdServer server = new VallaniaAdServer();
        server.start();
        // Set before init so the SDK's requests reach the local server; the finally block stops
        // the server even on an early return.
        System.setProperty(CommonConstants.HOST_PROPERTY, server.host());
        try {
            Application app = RuntimeEnvironment.getApplication();
            System.out.println("== init, ad server stand-in on " + server.host());
            VallaNiaAds.init(app, "example-app-key");
            waitFor(() -> server.count("/v1/setting/app") > 0, 10);
            System.out.println("app setting requests: " + server.count("/v1/setting/app"));

            AdController controller = new AdController(AdFormat.REWARDED_VIDEO.adType, "1001");
            controller.listener = listener();
            System.out.println("== load");
            controller.load(null);
            boolean ready = waitFor(controller::isReady, 20);
            System.out.println("isReady: " + ready + " (ad requests " + server.count("/v1/ad")
                    + ", media requests " + server.count("/media/video.wav") + ")");
            if (!ready) {
                return;
            }

            System.out.println("== show");
            controller.show();
            idle(Duration.ofMillis(200));
            // Robolectric only records the Intent from show(), so the activity has to be built and
            // set up by hand below.
            Intent started = shadowOf(app).getNextStartedActivity();
            System.out.println("started: " + (started == null ? "nothing" : started.getComponent().getClassName()));
            if (started == null) {
                return;
            }
            ActivityController<Activity> ad = Robolectric.buildActivity(
                    (Class<Activity>) Class.forName(started.getComponent().getClassName()), started).setup();
            // the video plays to its end card on the fake clock; the user taps the end card's close
            waitFor(() -> endCard, 30);
            View close = ad.get().findViewById(R.id.ad_close);
            // close is looked up only once, so if it is null this wait runs for its full 10
            // seconds.
            waitFor(() -> close != null && close.getVisibility() == View.VISIBLE, 10);
            System.out.println("end card close button: " + (close == null ? "none"
                    : close.getVisibility() == View.VISIBLE ? "shown, tapped" : "hidden"));
            if (close != null && close.getVisibility() == View.VISIBLE) {
                close.performClick();
            }
            waitFor(() -> closed, 10);
            System.out.println("AdActivity finishing: " + ad.get().isFinishing());
            if (ad.get().isFinishing()) {
                ad.pause().stop().destroy();
                idle(Duration.ofMillis(200));
            }
            System.out.println("closed: " + closed);
        } finally {
            server.stop();
        }
    }

    private RewardAdListener listener() {
        return new RewardAdListener() {
            @Override public void onAdComplete(AdFlow ids) { print("onAdComplete " + ids.getUnitId()); }
            @Override public void onAdError(AdFlow ids, ComponentError error) { print("onAdError " + text(error)); }
            @Override public void onAdShow(AdFlow ids) { print("onAdShow"); }
            @Override public void onShowError(AdFlow ids, ComponentError error) { print("onShowError " + text(error)); }
            @Override public void onAdClick(String placementId) { print("onAdClick " + placementId); }
            @Override public void onAdSkip(String placementId) { print("onAdSkip " + placementId); }
            @Override public void onVideoComplete(String placementId) { print("onVideoComplete " + placementId); }
            @Override public void onEndCardShow(AdFlow ids) { endCard = true; print("onEndCardShow"); }
            @Override public void onAdClose(AdFlow ids) { closed = true; print("onAdClose"); }
            @Override public void onAdReward(AdFlow ids, MaticooRewardInfo rewardInfo) { print("onAdReward " + rewardInfo); }
        };
    }

    private static String text(ComponentError error) {
        return error == null ? "null" : error.getErrorCode() + " " + error.getMessage() + " " + error.getInternalMessage();
    }

    private static void print(String line) {
        System.out.println("  callback: " + line);
    }

    /** Runs the main looper (Volley and the flow answer through it) until the condition holds, at most the given seconds of real time. */
    private static boolean waitFor(BooleanSupplier condition, int seconds) throws InterruptedException {
        // The deadline is in real time. Each pass sleeps 20 ms and advances the fake clock by 100
        // ms, so 10 seconds allows up to 500 passes, which is up to 50 seconds of looper time.
        long end = System.currentTimeMillis() + seconds * 1000L;
        while (System.currentTimeMillis() < end) {
            if (condition.getAsBoolean()) {
                return true;
            }
            idle(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        return condition.getAsBoolean();
    }

    private static void idle(Duration d) {
        try {
            shadowOf(Looper.getMainLooper()).idleFor(d);
        } catch (RuntimeException e) {
            System.out.println("  the SDK threw on the main looper: " + e);
            e.printStackTrace(System.out);
        }
    }
}
