/*
 * Wraps a Google Ad Manager native ad so the SDK's native ad base can load it, read its assets and
 * bind it to a view. loadNetworkAd builds an AdLoader that uses one NativeADListener both to
 * receive the ad and to forward failure, click and impression events to the base callbacks. The
 * listener stores the loaded ad in nativeAd, which every realGet accessor and realBindAdToView
 * read, so those need a finished load. realBindAdToView wraps the caller's container in a
 * NativeAdView and puts the wrapper back in the container's place. destroyNativeAd releases the ad
 * on destroy, or when a load finishes after destruction.
 */
package com.ap.android.trunk.sdk.ad.platform.gam;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.LinearLayout;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.ap.android.trunk.sdk.ad.base.AdConfig;
import com.ap.android.trunk.sdk.ad.base.InitCallback;
import com.ap.android.trunk.sdk.ad.base.nativ.APNativeViewBinder;
import com.ap.android.trunk.sdk.ad.base.nativ.AdNativeWrapBase;
import com.ap.android.trunk.sdk.ad.nativ.APAdNativeAdContainer;
import com.ap.android.trunk.sdk.ad.nativ.APNativeVideoController;
import com.ap.android.trunk.sdk.core.APCore;
import com.ap.android.trunk.sdk.core.utils.LogUtils;
import com.ap.android.trunk.sdk.others.strings.StringDecoder;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

import java.util.List;

public class NativeAD extends AdNativeWrapBase {
    /**
     * Log tag used by the warning in destroyNativeAd.
     */
    private static final String TAG = StringDecoder.decrypt(new byte[]{}, new byte[]{});
    /**
     * Null until the load listener sets it; read by all asset getters and bound in
     * realBindAdToView.
     */
    private NativeAd nativeAd;

    /**
     * The app id and key are ignored; SdkIniter needs only the context and reports success to the
     * listener once Mobile Ads finishes starting.
     */
    public void initSdk(String app_id, String app_key, InitCallback listener) {
        SdkIniter.initialize(getContext(), listener);
    }

    public void createNetworkAd(AdConfig pAdLoadConfig) throws Exception {
    }

    public void loadNetworkAd() throws Exception {
        NativeADListener adListener = new NativeADListener();
        // The placement id is used as the ad unit id, and the same listener instance is passed
        // both as the native ad receiver and as the event listener.
        new AdLoader.Builder(getContext(), getPlacementId()).forNativeAd(adListener).withAdListener(adListener).build().loadAd(new AdManagerAdRequest.Builder().build());
    }

    /**
     * The base teardown runs first, then the stored ad is released; a load that finishes later is
     * caught by the isDestroyed check in the listener.
     */
    public void onDestroy() throws Exception {
        super.onDestroy();
        destroyNativeAd();
    }

    public void realBindAdToView(APAdNativeAdContainer pAdContainer, List<View> pClickableViews) throws Exception {
        APAdNativeAdContainer container = pAdContainer;
        ViewGroup.LayoutParams originParams = null;
        int originIdx = -1;
        // The container's parent and layout params are remembered so the NativeAdView wrapper can
        // take over the container's slot.
        ViewParent parent = container.getParent();
        if (parent != null && (parent instanceof ViewGroup)) {
            originParams = container.getLayoutParams();
            // Only a LinearLayout parent keeps its index, for example a container at index 2 comes
            // back at index 2; any other parent gets the wrapper added at its end.
            if (parent instanceof LinearLayout) {
                originIdx = ((LinearLayout) parent).indexOfChild(container);
            }
            ((ViewGroup) parent).removeView(container);
        }
        NativeAdView nativeAdLayout = new NativeAdView(APCore.getContext());
        // The -1 sizes are MATCH_PARENT for width and height, so the container fills the wrapper.
        nativeAdLayout.addView(container, -1, -1);
        APNativeViewBinder binder = getViewBinder();
        // An id of 0 means the binder set no such view, so that asset is skipped; ids not found
        // inside the container are skipped as well.
        if (binder.getTitleViewID() != 0) {
            View titleView = nativeAdLayout.findViewById(binder.getTitleViewID());
            if (titleView != null) {
                nativeAdLayout.setHeadlineView(titleView);
            }
        }
        if (binder.getDescViewID() != 0) {
            View descView = nativeAdLayout.findViewById(binder.getDescViewID());
            if (descView != null) {
                nativeAdLayout.setBodyView(descView);
            }
        }
        if (binder.getActionButtonViewID() != 0) {
            View buttonView = nativeAdLayout.findViewById(binder.getActionButtonViewID());
            if (buttonView != null) {
                nativeAdLayout.setCallToActionView(buttonView);
            }
        }
        if (binder.getIconViewID() != 0) {
            View iconView = nativeAdLayout.findViewById(binder.getIconViewID());
            if (iconView != null) {
                nativeAdLayout.setIconView(iconView);
            }
        }
        if (binder.getScreenshotViewID() != 0) {
            View screenShotView = nativeAdLayout.findViewById(binder.getScreenshotViewID());
            if (screenShotView != null) {
                nativeAdLayout.setImageView(screenShotView);
            }
        }
        // Runs only after every asset view the binder maps has been assigned.
        nativeAdLayout.setNativeAd(nativeAd);
        // With no original parent the wrapper is left detached and is not placed anywhere.
        if (parent != null) {
            // originIdx is still -1 unless the parent was a LinearLayout that contained the
            // container.
            if (!(parent instanceof LinearLayout) || originIdx == -1) {
                ((ViewGroup) parent).addView(nativeAdLayout, originParams);
            } else {
                ((LinearLayout) parent).addView(nativeAdLayout, originIdx, originParams);
            }
        }
    }

    public String realGetTitle() throws Exception {
        // These getters use nativeAd directly, so they assume onNativeAdLoaded has already run.
        return this.nativeAd.getHeadline();
    }

    public String realGetDesc() throws Exception {
        return this.nativeAd.getBody();
    }

    public String realGetActionText() throws Exception {
        return this.nativeAd.getCallToAction();
    }

    public Drawable realGetScreenshot() throws Exception {
        // Only the first image counts; null comes back when the list is null, empty or starts with
        // a null entry.
        if (this.nativeAd.getImages() == null || this.nativeAd.getImages().size() <= 0 || this.nativeAd.getImages().get(0) == null) {
            return null;
        }
        return this.nativeAd.getImages().get(0).getDrawable();
    }

    public String realGetImageUrl() throws Exception {
        if (this.nativeAd.getImages() == null || this.nativeAd.getImages().size() <= 0 || this.nativeAd.getImages().get(0) == null) {
            return null;
        }
        return this.nativeAd.getImages().get(0).getUri().toString();
    }

    public Drawable realGetIcon() throws Exception {
        if (this.nativeAd.getIcon() != null) {
            return this.nativeAd.getIcon().getDrawable();
        }
        return null;
    }

    public String realGetIconUrl() throws Exception {
        if (this.nativeAd.getIcon() != null) {
            return this.nativeAd.getIcon().getUri().toString();
        }
        return null;
    }

    /**
     * This adapter always reports a non-video ad and offers no video controller.
     */
    public boolean realIsVideoADType() throws Exception {
        return false;
    }

    public APNativeVideoController realGetVideoController() throws Exception {
        return null;
    }

    @Keep
    public class NativeADListener extends AdListener implements NativeAd.OnNativeAdLoadedListener {
        /**
         * The ad is stored before the destroyed check so destroyNativeAd has something to release.
         * A load counts as filled only when getScreenshot returns non-null; otherwise it is
         * reported as a failed load.
         */
        public void onNativeAdLoaded(@NonNull NativeAd pNativeAd) {
            NativeAD.this.nativeAd = pNativeAd;
            if (NativeAD.this.isDestroyed()) {
                NativeAD.this.destroyNativeAd();
            }
            if (NativeAD.this.getScreenshot() != null) {
                NativeAD.this.callbackThirdAdFillAndLoadSuccess(null);
            } else {
                NativeAD.this.callbackAdRequestOrLoadFailed(null, StringDecoder.decrypt(new byte[]{}, new byte[]{}), true);
            }
        }

        public void onAdFailedToLoad(@NonNull LoadAdError pAdError) {
            super.onAdFailedToLoad(pAdError);
            // A null error falls back to a decoded message; otherwise the error's text is passed
            // on.
            NativeAD.this.callbackAdRequestOrLoadFailed(null, pAdError == null ? StringDecoder.decrypt(new byte[]{}, new byte[]{}) : pAdError.toString(), true);
        }

        public void onAdClicked() {
            super.onAdClicked();
            NativeAD.this.callbackAdClicked(null);
        }

        public void onAdImpression() {
            super.onAdImpression();
            NativeAD.this.callbackAdExposure(null);
        }
    }

    /**
     * Any exception thrown by destroy is logged as a warning and not rethrown, so onDestroy still
     * completes; the field keeps its value afterward.
     */
    private void destroyNativeAd() {
        NativeAd currentAd = this.nativeAd;
        if (currentAd != null) {
            try {
                currentAd.destroy();
            } catch (Throwable error) {
                LogUtils.w(TAG, StringDecoder.decrypt(new byte[]{}, new byte[]{}), error);
            }
        }
    }
}
