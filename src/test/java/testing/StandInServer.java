/*
 * A JUnit rule that gives each test a fresh MangaServer on a free local port. Before starting it,
 * the rule resets the static database instance and the section-click state that an earlier test
 * may have left. It then writes the server's address into every host setting of the app and
 * reloads the server configuration. The await helper lets tests advance the paused main looper
 * until a reply has been handled.
 */
package testing;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.rules.ExternalResource;

import java.util.concurrent.Callable;

import app.store.AppConfig2;
import config.ServerConfig;
import stubs.server.MangaServer;

/**
 * The server stand-in for a test: started on a free port before each test with every host of the
 * app pointed at it through its settings, stopped after. Use as {@code @Rule public StandInServer server = new StandInServer();}
 */
public class StandInServer extends ExternalResource {

    /**
     * Both fields are set in before(); host ends with a slash so it can serve as a base URL.
     */
    public MangaServer server;
    public String host;

    @Override
    protected void before() throws Exception {
        // each test's app has a folder of its own: the database that a test before it opened is not this one's
        java.lang.reflect.Field database = app.database.DatabaseManager.class.getDeclaredField("instance");
        // The field is private, so reflection must unlock it before it is set to null; the next
        // use cannot reuse the earlier test's instance.
        database.setAccessible(true);
        database.set(null, null);
        // nor are a dialog left open or the chapters unlocked by a test before it
        com.ng.mangazone.manga.MangaSectionClickController.dialogShowing = false;
        // Clears the sections an earlier test clicked, along with the open-dialog flag above.
        com.ng.mangazone.manga.MangaSectionClickController.getClickedSections().clear();
        server = new MangaServer();
        // start(0) picks a free port and returns it, and the address is built from it.
        host = "http://127.0.0.1:" + server.start(0) + "/";
        for (String key : new String[]{"base_url_config", "manga_baseurl_config", "notice_url",
                "sub_account_baseurl_config", "pay_baseurl_config", "ads_baseurl_config", "log_baseurl_config"}) {
            AppConfig2.putString(key, host);
        }
        // Runs after all the keys are written, so the reload picks up every one of them.
        ServerConfig.reloadAll();
    }

    @Override
    protected void after() {
        server.stop();
    }

    /** Runs the main looper until the condition holds (replies reach the callbacks through it); gives up after 5 minutes, far past any run however busy the machine. */
    public static void await(Callable<Boolean> condition) throws Exception {
        // 300,000 ms is the 5 minutes the comment above allows.
        long end = System.currentTimeMillis() + 300_000;
        while (!condition.call()) {
            // Fails the test with "not in time" once the deadline passes while the condition is
            // still false.
            assertTrue("not in time", System.currentTimeMillis() < end);
            // Running the tasks that are due, then sleeping 10 ms, gives network threads time to
            // post their replies.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // One more idle runs the tasks posted by whatever made the condition true, before the test
        // goes on.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
