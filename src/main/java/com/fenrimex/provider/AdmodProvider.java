/*
 * Adapts Google Mobile Ads interstitials to the Fenrimex provider contract. fetchAd records the
 * FenrimexAd in coreAd and starts an asynchronous InterstitialAd.load. A successful load stores
 * the ad in interstitialAd, which displayInterstitial later shows after attaching a full-screen
 * callback. The two calls share coreAd and interstitialAd, so fetchAd must succeed before
 * displayInterstitial can do anything but report 4003. Load and show events go to the provider
 * status listener, tagged "admod", and to the interstitial listener, both reached through weak
 * references; every other display method throws UnsupportedOperationException.
 */
package com.fenrimex.provider;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import b.AdFormat;

import bb.RewardListener;

import cb.AdUnitConfig;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.fenrimex.core.FenrimexAd;
import com.fenrimex.core.FenrimexAdFetchListener;
import com.fenrimex.core.FenrimexCoreStatusListener;
import com.fenrimex.core.FenrimexInterstitial;
import com.fenrimex.core.listener.BannerListener;
import com.fenrimex.core.listener.InterstitialListener;
import com.fenrimex.core.listener.NativeListener;
import com.fenrimex.core.listener.VideoListener;

import java.lang.ref.WeakReference;
import java.util.Arrays;
import java.util.List;

public class AdmodProvider extends AdProvider {

    /**
     * Holds whatever was passed to the last fetchAd call. displayInterstitial casts it to
     * FenrimexInterstitial.
     */
    private FenrimexAd coreAd;

    /**
     * Written only by init. Read there, it decides whether a test device configuration is applied.
     */
    private String testDeviceId;
    /**
     * Mirrors the testParam given to init. It stays false until init runs.
     */
    private boolean testMode = false;

    /**
     * Null until a load succeeds. It is set only when the FenrimexInterstitial passed to fetchAd
     * is still reachable.
     */
    private InterstitialAd interstitialAd;

    /**
     * Passes both values straight to AdProvider and does no other setup.
     */
    public AdmodProvider(String providerName, String providerTag){
        super(providerName, providerTag);
    }
    /**
     * Only drops the two references. A load callback that is still pending can set interstitialAd
     * again afterwards if its FenrimexInterstitial is still reachable.
     */
    @Override
    public void destroy() {
        interstitialAd = null;
        coreAd = null;
    }

    /**
     * Always returns false, whatever state the provider is in.
     */
    public boolean checkSupportStatus() {
        return false;
    }

    /**
     * The interstitialListener argument is used only for the 4003 failure. All later show events
     * go to the listeners read from the ad stored by fetchAd.
     */
    @Override
    public void displayInterstitial(String unitId, Activity activity, InterstitialListener interstitialListener) {
        if (interstitialAd == null) {
            interstitialListener.onFail(4003, "Not call fetchAd");
            return;
        }
        // A finishing activity makes the call return silently. No listener is told.
        if (activity.isFinishing()) {
            return;
        }
        // Throws ClassCastException if the last fetchAd was given something other than a
        // FenrimexInterstitial. The weak reference keeps the callback from holding the ad alive.
        // Once it is collected, all show events are dropped.
        WeakReference<FenrimexInterstitial> adRef = new WeakReference<>((FenrimexInterstitial) coreAd);
        // The callback is attached before show so the show-time events are caught. interstitialAd
        // is not cleared after showing or dismissal, so the null check above guards only the case
        // where no load has succeeded since construction or destroy.
        interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                super.onAdDismissedFullScreenContent();
                if (adRef.get() == null) {
                    return;
                }
                // adRef.get() is read again for each use. The ad can be collected between the
                // checks, so each listener call is guarded on its own.
                if (adRef.get().getProviderStatusListener() != null) {
                    adRef.get().getProviderStatusListener().onProviderStatus("admod", "onAdDismissedFullScreenContent");
                }
                if (adRef.get().getInterstitialListener() != null) {
                    adRef.get().getInterstitialListener().onClose();
                }
            }

            // The provider status listener hears of this, and the interstitial listener gets
            // onFail.
            @Override
            public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                super.onAdFailedToShowFullScreenContent(adError);
                if (adRef.get() == null) {
                    return;
                }
                if (adRef.get().getProviderStatusListener() != null) {
                    adRef.get().getProviderStatusListener().onProviderStatus("admod", "onAdFailedToShowFullScreenContent");
                }
                if (adRef.get().getInterstitialListener() != null) {
                    adRef.get().getInterstitialListener().onFail(adError.getCode(), adError.getMessage());
                }
            }

            // An impression reaches only the provider status listener. The interstitial listener
            // gets no event for it.
            @Override
            public void onAdImpression() {
                super.onAdImpression();
                if (adRef.get() == null) {
                    return;
                }
                if (adRef.get().getProviderStatusListener() != null) {
                    adRef.get().getProviderStatusListener().onProviderStatus("admod", "onAdImpression");
                }
            }

            @Override
            public void onAdShowedFullScreenContent() {
                super.onAdShowedFullScreenContent();
                if (adRef.get() == null) {
                    return;
                }
                if (adRef.get().getProviderStatusListener() != null) {
                    adRef.get().getProviderStatusListener().onProviderStatus("admod", "onAdShowedFullScreenContent");
                }
                if (adRef.get().getInterstitialListener() != null) {
                    adRef.get().getInterstitialListener().onShow();
                }
            }
        });
        interstitialAd.show(activity);
    }

    /**
     * Interstitial video, banner, video, rewarded video and native display are not supported by
     * this provider, and each one throws.
     */
    @Override
    public void displayInterstitialVideo(String unitId, Activity activity, InterstitialListener interstitialListener) {
        throw new UnsupportedOperationException();
    }

    @Override
    public ViewGroup displayBanner(String unitId, Activity activity, ViewGroup parentView, ViewGroup.LayoutParams layoutParams, BannerListener bannerListener) {
        throw new UnsupportedOperationException();
    }

    @Override
    public ViewGroup displayVideo(String unitId, Activity activity, ViewGroup parentView, ViewGroup.LayoutParams layoutParams, VideoListener videoListener) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void displayVideoReward(String unitId, Activity activity, RewardListener rewardListener) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void displayNativeView(String unitId, Activity activity, ViewGroup parentView, ViewGroup.LayoutParams layoutParams, NativeListener nativeListener) {
        throw new UnsupportedOperationException();
    }

    /**
     * coreAd is assigned before the switch. Even a call for an unsupported format replaces the ad
     * that displayInterstitial will later use, and only then throws.
     */
    @Override
    public void fetchAd(AdFormat adFormat, FenrimexAd fenrimexAd, AdUnitConfig adUnitConfig, Activity activity, @NonNull FenrimexAdFetchListener fetchListener) {
        WeakReference<Activity> activityRef = new WeakReference<>(activity);
        this.coreAd = fenrimexAd;
        switch (adFormat) {
            case INTERSTITIAL:
                // For INTERSTITIAL, a fenrimexAd that is not a FenrimexInterstitial throws here
                // before any request starts, with coreAd already updated.
                WeakReference<FenrimexInterstitial> adRef = new WeakReference<>((FenrimexInterstitial) fenrimexAd);
                // A plain request with no extras. Test devices come only from the global
                // configuration set in init.
                AdRequest request = new AdRequest.Builder().build();
                InterstitialAd.load(activity, adUnitConfig.unitId, request, new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd ad) {
                        super.onAdLoaded(ad);
                        // If the FenrimexInterstitial has been collected, the loaded ad is
                        // discarded and fetchListener is never called.
                        if (adRef.get() == null) {
                            return;
                        }
                        // The only place interstitialAd is assigned, and it happens only while the
                        // FenrimexInterstitial is alive.
                        interstitialAd = ad;
                        if (adRef.get().getProviderStatusListener() != null) {
                            adRef.get().getProviderStatusListener().onProviderStatus("admod", "onAdLoaded");
                        }
                        if (adRef.get().getInterstitialListener() != null) {
                            adRef.get().getInterstitialListener().onLoaded();
                        }
                        fetchListener.onSuccess();
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        super.onAdFailedToLoad(loadAdError);
                        if (adRef.get() == null) {
                            return;
                        }
                        if (adRef.get().getProviderStatusListener() != null) {
                            adRef.get().getProviderStatusListener().onProviderStatus("admod", "onAdFailedToLoad");
                        }
                        // The interstitial listener gets onLoadFail and then onFail with the SDK
                        // code and message. fetchListener is told of the failure even when no
                        // interstitial listener is set.
                        if (adRef.get().getInterstitialListener() != null) {
                            adRef.get().getInterstitialListener().onLoadFail();
                            adRef.get().getInterstitialListener().onFail(loadAdError.getCode(), loadAdError.getMessage());
                        }
                        fetchListener.onFail(loadAdError.getCode(), loadAdError.getMessage());
                    }
                });
                break;
            // NATIVE, BANNER and any other format throw after coreAd has already been overwritten.
            case NATIVE:
            case BANNER:
            default:
                throw new UnsupportedOperationException();
        }
    }

    /**
     * Completes synchronously. It sets initialized and reports success before returning, with no
     * SDK callback awaited.
     */
    @Override
    public void init(Context context, boolean initParam, boolean testParam, String testDeviceId, FenrimexCoreStatusListener coreStatusListener) {
        this.testDeviceId = testDeviceId;
        testMode = testParam;
        initialized = true;
        // Test devices are registered only when testParam is true and the id is non-empty. For
        // example, testParam true with an empty id applies no configuration.
        if (testMode && !TextUtils.isEmpty(testDeviceId)) {
            // Builds a fixed one-element list holding the single test device id.
            List<String> deviceIds = Arrays.asList(this.testDeviceId);
            RequestConfiguration configuration = new RequestConfiguration.Builder().setTestDeviceIds(deviceIds).build();
            MobileAds.setRequestConfiguration(configuration);
        }
        // A null listener is allowed, and then the call just skips the success report.
        if (coreStatusListener != null) {
            coreStatusListener.onSuccess();
        }
    }

    public boolean checkInit() {
        return initialized;
    }

    /**
     * Answers by format alone. INTERSTITIAL is true whatever the tag is and whether or not an ad
     * has loaded.
     */
    public boolean isAvailable(AdFormat adFormat, String tag) {
        switch (adFormat) {
            case INTERSTITIAL:
                return true;
            case BANNER:
            case NATIVE:
            default:
                return false;

        }
    }

    /**
     * Returns null as the SDK version.
     */
    public String getSDKVersion() {
        return null;
    }
}
