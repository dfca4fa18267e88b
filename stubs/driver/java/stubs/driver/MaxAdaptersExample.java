/*
 * The README's example of the two AppLovin MAX adapters (com.applovin.mediation.adapters), on
 * Robolectric: not a test of the app. It plays the AppLovin SDK's part and no more: it builds each
 * adapter with the SDK instance (the AppLovin stand-in), initializes it, loads and shows a banner,
 * an interstitial, a rewarded and a native ad (what the adapter offers of these), and prints each
 * callback. Run from build/app's reactor:
 *
 *   mvn -B -Pphone test -Dtest=MaxAdaptersExample
 *
 * The Fenrimex ad page is a file on this machine, given in the url_ad custom parameter; the Appic
 * SDK (com.ap.android.trunk.sdk) answers as its own checks decide.
 */
package stubs.driver;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.adapter.MaxAdapter;
import com.applovin.mediation.adapter.MaxAdapterError;
import com.applovin.mediation.adapter.listeners.MaxAdViewAdapterListener;
import com.applovin.mediation.adapter.listeners.MaxInterstitialAdapterListener;
import com.applovin.mediation.adapter.listeners.MaxNativeAdAdapterListener;
import com.applovin.mediation.adapter.listeners.MaxRewardedAdapterListener;
import com.applovin.mediation.adapter.parameters.MaxAdapterInitializationParameters;
import com.applovin.mediation.adapter.parameters.MaxAdapterResponseParameters;
import com.applovin.mediation.adapters.ALAppicAdMediationAdapter;
import com.applovin.mediation.adapters.FenrimexMaxNativeAdapter;
import com.applovin.mediation.nativeAds.MaxNativeAd;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.HashSet;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(application = Application.class, qualifiers = "w360dp-h640dp-mdpi")
public class MaxAdaptersExample {

    private Activity activity;
    /** The app's screen, where the SDK puts the banners and native ads it shows. */
    private LinearLayout screen;
    private final Set<String> loaded = new HashSet<>();
    private volatile long lastCallback;

    @Test
    public void play() throws Exception {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        screen = new LinearLayout(activity);
        screen.setOrientation(LinearLayout.VERTICAL);
        activity.setContentView(screen);
        AppLovinSdk sdk = AppLovinSdk.getInstance(activity);

        System.out.println("== FenrimexMaxNativeAdapter");
        File page = File.createTempFile("fenrimex-ad", ".html");
        page.deleteOnExit();
        Files.write(page.toPath(), "<html><body><h1>Fenrimex example ad</h1></body></html>".getBytes(StandardCharsets.UTF_8));
        FenrimexMaxNativeAdapter fenrimex = new FenrimexMaxNativeAdapter(sdk);
        print("adapter " + fenrimex.getAdapterVersion() + ", SDK " + fenrimex.getSdkVersion());
        fenrimex.initialize(init(new Bundle(), "fenrimex-unit"), activity, completion("fenrimex"));
        settle();
        fenrimex.loadAdViewAd(response("fenrimex-banner", "url_ad", page.toURI().toString()), MaxAdFormat.BANNER,
                activity, banner("fenrimex banner"));
        settle();
        // an empty page address
        fenrimex.loadAdViewAd(response("fenrimex-banner", "url_ad", ""), MaxAdFormat.BANNER, activity,
                banner("fenrimex banner (no page)"));
        settle();
        fenrimex.onDestroy();

        System.out.println("== ALAppicAdMediationAdapter");
        ALAppicAdMediationAdapter appic = new ALAppicAdMediationAdapter(sdk);
        print("adapter " + appic.getAdapterVersion() + ", SDK " + appic.getSdkVersion());
        Bundle server = new Bundle();
        server.putString("app_id", "example-app");
        appic.initialize(init(server, "appic-unit"), activity, completion("appic"));
        settle();

        appic.loadAdViewAd(response("appic-banner", null, null), MaxAdFormat.BANNER, activity, banner("appic banner"));
        settle();

        MaxAdapterResponseParameters interstitialParameters = response("appic-interstitial", null, null);
        MaxInterstitialAdapterListener interstitial = interstitial("appic interstitial");
        appic.loadInterstitialAd(interstitialParameters, activity, interstitial);
        settle();
        if (shows("appic interstitial")) {
            appic.showInterstitialAd(interstitialParameters, activity, interstitial);
            settle();
        }

        MaxAdapterResponseParameters rewardedParameters = response("appic-rewarded", null, null);
        MaxRewardedAdapterListener rewarded = rewarded("appic rewarded");
        appic.loadRewardedAd(rewardedParameters, activity, rewarded);
        settle();
        if (shows("appic rewarded")) {
            appic.showRewardedAd(rewardedParameters, activity, rewarded);
            settle();
        }

        appic.loadNativeAd(response("appic-native", null, null), activity, nativeAd("appic native"));
        settle();
        appic.onDestroy();
        settle();
    }

    // ---- the SDK's side: parameters and listeners

    private static MaxAdapterInitializationParameters init(Bundle serverParameters, String adUnitId) {
        return new MaxAdapterInitializationParameters() {
            @Override public Bundle getServerParameters() { return serverParameters; }
            @Override public String getAdUnitId() { return adUnitId; }
        };
    }

    private static MaxAdapterResponseParameters response(String placementId, String key, String value) {
        Bundle custom = new Bundle();
        if (key != null) {
            custom.putString(key, value);
        }
        return new MaxAdapterResponseParameters() {
            @Override public String getThirdPartyAdPlacementId() { return placementId; }
            @Override public Bundle getCustomParameters() { return custom; }
        };
    }

    private MaxAdapter.OnCompletionListener completion(String name) {
        return (status, message) -> print(name + ": initialized " + status + (message != null ? " (" + message + ")" : ""));
    }

    /** A loaded ad is shown when the app asks; one that did not load is not. */
    private boolean shows(String name) {
        if (loaded.contains(name)) {
            print(name + ": show");
            return true;
        }
        print(name + ": not loaded, so not shown");
        return false;
    }

    private MaxAdViewAdapterListener banner(String name) {
        return new MaxAdViewAdapterListener() {
            @Override public void onAdViewAdLoaded(View adView) { onAdViewAdLoaded(adView, null); }
            @Override public void onAdViewAdLoaded(View adView, Bundle extraInfo) {
                print(name + ": onAdViewAdLoaded " + adView.getClass().getSimpleName());
                // the SDK shows the banner on the app's screen
                if (adView.getParent() == null) {
                    // The MAX SDK puts an adapter's banner inside the app's MaxAdView. With no
                    // MaxAdView here, the view goes straight into the screen at full width and 50
                    // dp high, and a view already attached elsewhere stays where it is.
                    screen.addView(adView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                            AppLovinSdkUtils.dpToPx(activity, 50)));
                }
            }
            @Override public void onAdViewAdLoadFailed(MaxAdapterError error) { print(name + ": onAdViewAdLoadFailed " + text(error)); }
            @Override public void onAdViewAdDisplayed() { print(name + ": onAdViewAdDisplayed"); }
            @Override public void onAdViewAdClicked() { print(name + ": onAdViewAdClicked"); }
        };
    }

    private MaxInterstitialAdapterListener interstitial(String name) {
        return new MaxInterstitialAdapterListener() {
            @Override public void onInterstitialAdLoaded() { loaded.add(name); print(name + ": onInterstitialAdLoaded"); }
            @Override public void onInterstitialAdLoadFailed(MaxAdapterError error) { print(name + ": onInterstitialAdLoadFailed " + text(error)); }
            @Override public void onInterstitialAdDisplayed() { print(name + ": onInterstitialAdDisplayed"); }
            @Override public void onInterstitialAdDisplayFailed(MaxAdapterError error) { print(name + ": onInterstitialAdDisplayFailed " + text(error)); }
            @Override public void onInterstitialAdClicked() { print(name + ": onInterstitialAdClicked"); }
            @Override public void onInterstitialAdHidden() { print(name + ": onInterstitialAdHidden"); }
        };
    }

    private MaxRewardedAdapterListener rewarded(String name) {
        return new MaxRewardedAdapterListener() {
            @Override public void onRewardedAdLoaded() { loaded.add(name); print(name + ": onRewardedAdLoaded"); }
            @Override public void onRewardedAdLoadFailed(MaxAdapterError error) { print(name + ": onRewardedAdLoadFailed " + text(error)); }
            @Override public void onRewardedAdDisplayed() { print(name + ": onRewardedAdDisplayed"); }
            @Override public void onRewardedAdDisplayFailed(MaxAdapterError error) { print(name + ": onRewardedAdDisplayFailed " + text(error)); }
            @Override public void onRewardedAdVideoStarted() { print(name + ": onRewardedAdVideoStarted"); }
            @Override public void onRewardedAdVideoCompleted() { print(name + ": onRewardedAdVideoCompleted"); }
            @Override public void onRewardedAdClicked() { print(name + ": onRewardedAdClicked"); }
            @Override public void onRewardedAdHidden() { print(name + ": onRewardedAdHidden"); }
            @Override public void onUserRewarded(MaxReward reward) {
                print(name + ": onUserRewarded '" + reward.getLabel() + "' " + reward.getAmount());
            }
        };
    }

    private MaxNativeAdAdapterListener nativeAd(String name) {
        return new MaxNativeAdAdapterListener() {
            @Override public void onNativeAdLoaded(MaxNativeAd ad, Bundle extraInfo) {
                print(name + ": onNativeAdLoaded '" + ad.getTitle() + "' '" + ad.getBody() + "' [" + ad.getCallToAction() + "]");
                // the SDK renders the ad in its template, shows it and hands the view to the adapter
                MaxNativeAdView view = new MaxNativeAdView(ad, activity);
                screen.addView(view);
                ad.prepareViewForInteraction(view);
            }
            @Override public void onNativeAdLoadFailed(MaxAdapterError error) { print(name + ": onNativeAdLoadFailed " + text(error)); }
            @Override public void onNativeAdDisplayed(Bundle extraInfo) { print(name + ": onNativeAdDisplayed"); }
            @Override public void onNativeAdClicked() { print(name + ": onNativeAdClicked"); }
        };
    }

    private static String text(MaxAdapterError error) {
        return error.getCode() + " " + error.getMessage();
    }

    private void print(String line) {
        System.out.println(line);
        lastCallback = System.currentTimeMillis();
    }

    /** Runs the main looper (the adapters answer through it) until no callback has come for a second, 10 s at most. */
    private void settle() throws InterruptedException {
        long start = System.currentTimeMillis();
        lastCallback = start;
        while (System.currentTimeMillis() - lastCallback < 1000 && System.currentTimeMillis() - start < 10_000) {
            try {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            } catch (RuntimeException e) {
                // the SDK goes on when an adapter throws
                print("  the adapter threw: " + e);
            }
            Thread.sleep(20);
        }
    }
}
