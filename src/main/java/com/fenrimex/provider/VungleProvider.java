/*
 * Adapts the Vungle ad library to the AdProvider contract, so callers can initialize it, load
 * banner, interstitial and native ads, show them, and tear them down. The expected order is init,
 * then fetchAd for a format, then the matching display method, and finally destroy. fetchAd stores
 * the caller's FenrimexAd in a shared field. Every display method reads that field and casts it
 * back to the fetched format. The current banner, native ad and native view are also kept in
 * fields, so a later fetch or destroy can detach and finish them. Library callbacks reach the
 * FenrimexAd only through weak references, and each one returns early once that ad has been
 * collected.
 */
package com.fenrimex.provider;

import android.app.Activity;
import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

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
import com.vungle.warren.AdConfig;
import com.vungle.warren.Banners;
import com.vungle.warren.InitCallback;
import com.vungle.warren.LoadAdCallback;
import com.vungle.warren.PlayAdCallback;
import com.vungle.warren.Vungle;
import com.vungle.warren.VungleBanner;
import com.vungle.warren.VungleNativeAd;
import com.vungle.warren.error.VungleException;

import util.BannerUtils;

import java.lang.ref.WeakReference;

public class VungleProvider extends AdProvider {

    /**
     * Last ad handed to fetchAd. Display methods refuse to run while it is null and cast it to the
     * type of the format they show, so a display call must match the format last fetched. destroy
     * resets it to null.
     */
    private FenrimexAd ad = null;
    /**
     * Banner view created by displayBanner. fetchAd and destroy detach it from its parent and call
     * finishAd before dropping it.
     */
    private VungleBanner banner;
    /**
     * Native ad obtained in displayNativeView. It is finished and replaced on each display call
     * and finished again in destroy; fetchAd does not touch it.
     */
    private VungleNativeAd nativeAd = null;
    /**
     * View rendered from nativeAd and added to the caller's container, kept so that fetchAd and
     * destroy can remove it from its parent.
     */
    private View nativeView = null;

    /**
     * Passes the SDK name and app id to AdProvider; appId is the value init later hands to
     * Vungle.init.
     */
    public VungleProvider(String sdkName, String appId) {
        super(sdkName, appId);
    }

    /**
     * Returns a fixed version string that is not read from the linked library, so it stays as
     * written when the dependency changes.
     */
    @Override
    public String getSDKVersion() {
        return "6.10.5";
    }

    /**
     * Reports the inherited initialized flag, which this class sets only in the init success
     * callback. fetchAd and the display methods check Vungle.isInitialized() instead, so the two
     * answers are not tied together.
     */
    @Override
    public boolean checkInit() {
        return initialized;
    }

    /**
     * Starts the Vungle library with appId and the given context and reports the outcome to the
     * status listener. The listener is held weakly, so if nothing else keeps it alive the result
     * is dropped without notice.
     */
    @Override
    public void init(Context context, boolean consent, final boolean CCPA, final String info, final FenrimexCoreStatusListener listener) {
        // The callback is kept by the library, so a weak reference avoids holding the listener
        // alive through it. Every callback checks get() for null before using it.
        final WeakReference<FenrimexCoreStatusListener> listenerRef = new WeakReference<FenrimexCoreStatusListener>(listener);
        Vungle.init(appId, context, new InitCallback() {
            @Override
            public void onSuccess() {
                // Set before notifying, so a listener that calls checkInit from onSuccess already
                // sees true.
                initialized = true;
                if (listenerRef.get() != null) {
                    listenerRef.get().onSuccess();
                }
            }

            @Override
            public void onError(VungleException throwable) {
                if (listenerRef.get() != null) {
                    // Forwards the library's exception code and localized message unchanged as the
                    // failure code and text.
                    listenerRef.get().onFail(throwable.getExceptionCode(), throwable.getLocalizedMessage());
                }
            }

            @Override
            public void onAutoCacheAdAvailable(String placementId) {

            }
        });
    }

    /**
     * Ignores info and answers by format alone. It returns true for BANNER, INTERSTITIAL and
     * NATIVE, the three formats fetchAd can load. Every other format gives false, and fetchAd
     * would throw for it.
     */
    @Override
    public boolean isAvailable(AdFormat format, String info) {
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
     * Loads one ad of the given format for request.placementId and reports the result both to the
     * FenrimexAd's own listeners and to fetchListener. ad2 is stored in the shared field before
     * the load starts, so it replaces whatever an earlier fetch left there even if this load later
     * fails. Results arrive later through library callbacks; if the ad was collected by then,
     * fetchListener is not called at all.
     */
    @Override
    public void fetchAd(AdFormat format, FenrimexAd ad2, AdRequest request, Activity activity, @NonNull FenrimexAdFetchListener fetchListener) {
        // Checked first, so with an uninitialized library nothing is stored and fetchListener gets
        // 2002 at once.
        if (!Vungle.isInitialized()) {
            fetchListener.onFail(2002, "Not call FenrimexCore init");
            return;
        }

        ad = ad2;

        switch (format) {
            case BANNER: {
                // The cast requires ad2 to be a FenrimexBanner when format is BANNER; a mismatched
                // pair throws ClassCastException here.
                final WeakReference<FenrimexBanner> bannerRef = new WeakReference<FenrimexBanner>((FenrimexBanner) ad);
                // The previous banner is detached and finished before a new one is loaded, so an
                // old banner does not stay attached while the next one loads. removeFromParent is
                // reached even when banner is null.
                BannerUtils.removeFromParent(banner);

                if (banner != null) {
                    banner.finishAd();
                    banner = null;
                }

                // BANNER_SHORT is also passed to canPlayAd and getBanner in displayBanner, so keep
                // the three sizes the same. Only the load happens here; the view itself is created
                // later in displayBanner.
                Banners.loadBanner(request.placementId, AdConfig.AdSize.BANNER_SHORT, new LoadAdCallback() {
                    @Override
                    public void onAdLoad(String placementId) {
                        // A collected banner means nobody is waiting for the result, so even
                        // fetchListener is skipped.
                        if (bannerRef.get() == null) {
                            return;
                        }

                        if (bannerRef.get().getProviderStatusListener() != null) {
                            bannerRef.get().getProviderStatusListener().onProviderStatus("vungle", "onAdLoad");
                        }
                        if (bannerRef.get().getBannerListener() != null) {
                            bannerRef.get().getBannerListener().onLoaded();
                        }
                        // fetchListener is called last, after the ad's own listeners.
                        fetchListener.onSuccess();
                    }

                    @Override
                    public void onError(String placementId, VungleException throwable) {
                        if (bannerRef.get() == null) {
                            return;
                        }

                        if (bannerRef.get().getProviderStatusListener() != null) {
                            bannerRef.get().getProviderStatusListener().onProviderStatus("vungle", "onAdLoad");
                        }
                        // A failed load sends onLoadFail and then onFail with the library's code
                        // and message, but only when a banner listener is set. fetchListener gets
                        // the same code and message regardless.
                        if (bannerRef.get().getBannerListener() != null) {
                            bannerRef.get().getBannerListener().onLoadFail();
                            bannerRef.get().getBannerListener().onFail(throwable.getExceptionCode(), throwable.getLocalizedMessage());
                        }
                        fetchListener.onFail(throwable.getExceptionCode(), throwable.getLocalizedMessage());
                    }
                });

                break;
            }
            // Interstitials are only loaded here with Vungle.loadAd. displayInterstitial plays
            // them later using the placement passed as info.
            case INTERSTITIAL: {
                final WeakReference<FenrimexInterstitial> interstitialRef = new WeakReference<FenrimexInterstitial>((FenrimexInterstitial) ad);

                Vungle.loadAd(request.placementId, new LoadAdCallback() {
                    @Override
                    public void onAdLoad(String placementId) {
                        if (interstitialRef.get() == null) {
                            return;
                        }

                        if (interstitialRef.get().getProviderStatusListener() != null) {
                            interstitialRef.get().getProviderStatusListener().onProviderStatus("vungle", "onAdLoad");
                        }
                        if (interstitialRef.get().getInterstitialListener() != null) {
                            interstitialRef.get().getInterstitialListener().onLoaded();
                        }
                        fetchListener.onSuccess();
                    }

                    @Override
                    public void onError(String placementId, VungleException throwable) {
                        if (interstitialRef.get() == null) {
                            return;
                        }

                        if (interstitialRef.get().getProviderStatusListener() != null) {
                            interstitialRef.get().getProviderStatusListener().onProviderStatus("vungle", "onError");
                        }
                        if (interstitialRef.get().getInterstitialListener() != null) {
                            interstitialRef.get().getInterstitialListener().onLoadFail();
                            interstitialRef.get().getInterstitialListener().onFail(throwable.getExceptionCode(), throwable.getLocalizedMessage());
                        }
                        fetchListener.onFail(throwable.getExceptionCode(), throwable.getLocalizedMessage());
                    }
                });

                break;
            }
            // Detaches any view left by a previous native display but leaves nativeAd itself
            // alone. That object is finished by the next displayNativeView or by destroy.
            case NATIVE: {
                final WeakReference<FenrimexNative> nativeRef = new WeakReference<FenrimexNative>((FenrimexNative) ad);
                BannerUtils.removeFromParent(nativeView);

                // Uses the same loadAd call as interstitials. The MREC size and muting are applied
                // only when displayNativeView obtains the ad.
                Vungle.loadAd(request.placementId, new LoadAdCallback() {
                    @Override
                    public void onAdLoad(String placementId) {
                        if (nativeRef.get() == null) {
                            return;
                        }

                        if (nativeRef.get().getProviderStatusListener() != null) {
                            nativeRef.get().getProviderStatusListener().onProviderStatus("vungle", "onAdLoad");
                        }
                        if (nativeRef.get().getNativeListener() != null) {
                            nativeRef.get().getNativeListener().onLoaded();
                        }
                        fetchListener.onSuccess();
                    }

                    @Override
                    public void onError(String placementId, VungleException throwable) {
                        if (nativeRef.get() == null) {
                            return;
                        }

                        if (nativeRef.get().getProviderStatusListener() != null) {
                            nativeRef.get().getProviderStatusListener().onProviderStatus("vungle", "onError");
                        }
                        if (nativeRef.get().getNativeListener() != null) {
                            nativeRef.get().getNativeListener().onLoadFail();
                            nativeRef.get().getNativeListener().onFail(throwable.getExceptionCode(), throwable.getLocalizedMessage());
                        }
                        fetchListener.onFail(throwable.getExceptionCode(), throwable.getLocalizedMessage());
                    }
                });

                break;
            }
            // Any format outside the three handled cases throws. isAvailable returns false for
            // those, so callers that check it first never get here.
            default:
                throw new UnsupportedOperationException();
        }
    }

    @Override
    public boolean checkSupportStatus() {
        return false;
    }

    /**
     * Shows the banner loaded by fetchAd in container and returns the container, or null when it
     * cannot. info is passed where the library takes the placement id, so it should match the
     * placementId used in fetchAd. Playback events go to the stored banner's own listeners. The
     * bannerListener argument only hears the 4003 failure.
     */
    @Override
    public ViewGroup displayBanner(String info, Activity activity, final ViewGroup container, ViewGroup.LayoutParams layoutParams, BannerListener bannerListener) {
        // Fails with 4003 when no ad was fetched or the library reports no BANNER_SHORT banner
        // playable for info. Both cases return null.
        if (ad == null || !Banners.canPlayAd(info, AdConfig.AdSize.BANNER_SHORT)) {
            bannerListener.onFail(4003, "Not call fetchAd");
            return null;
        }

        // A finishing activity returns null without any callback.
        if (activity.isFinishing()) {
            return null;
        }

        final WeakReference<FenrimexBanner> bannerRef = new WeakReference<FenrimexBanner>((FenrimexBanner) ad);
        // The new banner is stored in the field, so fetchAd and destroy can later detach and
        // finish it.
        banner = Banners.getBanner(info, AdConfig.AdSize.BANNER_SHORT, new PlayAdCallback() {
            @Override
            public void onAdStart(String placementId) {
                if (bannerRef.get() == null) {
                    return;
                }

                if (bannerRef.get().getProviderStatusListener() != null) {
                    bannerRef.get().getProviderStatusListener().onProviderStatus("vungle", "onAdStart");
                }
            }

            @Override
            public void onAdEnd(String placementId) {
                if (bannerRef.get() == null) {
                    return;
                }

                if (bannerRef.get().getProviderStatusListener() != null) {
                    bannerRef.get().getProviderStatusListener().onProviderStatus("vungle", "onAdEnd");
                }
                // Both onAdEnd overloads send onClose, so close handling runs whichever overload
                // the library calls.
                if (bannerRef.get().getBannerListener() != null) {
                    bannerRef.get().getBannerListener().onClose();
                }
            }

            @Override
            public void onAdEnd(String placementId, boolean completed, boolean isCTAClicked) {
                if (bannerRef.get() == null) {
                    return;
                }

                if (bannerRef.get().getProviderStatusListener() != null) {
                    bannerRef.get().getProviderStatusListener().onProviderStatus("vungle", "onAdEnd");
                }
                if (bannerRef.get().getBannerListener() != null) {
                    bannerRef.get().getBannerListener().onClose();
                }
            }

            @Override
            public void onError(String placementId, VungleException throwable) {
                if (bannerRef.get() == null) {
                    return;
                }

                if (bannerRef.get().getProviderStatusListener() != null) {
                    bannerRef.get().getProviderStatusListener().onProviderStatus("vungle", "onError");
                }
                // A play error is reported with the same pair as a failed load: onLoadFail
                // followed by onFail.
                if (bannerRef.get().getBannerListener() != null) {
                    bannerRef.get().getBannerListener().onLoadFail();
                    bannerRef.get().getBannerListener().onFail(throwable.getExceptionCode(), throwable.getLocalizedMessage());
                }
            }

            @Override
            public void onAdClick(String placementId) {
                if (bannerRef.get() == null) {
                    return;
                }

                if (bannerRef.get().getProviderStatusListener() != null) {
                    bannerRef.get().getProviderStatusListener().onProviderStatus("vungle", "onAdClick");
                }
                if (bannerRef.get().getBannerListener() != null) {
                    bannerRef.get().getBannerListener().onClick();
                }
            }

            // Rewards, leaving the app, views and creative ids are only passed on as status
            // strings; the banner listener gets no call for them.
            @Override
            public void onAdRewarded(String placementId) {
                if (bannerRef.get() == null) {
                    return;
                }

                if (bannerRef.get().getProviderStatusListener() != null) {
                    bannerRef.get().getProviderStatusListener().onProviderStatus("vungle", "onAdRewarded");
                }
            }

            @Override
            public void onAdLeftApplication(String placementId) {
                if (bannerRef.get() == null) {
                    return;
                }

                if (bannerRef.get().getProviderStatusListener() != null) {
                    bannerRef.get().getProviderStatusListener().onProviderStatus("vungle", "onAdLeftApplication");
                }
            }

            @Override
            public void onAdViewed(String placementId) {
                if (bannerRef.get() == null) {
                    return;
                }

                if (bannerRef.get().getProviderStatusListener() != null) {
                    bannerRef.get().getProviderStatusListener().onProviderStatus("vungle", "onAdViewed");
                }
            }

            @Override
            public void creativeId(String placementId) {
                if (bannerRef.get() == null) {
                    return;
                }

                if (bannerRef.get().getProviderStatusListener() != null) {
                    bannerRef.get().getProviderStatusListener().onProviderStatus("vungle", "creativeId");
                }
            }
        });

        // Without layout params the container applies its own defaults. In both branches the
        // banner is added as the last child.
        if (layoutParams == null) {
            container.addView(banner);
        } else {
            container.addView(banner, layoutParams);
        }

        // Returns the same container that was passed in, not a new wrapper.
        return container;
    }

    /**
     * Video display is not offered by this provider, so this method always throws.
     */
    @Override
    public ViewGroup displayVideo(String info, Activity activity, ViewGroup container, ViewGroup.LayoutParams layoutParams, VideoListener listener) {
        throw new UnsupportedOperationException();
    }

    /**
     * Plays the interstitial for placement info with default settings and relays its events to the
     * FenrimexInterstitial's listener. The guard checks only that an ad was fetched and that the
     * library is initialized; it does not check that this placement finished loading.
     */
    @Override
    public void displayInterstitial(String info, Activity activity, InterstitialListener listener) {
        if (ad == null || !Vungle.isInitialized()) {
            listener.onFail(4003, "Not call fetchAd");
            return;
        }

        if (activity.isFinishing()) {
            return;
        }

        final WeakReference<FenrimexInterstitial> interstitialRef = new WeakReference<FenrimexInterstitial>((FenrimexInterstitial) ad);
        // Passing a null AdConfig leaves the play options to the library defaults.
        Vungle.playAd(info, null, new PlayAdCallback() {
            @Override
            public void onAdStart(String placementId) {
                if (interstitialRef.get() == null) {
                    return;
                }

                if (interstitialRef.get().getProviderStatusListener() != null) {
                    interstitialRef.get().getProviderStatusListener().onProviderStatus("vungle", "onAdStart");
                }
                // onAdStart is mapped to onShow. No other callback here calls onShow.
                if (interstitialRef.get().getInterstitialListener() != null) {
                    interstitialRef.get().getInterstitialListener().onShow();
                }
            }

            @Override
            public void onAdEnd(String placementId) {
                if (interstitialRef.get() == null) {
                    return;
                }

                if (interstitialRef.get().getProviderStatusListener() != null) {
                    interstitialRef.get().getProviderStatusListener().onProviderStatus("vungle", "onAdEnd");
                }
                // Both end overloads map to onClose.
                if (interstitialRef.get().getInterstitialListener() != null) {
                    interstitialRef.get().getInterstitialListener().onClose();
                }
            }

            @Override
            public void onAdEnd(String placementId, boolean completed, boolean isCTAClicked) {
                if (interstitialRef.get() == null) {
                    return;
                }

                if (interstitialRef.get().getProviderStatusListener() != null) {
                    interstitialRef.get().getProviderStatusListener().onProviderStatus("vungle", "onAdEnd");
                }
                if (interstitialRef.get().getInterstitialListener() != null) {
                    interstitialRef.get().getInterstitialListener().onClose();
                }
            }

            @Override
            public void onError(String placementId, VungleException throwable) {
                if (interstitialRef.get() == null) {
                    return;
                }

                if (interstitialRef.get().getProviderStatusListener() != null) {
                    interstitialRef.get().getProviderStatusListener().onProviderStatus("vungle", "onError");
                }
                // As in the load path, errors produce onLoadFail and then onFail with the
                // library's code and message.
                if (interstitialRef.get().getInterstitialListener() != null) {
                    interstitialRef.get().getInterstitialListener().onLoadFail();
                    interstitialRef.get().getInterstitialListener().onFail(throwable.getExceptionCode(), throwable.getLocalizedMessage());
                }
            }

            @Override
            public void onAdClick(String placementId) {
                if (interstitialRef.get() == null) {
                    return;
                }

                if (interstitialRef.get().getProviderStatusListener() != null) {
                    interstitialRef.get().getProviderStatusListener().onProviderStatus("vungle", "onAdClick");
                }
                if (interstitialRef.get().getInterstitialListener() != null) {
                    interstitialRef.get().getInterstitialListener().onClick();
                }
            }

            @Override
            public void onAdRewarded(String placementId) {
                if (interstitialRef.get() == null) {
                    return;
                }

                if (interstitialRef.get().getProviderStatusListener() != null) {
                    interstitialRef.get().getProviderStatusListener().onProviderStatus("vungle", "onAdRewarded");
                }
            }

            @Override
            public void onAdLeftApplication(String placementId) {
                if (interstitialRef.get() == null) {
                    return;
                }

                if (interstitialRef.get().getProviderStatusListener() != null) {
                    interstitialRef.get().getProviderStatusListener().onProviderStatus("vungle", "onAdLeftApplication");
                }
            }

            @Override
            public void onAdViewed(String placementId) {
                if (interstitialRef.get() == null) {
                    return;
                }

                if (interstitialRef.get().getProviderStatusListener() != null) {
                    interstitialRef.get().getProviderStatusListener().onProviderStatus("vungle", "onAdStart");
                }
            }

            @Override
            public void creativeId(String placementId) {
                if (interstitialRef.get() == null) {
                    return;
                }

                if (interstitialRef.get().getProviderStatusListener() != null) {
                    interstitialRef.get().getProviderStatusListener().onProviderStatus("vungle", "creativeId");
                }
            }
        });
    }

    /**
     * Interstitial video is not offered, so this method always throws.
     */
    @Override
    public void displayInterstitialVideo(String s, Activity activity, InterstitialListener interstitialListener) {
        throw new UnsupportedOperationException();
    }

    /**
     * Rewarded video is not offered, so this method always throws and the listener never hears a
     * reward.
     */
    @Override
    public void displayVideoReward(String info, Activity activity, final RewardListener listener) {
        throw new UnsupportedOperationException();
    }

    /**
     * Clears the stored ad and finishes the native ad, then detaches and finishes the banner and
     * detaches the native view.
     * A later display call then fails with 4003 until fetchAd runs again.
     */
    @Override
    public void destroy() {
        ad = null;
        if (nativeAd != null) {
            nativeAd.finishDisplayingAd();
            nativeAd = null;
        }
        // The banner is detached and finished before the reference is dropped.
        BannerUtils.removeFromParent(banner);
        if (banner != null) {
            banner.finishAd();
        }
        banner = null;
        BannerUtils.removeFromParent(nativeView);
        nativeView = null;
    }

    /**
     * Renders the fetched native ad as a 300 by 250 dp MREC view inside a RelativeLayout
     * container. Checks run in a fixed order: first the container type (999), then the fetched ad
     * and library state (4003), then a finishing activity, which returns silently. Any native ad
     * from an earlier call is finished first. Events go to the FenrimexNative's listeners; the
     * listener argument only hears the two early failures.
     */
    @Override
    public void displayNativeView(String info, Activity activity, final ViewGroup container, ViewGroup.LayoutParams layoutParams, NativeListener listener) {
        if (!(container instanceof RelativeLayout)) {
            listener.onFail(999, "Required to use RelativeLayout as a container");
            return;
        }

        if (ad == null || !Vungle.isInitialized()) {
            listener.onFail(4003, "Not call fetchAd");
            return;
        }

        if (activity.isFinishing()) {
            return;
        }

        // The old ad is finished before a new one is requested. Its view stays attached until
        // fetchAd or destroy detaches nativeView.
        if (nativeAd != null) {
            nativeAd.finishDisplayingAd();
            nativeAd = null;
        }
        AdConfig adConfig = new AdConfig();
        // The MREC size matches the 300 by 250 dp box computed below. The ad is muted, so playback
        // starts without sound.
        adConfig.setAdSize(AdConfig.AdSize.VUNGLE_MREC);
        adConfig.setMuted(true);
        final WeakReference<FenrimexNative> nativeRef = new WeakReference<FenrimexNative>((FenrimexNative) ad);
        nativeAd = Vungle.getNativeAd(info, adConfig, new PlayAdCallback() {
            @Override
            public void onAdStart(String placementId) {
                if (nativeRef.get() == null) {
                    return;
                }

                if (nativeRef.get().getProviderStatusListener() != null) {
                    nativeRef.get().getProviderStatusListener().onProviderStatus("vungle", "onAdStart");
                }
            }

            // Ends are only reported as status strings here. Unlike banner and interstitial, no
            // close call reaches the native listener.
            @Override
            public void onAdEnd(String placementId) {
                if (nativeRef.get() == null) {
                    return;
                }

                if (nativeRef.get().getProviderStatusListener() != null) {
                    nativeRef.get().getProviderStatusListener().onProviderStatus("vungle", "onAdEnd");
                }
            }

            @Override
            public void onAdEnd(String placementId, boolean completed, boolean isCTAClicked) {
                if (nativeRef.get() == null) {
                    return;
                }

                if (nativeRef.get().getProviderStatusListener() != null) {
                    nativeRef.get().getProviderStatusListener().onProviderStatus("vungle", "onAdEnd");
                }
            }

            @Override
            public void onError(String placementId, VungleException throwable) {
                if (nativeRef.get() == null) {
                    return;
                }

                if (nativeRef.get().getProviderStatusListener() != null) {
                    nativeRef.get().getProviderStatusListener().onProviderStatus("vungle", "onError");
                }
                // Errors produce the same onLoadFail then onFail pair as in the other formats.
                if (nativeRef.get().getNativeListener() != null) {
                    nativeRef.get().getNativeListener().onLoadFail();
                    nativeRef.get().getNativeListener().onFail(throwable.getExceptionCode(), throwable.getLocalizedMessage());
                }
            }

            @Override
            public void onAdClick(String placementId) {
                if (nativeRef.get() == null) {
                    return;
                }

                if (nativeRef.get().getProviderStatusListener() != null) {
                    nativeRef.get().getProviderStatusListener().onProviderStatus("vungle", "onAdClick");
                }
                if (nativeRef.get().getNativeListener() != null) {
                    nativeRef.get().getNativeListener().onClick();
                }
            }

            @Override
            public void onAdRewarded(String placementId) {
                if (nativeRef.get() == null) {
                    return;
                }

                if (nativeRef.get().getProviderStatusListener() != null) {
                    nativeRef.get().getProviderStatusListener().onProviderStatus("vungle", "onAdRewarded");
                }
            }

            @Override
            public void onAdLeftApplication(String placementId) {
                if (nativeRef.get() == null) {
                    return;
                }

                if (nativeRef.get().getProviderStatusListener() != null) {
                    nativeRef.get().getProviderStatusListener().onProviderStatus("vungle", "onAdLeftApplication");
                }
            }

            @Override
            public void onAdViewed(String placementId) {
                if (nativeRef.get() == null) {
                    return;
                }

                if (nativeRef.get().getProviderStatusListener() != null) {
                    nativeRef.get().getProviderStatusListener().onProviderStatus("vungle", "onAdViewed");
                }
            }

            @Override
            public void creativeId(String placementId) {
                if (nativeRef.get() == null) {
                    return;
                }

                if (nativeRef.get().getProviderStatusListener() != null) {
                    nativeRef.get().getProviderStatusListener().onProviderStatus("vungle", "creativeId");
                }
            }
        });

        // When the library returns no native ad, the method returns without calling any listener,
        // and nativeAd stays null.
        if (nativeAd == null) {
            return;
        }

        // The rendered view is kept in nativeView, so a later fetchAd or destroy can detach it.
        nativeView = nativeAd.renderNativeView();

        // Vungle MREC Size: 300 * 250
        int width = 300;
        int height = 250;
        // applyDimension multiplies dp by the display density, and the cast truncates. At density
        // 2.0 the box is 600 by 500 px, at 1.5 it is 450 by 375 px, and at 2.625 it is 787 by 656
        // px.
        int widthPx = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, width, activity.getResources().getDisplayMetrics());
        int heightPx = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, height, activity.getResources().getDisplayMetrics());
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(widthPx, heightPx);
        // Without caller params the view gets exactly the MREC pixel size. These are plain
        // ViewGroup params, so no RelativeLayout rules such as centering are set.
        if (layoutParams == null) {
            container.addView(nativeView, params);
        } else {
            // WRAP_CONTENT sides become the MREC pixel size, while MATCH_PARENT and fixed sizes
            // are kept. For example, width MATCH_PARENT with height WRAP_CONTENT at density 2.0
            // gives full width and a 500 px height. The caller's params object is changed in
            // place.
            if (layoutParams.width == ViewGroup.LayoutParams.WRAP_CONTENT) {
                layoutParams.width = widthPx;
            }
            if (layoutParams.height == ViewGroup.LayoutParams.WRAP_CONTENT) {
                layoutParams.height = heightPx;
            }
            container.addView(nativeView, layoutParams);
        }
    }
}
