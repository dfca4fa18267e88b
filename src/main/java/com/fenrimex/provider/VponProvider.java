package com.fenrimex.provider;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import format.AdFormat;

import reward.RewardListener;

import request.AdRequest;

import com.fenrimex.core.FenrimexAd;
import com.fenrimex.core.FenrimexAdFetchListener;
import com.fenrimex.core.FenrimexBanner;
import com.fenrimex.core.FenrimexCoreStatusListener;
import com.fenrimex.core.FenrimexInterstitial;
import com.fenrimex.core.FenrimexNative;
import com.fenrimex.core.listener.BannerListener;
import com.fenrimex.core.listener.InterstitialListener;
import com.fenrimex.core.listener.NativeListener;
import com.fenrimex.core.listener.VideoListener;
import com.fenrimex.sdk.R;
import com.vpadn.ads.VpadnAdSize;
import com.vpon.ads.VponAdListener;
import com.vpon.ads.VponAdRequest;
import com.vpon.ads.VponBanner;
import com.vpon.ads.VponInterstitialAd;
import com.vpon.ads.VponNativeAd;

import util.BannerUtils;

import java.lang.ref.WeakReference;
import java.util.HashMap;

/**
 * Adapter that maps Vpon banner, interstitial and native ads onto the Fenrimex callbacks. It keeps
 * at most one ad object of each kind, and each fetch replaces the previous one.
 */
public class VponProvider extends AdProvider {
    private final static String TAG = TapjoyProvider.class.getSimpleName();
    /**
     * Shared by all instances and written only in the static block. The capacity of 5 matches the
     * five named sizes.
     */
    private static HashMap<String, VpadnAdSize> adSizes = new HashMap<>(5);
    private String testDeviceId;
    private boolean testMode;
    //Default
    private VpadnAdSize defaultAdSize = adSizes.get("IAB_MRECT");
    private VponBanner bannerAd;
    private com.vpon.ads.VponInterstitialAd interstitialAd;
    private VponNativeAd nativeAd;
    private VponNativeAd.NativeAdData nativeAdData;

    public VponProvider(String name, String desc) {
        super(name, desc);
    }

    /**
     * Ad sizes by name
     */
    static {
        adSizes.put("BANNER", VpadnAdSize.BANNER);
        adSizes.put("IAB_MRECT", VpadnAdSize.IAB_MRECT);
        adSizes.put("IAB_BANNER", VpadnAdSize.IAB_BANNER);
        adSizes.put("IAB_LEADERBOARD", VpadnAdSize.IAB_LEADERBOARD);
        adSizes.put("SMART_BANNER", VpadnAdSize.SMART_BANNER);
    }


    /**
     * Check if the Init function is completed.
     *
     * @return Init a completed status code
     */
    public boolean checkInit() {
        return initialized;
    }

    /**
     * Check if Vpon is available under the platform.
     *
     * @return If available under Vpon, return true. Otherwise, return false.
     */
    public boolean checkSupportStatus() {
        return false;
    }

    /**
     * Check if fetchAd is Available .
     *
     * @param format    AdFormat Type
     * @param placement Placement Name
     * @return If available return true, if not return false.
     */
    public boolean isAvailable(AdFormat format, String placement) {
        // The placement is not consulted. Only these three formats are served, and the video and
        // reward display methods throw UnsupportedOperationException.
        switch (format) {
            case BANNER:
            case INTERSTITIAL:
            case NATIVE:
                return true;
            default:
                return false;
        }
    }


    /**
     * Get the Vpon SDK version.
     *
     * @return always null
     */
    public String getSDKVersion() {
        return null;
    }

    /**
     * Destroy the resource
     */
    @Override
    public void destroy() {
        // Each field is set to null after destroy so that the display methods afterwards report
        // 4003 instead of using a destroyed ad.
        if (interstitialAd != null) {
            interstitialAd.destroy();
            interstitialAd = null;
        }

        if (bannerAd != null) {
            bannerAd.destroy();
            bannerAd = null;
        }

        if (nativeAd != null) {
            nativeAd.destroy();
            nativeAd = null;
            // The data is cleared together with the ad because displayNativeView requires both to
            // be non-null.
            nativeAdData = null;
        }

    }

    /**
     * Marks the provider as initialized and stores the test settings.
     *
     * @param context        Android context
     * @param providingCache Cache or not
     * @param debug          Debug mode. The test device is only used in debug mode.
     * @param testDeviceId   If this param is not empty and in debug mode, this string will be used as testing device identifier.
     * @param coreStatusListener    FenrimexCoreStatusListener
     */
    @Override
    public void init(Context context, boolean providingCache, boolean debug, String testDeviceId, FenrimexCoreStatusListener coreStatusListener) {
        // No Vpon SDK call happens here. The context, the cache flag and the status listener are
        // not used, and only the flags read by fetchAd are stored.
        initialized = true;
        testMode = debug;
        this.testDeviceId = testDeviceId;
    }

    /**
     * Every Android version is accepted, so fetchAd does not reach the 4004 branch while this
     * returns true.
     */
    private boolean checkAndroidVersion() {
        return true;
    }

    /**
     * Request a banner, interstitial or native ad.
     *
     * @param format      The desired AdFormat of the ad
     * @param fenrimexAd         If has Ad Object
     * @param adRequest   Ad request
     * @param activity    activity
     * @param fetchListener FenrimexAdFetchListener is an interface to deliver the results of fetchAd.
     */
    @Override
    public void fetchAd(AdFormat format, FenrimexAd fenrimexAd, final AdRequest adRequest, Activity activity, @NonNull final FenrimexAdFetchListener fetchListener) {
        // An unsupported version ends the fetch with error code 4004, and no ad object is created.
        if (!checkAndroidVersion()) {
            fetchListener.onFail(4004, "not support android version");
            return;
        }

        // The activity parameter still holds a strong reference for the rest of this method, so
        // the get() calls below return it. The reference matters only where it is captured later.
        final WeakReference<Activity> activityWeakReference = new WeakReference<>(activity);
        switch (format) {
            case BANNER:
                // fenrimexAd must be a FenrimexBanner or null for this format, otherwise the cast
                // throws ClassCastException. A null value is held as an empty reference.
                final WeakReference<FenrimexBanner> fenrimexBannerWeakReference = new WeakReference<>((FenrimexBanner) fenrimexAd);
                // The previous banner view is detached from any container before the field is
                // replaced, so the old view does not stay in a layout.
                BannerUtils.removeFromParent(bannerAd);
                String adSizeText = adRequest.adSize;
                VpadnAdSize size;

                // Lookup is by exact key, so case matters. A null name, or a name such as "banner"
                // or "MRECT", falls back to IAB_MRECT. Only "BANNER", "IAB_MRECT", "IAB_BANNER",
                // "IAB_LEADERBOARD" and "SMART_BANNER" select their own size.
                if (adSizeText == null || !adSizes.containsKey(adSizeText)) {
                    size = defaultAdSize;
                } else {
                    size = adSizes.get(adRequest.adSize);
                }

                // bannerAd is assigned as soon as fetchAd runs, before loading finishes. A
                // non-null bannerAd therefore means only that a fetch was started.
                bannerAd = new VponBanner(activityWeakReference.get(), adRequest.adUnitId, size);
                bannerAd.setAdListener(new VponAdListener() {
                    @Override
                    public void onAdOpened() {
                        super.onAdOpened();
                        // Events reach the wrapper only while it is still reachable. Once it has
                        // been collected, every callback returns here and nothing else is
                        // notified.
                        if (fenrimexBannerWeakReference.get() == null)
                            return;

                        if (fenrimexBannerWeakReference.get().getProviderStatusListener() != null) {
                            fenrimexBannerWeakReference.get().getProviderStatusListener().onProviderStatus("vpon", "onAdOpened");
                        }
                    }

                    @Override
                    public void onAdLoaded() {
                        super.onAdLoaded();
                        if (fenrimexBannerWeakReference.get() == null)
                            return;

                        if (fenrimexBannerWeakReference.get().getProviderStatusListener() != null) {
                            fenrimexBannerWeakReference.get().getProviderStatusListener().onProviderStatus("vpon", "onAdLoaded");
                        }
                        if (fenrimexBannerWeakReference.get().getBannerListener() != null) {
                            fenrimexBannerWeakReference.get().getBannerListener().onLoaded();
                        }
                        // fetchListener.onSuccess sits after the weak-reference check, so a fetch
                        // whose FenrimexBanner was null or already collected never reports
                        // success.
                        fetchListener.onSuccess();
                    }

                    @Override
                    public void onAdFailedToLoad(int i) {
                        super.onAdFailedToLoad(i);
                        fetchListener.onFail(i, "onAdFailedToLoad");
                        if (fenrimexBannerWeakReference.get() == null)
                            return;

                        if (fenrimexBannerWeakReference.get().getProviderStatusListener() != null) {
                            fenrimexBannerWeakReference.get().getProviderStatusListener().onProviderStatus("vpon", "onAdFailedToLoad");
                        }
                        if (fenrimexBannerWeakReference.get().getBannerListener() != null) {
                            fenrimexBannerWeakReference.get().getBannerListener().onLoadFail();
                        }
                    }

                    @Override
                    public void onAdLeftApplication() {
                        super.onAdLeftApplication();
                        if (fenrimexBannerWeakReference.get() == null)
                            return;

                        if (fenrimexBannerWeakReference.get().getProviderStatusListener() != null) {
                            fenrimexBannerWeakReference.get().getProviderStatusListener().onProviderStatus("vpon", "onAdLeftApplication");
                        }
                    }

                    @Override
                    public void onAdClosed() {
                        super.onAdClosed();
                        if (fenrimexBannerWeakReference.get() == null)
                            return;

                        if (fenrimexBannerWeakReference.get().getProviderStatusListener() != null) {
                            fenrimexBannerWeakReference.get().getProviderStatusListener().onProviderStatus("vpon", "onAdClosed");
                        }
                        if (fenrimexBannerWeakReference.get().getBannerListener() != null) {
                            fenrimexBannerWeakReference.get().getBannerListener().onClose();
                        }
                    }

                    @Override
                    public void onAdClicked() {
                        super.onAdClicked();

                        if (fenrimexBannerWeakReference.get() == null)
                            return;

                        if (fenrimexBannerWeakReference.get().getProviderStatusListener() != null) {
                            fenrimexBannerWeakReference.get().getProviderStatusListener().onProviderStatus("vpon", "onAdClicked");

                        }
                        if (fenrimexBannerWeakReference.get().getBannerListener() != null) {
                            fenrimexBannerWeakReference.get().getBannerListener().onClick();
                        }
                    }

                    @Override
                    public void onAdImpression() {
                        super.onAdImpression();
                        if (fenrimexBannerWeakReference.get() == null)
                            return;

                        if (fenrimexBannerWeakReference.get().getProviderStatusListener() != null) {
                            fenrimexBannerWeakReference.get().getProviderStatusListener().onProviderStatus("vpon", "onAdImpression");
                        }
                    }
                });

                VponAdRequest.Builder vponAdRequestBuilder = new VponAdRequest.Builder();
                // A test device is added only if init was called with debug true and a non-empty
                // id. A null or "" id adds nothing.
                if (testMode && !TextUtils.isEmpty(testDeviceId))
                    vponAdRequestBuilder.addTestDevice(testDeviceId);

                vponAdRequestBuilder.setAutoRefresh(true);

                bannerAd.loadAd(vponAdRequestBuilder.build());

                break;
            case INTERSTITIAL:
                // fenrimexAd must be a FenrimexInterstitial or null here. With null, every
                // callback returns early, including the one that would call onSuccess.
                final WeakReference<FenrimexInterstitial> fenrimexInterstitialWeakReference = new WeakReference<>((FenrimexInterstitial) fenrimexAd);

                // As with the banner, interstitialAd becomes non-null when the fetch starts, not
                // when the ad has loaded.
                interstitialAd = new com.vpon.ads.VponInterstitialAd(activityWeakReference.get(), adRequest.adUnitId);

                interstitialAd.setAdListener(new VponAdListener() {

                    @Override
                    public void onAdOpened() {
                        super.onAdOpened();
                        if (fenrimexInterstitialWeakReference.get() == null)
                            return;

                        if (fenrimexInterstitialWeakReference.get().getProviderStatusListener() != null) {
                            fenrimexInterstitialWeakReference.get().getProviderStatusListener().onProviderStatus("vpon", "onAdOpened");
                        }
                    }

                    @Override
                    public void onAdLoaded() {
                        super.onAdLoaded();
                        if (fenrimexInterstitialWeakReference.get() == null)
                            return;

                        if (fenrimexInterstitialWeakReference.get().getProviderStatusListener() != null) {
                            fenrimexInterstitialWeakReference.get().getProviderStatusListener().onProviderStatus("vpon", "onAdLoaded");
                        }
                        if (fenrimexInterstitialWeakReference.get().getInterstitialListener() != null) {
                            fenrimexInterstitialWeakReference.get().getInterstitialListener().onLoaded();
                        }
                        // Success reaches fetchListener only when the FenrimexInterstitial wrapper
                        // still exists.
                        fetchListener.onSuccess();
                    }

                    @Override
                    public void onAdFailedToLoad(int i) {
                        super.onAdFailedToLoad(i);
                        fetchListener.onFail(i, "onAdFailedToLoad");
                        if (fenrimexInterstitialWeakReference.get() == null)
                            return;

                        if (fenrimexInterstitialWeakReference.get().getProviderStatusListener() != null) {
                            fenrimexInterstitialWeakReference.get().getProviderStatusListener().onProviderStatus("vpon", "onAdFailedToLoad");
                        }
                        if (fenrimexInterstitialWeakReference.get().getInterstitialListener() != null) {
                            fenrimexInterstitialWeakReference.get().getInterstitialListener().onLoadFail();
                        }
                    }

                    @Override
                    public void onAdLeftApplication() {
                        super.onAdLeftApplication();
                        if (fenrimexInterstitialWeakReference.get() == null)
                            return;

                        if (fenrimexInterstitialWeakReference.get().getProviderStatusListener() != null) {
                            fenrimexInterstitialWeakReference.get().getProviderStatusListener().onProviderStatus("vpon", "onAdLeftApplication");
                        }
                    }

                    @Override
                    public void onAdClosed() {
                        super.onAdClosed();
                        if (fenrimexInterstitialWeakReference.get() == null)
                            return;

                        if (fenrimexInterstitialWeakReference.get().getProviderStatusListener() != null) {
                            fenrimexInterstitialWeakReference.get().getProviderStatusListener().onProviderStatus("vpon", "onAdClosed");
                        }
                        if (fenrimexInterstitialWeakReference.get().getInterstitialListener() != null) {
                            fenrimexInterstitialWeakReference.get().getInterstitialListener().onClose();
                        }

                    }

                    @Override
                    public void onAdClicked() {
                        super.onAdClicked();
                        if (fenrimexInterstitialWeakReference.get() == null)
                            return;

                        if (fenrimexInterstitialWeakReference.get().getProviderStatusListener() != null) {
                            fenrimexInterstitialWeakReference.get().getProviderStatusListener().onProviderStatus("vpon", "onAdClicked");
                        }
                        if (fenrimexInterstitialWeakReference.get().getInterstitialListener() != null) {
                            fenrimexInterstitialWeakReference.get().getInterstitialListener().onClick();
                        }
                    }

                    @Override
                    public void onAdImpression() {
                        super.onAdImpression();
                        if (fenrimexInterstitialWeakReference.get() == null)
                            return;

                        if (fenrimexInterstitialWeakReference.get().getProviderStatusListener() != null) {
                            fenrimexInterstitialWeakReference.get().getProviderStatusListener().onProviderStatus("vpon", "onAdImpression");
                        }
                        if (fenrimexInterstitialWeakReference.get().getInterstitialListener() != null) {
                            fenrimexInterstitialWeakReference.get().getInterstitialListener().onShow();
                        }
                    }
                });

                VponAdRequest.Builder vponInterstitialAdRequestBuilder = new VponAdRequest.Builder();
                if (testMode && !TextUtils.isEmpty(testDeviceId))
                    vponInterstitialAdRequestBuilder.addTestDevice(testDeviceId);

                interstitialAd.loadAd(vponInterstitialAdRequestBuilder.build());

                break;
            case NATIVE:
                // fenrimexAd must be a FenrimexNative or null here. With null, the wrapper
                // receives no events, but onSuccess still fires from the data callback.
                final WeakReference<FenrimexNative> fenrimexNativeWeakReference = new WeakReference<>((FenrimexNative) fenrimexAd);

                // The new native ad replaces any previous one. nativeAdData stays from the earlier
                // fetch until this ad's data callback overwrites it.
                nativeAd = new VponNativeAd(activityWeakReference.get(), adRequest.adUnitId);
                nativeAd.setAdListener(new VponAdListener() {

                    @Override
                    public void onAdLoaded() {
                        super.onAdLoaded();
                        if (fenrimexNativeWeakReference.get() == null)
                            return;

                        if (fenrimexNativeWeakReference.get().getProviderStatusListener() != null) {
                            fenrimexNativeWeakReference.get().getProviderStatusListener().onProviderStatus("vpon", "onAdLoaded");

                        }
                        if (fenrimexNativeWeakReference.get().getNativeListener() != null) {
                            fenrimexNativeWeakReference.get().getNativeListener().onLoaded();
                        }

                    }

                    @Override
                    public void onAdOpened() {
                        super.onAdOpened();
                        if (fenrimexNativeWeakReference.get() == null)
                            return;

                        if (fenrimexNativeWeakReference.get().getProviderStatusListener() != null) {
                            fenrimexNativeWeakReference.get().getProviderStatusListener().onProviderStatus("vpon", "onAdOpened");
                        }
                    }

                    @Override
                    public void onAdLeftApplication() {
                        super.onAdLeftApplication();
                        if (fenrimexNativeWeakReference.get() == null)
                            return;

                        if (fenrimexNativeWeakReference.get().getProviderStatusListener() != null) {
                            fenrimexNativeWeakReference.get().getProviderStatusListener().onProviderStatus("vpon", "onAdLeftApplication");
                        }

                    }

                    @Override
                    public void onAdFailedToLoad(int i) {
                        super.onAdFailedToLoad(i);
                        fetchListener.onFail(i, "onAdFailedToLoad");
                        if (fenrimexNativeWeakReference.get() == null)
                            return;

                        if (fenrimexNativeWeakReference.get().getProviderStatusListener() != null) {
                            fenrimexNativeWeakReference.get().getProviderStatusListener().onProviderStatus("vpon", "onAdFailedToLoad");
                        }
                        if (fenrimexNativeWeakReference.get().getNativeListener() != null) {
                            fenrimexNativeWeakReference.get().getNativeListener().onLoadFail();
                        }
                    }
                });

                VponAdRequest.Builder nativeAdRequest = new VponAdRequest.Builder();
                if (testMode && !TextUtils.isEmpty(testDeviceId))
                    nativeAdRequest.addTestDevice(testDeviceId);
                nativeAd.withNativeAdLoadedListener(new VponNativeAd.OnNativeAdLoadedListener() {
                    @Override
                    public void onNativeAdLoaded(VponNativeAd.NativeAdData nativeAdData) {
                        // The native fetch succeeds through this data callback, not through
                        // onAdLoaded, and it does not depend on the FenrimexNative weak reference.
                        // displayNativeView needs the data stored here.
                        VponProvider.this.nativeAdData = nativeAdData;
                        fetchListener.onSuccess();
                    }
                });

                nativeAd.loadAd(nativeAdRequest.build());

                break;
        }
    }


    /**
     * If format is BANNER AdFormat, BANNER or fetching completes, it will be presented within the container.
     * while presenting the banner's UI, if the Id ad request has failed during the fetching ad, an user can get the status code and message from the listener.
     *
     * @param placement       Placement Name
     * @param activity        Android Activity
     * @param container       ViewGroup Banner will be injected into this ViewGroup.
     * @param layoutParams    ViewGroup.LayoutParams Layout params of banner container
     * @param bannerListener  BannerListener is an interface to deliver the results of banner.
     *                     Callback will be invoked, please refer to the BannerListener description.
     */
    @Override
    public ViewGroup displayBanner(String placement, Activity activity, final ViewGroup container, ViewGroup.LayoutParams layoutParams, BannerListener bannerListener) {


        // 4003 means no fetch created a banner, or destroy has run since. A null bannerListener
        // makes this case silent.
        if (bannerAd == null) {
            if (bannerListener != null)
                bannerListener.onFail(4003, "Not call fetchAd");
        } else {

            // Nothing is added to an activity that is finishing, and the container is returned
            // unchanged.
            if (activity.isFinishing()) {
                return container;
            }
            // A View can have only one parent, and addView throws IllegalStateException if the
            // banner is still attached elsewhere. It is detached first so the same banner can be
            // shown again.
            BannerUtils.removeFromParent(bannerAd);
            if (layoutParams == null)
                container.addView(bannerAd);
            else
                container.addView(bannerAd, layoutParams);

        }
        return container;
    }

    /**
     * If format is INTERSTITIAL AdFormat, it will be presented within the container.
     * while presenting the interstitial's UI, if the Id ad request has failed during the fetching ad, an user can get the status code and message from the listener.
     *
     * @param placement           Placement Name
     * @param activity            Android Activity
     * @param interstitialListener InterstitialListener is an interface to deliver the results of interstitial.
     *                            Callback will be invoked, please refer to the interstitialListener description.
     */
    @Override
    public void displayInterstitial(String placement, Activity activity, final InterstitialListener interstitialListener) {
        if (interstitialAd == null) {
            if (interstitialListener != null)
                interstitialListener.onFail(4003, "Not call fetchAd");
        } else {

            // show() is skipped for a finishing activity, with no callback to the listener.
            if (activity.isFinishing())
                return;

            // This can run before onAdLoaded, because the field is set as soon as fetchAd starts.
            interstitialAd.show();
        }
    }

    /**
     * Video ads are not supported by Vpon.
     *
     * @param placement     Placement Name
     * @param activity      Android Activity
     * @param container     ViewGroup
     * @param layoutParams  ViewGroup.LayoutParams
     * @param videoListener VideoListener
     * @throws UnsupportedOperationException always
     */
    @Override
    public ViewGroup displayVideo(String placement, Activity activity, ViewGroup container, ViewGroup.LayoutParams layoutParams, VideoListener videoListener) {
        // Vpon video ads are not offered, and isAvailable reports false for this format.
        throw new UnsupportedOperationException();
    }

    /**
     * Interstitial video ads are not supported by Vpon.
     *
     * @param placement           Placement Name
     * @param activity            Android Activity
     * @param interstitialListener InterstitialListener
     * @throws UnsupportedOperationException always
     */
    @Override
    public void displayInterstitialVideo(String placement, Activity activity, InterstitialListener interstitialListener) {
        throw new UnsupportedOperationException();
    }

    /**
     * If the native ad was fetched, it inflates the native layout with the ad data and adds it to the container.
     *
     * @param placement      Placement Name
     * @param activity        Android context
     * @param container   ViewGroup the native view is injected into
     * @param layoutParams    ViewGroup.LayoutParams Layout params of native container
     * @param nativeListener NativeListener is an interface to deliver the results of native ads.
     *                     Callback will be invoked, please refer to the NativeListener description.
     */
    @Override
    public void displayNativeView(String placement, Activity activity, ViewGroup container, ViewGroup.LayoutParams layoutParams, NativeListener nativeListener) {

        // 4003 is also reported while the fetch is still in progress, because nativeAdData is set
        // only by the data callback.
        if (nativeAd == null || nativeAdData == null) {
            if (nativeListener != null)
                nativeListener.onFail(4003, "Not call fetchAd");
        } else {

            // A finishing activity gets no view and no callback.
            if (activity.isFinishing())
                return;

            // Inflating with attachToRoot false returns the inflated root. It is added to the
            // container explicitly below so the caller's layout params can apply.
            View v = LayoutInflater.from(activity).inflate(R.layout.view_native, container, false);

            ImageView cover = (ImageView) v.findViewById(R.id.imageView_native_image);
            TextView titleTextView = (TextView) v.findViewById(R.id.textView_native_title);
            TextView bodyTextView = (TextView) v.findViewById(R.id.textView_native_summary);

            VponNativeAd.downloadAndDisplayImage(nativeAdData.getCoverImage(), cover);
            titleTextView.setText(nativeAdData.getTitle());


            // A null or empty body hides the summary, so no blank text line takes space. Otherwise
            // the body is shown.
            if (TextUtils.isEmpty(nativeAdData.getBody())) {
                bodyTextView.setVisibility(View.GONE);
            } else {
                bodyTextView.setVisibility(View.VISIBLE);
                bodyTextView.setText(nativeAdData.getBody());
            }

            //Vpon needs to registerViewForInteraction for the click mechanism
            nativeAd.registerViewForInteraction(v);


            //Add the Ad View to the container
            if (layoutParams == null)
                container.addView(v);
            else
                container.addView(v, layoutParams);
        }

    }

    /**
     * Reward video ads are not supported by Vpon.
     *
     * @param placement   Placement Name
     * @param activity    Android Activity
     * @param rewardListener RewardListener
     * @throws UnsupportedOperationException always
     */
    @Override
    public void displayVideoReward(String placement, Activity activity, RewardListener rewardListener) {
        // Reward video is not offered, and isAvailable reports false for this format.
        throw new UnsupportedOperationException();
    }


}
