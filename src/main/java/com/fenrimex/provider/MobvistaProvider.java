/*
 * Adapts the MBridge SDK to the AdProvider contract for two formats: a native-advanced view shown
 * as a banner, and an interstitial. init builds a configuration from appId and appKey and sets the
 * initialized flag only when the SDK reports success. fetchAd splits the unit key into a placement
 * id and a unit id, creates a handler for the requested format, keeps it in a field and starts
 * loading. The handler's listener forwards events to the FenrimexBanner or FenrimexInterstitial
 * and to the fetch listener. displayBanner and displayInterstitial then use the stored handler, so
 * fetchAd must run first, and destroy releases the native handler and drops both.
 */
package com.fenrimex.provider;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import adformat.AdFormat;
import reward.RewardListener;
import adrequest.AdRequest;
import viewutil.BannerUtils;

import com.mbridge.msdk.MBridgeConstans;
import com.mbridge.msdk.MBridgeSDK;
import com.mbridge.msdk.out.MBInterstitialHandler;
import com.mbridge.msdk.out.MBNativeAdvancedHandler;
import com.mbridge.msdk.out.MBridgeIds;
import com.mbridge.msdk.out.MBridgeSDKFactory;
import com.mbridge.msdk.out.NativeAdvancedAdListener;
import com.mbridge.msdk.out.SDKInitStatusListener;
import com.fenrimex.core.FenrimexAd;
import com.fenrimex.core.FenrimexAdFetchListener;
import com.fenrimex.core.FenrimexBanner;
import com.fenrimex.core.FenrimexCoreStatusListener;
import com.fenrimex.core.FenrimexInterstitial;
import com.fenrimex.core.listener.BannerListener;
import com.fenrimex.core.listener.InterstitialListener;
import com.fenrimex.core.listener.NativeListener;
import com.fenrimex.core.listener.VideoListener;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

/**
 * Keeps one banner handler and one interstitial handler, each independent and each replaced by the
 * next fetch of its format.
 */
public class MobvistaProvider extends AdProvider {

    /**
     * Created by the BANNER branch of fetchAd, read by displayBanner, and released and nulled by
     * destroy.
     */
    private MBNativeAdvancedHandler nativeAdHandler;
    private String appId;
    private MBInterstitialHandler interstitialHandler;
    /**
     * Kept alongside appId because init passes both to getMBConfigurationMap.
     */
    private String appKey;

    public MobvistaProvider(String appId, String appKey) {
        super(appId, appKey);
        this.appId = appId;
        this.appKey = appKey;
    }

    @Override
    public void destroy() {
        // Only the native handler receives a release call; the interstitial handler is simply
        // dropped.
        if (nativeAdHandler != null) {
            nativeAdHandler.release();
            nativeAdHandler = null;
        }
        interstitialHandler = null;
    }

    @Override
    public ViewGroup displayBanner(String slotKey, Activity activity, ViewGroup parent, ViewGroup.LayoutParams layoutParams, BannerListener listener) {
        // A finishing Activity returns null with no listener call, which looks the same to the
        // caller as a failed display.
        if (activity.isFinishing()) {
            return null;
        }
        // isReady gates the add. A handler that exists but has not finished loading gets the same
        // 4003 reply as one that was never fetched.
        if (nativeAdHandler != null && nativeAdHandler.isReady()) {
            ViewGroup ad = nativeAdHandler.getAdViewGroup();
            // With null layoutParams the view is added with the parent's defaults; otherwise the
            // given params are applied.
            if (layoutParams == null) {
                parent.addView(ad);
            } else {
                parent.addView(ad, layoutParams);
            }
            // Returns the parent the ad was added to, not the ad view itself.
            return parent;
        } else {
            // listener is used without a null check, so callers must pass one for this path.
            listener.onFail(4003, "Not call fetchAd");
            return null;
        }
    }

    @Override
    public void displayInterstitial(String slotKey, Activity activity, InterstitialListener listener) {
        // The Activity check runs before the handler check, so a finishing Activity returns
        // silently even when nothing was fetched.
        if (activity.isFinishing()) {
            return;
        }
        if (interstitialHandler == null) {
            // listener is used without a null check, so callers must pass one here.
            listener.onFail(4003, "Not call fetchAd");
            return;
        }

        // The outcome arrives through onInterstitialShowSuccess or onInterstitialShowFail, which
        // are registered in fetchAd.
        interstitialHandler.show();
    }

    @Override
    public void displayInterstitialVideo(String slotKey, Activity activity, InterstitialListener listener) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void displayNativeView(String slotKey, Activity activity, ViewGroup parent, ViewGroup.LayoutParams layoutParams, NativeListener listener) {
        throw new UnsupportedOperationException();
    }

    @Override
    public ViewGroup displayVideo(String slotKey, Activity activity, ViewGroup parent, ViewGroup.LayoutParams layoutParams, VideoListener listener) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void displayVideoReward(String slotKey, Activity activity, RewardListener listener) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void fetchAd(AdFormat adFormat, FenrimexAd fenrimexAd, AdRequest adRequest, Activity activity, @NonNull final FenrimexAdFetchListener fetchListener) {
        // The key holds the placement id and the unit id, separated by ':'
        String slotKey = adRequest.adUnitKey;
        // For example, "111:222" gives placementId "111" and unitId "222". "111:222:333" gives the
        // same ids and ignores the extra part. "111" alone yields a single element and returns.
        String[] keys = slotKey.split(":");
        if (keys.length < 2) {
            // A key without ':' returns before any handler is built and without calling
            // fetchListener, so the caller gets no result for that fetch.
            return;
        }
        String placementId = keys[0];
        String unitId = keys[1];
        WeakReference<Activity> activityWeakReference = new WeakReference<Activity>(activity);
        switch (adFormat) {
            case BANNER:
                final WeakReference<FenrimexBanner> bannerRef = new WeakReference<>((FenrimexBanner) fenrimexAd);
                // The previous handler's view is passed to BannerUtils.removeFromParent before the
                // field is overwritten. The old handler gets no release call here, unlike in
                // destroy.
                if (nativeAdHandler != null) {
                    ViewGroup ad = nativeAdHandler.getAdViewGroup();
                    BannerUtils.removeFromParent(ad);
                }

                nativeAdHandler = new MBNativeAdvancedHandler(activityWeakReference.get(), placementId, unitId);
                // The native view size is fixed at 320 by 250 for every banner slot; the
                // BannerListener and parent layout cannot change it.
                nativeAdHandler.setNativeViewSize(320, 250);

                // onLoadSuccessed and onLoadFailed reach both the BannerListener and
                // fetchListener. onClick and onClose reach the BannerListener. The remaining
                // events go only to the status listener.
                nativeAdHandler.setAdListener(new NativeAdvancedAdListener() {
                    @Override
                    public void onLoadSuccessed(MBridgeIds mBridgeIds) {
                        if (bannerRef.get() == null) {
                            return;
                        }
                        if (bannerRef.get().getProviderStatusListener() != null) {
                            bannerRef.get().getProviderStatusListener().onProviderStatus("mobvista", "onLoadSuccessed");
                        }
                        if (bannerRef.get().getBannerListener() != null) {
                            bannerRef.get().getBannerListener().onLoaded();
                        }
                        // Skipped when the FenrimexBanner has been collected, because of the early
                        // return above, so the fetch then gets no result.
                        fetchListener.onSuccess();
                    }

                    @Override
                    public void onLogImpression(MBridgeIds mBridgeIds) {
                        if (bannerRef.get() == null) {
                            return;
                        }
                        if (bannerRef.get().getProviderStatusListener() != null) {
                            bannerRef.get().getProviderStatusListener().onProviderStatus("mobvista", "onLogImpression");
                        }
                    }

                    @Override
                    public void onClick(MBridgeIds mBridgeIds) {
                        if (bannerRef.get() == null) {
                            return;
                        }
                        if (bannerRef.get().getProviderStatusListener() != null) {
                            bannerRef.get().getProviderStatusListener().onProviderStatus("mobvista", "onClick");
                        }
                        if (bannerRef.get().getBannerListener() != null) {
                            bannerRef.get().getBannerListener().onClick();
                        }
                    }

                    @Override
                    public void onLeaveApp(MBridgeIds mBridgeIds) {
                        if (bannerRef.get() == null) {
                            return;
                        }
                        if (bannerRef.get().getProviderStatusListener() != null) {
                            bannerRef.get().getProviderStatusListener().onProviderStatus("mobvista", "onLeaveApp");
                        }
                    }

                    @Override
                    public void showFullScreen(MBridgeIds mBridgeIds) {
                        if (bannerRef.get() == null) {
                            return;
                        }
                        if (bannerRef.get().getProviderStatusListener() != null) {
                            bannerRef.get().getProviderStatusListener().onProviderStatus("mobvista", "showFullScreen");
                        }
                    }

                    @Override
                    public void closeFullScreen(MBridgeIds mBridgeIds) {
                        if (bannerRef.get() == null) {
                            return;
                        }
                        if (bannerRef.get().getProviderStatusListener() != null) {
                            bannerRef.get().getProviderStatusListener().onProviderStatus("mobvista", "closeFullScreen");
                        }
                    }

                    @Override
                    public void onLoadFailed(MBridgeIds mBridgeIds, String error) {
                        if (bannerRef.get() == null) {
                            return;
                        }
                        if (bannerRef.get().getProviderStatusListener() != null) {
                            bannerRef.get().getProviderStatusListener().onProviderStatus("mobvista", "onLoadFailed");
                        }
                        if (bannerRef.get().getBannerListener() != null) {
                            bannerRef.get().getBannerListener().onLoadFail();
                        }
                        // The SDK's error string is passed through with the fixed code 999.
                        fetchListener.onFail(999, error);
                    }

                    @Override
                    public void onClose(MBridgeIds mBridgeIds) {
                        if (bannerRef.get() == null) {
                            return;
                        }
                        if (bannerRef.get().getProviderStatusListener() != null) {
                            bannerRef.get().getProviderStatusListener().onProviderStatus("mobvista", "onClose");
                        }
                        if (bannerRef.get().getBannerListener() != null) {
                            bannerRef.get().getBannerListener().onClose();
                        }
                    }
                });
                // fetchAd returns once the load has started; the result arrives in onLoadSuccessed
                // or onLoadFailed.
                nativeAdHandler.load();
                break;
            case INTERSTITIAL:
                final WeakReference<FenrimexInterstitial> interstitialRef = new WeakReference<>((FenrimexInterstitial) fenrimexAd);
                // The capacity of 2 matches the two entries put below.
                HashMap<String, Object> params = new HashMap<>(2);
                params.put(MBridgeConstans.PLACEMENT_ID, placementId);
                params.put("unit_id", unitId);
                // A new handler replaces any earlier one without further cleanup, so only the
                // latest interstitial can be shown.
                interstitialHandler = new MBInterstitialHandler(activityWeakReference.get(), params);
                interstitialHandler.setInterstitialListener(new com.mbridge.msdk.out.InterstitialListener() {
                    @Override
                    public void onInterstitialLoadSuccess(MBridgeIds mBridgeIds) {
                        if (interstitialRef.get() == null) {
                            return;
                        }
                        if (interstitialRef.get().getProviderStatusListener() != null) {
                            interstitialRef.get().getProviderStatusListener().onProviderStatus("mobvista", "onInterstitialLoadSuccess");
                        }

                        if (interstitialRef.get().getInterstitialListener() != null) {
                            interstitialRef.get().getInterstitialListener().onLoaded();
                        }
                        // fetchListener.onSuccess is reached only when the FenrimexInterstitial is
                        // still alive, after both of its listeners have been notified.
                        fetchListener.onSuccess();
                    }

                    @Override
                    public void onInterstitialLoadFail(MBridgeIds mBridgeIds, String error) {
                        if (interstitialRef.get() == null) {
                            return;
                        }
                        if (interstitialRef.get().getProviderStatusListener() != null) {
                            interstitialRef.get().getProviderStatusListener().onProviderStatus("mobvista", "onInterstitialLoadFail");
                        }

                        if (interstitialRef.get().getInterstitialListener() != null) {
                            interstitialRef.get().getInterstitialListener().onLoadFail();
                        }
                        // As in the banner path, the SDK's error text is paired with code 999.
                        fetchListener.onFail(999, error);
                    }

                    @Override
                    public void onInterstitialShowSuccess(MBridgeIds mBridgeIds) {
                        if (interstitialRef.get() == null) {
                            return;
                        }
                        if (interstitialRef.get().getProviderStatusListener() != null) {
                            interstitialRef.get().getProviderStatusListener().onProviderStatus("mobvista", "onInterstitialShowSuccess");
                        }

                        if (interstitialRef.get().getInterstitialListener() != null) {
                            interstitialRef.get().getInterstitialListener().onShow();
                        }
                    }

                    @Override
                    public void onInterstitialShowFail(MBridgeIds mBridgeIds, String error) {
                        if (interstitialRef.get() == null) {
                            return;
                        }
                        if (interstitialRef.get().getProviderStatusListener() != null) {
                            interstitialRef.get().getProviderStatusListener().onProviderStatus("mobvista", "onInterstitialShowFail");
                        }
                        // A show failure is reported through fetchListener, even though the fetch
                        // itself already succeeded, and to the InterstitialListener as onFail.
                        fetchListener.onFail(999, error);
                        if (interstitialRef.get().getInterstitialListener() != null) {
                            // The same error text and code 999 are sent here as to fetchListener.
                            interstitialRef.get().getInterstitialListener().onFail(999, error);
                        }
                    }

                    @Override
                    public void onInterstitialAdClick(MBridgeIds mBridgeIds) {
                        if (interstitialRef.get() == null) {
                            return;
                        }
                        if (interstitialRef.get().getProviderStatusListener() != null) {
                            interstitialRef.get().getProviderStatusListener().onProviderStatus("mobvista", "onInterstitialAdClick");
                        }

                        if (interstitialRef.get().getInterstitialListener() != null) {
                            // A click is reported to both listeners, with the status listener
                            // first.
                            interstitialRef.get().getInterstitialListener().onClick();
                        }
                    }

                    @Override
                    public void onInterstitialClosed(MBridgeIds mBridgeIds) {
                        if (interstitialRef.get() == null) {
                            return;
                        }
                        if (interstitialRef.get().getProviderStatusListener() != null) {
                            interstitialRef.get().getProviderStatusListener().onProviderStatus("mobvista", "onInterstitialClosed");
                        }

                        if (interstitialRef.get().getInterstitialListener() != null) {
                            interstitialRef.get().getInterstitialListener().onClose();
                        }
                    }
                });

                // preload starts the load, and its result reaches fetchListener through
                // onInterstitialLoadSuccess or onInterstitialLoadFail.
                interstitialHandler.preload();
                break;
            default:
                // Any format other than BANNER or INTERSTITIAL throws here. This happens only
                // after the key check, so a key without ':' returns first whatever the format.
                throw new UnsupportedOperationException();
        }
    }

    @Override
    public void init(Context context, boolean inDebug, boolean inLimitPersonalData, String ccpaKey, FenrimexCoreStatusListener availableBlock) {
        // availableBlock is held weakly. If it is collected before the SDK answers, no one is
        // notified, although initialized is still set on success.
        final WeakReference<FenrimexCoreStatusListener> weakReference = new WeakReference<>(availableBlock);
        MBridgeSDK sdk = MBridgeSDKFactory.getMBridgeSDK();
        // The configuration map is built from the appId and appKey given to the constructor.
        Map<String, String> map = sdk.getMBConfigurationMap(appId, appKey);
        sdk.init(map, context, new SDKInitStatusListener() {
            @Override
            public void onInitSuccess() {
                // initialized changes only on success. onInitFail leaves it unchanged, so after a
                // failed init checkInit keeps reporting the earlier value.
                initialized = true;
                if (weakReference.get() != null) {
                    weakReference.get().onSuccess();
                }
            }

            @Override
            public void onInitFail(String error) {
                if (weakReference.get() != null) {
                    // The SDK's error string is passed on with the fixed code 4001.
                    weakReference.get().onFail(4001, error);
                }
            }
        });
    }

    @Override
    public boolean isAvailable(AdFormat adFormat, String slotKey) {
        switch (adFormat) {
            case BANNER:
            case INTERSTITIAL:
                return true;
            default:
                return false;
        }
    }

    @Override
    public boolean checkInit() {
        return initialized;
    }

    @Override
    public boolean checkSupportStatus() {
        return false;
    }

    public String getSDKVersion() {
        // Returns null rather than querying the SDK, so callers must handle a missing version for
        // this provider.
        return null;
    }
}
