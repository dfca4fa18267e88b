/*
 * A JUnit rule that gives each test a fresh ad server and a freshly initialized SDK. In before(),
 * static state left by the previous test is cleared by reflection, a new VallaniaAdServer is
 * started, its host goes into the SDK's host property and init runs on Robolectric's application.
 * The server has to be started before host() is read. after() stops the server and clears the
 * property. await() is a static helper that pumps the main looper until the condition holds.
 */
package testing;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.vallania.sdk.base.common.CommonConstants;
import com.vallania.sdk.base.common.VallaNiaAds;
import com.vallania.sdk.base.common.manager.CampaignManager;
import com.vallania.sdk.base.common.setting.AppSettingHolder;
import com.vallania.sdk.base.network.Networking;

import org.junit.rules.ExternalResource;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import stubs.server.VallaniaAdServer;

/**
 * The ad server stand-in of the bundled SDK com.vallania.sdk for a test: started before each test with
 * the SDK pointed at it (vallania.sdk.host), the SDK initialized on this test's app, stopped after.
 */
public class VallaniaStandIn extends ExternalResource {

    /**
     * Public so tests can reach the running server; each before() replaces it with a new instance.
     */
    public VallaniaAdServer server;

    @Override
    protected void before() throws Exception {
        // the SDK's singletons of a test before this one hold that test's app
        reset(VallaNiaAds.class, "sdkInitialized", false);
        Field campaigns = CampaignManager.class.getDeclaredField("instance");
        campaigns.setAccessible(true);
        // The old CampaignManager is closed before the field is set to null, so it is shut down
        // and not just dropped.
        if (campaigns.get(null) != null) {
            ((CampaignManager) campaigns.get(null)).close();
        }
        campaigns.set(null, null);
        reset(Networking.class, "requestQueue", null);
        // nor a settings fetch that the test before this one left unanswered, which would stop this one's
        AppSettingHolder.instance.fetching = false;
        server = new VallaniaAdServer();
        server.start();
        System.setProperty(CommonConstants.HOST_PROPERTY, server.host());
        VallaNiaAds.init(RuntimeEnvironment.getApplication(), "test-app-key");
    }

    @Override
    protected void after() {
        server.stop();
        System.clearProperty(CommonConstants.HOST_PROPERTY);
    }

    /**
     * Sets a static field, private or not; if the name is missing, NoSuchFieldException fails
     * before().
     */
    private static void reset(Class<?> type, String name, Object value) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }

    /** Runs the main looper (Volley and the flow deliver on it) until the condition holds; gives up after 5 minutes, far past any run however busy the machine. */
    public static boolean await(BooleanSupplier condition) throws InterruptedException {
        // The deadline is 300,000 ms of wall-clock time, not of the looper's clock.
        long end = System.currentTimeMillis() + 300_000;
        boolean holds;
        // The condition is checked before each round, so one that already holds returns at once.
        // On timeout the last value, false, is returned rather than thrown.
        while (!(holds = condition.getAsBoolean()) && System.currentTimeMillis() < end) {
            // Each round moves the main looper's clock 100 ms and runs what falls due. The 20 ms
            // real sleep gives other threads time to post their answers.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        return holds;
    }
}
