/*
 * Adapts the Tapjoy SDK to the AdProvider contract and supports only interstitials. init connects
 * the SDK asynchronously and creates the Handler that fetchAd later uses, so init must run first.
 * fetchAd builds a TJPlacement whose listener forwards each Tapjoy event to the ad's
 * provider-status and interstitial listeners and reports the load result to the fetch listener.
 * The placement is kept in a field that displayInterstitial shows, and destroy cancels any
 * deferred content request. Other formats in fetchAd, and every display method except
 * displayInterstitial, throw UnsupportedOperationException.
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
import com.fenrimex.core.FenrimexCoreStatusListener;
import com.fenrimex.core.FenrimexInterstitial;
import com.fenrimex.core.listener.BannerListener;
import com.fenrimex.core.listener.InterstitialListener;
import com.fenrimex.core.listener.NativeListener;
import com.fenrimex.core.listener.VideoListener;
import com.fenrimex.utils.Logger;
import com.tapjoy.TJActionRequest;
import com.tapjoy.TJConnectListener;
import com.tapjoy.TJError;
import com.tapjoy.TJPlacement;
import com.tapjoy.TJPlacementListener;
import com.tapjoy.Tapjoy;

import format.AdFormat;
import reward.RewardListener;

import java.lang.ref.WeakReference;
import java.util.Hashtable;

public final class TapjoyProvider extends AdProvider {
    private static final String TAG = "TapjoyProvider";

    /**
     * Holds the most recent fetch's placement. Each interstitial fetch replaces it and destroy
     * leaves it set, so displayInterstitial shows whichever placement was built last.
     */
    private TJPlacement placement;
    /**
     * Created in init, used by fetchAd to post the deferred request, and set back to null by
     * destroy.
     */
    private Handler handler;

    public TapjoyProvider(String fenrimexId, String id) {
        super(fenrimexId, id);
    }

    @Override
    public void init(Context context, boolean demoMode, boolean testMode, String id, final FenrimexCoreStatusListener listener) {
        // The no-argument Handler binds to the Looper of the thread calling init, so init must run
        // on a thread that has one, such as the main thread.
        handler = new Handler();
        // Held weakly so the pending connect callback does not keep the listener alive. If the
        // listener has been collected, the result is dropped without notice.
        final WeakReference<FenrimexCoreStatusListener> listenerRef = new WeakReference<>(listener);

        Hashtable<String, Object> connectFlags = new Hashtable<>(1);

        // demoMode turns on SDK debug output and passes the logging connect flag; otherwise the
        // flags table stays empty.
        if (demoMode) {
            Tapjoy.setDebugEnabled(true);
            connectFlags.put("TJC_OPTION_ENABLE_LOGGING", "true");
        } else {
            Tapjoy.setDebugEnabled(false);
        }

        // Connects with the application context rather than the given context, passing the
        // inherited sdkKey.
        Tapjoy.connect(context.getApplicationContext(), sdkKey, connectFlags, new TJConnectListener() {
            @Override
            public void onConnectSuccess() {
                // Only a successful connect marks the provider initialized; a failure leaves the
                // flag as it was.
                initialized = true;
                if (listenerRef.get() != null)
                    listenerRef.get().onSuccess();
            }

            @Override
            public void onConnectFailure() {
                // A connect failure is reported with the fixed code 4001.
                if (listenerRef.get() != null)
                    listenerRef.get().onFail(4001, "onConnectFailure");
            }
        });
    }

    public boolean checkInit() {
        return initialized;
    }

    public boolean checkSupportStatus() {
        return false;
    }

    @Override
    public void fetchAd(AdFormat adFormat, FenrimexAd ad, final AdRequest request, Activity activity, @NonNull final FenrimexAdFetchListener listener) {
        final WeakReference<Activity> activityRef = new WeakReference<>(activity);

        switch (adFormat) {
            case INTERSTITIAL:
                // Fails with ClassCastException if the ad passed for an interstitial is not a
                // FenrimexInterstitial.
                final WeakReference<FenrimexInterstitial> interstitialRef = new WeakReference<>((FenrimexInterstitial) ad);
                // A new placement replaces any earlier one in the field. Its listener reaches the
                // ad only through a weak reference, so once the ad is collected every callback
                // returns early and the fetch listener hears nothing more.
                placement = new TJPlacement(activityRef.get(), request.placementId, new TJPlacementListener() {
                    @Override
                    public void onPurchaseRequest(TJPlacement tjPlacement, TJActionRequest tjActionRequest, String s) {
                        // Purchase and reward requests are passed on only as provider-status
                        // events; nothing is granted or answered here.
                        if (interstitialRef.get() == null)
                            return;

                        if (interstitialRef.get().getProviderStatusListener() != null)
                            interstitialRef.get().getProviderStatusListener().onProviderStatus("tapjoy", "onPurchaseRequest");
                    }

                    @Override
                    public void onRewardRequest(TJPlacement tjPlacement, TJActionRequest tjActionRequest, String s, int i) {
                        if (interstitialRef.get() == null)
                            return;

                        if (interstitialRef.get().getProviderStatusListener() != null)
                            interstitialRef.get().getProviderStatusListener().onProviderStatus("tapjoy", "onRewardRequest");
                    }

                    // A request success reports status only. The fetch is not counted as loaded
                    // until onContentReady.
                    @Override
                    public void onRequestSuccess(TJPlacement tjPlacement) {
                        if (interstitialRef.get() == null) {
                            return;
                        }

                        if (interstitialRef.get().getProviderStatusListener() != null)
                            interstitialRef.get().getProviderStatusListener().onProviderStatus("tapjoy", "onRequestSuccess");
                    }

                    @Override
                    public void onRequestFailure(TJPlacement tjPlacement, TJError tjError) {
                        if (interstitialRef.get() == null) {
                            return;
                        }

                        if (interstitialRef.get().getProviderStatusListener() != null)
                            interstitialRef.get().getProviderStatusListener().onProviderStatus("tapjoy", "onRequestFailure");

                        // Like onContentReady, a request failure reports its result to the
                        // fetch listener, here through onFail.
                        Logger.e(TAG, "onAdLoadFailed: %s", tjError.message);

                        listener.onFail(tjError.code, tjError.message);

                        if (interstitialRef.get().getInterstitialListener() != null)
                            interstitialRef.get().getInterstitialListener().onLoadFail();
                    }

                    // Load success is reported in this order: provider status, then the ad's
                    // interstitial onLoaded, then the fetch listener's onSuccess.
                    @Override
                    public void onContentReady(TJPlacement tjPlacement) {
                        if (interstitialRef.get() == null) {
                            return;
                        }

                        if (interstitialRef.get().getProviderStatusListener() != null)
                            interstitialRef.get().getProviderStatusListener().onProviderStatus("tapjoy", "onContentReady");

                        if (interstitialRef.get().getInterstitialListener() != null)
                            interstitialRef.get().getInterstitialListener().onLoaded();

                        listener.onSuccess();
                    }

                    @Override
                    public void onContentShow(TJPlacement tjPlacement) {
                        if (interstitialRef.get() == null) {
                            return;
                        }

                        if (interstitialRef.get().getProviderStatusListener() != null)
                            interstitialRef.get().getProviderStatusListener().onProviderStatus("tapjoy", "onContentShow");

                        if (interstitialRef.get().getInterstitialListener() != null)
                            interstitialRef.get().getInterstitialListener().onShow();
                    }

                    // Dismissal maps to the interstitial listener's onClose.
                    @Override
                    public void onContentDismiss(TJPlacement tjPlacement) {
                        if (interstitialRef.get() == null) {
                            return;
                        }

                        if (interstitialRef.get().getProviderStatusListener() != null)
                            interstitialRef.get().getProviderStatusListener().onProviderStatus("tapjoy", "onContentDismiss");

                        if (interstitialRef.get().getInterstitialListener() != null)
                            interstitialRef.get().getInterstitialListener().onClose();
                    }

                    @Override
                    public void onClick(TJPlacement tjPlacement) {
                        if (interstitialRef.get() == null) {
                            return;
                        }

                        if (interstitialRef.get().getProviderStatusListener() != null)
                            interstitialRef.get().getProviderStatusListener().onProviderStatus("tapjoy", "onClick");

                        if (interstitialRef.get().getInterstitialListener() != null)
                            interstitialRef.get().getInterstitialListener().onClick();
                    }
                });

                // If the SDK is not connected yet, the request is deferred once by 2000 ms and
                // then made without checking the connection again.
                if (Tapjoy.isConnected())
                    placement.requestContent();
                else {
                    // Give the SDK time to finish connecting before requesting content
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // Reads the placement field when it runs, so a fetch made within those
                            // 2000 ms changes which placement this request targets.
                            placement.requestContent();
                        }
                    }, 2000);
                }
                break;

            default:
                // Every format other than INTERSTITIAL is rejected, matching isAvailable.
                throw new UnsupportedOperationException();
        }
    }

    @Override
    public void destroy() {
        // A null token removes every pending callback, so a deferred requestContent cannot fire
        // after destroy. init must run again before any fetch that needs the deferred path.
        if (handler != null)
            handler.removeCallbacksAndMessages(null);

        handler = null;
    }

    public String getSDKVersion() {
        return Tapjoy.getVersion();
    }

    /**
     * The id argument is ignored and only the format decides.
     */
    public boolean isAvailable(AdFormat adType, String id) {
        switch (adType) {
            case INTERSTITIAL:
                return true;
        }

        return false;
    }

    @Override
    public ViewGroup displayBanner(String id, Activity activity, ViewGroup parentView, ViewGroup.LayoutParams layoutParams, BannerListener iKSBannerCallback) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void displayInterstitial(String id, Activity activity, InterstitialListener interstitialListener) {
        // Fails with code 4003 when fetchAd has never built a placement. With a null listener this
        // is a quiet return.
        if (placement == null) {
            if (interstitialListener != null)
                interstitialListener.onFail(4003, "Not call fetchAd");
            return;
        }

        // A finishing Activity is skipped with no callback.
        if (activity.isFinishing())
            return;

        // Shows the last fetched placement without checking that its content is ready. id and
        // interstitialListener are not used here; show events go to the listener of the ad
        // captured at fetch time.
        placement.showContent();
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
