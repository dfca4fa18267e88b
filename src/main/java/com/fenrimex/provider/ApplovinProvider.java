/*
 * Adapts AppLovin MAX MREC banners and native ads to the Fenrimex provider contract. init gets the
 * AppLovin SDK instance, keyed by the provider tag, and initializes it asynchronously. fetchAd
 * passes that sdk field into the views it builds, so init should run first. fetchAd creates a
 * MaxAdView or a MaxNativeAdLoader, keeps it in a field and starts loading. displayBanner and
 * displayNativeView then attach the stored view to the caller's parent. Events go to the provider
 * status listener, tagged "applovin", and to the Fenrimex banner or native listener through weak
 * references. destroy detaches and releases whatever is held.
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

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAdView;
import com.applovin.mediation.nativeAds.MaxNativeAdListener;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;
import com.applovin.sdk.AppLovinSdkSettings;
import com.fenrimex.core.FenrimexAd;
import com.fenrimex.core.FenrimexAdFetchListener;
import com.fenrimex.core.FenrimexBanner;
import com.fenrimex.core.FenrimexCoreStatusListener;
import com.fenrimex.core.FenrimexNative;
import com.fenrimex.core.listener.BannerListener;
import com.fenrimex.core.listener.InterstitialListener;
import com.fenrimex.core.listener.NativeListener;
import com.fenrimex.core.listener.VideoListener;

import fb.BannerUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class ApplovinProvider  extends AdProvider {

    /**
     * Assigned only in init. Until then fetchAd hands null to the AppLovin constructors.
     */
    private AppLovinSdk sdk;
    /**
     * The provider tag doubles as the AppLovin SDK key passed to getInstance.
     */
    private String sdkKey;
    /**
     * Replaced on every BANNER fetch. It is set as soon as fetchAd runs, not when the load
     * succeeds.
     */
    private MaxAdView bannerView;
    private MaxNativeAdLoader nativeLoader;
    /**
     * Set only by a successful native load. It survives a later failed or pending load, so
     * displayNativeView may show the previous ad.
     */
    private MaxNativeAdView nativeView;
    public ApplovinProvider(String providerName, String providerTag){
        super(providerName, providerTag);
        sdkKey = providerTag;
    }


    @Override
    public void destroy() {
        // The banner is taken out of its parent before it is destroyed, so no destroyed view stays
        // in the layout.
        if (bannerView != null) {
            BannerUtils.removeFromParent(bannerView);
            bannerView.destroy();
            bannerView = null;
        }
        // The native view is only detached. No destroy call is made on the view itself.
        if (nativeView != null) {
            BannerUtils.removeFromParent(nativeView);
            nativeView = null;
        }
        if (nativeLoader != null) {
            // The listener is cleared before destroy so no late callback reaches the Fenrimex
            // listeners. The loader field itself is kept, but displayNativeView still reports 4003
            // because nativeView is null.
            nativeLoader.setNativeAdListener(null);
            nativeLoader.destroy();
        }

    }

    /**
     * Always returns false, whatever state the provider is in.
     */
    public boolean checkSupportStatus() {
        return false;
    }

    /**
     * Interstitials, interstitial video, video and rewarded video are not supported here, and each
     * throws. isAvailable likewise reports INTERSTITIAL as false.
     */
    @Override
    public void displayInterstitial(String unitId, Activity activity, InterstitialListener interadListener) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void displayInterstitialVideo(String unitId, Activity activity, InterstitialListener interadListener) {
        throw new UnsupportedOperationException();

    }

    /**
     * Returns parentView once the banner is attached, and null otherwise. Because bannerView
     * exists from the moment fetchAd runs, this can attach a banner whose load is still pending or
     * has failed.
     */
    @Override
    public ViewGroup displayBanner(String unitId, Activity activity, ViewGroup parentView, ViewGroup.LayoutParams layoutParams, BannerListener bannerListener) {
        if (bannerView == null) {
            bannerListener.onFail(4003, "Not call fetchAd");
            return null;
        }
        // A finishing activity makes the call return null without calling the banner listener.
        if (activity.isFinishing()) return null;
        // Detaching first lets the same banner be moved to a new parent. An Android view can have
        // only one parent, and adding it again would throw.
        BannerUtils.removeFromParent(bannerView);
        // With no layout params, addView falls back to the parent's defaults.
        if (layoutParams == null) {
            parentView.addView(bannerView);
        } else {
            parentView.addView(bannerView, layoutParams);
        }
        return parentView;
    }

    @Override
    public ViewGroup displayVideo(String unitId, Activity activity, ViewGroup parentView, ViewGroup.LayoutParams layoutParams, VideoListener videoListener) {
        throw new UnsupportedOperationException();

    }

    @Override
    public void displayVideoReward(String unitId, Activity activity, RewardListener rewardListener) {
        throw new UnsupportedOperationException();

    }

    /**
     * Unlike displayBanner, this needs a completed load, because nativeView is set only in
     * onNativeAdLoaded. The listener is used only for the 4003 failure, and nothing is returned.
     */
    @Override
    public void displayNativeView(String unitId, Activity activity, ViewGroup parentView, ViewGroup.LayoutParams layoutParams, NativeListener nativeListener) {
        if (nativeLoader == null || nativeView == null) {
            nativeListener.onFail(4003, "Not call fetchAd");
            return;
        }
        // A finishing activity makes the call return with no listener call.
        if (activity.isFinishing()) return;
        BannerUtils.removeFromParent(nativeView);
        if (layoutParams == null) {
            parentView.addView(nativeView);
        } else {
            parentView.addView(nativeView, layoutParams);
        }
    }

    @Override
    public void fetchAd(AdFormat adFormat, FenrimexAd fenrimexAd, AdUnitConfig adUnitConfig, Activity activity, @NonNull FenrimexAdFetchListener fetchListener) {
        WeakReference<Activity> activityRef = new WeakReference<>(activity);
        switch (adFormat) {
            case BANNER:
                // Each BANNER fetch discards the previous banner. It is detached and destroyed
                // before a new view and listener are created.
                BannerUtils.removeFromParent(bannerView);
                if (bannerView != null) {
                    bannerView.destroy();
                    bannerView = null;
                }
                // A fenrimexAd that is not a FenrimexBanner throws here, after the old banner has
                // already been destroyed.
                WeakReference<FenrimexBanner> bannerRef = new WeakReference<>((FenrimexBanner) fenrimexAd);
                // The size is fixed to MREC. activityRef.get() cannot be null here, because the
                // activity parameter still holds it strongly.
                bannerView = new MaxAdView(adUnitConfig.unitId, MaxAdFormat.MREC, sdk, activityRef.get());
                bannerView.setListener(new MaxAdViewAdListener() {
                    @Override
                    public void onAdLoaded(MaxAd ad) {
                        if (bannerRef.get() == null) {
                            return;
                        }
                        if (bannerRef.get().getProviderStatusListener() != null) {
                            bannerRef.get().getProviderStatusListener().onProviderStatus("applovin", "onAdLoaded");
                        }
                        if (bannerRef.get().getBannerListener() != null) {
                            bannerRef.get().getBannerListener().onLoaded();
                        }
                        // fetchListener.onSuccess runs only while the FenrimexBanner is still
                        // reachable. If it has been collected, the load goes unreported.
                        fetchListener.onSuccess();
                    }

                    @Override
                    public void onAdDisplayFailed(MaxAd ad, MaxError error) {
                        if (bannerRef.get() == null) {
                            return;
                        }
                        if (bannerRef.get().getProviderStatusListener() != null) {
                            bannerRef.get().getProviderStatusListener().onProviderStatus("applovin", "onAdDisplayFailed");
                        }
                        if (bannerRef.get().getBannerListener() != null) {
                            bannerRef.get().getBannerListener().onLoadFail();
                        }
                        if (bannerRef.get().getBannerListener() != null) {
                            bannerRef.get().getBannerListener().onFail(error.getCode(), error.getMessage());
                        }
                        fetchListener.onFail(error.getCode(), error.getMessage());
                    }

                    @Override
                    public void onAdClicked(MaxAd ad) {
                        if (bannerRef.get() == null) {
                            return;
                        }
                        if (bannerRef.get().getProviderStatusListener() != null) {
                            bannerRef.get().getProviderStatusListener().onProviderStatus("applovin", "onAdClicked");
                        }
                        if (bannerRef.get().getBannerListener() != null) {
                            bannerRef.get().getBannerListener().onClick();
                        }
                    }

                    // Display, hide, expand and collapse events reach only the provider status
                    // listener. None of them is passed to the banner listener.
                    @Override
                    public void onAdDisplayed(MaxAd ad) {
                        if (bannerRef.get() == null) {
                            return;
                        }
                        if (bannerRef.get().getProviderStatusListener() != null) {
                            bannerRef.get().getProviderStatusListener().onProviderStatus("applovin", "onAdDisplayed");
                        }
                    }

                    @Override
                    public void onAdLoadFailed(String adUnitId, MaxError error) {
                        if (bannerRef.get() == null) {
                            return;
                        }
                        if (bannerRef.get().getProviderStatusListener() != null) {
                            bannerRef.get().getProviderStatusListener().onProviderStatus("applovin", "onAdLoadFailed");
                        }
                        if (bannerRef.get().getBannerListener() != null) {
                            bannerRef.get().getBannerListener().onLoadFail();
                        }
                        if (bannerRef.get().getBannerListener() != null) {
                            bannerRef.get().getBannerListener().onFail(error.getCode(), error.getMessage());
                        }
                        fetchListener.onFail(error.getCode(), error.getMessage());
                    }

                    @Override
                    public void onAdHidden(MaxAd ad) {
                        if (bannerRef.get() == null) {
                            return;
                        }
                        if (bannerRef.get().getProviderStatusListener() != null) {
                            bannerRef.get().getProviderStatusListener().onProviderStatus("applovin", "onAdHidden");
                        }
                    }

                    @Override
                    public void onAdExpanded(MaxAd ad) {
                        if (bannerRef.get() == null) {
                            return;
                        }
                        if (bannerRef.get().getProviderStatusListener() != null) {
                            bannerRef.get().getProviderStatusListener().onProviderStatus("applovin", "onAdExpanded");
                        }
                    }

                    @Override
                    public void onAdCollapsed(MaxAd ad) {
                        if (bannerRef.get() == null) {
                            return;
                        }
                        if (bannerRef.get().getProviderStatusListener() != null) {
                            bannerRef.get().getProviderStatusListener().onProviderStatus("applovin", "onAdCollapsed");
                        }
                    }
                });
                // Starts the asynchronous load. Its result arrives only through the listener set
                // above.
                bannerView.loadAd();
                break;
            // INTERSTITIAL does nothing. Neither fetchListener callback is ever invoked for it.
            case INTERSTITIAL:
                break;
            case NATIVE:
                // Load a native ad, dropping any previous loader
                BannerUtils.removeFromParent(nativeView);
                // The old loader is destroyed without clearing its listener, unlike destroy.
                // nativeView is left as it is, so the previous native ad stays displayable until a
                // new one loads.
                if (nativeLoader != null) {
                    nativeLoader.destroy();
                    nativeLoader = null;
                }
                // A fenrimexAd that is not a FenrimexNative throws here, after the old loader has
                // been destroyed.
                WeakReference<FenrimexNative> nativeRef = new WeakReference<>((FenrimexNative) fenrimexAd);
                nativeLoader = new MaxNativeAdLoader(adUnitConfig.unitId,sdk, activityRef.get());
                nativeLoader.setNativeAdListener(new MaxNativeAdListener() {
                    @Override
                    public void onNativeAdLoaded(MaxNativeAdView nativeAdView, MaxAd ad) {
                        super.onNativeAdLoaded(nativeAdView, ad);
                        // Stored before the weak-reference check. A loaded view is kept even when
                        // the FenrimexNative is gone, though no listener is then told.
                        nativeView = nativeAdView;
                        if (nativeRef.get() == null) {
                            return;
                        }
                        if (nativeRef.get().getProviderStatusListener() != null) {
                            nativeRef.get().getProviderStatusListener().onProviderStatus("applovin", "onNativeAdLoaded");
                        }
                        if (nativeRef.get().getNativeListener() != null) {
                            nativeRef.get().getNativeListener().onLoaded();
                        }
                        fetchListener.onSuccess();
                    }

                    @Override
                    public void onNativeAdLoadFailed(String adUnitId, MaxError error) {
                        super.onNativeAdLoadFailed(adUnitId, error);
                        if (nativeRef.get() == null) {
                            return;
                        }
                        if (nativeRef.get().getProviderStatusListener() != null) {
                            nativeRef.get().getProviderStatusListener().onProviderStatus("applovin", "onNativeAdLoadFailed");
                        }
                        if (nativeRef.get().getNativeListener() != null) {
                            // Listener order on failure is onLoadFail and then onFail, both with
                            // the AppLovin error code and message.
                            nativeRef.get().getNativeListener().onLoadFail();
                            nativeRef.get().getNativeListener().onFail(error.getCode(), error.getMessage());
                        }
                        // On failure nativeView keeps any view from an earlier successful load.
                        fetchListener.onFail(error.getCode(), error.getMessage());
                    }

                    @Override
                    public void onNativeAdClicked(MaxAd ad) {
                        super.onNativeAdClicked(ad);
                        if (nativeRef.get() == null) {
                            return;
                        }
                        if (nativeRef.get().getProviderStatusListener() != null) {
                            nativeRef.get().getProviderStatusListener().onProviderStatus("applovin", "onNativeAdClicked");
                        }
                        if (nativeRef.get().getNativeListener() != null) {
                            nativeRef.get().getNativeListener().onClick();
                        }
                    }
                });
                nativeLoader.loadAd();
                break;
            // Any other format is ignored silently, with no fetchListener callback.
            default:

        }
    }

    /**
     * Answers by format alone. BANNER and NATIVE are true regardless of the tag or of any load
     * state.
     */
    public boolean isAvailable(AdFormat adFormat, String tag) {
        switch (adFormat) {
            case BANNER:
            case NATIVE:
                return true;
            case INTERSTITIAL:
            default:
                return false;

        }
    }

    /**
     * Returns before initialization finishes. initialized becomes true only inside the SDK
     * callback, so checkInit reports false until then.
     */
    @Override
    public void init(Context context, boolean initParam, boolean testParam, String testDeviceId, FenrimexCoreStatusListener coreStatusListener) {
        // The listener is held weakly. If the caller keeps no other reference, it may be collected
        // before the callback, and success then goes unreported.
        WeakReference<FenrimexCoreStatusListener> listenerRef = new WeakReference<>(coreStatusListener);
        sdk = AppLovinSdk.getInstance(sdkKey, new AppLovinSdkSettings(context), context);
        sdk.setMediationProvider("max");
        // A non-empty testDeviceId is registered as a test advertising id whatever testParam is.
        // testParam controls only verbose logging.
        if (!TextUtils.isEmpty(testDeviceId)) {
            ArrayList<String> adIds = new ArrayList<>();
            adIds.add(testDeviceId);
            sdk.getSettings().setTestDeviceAdvertisingIds(adIds);
        }
        sdk.getSettings().setVerboseLogging(testParam);
        sdk.initializeSdk(new AppLovinSdk.SdkInitializationListener() {
            @Override
            public void onSdkInitialized(final AppLovinSdkConfiguration configuration) {
                // Set before the listener call, so a listener that calls checkInit sees true.
                initialized = true;
                if (listenerRef.get() != null) {
                    listenerRef.get().onSuccess();
                }
            }
        });
    }

    public boolean checkInit() {
        return initialized;
    }

    /**
     * Reports the version constant compiled into the AppLovin SDK library.
     */
    public String getSDKVersion() {
        return AppLovinSdk.VERSION;
    }
}
