/*
 * Adapts the Clickforce interstitial SDK to the AdProvider contract; INTERSTITIAL is the only
 * supported format, and every other display or fetch method throws UnsupportedOperationException.
 * fetchAd builds or reuses an AdInterstitialView on the activity's content root. It routes that
 * view's callbacks to the FenrimexInterstitial's status and interstitial listeners and to the
 * fetch listener, then requests a full-screen ad. displayInterstitial later shows the same view,
 * so fetchAd has to come first. destroy drops the view, after which display reports 4003 until the
 * next fetch.
 */
package com.fenrimex.provider;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import request.AdRequest;

import com.clickforce.ad.AdInterstitialView;
import com.clickforce.ad.Listener.AdInterstitialListener;
import com.fenrimex.core.FenrimexAd;
import com.fenrimex.core.FenrimexAdFetchListener;
import com.fenrimex.core.FenrimexCoreStatusListener;
import com.fenrimex.core.FenrimexInterstitial;
import com.fenrimex.core.listener.BannerListener;
import com.fenrimex.core.listener.InterstitialListener;
import com.fenrimex.core.listener.NativeListener;
import com.fenrimex.core.listener.VideoListener;

import format.AdFormat;
import reward.RewardListener;

import java.lang.ref.WeakReference;

public class ClickforceProvider extends AdProvider {

  /**
   * Set by init and copied onto the view's outputDebugInfo at every fetch, so a new value takes
   * effect from the next fetchAd.
   */
  private boolean outputDebug = false;
  /**
   * Created lazily by an interstitial fetch and reused while later fetches come from the same
   * activity; a fetch from another activity builds a new one. Held weakly: the activity's content
   * root holds it while the activity lives, and a finished activity is not kept alive by it.
   */
  private WeakReference<AdInterstitialView> interstitialViewRef = new WeakReference<>(null);

  public ClickforceProvider(String providerName, String providerVersion) {
    super(providerName, providerVersion);
  }

  @Override
  public void displayInterstitial(String adId, Activity activity, InterstitialListener listener) {
    AdInterstitialView interstitialView = interstitialViewRef.get();
    // A null view means fetchAd has not run for this provider, destroy has cleared it or its
    // activity is gone; the listener gets 4003 instead of a crash.
    if (interstitialView == null) {
      if (listener != null) {
        listener.onFail(4003, "Not call fetchAd");
      }
      return;
    }

    // A finishing activity gets no show and no listener callback, and the view stays referenced
    // for a later call.
    if (activity.isFinishing()) {
      return;
    }

    interstitialView.show();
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
  public ViewGroup displayVideo(String adId, Activity activity, ViewGroup parent,
      ViewGroup.LayoutParams childlayoutParams, VideoListener videoListener) {
    throw new UnsupportedOperationException();
  }

  @Override
  public void displayNativeView(String adId, Activity activity, ViewGroup parent,
      ViewGroup.LayoutParams childlayoutParams, NativeListener listener) {
    throw new UnsupportedOperationException();
  }

  @Override
  public void displayVideoReward(String adId, Activity activity, RewardListener listener) {
    throw new UnsupportedOperationException();
  }

  @Override
  public boolean isAvailable(AdFormat format, String adId) {
    // Only INTERSTITIAL reports true; adId is not consulted, so the answer does not depend on
    // whether an ad has loaded.
    switch (format) {
      case INTERSTITIAL:
        return true;
      default:
        return false;
    }
  }

  @Override
  public void fetchAd(AdFormat format, FenrimexAd fenrimexAd, AdRequest request,
      Activity activity, @NonNull FenrimexAdFetchListener fetchListener) {
    final WeakReference<Activity> activityRef = new WeakReference<>(activity);
    switch (format) {
      case INTERSTITIAL:
        // The cast throws ClassCastException if INTERSTITIAL arrives with an ad that is not a
        // FenrimexInterstitial; the weak reference lets every callback below do nothing once that
        // ad object has been collected.
        final WeakReference<FenrimexInterstitial> adRef = new WeakReference<>((FenrimexInterstitial) fenrimexAd);
        // The view is built and attached once per activity, so a fetch from a different activity
        // loads into a new view on that activity's content root.
        AdInterstitialView interstitialView = interstitialViewRef.get();
        // The context is compared by identity, so only the very same activity instance reuses the
        // view.
        if (interstitialView == null || interstitialView.getContext() != activityRef.get()) {
          interstitialView = new AdInterstitialView(activityRef.get());
          interstitialViewRef = new WeakReference<>(interstitialView);
          interstitialView.init(activityRef.get());
          // the interstitial view is attached to the activity's content root
          ((ViewGroup) activityRef.get().findViewById(android.R.id.content)).addView(interstitialView);
        }
        interstitialView.outputDebugInfo = outputDebug;
        interstitialView.setOnAdInterstitialListener(new AdInterstitialListener() {
          @Override
          public void onClickToFullAd() {
            // When the ad object is gone the callback returns at once, without a status, listener
            // call or fetchListener result.
            if (adRef.get() == null) {
              return;
            }

            if (adRef.get().getProviderStatusListener() != null) {
              adRef.get().getProviderStatusListener().onProviderStatus("clickforce", "onClickToFullAd");
            }

            if (adRef.get().getInterstitialListener() != null) {
              adRef.get().getInterstitialListener().onClick();
            }
          }

          @Override
          public void onCloseFullAd() {
            if (adRef.get() == null) {
              return;
            }

            if (adRef.get().getProviderStatusListener() != null) {
              adRef.get().getProviderStatusListener().onProviderStatus("clickforce", "onCloseFullAd");
            }

            if (adRef.get().getInterstitialListener() != null) {
              adRef.get().getInterstitialListener().onClose();
            }
          }

          @Override
          public void onFailToFullAd() {
            if (adRef.get() == null) {
              return;
            }

            if (adRef.get().getProviderStatusListener() != null) {
              adRef.get().getProviderStatusListener().onProviderStatus("clickforce", "onFailToFullAd");
            }

            if (adRef.get().getInterstitialListener() != null) {
              adRef.get().getInterstitialListener().onLoadFail();
            }

            // The SDK callback carries no error detail, so the fetch failure is always reported as
            // code 999.
            fetchListener.onFail(999, "onFailToFullAd");
          }

          @Override
          public void onSuccessToFullAd() {
            if (adRef.get() == null) {
              return;
            }

            if (adRef.get().getProviderStatusListener() != null) {
              adRef.get().getProviderStatusListener().onProviderStatus("clickforce", "onSuccessToFullAd");
            }

            if (adRef.get().getInterstitialListener() != null) {
              adRef.get().getInterstitialListener().onLoaded();
            }

            // Fetch success is reported here, after a loaded ad; a failed load reports onFail in
            // onFailToFullAd.
            fetchListener.onSuccess();
          }
        });
        // adSpaceId is parsed as a decimal int; a non-numeric id throws NumberFormatException
        // here, after the view is attached and the listener set but before any request.
        interstitialView.getFullScreenAd(Integer.valueOf(request.adSpaceId));
        break;
      default:
        throw new UnsupportedOperationException();
    }
  }

  @Override
  public void init(Context context, boolean debugEnabled, boolean adTest, String clientId, FenrimexCoreStatusListener initListener) {
    // No SDK setup happens here and initListener is never called; the provider only stores the
    // debug flag and marks itself initialized.
    outputDebug = debugEnabled;
    initialized = true;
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
    // Clearing the reference does not detach the view from the content root; displayInterstitial
    // then reports 4003 and the next fetchAd builds a fresh view.
    interstitialViewRef.clear();
  }
  
  @Override
  public String getSDKVersion() {
    // A fixed string, not read from the SDK at runtime.
    return "2.0.8";
  }
}
