/*
 * Adapts the Flurry SDK to the AdProvider contract for INTERSTITIAL and NATIVE ads; the other
 * formats throw UnsupportedOperationException. init starts FlurryAgent and, in ad-test mode,
 * creates the targeting that later interstitial fetches apply. Each fetchAd creates a new Flurry
 * ad object and keeps it in a field. The listener attached to it sends every Flurry callback as a
 * "flurry" status string to the FenrimexAd, forwards the main events to its own listener, and
 * reports the load result to fetchListener. The display methods work from those fields, so a fetch
 * must come first; destroy empties them, and later displays then report 4003.
 */
package com.fenrimex.provider;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import request.AdRequest;

import com.flurry.android.FlurryAgent;
import com.flurry.android.FlurryAgentListener;
import com.flurry.android.ads.FlurryAdErrorType;
import com.flurry.android.ads.FlurryAdInterstitial;
import com.flurry.android.ads.FlurryAdInterstitialListener;
import com.flurry.android.ads.FlurryAdNative;
import com.flurry.android.ads.FlurryAdNativeListener;
import com.flurry.android.ads.FlurryAdTargeting;
import com.fenrimex.core.FenrimexAd;
import com.fenrimex.core.FenrimexAdFetchListener;
import com.fenrimex.core.FenrimexCoreStatusListener;
import com.fenrimex.core.FenrimexInterstitial;
import com.fenrimex.core.FenrimexNative;
import com.fenrimex.core.listener.BannerListener;
import com.fenrimex.core.listener.InterstitialListener;
import com.fenrimex.core.listener.NativeListener;
import com.fenrimex.core.listener.VideoListener;

import format.AdFormat;
import reward.RewardListener;

import java.lang.ref.WeakReference;

public class FlurryProvider extends AdProvider {

  private static final String TAG = "FlurryProvider";

  /**
   * Created only when init runs with adTest, and applied only to interstitial fetches; while it is
   * null, interstitial requests carry no targeting.
   */
  private FlurryAdTargeting targeting;
  /**
   * Replaced by each interstitial fetch; displayInterstitial shows whichever object is current.
   */
  private FlurryAdInterstitial interstitialAd;
  /**
   * Before a new native fetch replaces this ad, the old one has its tracking view removed and is
   * then destroyed.
   */
  private FlurryAdNative nativeAd;
  /**
   * displayNativeView requires both this and nativeAd to be set; both are assigned by a native
   * fetch and cleared by destroy.
   */
  private FlurryAdNativeListener nativeListener;

  public FlurryProvider(String providerName, String providerVersion) {
    super(providerName, providerVersion);
  }

  @Override
  public void displayInterstitialVideo(String adId, Activity activity,
      InterstitialListener listener) {
    throw new UnsupportedOperationException();
  }

  @Override
  public ViewGroup displayBanner(String adId, Activity activity, ViewGroup parent,
      ViewGroup.LayoutParams childlayoutParams, BannerListener listener) {
    throw new UnsupportedOperationException();
  }

  @Override
  public void displayInterstitial(String adId, Activity activity, InterstitialListener listener) {
    // Null before the first interstitial fetch and after destroy.
    if (interstitialAd == null) {
      if (listener != null) {
        listener.onFail(4003, "Not call fetchAd");
      }
      return;
    }

    // A finishing activity returns silently, with no listener callback.
    if (activity.isFinishing()) {
      return;
    }

    interstitialAd.displayAd();
  }

  @Override
  public ViewGroup displayVideo(String adId, Activity activity, ViewGroup parent,
      ViewGroup.LayoutParams childlayoutParams, VideoListener videoListener) {
    throw new UnsupportedOperationException();
  }

  @Override
  public void displayNativeView(String adId, Activity activity, ViewGroup parent,
      ViewGroup.LayoutParams childlayoutParams, NativeListener listener) {
    if (nativeListener == null || nativeAd == null) {
      if (listener != null) {
        listener.onFail(4003, "Not call fetchAd");
      }
      return;
    }

    if (activity.isFinishing()) {
      return;
    }

    // The parent is passed only so the layout's own params are resolved against it; attachToRoot
    // is false, so the view is added explicitly at the end.
    final View nativeView = LayoutInflater.from(activity).inflate(
        com.fenrimex.sdk.R.layout.view_native, parent, false);

    // Each named asset fills one view: "secOrigImg" the image, "source" the title and "summary"
    // the summary text; a missing asset leaves its view as inflated.
    if (nativeAd.getAsset("secOrigImg") != null) {
      View imageView = nativeView.findViewById(com.fenrimex.sdk.R.id.imageView_native_image);
      nativeAd.getAsset("secOrigImg").loadAssetIntoView(imageView);
    }

    if (nativeAd.getAsset("source") != null) {
      View textViewTitle = nativeView.findViewById(com.fenrimex.sdk.R.id.textView_native_title);
      nativeAd.getAsset("source").loadAssetIntoView(textViewTitle);
    }

    if (nativeAd.getAsset("summary") != null) {
      View textViewContent = nativeView.findViewById(com.fenrimex.sdk.R.id.textView_native_summary);
      nativeAd.getAsset("summary").loadAssetIntoView(textViewContent);
    }

    // Registers the inflated view with the ad; the next native fetch calls removeTrackingView
    // before it destroys this ad.
    nativeAd.setTrackingView(nativeView);

    // With null params the view is added using the parent's default layout params.
    if (childlayoutParams == null) {
      parent.addView(nativeView);
    } else {
      parent.addView(nativeView, childlayoutParams);
    }
  }

  @Override
  public void displayVideoReward(String adId, Activity activity, RewardListener listener) {
    throw new UnsupportedOperationException();
  }

  @Override
  public boolean isAvailable(AdFormat format, String adId) {
    switch (format) {
      case INTERSTITIAL:
      case NATIVE:
        return true;
      default:
        return false;
    }
  }

  @Override
  public void fetchAd(AdFormat format, FenrimexAd fenrimexAd, AdRequest request, Activity activity, @NonNull FenrimexAdFetchListener fetchListener) {
    switch (format) {
      case INTERSTITIAL:
        // The cast throws ClassCastException for an ad that is not a FenrimexInterstitial; the
        // weak reference lets the callbacks do nothing once it has been collected.
        final WeakReference<FenrimexInterstitial> adRef = new WeakReference<>((FenrimexInterstitial) fenrimexAd);
        // adSpaceId is passed as the ad space string, unparsed.
        interstitialAd = new FlurryAdInterstitial(activity, request.adSpaceId);
        FlurryAdInterstitialListener listener = new FlurryAdInterstitialListener() {

          @Override
          public void onFetched(FlurryAdInterstitial adObject) {
            // When the ad object is gone the callback returns before reporting anything, so
            // fetchListener gets no result either.
            if (adRef.get() == null) {
              return;
            }

            if (adRef.get().getProviderStatusListener() != null) {
              adRef.get().getProviderStatusListener().onProviderStatus("flurry", "onFetched");
            }

            if (adRef.get().getInterstitialListener() != null) {
              adRef.get().getInterstitialListener().onLoaded();
            }

            // fetchListener is told of a successful fetch here and of a failure in onError.
            fetchListener.onSuccess();
          }

          @Override
          public void onError(FlurryAdInterstitial adObject, FlurryAdErrorType adErrorType,
              int errorCode) {
            if (adRef.get() == null) {
              return;
            }

            if (adRef.get().getProviderStatusListener() != null) {
              adRef.get().getProviderStatusListener().onProviderStatus("flurry", "onError");
            }
            if (adRef.get().getInterstitialListener() != null) {
              adRef.get().getInterstitialListener().onLoadFail();
            }
            // The error type's string form becomes the message, with Flurry's own errorCode as the
            // code.
            fetchListener.onFail(errorCode, String.valueOf(adErrorType));
            // The ad passed to the callback is destroyed, so a newer fetch that has replaced the
            // field is left alone.
            adObject.destroy();
          }

          // onAppExit, onRendered and onVideoCompleted only report a provider status; the
          // interstitial listener has no matching callback for them.
          @Override
          public void onAppExit(FlurryAdInterstitial adObject) {
            if (adRef.get() == null) {
              return;
            }

            if (adRef.get().getProviderStatusListener() != null) {
              adRef.get().getProviderStatusListener().onProviderStatus("flurry", "onAppExit");
            }
          }

          @Override
          public void onClicked(FlurryAdInterstitial adObject) {
            if (adRef.get() == null) {
              return;
            }

            if (adRef.get().getProviderStatusListener() != null) {
              adRef.get().getProviderStatusListener().onProviderStatus("flurry", "onClicked");
            }

            if (adRef.get().getInterstitialListener() != null) {
              adRef.get().getInterstitialListener().onClick();
            }
          }

          @Override
          public void onClose(FlurryAdInterstitial adObject) {
            if (adRef.get() == null) {
              return;
            }

            if (adRef.get().getProviderStatusListener() != null) {
              adRef.get().getProviderStatusListener().onProviderStatus("flurry", "onClose");
            }
            if (adRef.get().getInterstitialListener() != null) {
              adRef.get().getInterstitialListener().onClose();
            }
          }

          // Flurry's display event is forwarded to the interstitial listener as onShow.
          @Override
          public void onDisplay(FlurryAdInterstitial adObject) {
            if (adRef.get() == null) {
              return;
            }

            if (adRef.get().getProviderStatusListener() != null) {
              adRef.get().getProviderStatusListener().onProviderStatus("flurry", "onDisplay");
            }
            if (adRef.get().getInterstitialListener() != null) {
              adRef.get().getInterstitialListener().onShow();
            }
          }

          @Override
          public void onRendered(FlurryAdInterstitial adObject) {
            if (adRef.get() == null) {
              return;
            }

            if (adRef.get().getProviderStatusListener() != null) {
              adRef.get().getProviderStatusListener().onProviderStatus("flurry", "onRendered");
            }
          }

          @Override
          public void onVideoCompleted(FlurryAdInterstitial adObject) {
            if (adRef.get() == null) {
              return;
            }

            if (adRef.get().getProviderStatusListener() != null) {
              adRef.get().getProviderStatusListener().onProviderStatus("flurry", "onVideoCompleted");
            }
          }
        };
        // The listener and any targeting are set before fetchAd so the request starts fully
        // configured and no callback is missed.
        interstitialAd.setListener(listener);
        if (targeting != null) {
          interstitialAd.setTargeting(targeting);
        }
        interstitialAd.fetchAd();
        break;
      case NATIVE:
        // The cast throws ClassCastException for an ad that is not a FenrimexNative.
        final WeakReference<FenrimexNative> adRef1 = new WeakReference<>((FenrimexNative) fenrimexAd);
        // The previous native ad is released before it is replaced: its tracking view is removed
        // first and then the ad is destroyed.
        if (nativeAd != null) {
          nativeAd.removeTrackingView();
          nativeAd.destroy();
        }
        nativeAd = new FlurryAdNative(activity, request.adSpaceId);
        nativeListener = new FlurryAdNativeListener() {

          @Override
          public void onFetched(FlurryAdNative adObject) {
            if (adRef1.get() == null) {
              return;
            }

            if (adRef1.get().getProviderStatusListener() != null) {
              adRef1.get().getProviderStatusListener().onProviderStatus("flurry", "onFetched");
            }

            if (adRef1.get().getNativeListener() != null) {
              adRef1.get().getNativeListener().onLoaded();
            }

            // The native load result reaches fetchListener here on success and in onError on
            // failure.
            fetchListener.onSuccess();
          }

          // Native errors send a provider status and notify the native listener and
          // fetchListener.
          @Override
          public void onError(FlurryAdNative adObject, FlurryAdErrorType adErrorType,
              int errorCode) {
            if (adRef1.get() == null) {
              return;
            }

            if (adRef1.get().getProviderStatusListener() != null) {
              adRef1.get().getProviderStatusListener().onProviderStatus("flurry", "onError");
            }

            if (adRef1.get().getNativeListener() != null) {
              adRef1.get().getNativeListener().onFail(errorCode, String.valueOf(adErrorType));
            }

            fetchListener.onFail(errorCode, String.valueOf(adErrorType));
          }

          @Override
          public void onAppExit(FlurryAdNative adObject) {
            if (adRef1.get() == null) {
              return;
            }

            if (adRef1.get().getProviderStatusListener() != null) {
              adRef1.get().getProviderStatusListener().onProviderStatus("flurry", "onAppExit");
            }
          }

          @Override
          public void onClicked(FlurryAdNative adObject) {
            if (adRef1.get() == null) {
              return;
            }

            if (adRef1.get().getProviderStatusListener() != null) {
              adRef1.get().getProviderStatusListener().onProviderStatus("flurry", "onClicked");
            }

            if (adRef1.get().getNativeListener() != null) {
              adRef1.get().getNativeListener().onClick();
            }
          }

          // Fullscreen, expand, collapse and impression events only report a provider status and
          // do not reach the native listener.
          @Override
          public void onCloseFullscreen(FlurryAdNative adObject) {
            if (adRef1.get() == null) {
              return;
            }

            if (adRef1.get().getProviderStatusListener() != null) {
              adRef1.get().getProviderStatusListener().onProviderStatus("flurry", "onCloseFullscreen");
            }
          }

          @Override
          public void onCollapsed(FlurryAdNative adObject) {
            if (adRef1.get() == null) {
              return;
            }

            if (adRef1.get().getProviderStatusListener() != null) {
              adRef1.get().getProviderStatusListener().onProviderStatus("flurry", "onCollapsed");
            }
          }

          @Override
          public void onExpanded(FlurryAdNative adObject) {
            if (adRef1.get() == null) {
              return;
            }

            if (adRef1.get().getProviderStatusListener() != null) {
              adRef1.get().getProviderStatusListener().onProviderStatus("flurry", "onExpanded");
            }
          }

          @Override
          public void onImpressionLogged(FlurryAdNative adObject) {
            if (adRef1.get() == null) {
              return;
            }

            if (adRef1.get().getProviderStatusListener() != null) {
              adRef1.get().getProviderStatusListener().onProviderStatus("flurry", "onImpressionLogged");
            }
          }

          @Override
          public void onShowFullscreen(FlurryAdNative adObject) {
            if (adRef1.get() == null) {
              return;
            }

            if (adRef1.get().getProviderStatusListener() != null) {
              adRef1.get().getProviderStatusListener().onProviderStatus("flurry", "onShowFullscreen");
            }
          }
        };
        // The listener is attached before fetchAd so the fetch result is not missed.
        nativeAd.setListener(nativeListener);
        nativeAd.fetchAd();
        break;
      default:
        throw new UnsupportedOperationException();
    }
  }

  @Override
  public void init(Context context, boolean debugEnabled, boolean adTest, String clientId, FenrimexCoreStatusListener initListener) {
    // Held weakly so that a collected init listener simply receives no failure report.
    final WeakReference<FenrimexCoreStatusListener> listenerReference = new WeakReference<>(initListener);
    try {
      // The agent captures uncaught exceptions, and its session listener does nothing on session
      // start.
      FlurryAgent.Builder builder = new FlurryAgent.Builder()
          .withCaptureUncaughtExceptions(true)
          .withListener(new FlurryAgentListener() {
            @Override
            public void onSessionStarted() {
            }
          });
      // SDK logging follows the debug flag, and verbose level is set only when debugging.
      builder.withLogEnabled(debugEnabled);
      if (debugEnabled) {
        builder.withLogLevel(Log.VERBOSE);
      }
      // Targeting exists only in test mode, where it always enables test ads.
      if (adTest) {
        targeting = new FlurryAdTargeting();
        targeting.setEnableTestAds(adTest);
      }
      builder.build(context, apiKey);
      // Reached only if build returns without throwing, so any failure leaves initialized
      // unchanged.
      initialized = true;
    } catch (Error e) {
      e.printStackTrace();
      if (listenerReference.get() != null) {
        listenerReference.get().onFail(4001, String.format("provider %s init error: %s", TAG, e.getMessage()));
      }
    } catch (Exception e) {
      e.printStackTrace();
      if (listenerReference.get() != null) {
        listenerReference.get().onFail(4001, String.format("provider %s init error: %s", TAG, e.getMessage()));
      }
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

  @Override
  public void destroy() {
    // The interstitial is only dropped while the native ad is destroyed; afterwards both display
    // methods report 4003, and test targeting stays off until init runs again.
    interstitialAd = null;
    targeting = null;
    nativeListener = null;
    if (nativeAd != null) {
      nativeAd.destroy();
      nativeAd = null;
    }
  }
  
  @Override
  public String getSDKVersion() {
    // Read from the Flurry SDK at runtime.
    return FlurryAgent.getReleaseVersion();
  }
}
