// Stand-in for the Bees Ads SDK (com.beesads.sdk is not served by the registries): only the members the bundled
// ap SDK calls. It never fills: every load reports a no-fill error on the main thread; initialize succeeds.
package com.beesads.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.beesads.sdk.listener.BeesBannerAdLoadListener;
import com.beesads.sdk.listener.BeesInterstitialAdLoadListener;
import com.beesads.sdk.listener.BeesRewardedAdLoadListener;
import com.beesads.sdk.listener.BeesSplashAdLoadListener;
import com.beesads.sdk.listener.OnSdkInitializationListener;
import com.google.android.gms.ads.AdSize;

public final class BeesSdk {
    private static final String NO_FILL = "No fill.";
    private static BeesSdk instance;

    private BeesSdk() {
    }

    public static synchronized BeesSdk getInstance(Context context, String appId) {
        if (instance == null) {
            instance = new BeesSdk();
        }
        return instance;
    }

    public void initialize(final OnSdkInitializationListener listener) {
        onMain(new Runnable() {
            @Override
            public void run() {
                listener.onInitializeSuccess();
            }
        });
    }

    public static void loadBannerAd(Context context, String adUnitId, AdSize adSize, final BeesBannerAdLoadListener listener) {
        onMain(new Runnable() {
            @Override
            public void run() {
                listener.onAdFailedToLoad(NO_FILL);
            }
        });
    }

    public static void loadInterstitialAd(Context context, String adUnitId, final BeesInterstitialAdLoadListener listener) {
        onMain(new Runnable() {
            @Override
            public void run() {
                listener.onAdFailedToLoad(NO_FILL);
            }
        });
    }

    public static void loadRewardedAd(Context context, String adUnitId, final BeesRewardedAdLoadListener listener) {
        onMain(new Runnable() {
            @Override
            public void run() {
                listener.onAdFailedToLoad(NO_FILL);
            }
        });
    }

    public static void loadSplashAd(Context context, String adUnitId, final BeesSplashAdLoadListener listener) {
        onMain(new Runnable() {
            @Override
            public void run() {
                listener.onAdFailedToLoad(NO_FILL);
            }
        });
    }

    private static void onMain(Runnable task) {
        new Handler(Looper.getMainLooper()).post(task);
    }
}
