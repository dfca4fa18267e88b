/*
 * Checks that the Appic adapter for AppLovin MAX initializes the bundled ap SDK, and that a banner
 * load then reports its failure through the MAX listener. The SDK reads the config address from a
 * system property, so the test sets it before anything starts. The config is served by LocalPages
 * and switches the SDK off. APConfigManager is a singleton, so the finally block serves an empty
 * config, waits for a fresh fetch and only then clears the property. Without this, the
 * switched-off config would reach later tests.
 */
package com.applovin.mediation.adapters;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static testing.StandInServer.await;

import android.app.Activity;
import android.os.Bundle;

import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.adapter.MaxAdapter;
import com.applovin.mediation.adapter.parameters.MaxAdapterInitializationParameters;
import com.ap.android.trunk.sdk.core.utils.config.APConfigManager;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import testing.LocalPages;

/** The Appic MAX adapter over the bundled ap SDK, whose config comes from a stand-in on 127.0.0.1. */
@RunWith(RobolectricTestRunner.class)
public class ALAppicAdMediationAdapterTest {

    @Rule
    public LocalPages pages = new LocalPages();

    @Test
    public void initializesWithTheFetchedConfigAndItsBannerLoadAnswersThroughMax() throws Exception {
        // the SDK's config, switched off: its banner view then builds nothing and its load fails by its own check
        pages.put("/config", "{\"sdk\":{\"disabled\":true}}");
        // Must be set before initialize, or the SDK would not fetch its config from the local
        // page.
        System.setProperty(APConfigManager.CONFIG_URL_SETTING, pages.url("/config"));
        try {
            Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
            ALAppicAdMediationAdapter adapter = new ALAppicAdMediationAdapter(com.applovin.sdk.AppLovinSdk.getInstance(activity));
            Bundle server = new Bundle();
            // nanoTime makes the app id unique to this run, so the check on the recorded body can
            // only match this request.
            String appId = "app-" + System.nanoTime();
            server.putString("app_id", appId);
            List<MaxAdapter.InitializationStatus> init = new ArrayList<>();
            adapter.initialize(new MaxAdapterInitializationParameters() {
                @Override public Bundle getServerParameters() { return server; }
                @Override public String getAdUnitId() { return "unit"; }
            }, activity, (status, message) -> init.add(status));
            await(() -> !init.isEmpty());
            assertEquals(MaxAdapter.InitializationStatus.INITIALIZED_SUCCESS, init.get(0));
            // The first recorded request is the config fetch, and its JSON body is expected to
            // carry the app_id. The request itself is the failure message.
            assertTrue(pages.received.get(0), pages.received.get(0).contains("\"app_id\":\"" + appId + "\""));

            FenrimexMaxNativeAdapterTest.Heard banner = new FenrimexMaxNativeAdapterTest.Heard();
            // Reuses the listener and parameter helpers of FenrimexMaxNativeAdapterTest. The
            // single custom key only fills the bundle.
            adapter.loadAdViewAd(FenrimexMaxNativeAdapterTest.custom("is_muted", "0"), MaxAdFormat.BANNER, activity, banner);
            await(() -> !banner.events.isEmpty());
            // Exactly one event is expected: a failure with the code the SDK reports when it is
            // switched off.
            assertEquals("[failed 51002]", banner.events.toString());
            adapter.onDestroy();
        } finally {
            // later tests get the SDK switched on again
            pages.put("/config", "{}");
            // A one-element array lets the anonymous callback set a flag that the await lambda can
            // read. Success and failure both end the wait, so a failed restore cannot hang the
            // test.
            boolean[] fetched = {false};
            APConfigManager.getInstance().fetch("restore", new APConfigManager.FetchCallback() {
                @Override public void onFetched() { fetched[0] = true; }
                @Override public void onFailed(int code, String msg) { fetched[0] = true; }
            });
            await(() -> fetched[0]);
            // Cleared only after the fetch has ended, so that the restoring fetch still goes to
            // the local page.
            System.clearProperty(APConfigManager.CONFIG_URL_SETTING);
        }
    }
}
