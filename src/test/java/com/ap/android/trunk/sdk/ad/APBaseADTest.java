/*
 * Loads an interstitial whose listener is a dynamic proxy recording each callback's name and, when
 * there is a second argument, its APAdError code. It checks the failure for an empty registry, and
 * then the failures of load and present after destroy. The recorded list grows in call order, so
 * later assertions index into it.
 */
package com.ap.android.trunk.sdk.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.ap.android.trunk.sdk.ad.interstitial.APAdInterstitial;
import com.ap.android.trunk.sdk.ad.listener.APAdInterstitialListener;
import com.ap.android.trunk.sdk.core.APCore;
import com.ap.android.trunk.sdk.core.others.APAdError;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

/** An ad's load: the platforms the registry offers, and an ad that was destroyed. */
@RunWith(RobolectricTestRunner.class)
public class APBaseADTest {

    @Test
    public void loadFailsWithNoPlatformAndAfterDestroy() {
        APCore.setContext(RuntimeEnvironment.getApplication());
        List<String> heard = new ArrayList<>();
        // A proxy answers every listener method, so the test needs no full implementation of the
        // interface.
        APAdInterstitialListener listener = (APAdInterstitialListener) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{APAdInterstitialListener.class}, (proxy, method, args) -> {
                    // args is null for a method without parameters, so this only handles callbacks
                    // that take at least one. A second argument is cast to APAdError.
                    heard.add(method.getName() + (args.length > 1 ? " " + ((APAdError) args[1]).getCode() : ""));
                    // Returning null suits the void callbacks.
                    return null;
                });
        APAdInterstitial ad = new APAdInterstitial("slot", listener);
        // the registry lists no platform
        ad.load();
        // With no platform listed, load reports exactly one failure, code 56002, and the ad is not
        // ready.
        assertEquals("[onApAdInterstitialLoadFail 56002]", heard.toString());
        assertFalse(ad.isReady());

        ad.destroy();
        ad.load();
        // Loading a destroyed ad fails with code 51008 instead.
        assertEquals("onApAdInterstitialLoadFail 51008", heard.get(1));
        ad.presentWithActivity(null);
        // Even with a null activity, presenting a destroyed ad reports failure 51006 through the
        // listener.
        assertEquals("onApAdInterstitialPresentFail 51006", heard.get(2));
    }
}
