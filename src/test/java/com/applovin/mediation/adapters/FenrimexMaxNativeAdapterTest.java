/*
 * Tests the Fenrimex adapter for MAX banners. It should fetch the page named in the url_ad custom
 * parameter from a LocalPages server and give MAX a FenrimexAdView showing it, or report NO_FILL
 * when the page is empty. Heard records each listener call as a string in call order and keeps the
 * last view and error. custom builds response parameters holding one custom key.
 * ALAppicAdMediationAdapterTest reuses both helpers, so their package access and event strings
 * must stay as they are.
 */
package com.applovin.mediation.adapters;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static testing.StandInServer.await;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.adapter.MaxAdapterError;
import com.applovin.mediation.adapter.listeners.MaxAdViewAdapterListener;
import com.applovin.mediation.adapter.parameters.MaxAdapterResponseParameters;
import com.applovin.sdk.AppLovinSdk;
import com.fenrimex.view.FenrimexAdView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import testing.LocalPages;

/** The Fenrimex MAX adapter shows the page given in its url_ad custom parameter. */
@RunWith(RobolectricTestRunner.class)
public class FenrimexMaxNativeAdapterTest {

    @Rule
    public LocalPages pages = new LocalPages();

    /** A MAX banner listener that writes down what it hears. */
    static class Heard implements MaxAdViewAdapterListener {
        /**
         * Thread-safe, since the adapter may call the listener off the test thread while await
         * polls the list.
         */
        final List<String> events = new CopyOnWriteArrayList<>();
        View view;
        MaxAdapterError error;

        /**
         * Forwards with null extras, so both loaded overloads record the view and the same
         * "loaded" event.
         */
        @Override public void onAdViewAdLoaded(View adView) { onAdViewAdLoaded(adView, null); }
        @Override public void onAdViewAdLoaded(View adView, Bundle extraInfo) { view = adView; events.add("loaded"); }
        @Override public void onAdViewAdLoadFailed(MaxAdapterError e) { error = e; events.add("failed " + e.getCode()); }
        @Override public void onAdViewAdDisplayed() { events.add("displayed"); }
        @Override public void onAdViewAdClicked() { events.add("clicked"); }
    }

    /**
     * The placement id is always "unit". Only the single custom entry differs between calls.
     */
    static MaxAdapterResponseParameters custom(String key, String value) {
        Bundle custom = new Bundle();
        custom.putString(key, value);
        return new MaxAdapterResponseParameters() {
            @Override public String getThirdPartyAdPlacementId() { return "unit"; }
            @Override public Bundle getCustomParameters() { return custom; }
        };
    }

    @Test
    public void loadsThePageOfItsCustomParameterAndFailsAnEmptyOne() throws Exception {
        pages.put("/ad.html", "<html><body><a href='https://example.invalid/'>Fenrimex ad</a></body></html>");
        // An empty body, so the fetch itself succeeds but yields no ad.
        pages.put("/empty.html", "");
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FenrimexMaxNativeAdapter adapter = new FenrimexMaxNativeAdapter(AppLovinSdk.getInstance(activity));

        Heard banner = new Heard();
        adapter.loadAdViewAd(custom("url_ad", pages.url("/ad.html")), MaxAdFormat.BANNER, activity, banner);
        await(() -> !banner.events.isEmpty());
        // Exactly one event: no failure or display event is expected alongside the load.
        assertEquals("[loaded]", banner.events.toString());
        assertTrue(banner.view instanceof FenrimexAdView);
        // The entry is the path, a space and an empty body, because the page fetch sends no body.
        assertEquals("/ad.html ", pages.received.get(0));
        // the page is in the view
        assertEquals(pages.url("/ad.html"), ((WebView) banner.view).getUrl());

        Heard empty = new Heard();
        adapter.loadAdViewAd(custom("url_ad", pages.url("/empty.html")), MaxAdFormat.BANNER, activity, empty);
        await(() -> !empty.events.isEmpty());
        // 204 is the code of the NO_FILL error, which the next line checks by identity.
        assertEquals("[failed 204]", empty.events.toString());
        assertSame(MaxAdapterError.NO_FILL, empty.error);
        // Two requests in all, one page fetch per load.
        assertEquals(2, pages.received.size());
        adapter.onDestroy();
    }
}
