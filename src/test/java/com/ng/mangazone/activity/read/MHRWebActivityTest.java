/*
 * Checks two routes into MHRWebActivity. Each route captures the intent it started, builds the web
 * activity from that intent, and then reads the title view and the URL the WebView's shadow last
 * loaded. The first route calls ReadNavigator.handleDiversionAction from a bare Activity with
 * action 4 and a chapter URL. The second opens MainActivity, takes the privacy notice from
 * Accounts, waits for the global config to carry this server's disclaimer URL, and then taps the
 * user-agreement link.
 */
package com.ng.mangazone.activity.read;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.ng.mangazone.R;
import com.ng.mangazone.activity.MainActivity;
import com.ng.mangazone.activity.MyApplication;
import com.ng.mangazone.utils.ReadNavigator;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import testing.Accounts;
import testing.StandInServer;

/**
 * A chapter that is a web page opens in the in-app web page, with its title and its address; the
 * privacy notice's user agreement opens the terms that the global config gives.
 */
@RunWith(RobolectricTestRunner.class)
public class MHRWebActivityTest {

    @Rule
    public StandInServer server = new StandInServer();

    @Test
    public void aWebChapterOpensInTheInAppPage() {
        Activity reader = Robolectric.buildActivity(Activity.class).setup().get();
        // The call must return false and still start the web page; the test requires both.
        assertFalse(ReadNavigator.handleDiversionAction(reader, 4, "Punchline", "Punchline",
                "http://127.0.0.1:9/chapter/1", false, false, null));
        // The start is recorded on the activity passed to the call, so it is read from that
        // activity's shadow.
        Intent intent = shadowOf(reader).getNextStartedActivity();
        assertEquals(MHRWebActivity.class.getName(), intent.getComponent().getClassName());

        MHRWebActivity web = Robolectric.buildActivity(MHRWebActivity.class, intent).setup().get();
        assertEquals("Punchline", ((TextView) web.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("http://127.0.0.1:9/chapter/1", shadowOf((WebView) web.findViewById(R.id.wv_readweb)).getLastLoadedUrl());
    }

    @Test
    public void thePrivacyNoticesUserAgreementOpensTheTerms() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Dialog privacy = Accounts.privacyNotice();
        // The config arrives asynchronously into a static field. Requiring the disclaimer to begin
        // with server.host means the value came from this test's server, not from one left in the
        // field earlier.
        StandInServer.await(() -> MyApplication.mGlobalConfigBean != null
                && MyApplication.mGlobalConfigBean.getOpinionConfig().getDisclaimer().startsWith(server.host));
        privacy.findViewById(R.id.tv_user_agreement).performClick();
        // The link starts the page from the main activity, so the intent is read from that
        // activity's shadow.
        MHRWebActivity web = Robolectric.buildActivity(MHRWebActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        // The loaded page is the config's disclaimer, server.host followed by
        // "pages/disclaimer.html".
        assertEquals(server.host + "pages/disclaimer.html", shadowOf((WebView) web.findViewById(R.id.wv_readweb)).getLastLoadedUrl());
    }
}
