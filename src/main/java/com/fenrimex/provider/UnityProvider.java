/*
 * Adapts Unity Ads to the AdProvider contract for banners and interstitials. init only records
 * testMode, creates the Handler and reports success at once; the SDK itself is initialized inside
 * fetchAd, using the gameId taken from the constructor. A banner fetch builds and loads a
 * BannerView kept in a field for displayBanner. An interstitial fetch registers one SDK listener
 * and polls readiness on the Handler, so init must run before an interstitial fetch. destroy
 * unregisters the listener, cancels pending polls and releases the banner.
 */
package com.fenrimex.provider;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import request.AdRequest;

import com.fenrimex.core.FenrimexAd;
import com.fenrimex.core.FenrimexAdFetchListener;
import com.fenrimex.core.FenrimexBanner;
import com.fenrimex.core.FenrimexCoreStatusListener;
import com.fenrimex.core.FenrimexInterstitial;
import com.fenrimex.core.listener.BannerListener;
import com.fenrimex.core.listener.InterstitialListener;
import com.fenrimex.core.listener.NativeListener;
import com.fenrimex.core.listener.VideoListener;
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;
import com.unity3d.services.banners.BannerErrorInfo;
import com.unity3d.services.banners.BannerView;
import com.unity3d.services.banners.UnityBannerSize;

import format.AdFormat;
import reward.RewardListener;
import view.BannerUtils;

import java.lang.ref.WeakReference;

public class UnityProvider extends AdProvider {
    /**
     * The single SDK listener this provider has registered. Each interstitial fetch swaps it out,
     * so an earlier fetch's listener stops receiving events.
     */
    private IUnityAdsListener adsListener;
    private Handler handler;

    /**
     * Built by the latest banner fetch and attached by displayBanner; released on each new banner
     * fetch and on destroy.
     */
    private BannerView bannerView;
    private String gameId;
    private boolean testMode;

    public UnityProvider(String fenrimexId, String id) {
        super(fenrimexId, id);

        // The first constructor argument is also used as the game id in both UnityAds.initialize
        // calls.
        gameId = fenrimexId;
    }

    /**
     * Makes no SDK call: initialized is set and the listener is notified synchronously. demoMode
     * and id are ignored.
     */
    @Override
    public void init(Context context, boolean demoMode, boolean testMode, String id, final FenrimexCoreStatusListener listener) {
        this.testMode = testMode;

        // Bound to the calling thread's Looper; the interstitial readiness polls run on it.
        handler = new Handler();

        initialized = true;

        if (listener != null)
            listener.onSuccess();
    }

    public boolean checkInit() {
        return initialized;
    }

    public boolean checkSupportStatus() {
        return false;
    }

    @Override
    public void fetchAd(AdFormat adFormat, FenrimexAd ad, final AdRequest request, final Activity activity, @NonNull final FenrimexAdFetchListener listener) {
        switch (adFormat) {
            case BANNER:
                // Initializes the SDK on every banner fetch and passes no initialization listener.
                // The fetch outcome is reported only by the banner callbacks below.
                UnityAds.initialize(activity, gameId, null, testMode, true);

                // Fails with ClassCastException unless the ad is a FenrimexBanner.
                final WeakReference<FenrimexBanner> bannerRef = new WeakReference<>((FenrimexBanner) ad);
                // Releases the previous banner before the field is replaced, so the provider holds
                // at most one BannerView.
                BannerUtils.release(bannerView);

                // The size is fixed at 320x50 whatever the request or layout asks for.
                bannerView = new BannerView(activity, request.placementId, new UnityBannerSize(320, 50));
                bannerView.setListener(new BannerView.IListener() {
                    // Once the ad is collected, nothing is reported, not even to the fetch
                    // listener. Otherwise the order is status, then banner onLoaded, then fetch
                    // onSuccess.
                    @Override
                    public void onBannerLoaded(BannerView bannerView) {
                        if (bannerRef.get() == null)
                            return;

                        if (bannerRef.get().getProviderStatusListener() != null)
                            bannerRef.get().getProviderStatusListener().onProviderStatus("unity", "onBannerLoaded");

                        if (bannerRef.get().getBannerListener() != null)
                            bannerRef.get().getBannerListener().onLoaded();

                        listener.onSuccess();
                    }

                    // The error enum's ordinal becomes the failure code, so the number depends on
                    // the SDK's declaration order; for example, the first constant yields 0.
                    @Override
                    public void onBannerFailedToLoad(BannerView bannerView, BannerErrorInfo bannerErrorInfo) {
                        if (bannerRef.get() == null) {
                            return;
                        }

                        if (bannerRef.get().getProviderStatusListener() != null)
                            bannerRef.get().getProviderStatusListener().onProviderStatus("unity", "onBannerFailedToLoad");

                        if (bannerRef.get().getBannerListener() != null)
                            bannerRef.get().getBannerListener().onLoadFail();

                        listener.onFail(bannerErrorInfo.errorCode.ordinal(), bannerErrorInfo.errorMessage);
                    }

                    @Override
                    public void onBannerClick(BannerView bannerView) {
                        if (bannerRef.get() == null) {
                            return;
                        }

                        if (bannerRef.get().getProviderStatusListener() != null)
                            bannerRef.get().getProviderStatusListener().onProviderStatus("unity", "onBannerClick");

                        if (bannerRef.get().getBannerListener() != null)
                            bannerRef.get().getBannerListener().onClick();
                    }

                    // Leaving the application is reported to the banner listener as onClose.
                    @Override
                    public void onBannerLeftApplication(BannerView bannerView) {
                        if (bannerRef.get() == null) {
                            return;
                        }

                        if (bannerRef.get().getProviderStatusListener() != null)
                            bannerRef.get().getProviderStatusListener().onProviderStatus("unity", "onBannerLeftApplication");

                        if (bannerRef.get().getBannerListener() != null)
                            bannerRef.get().getBannerListener().onClose();
                    }
                });
                bannerView.load();
                break;

            case INTERSTITIAL:
                final WeakReference<FenrimexInterstitial> interstitialRef = new WeakReference<>((FenrimexInterstitial) ad);

                // Unregisters the previous fetch's listener first, so events from the shared SDK
                // reach only the newest interstitial.
                if (adsListener != null) {
                    UnityAds.removeListener(adsListener);
                    adsListener = null;
                }

                adsListener = new IUnityAdsListener() {
                    // Events for other placements are ignored. Every FinishState maps to onClose,
                    // whether the ad completed, was skipped or errored.
                    @Override
                    public void onUnityAdsFinish(String zoneId, UnityAds.FinishState state) {
                        if (!zoneId.equals(request.placementId))
                            return;

                        if (interstitialRef.get() == null) {
                            return;
                        }

                        if (interstitialRef.get().getProviderStatusListener() != null)
                            interstitialRef.get().getProviderStatusListener().onProviderStatus("unity", "onUnityAdsFinish");

                        if (interstitialRef.get().getInterstitialListener() != null)
                            interstitialRef.get().getInterstitialListener().onClose();
                    }

                    // Unlike the other callbacks, this one has no placement filter, so any SDK
                    // error reaches this interstitial as onLoadFail followed by onFail, with the
                    // error's ordinal as the code. The fetch listener is not told here; the polls
                    // below still settle it.
                    @Override
                    public void onUnityAdsError(UnityAds.UnityAdsError unityAdsError, String s) {
                        if (interstitialRef.get() == null) {
                            return;
                        }

                        if (interstitialRef.get().getProviderStatusListener() != null)
                            interstitialRef.get().getProviderStatusListener().onProviderStatus("unity", "onUnityAdsError");

                        if (interstitialRef.get().getInterstitialListener() != null) {
                            interstitialRef.get().getInterstitialListener().onLoadFail();
                            interstitialRef.get().getInterstitialListener().onFail(unityAdsError.ordinal(), s);
                        }
                    }

                    // Readiness is only logged as status here. Load success is decided by the
                    // readiness polls below.
                    @Override
                    public void onUnityAdsReady(String zoneId) {
                        if (!zoneId.equals(request.placementId))
                            return;

                        if (interstitialRef.get() == null) {
                            return;
                        }

                        if (interstitialRef.get().getProviderStatusListener() != null)
                            interstitialRef.get().getProviderStatusListener().onProviderStatus("unity", "onUnityAdsReady: " + zoneId);
                    }

                    // The start of playback maps to the interstitial listener's onShow.
                    @Override
                    public void onUnityAdsStart(String zoneId) {
                        if (!zoneId.equals(request.placementId))
                            return;

                        if (interstitialRef.get() == null) {
                            return;
                        }

                        if (interstitialRef.get().getProviderStatusListener() != null)
                            interstitialRef.get().getProviderStatusListener().onProviderStatus("unity", "onUnityAdsStart");

                        if (interstitialRef.get().getInterstitialListener() != null)
                            interstitialRef.get().getInterstitialListener().onShow();
                    }
                };

                UnityAds.addListener(adsListener);

                // Called after addListener, so the listener is already registered when the SDK
                // begins sending events.
                UnityAds.initialize(activity, gameId, testMode);

                // Poll readiness twice, two seconds apart, before reporting a timeout
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Checks run 2000 ms and 4000 ms after the fetch. If the placement becomes
                        // ready at 3000 ms, the first check misses and the second reports onLoaded
                        // and onSuccess. If it is still not ready at 4000 ms, the fetch fails with
                        // 4005.
                        if (UnityAds.isReady(request.placementId)) {
                            // getInterstitialListener() is null-checked here, as in the
                            // callbacks above.
                            if (interstitialRef.get() != null && interstitialRef.get().getInterstitialListener() != null)
                                interstitialRef.get().getInterstitialListener().onLoaded();

                            listener.onSuccess();
                        } else {
                            // destroy removes whichever poll is still pending, so neither poll
                            // reports after destroy.
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    if (UnityAds.isReady(request.placementId)) {
                                        if (interstitialRef.get() != null && interstitialRef.get().getInterstitialListener() != null)
                                            interstitialRef.get().getInterstitialListener().onLoaded();

                                        listener.onSuccess();
                                    } else {
                                        // Only the fetch listener hears of the timeout; the
                                        // interstitial listener is not told.
                                        listener.onFail(4005, "fetch ad timeout");
                                    }
                                }
                            }, 2000);
                        }
                    }
                }, 2000);
                break;

            // Other formats return without calling the fetch listener, so a caller waiting on it
            // gets no answer.
            default:
                break;
        }
    }

    @Override
    public void destroy() {
        // UnityAds is a static API, so this listener stays registered until it is removed here or
        // by the next interstitial fetch.
        if (adsListener != null) {
            UnityAds.removeListener(adsListener);
            adsListener = null;
        }

        // Clearing pending callbacks stops any readiness poll from calling the fetch listener
        // after destroy. handler stays null until init runs again.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }

        handler = null;

        BannerUtils.release(bannerView);
        bannerView = null;
    }

    public String getSDKVersion() {
        return UnityAds.getVersion();
    }

    /**
     * The id is ignored; banners and interstitials count as available for any placement.
     */
    public boolean isAvailable(AdFormat adType, String id) {
        switch (adType) {
            case BANNER:
            case INTERSTITIAL:
                return true;
        }

        return false;
    }

    @Override
    public ViewGroup displayBanner(String id, Activity activity, ViewGroup parentView, ViewGroup.LayoutParams layoutParams, BannerListener iKSBannerCallback) {
        // A finishing Activity returns null without any callback.
        if (activity.isFinishing()) {
            return null;
        }

        // Code 4003 means no banner has been fetched, or destroy has released it.
        if (bannerView == null) {
            iKSBannerCallback.onFail(4003, "Not call fetchAd");
            return null;
        }

        // Without layoutParams, addView uses the banner's own params or the parent's defaults.
        if (layoutParams == null) {
            parentView.addView(bannerView);
        } else {
            parentView.addView(bannerView, layoutParams);
        }

        // Returns the parent container that was passed in, not the banner view.
        return parentView;
    }

    @Override
    public void displayInterstitial(String id, Activity activity, InterstitialListener interstitialListener) {
        // A finishing Activity is skipped without a callback.
        if (activity.isFinishing())
            return;

        // The listener only gates the call; show and close events go to the listener of the ad
        // captured at fetch time. The id passed here, not the fetch's placementId, selects what
        // UnityAds shows.
        if (interstitialListener != null) {
            UnityAds.show(activity, id);
        }
    }

    @Override
    public void displayInterstitialVideo(String id, Activity activity, InterstitialListener interstitialListener) {
        throw new UnsupportedOperationException();
    }

    @Override
    public ViewGroup displayVideo(String id, Activity activity, ViewGroup parentView, ViewGroup.LayoutParams layoutParams, VideoListener iKSVideoListener) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void displayNativeView(String id, Activity activity, ViewGroup parentView, ViewGroup.LayoutParams layoutParams, NativeListener iKSNativeListener) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void displayVideoReward(String id, Activity activity, RewardListener rewardListener) {
        throw new UnsupportedOperationException();
    }
}
