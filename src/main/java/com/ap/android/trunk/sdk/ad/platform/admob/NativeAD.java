/*
 * Wraps a Google Mobile Ads native ad for the host's native wrapper base. loadNetworkAd starts an
 * AdLoader whose single listener stores the returned NativeAd and reports fill, failure, clicks
 * and impressions. The realGet methods read the headline, body, call to action, icon and first
 * image from that stored ad. realBindAdToView wraps the host's container in a NativeAdView at the
 * container's old position and registers the binder's views as asset views. destroyNativeAd runs
 * on onDestroy, and also when a load completes after the wrapper is destroyed.
 */
package com.ap.android.trunk.sdk.ad.platform.admob;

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
import com.ap.android.trunk.sdk.others.codec.StringDecoder;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

import java.util.List;

public class NativeAD extends AdNativeWrapBase {

    /**
     * Log tag for the warning that destroyNativeAd writes when destroying the ad throws.
     */
    private static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Set only by the load listener; the realGet methods and realBindAdToView dereference it, so
     * they expect a load to have completed, and any exception goes up through their throws clause.
     */
    private NativeAd nativeAd;

    @Override
    public void initSdk(String appId, String appKey, final InitCallback callback) {
        SdkIniter.init(getContext(), callback);
    }

    @Override
    public void createNetworkAd(AdConfig adConfig) throws Exception {
    }

    @Override
    public void loadNetworkAd() throws Exception {
        // One object fills both roles: it receives the loaded NativeAd and the general AdListener
        // events for click, impression and failure.
        NativeADListener listener = new NativeADListener();
        AdLoader adLoader = new AdLoader.Builder(getContext(), getPlacementId()).forNativeAd(listener).withAdListener(listener).build();
        AdRequest adRequest = new AdRequest.Builder().build();
        adLoader.loadAd(adRequest);
    }

    @Keep
    public class NativeADListener extends AdListener implements NativeAd.OnNativeAdLoadedListener {

        @Override
        public void onNativeAdLoaded(@NonNull NativeAd ad) {
            nativeAd = ad;
            // If the wrapper was destroyed while the request was running, the newly stored ad is
            // destroyed at once.
            if (isDestroyed()) {
                destroyNativeAd();
            }
            // A load counts as successful only when getScreenshot returns a drawable; an ad
            // without one is reported as a load failure.
            if (getScreenshot() != null) {
                callbackThirdAdFillAndLoadSuccess(null);
            } else {
                callbackAdRequestOrLoadFailed(null, StringDecoder.decode(new byte[]{}, new byte[]{}), true);
            }
        }

        @Override
        public void onAdFailedToLoad(@NonNull LoadAdError adError) {
            super.onAdFailedToLoad(adError);
            // The failure text is the error's full toString, with a decoded fallback used when the
            // error is null.
            callbackAdRequestOrLoadFailed(null, adError == null ? StringDecoder.decode(new byte[]{}, new byte[]{}) : adError.toString(), true);
        }

        @Override
        public void onAdClicked() {
            super.onAdClicked();
            callbackAdClicked(null);
        }

        @Override
        public void onAdImpression() {
            super.onAdImpression();
            // Impressions from the SDK are reported as exposures.
            callbackAdExposure(null);
        }
    }

    @Override
    public String realGetTitle() throws Exception {
        return nativeAd.getHeadline();
    }

    @Override
    public String realGetDesc() throws Exception {
        return nativeAd.getBody();
    }

    @Override
    public String realGetActionText() throws Exception {
        return nativeAd.getCallToAction();
    }

    @Override
    public Drawable realGetIcon() throws Exception {
        // The icon asset is optional, and a missing icon yields null instead of throwing.
        if (nativeAd.getIcon() != null) {
            return nativeAd.getIcon().getDrawable();
        } else {
            return null;
        }
    }

    @Override
    public String realGetIconUrl() throws Exception {
        if (nativeAd.getIcon() != null) {
            return nativeAd.getIcon().getUri().toString();
        } else {
            return null;
        }
    }

    @Override
    public String realGetImageUrl() throws Exception {
        // Only the first image is used; a null or empty list, or a null first entry, yields null.
        if (nativeAd.getImages() != null
                && nativeAd.getImages().size() > 0
                && nativeAd.getImages().get(0) != null) {
            return nativeAd.getImages().get(0).getUri().toString();
        } else {
            return null;
        }
    }

    @Override
    public Drawable realGetScreenshot() throws Exception {
        // Uses the same first-image checks as realGetImageUrl, but returns the image's drawable
        // rather than its URI.
        if (nativeAd.getImages() != null
                && nativeAd.getImages().size() > 0
                && nativeAd.getImages().get(0) != null) {
            return nativeAd.getImages().get(0).getDrawable();
        } else {
            return null;
        }
    }

    @Override
    public APNativeVideoController realGetVideoController() throws Exception {
        return null;
    }

    @Override
    public boolean realIsVideoADType() throws Exception {
        return false;
    }

    @Override
    public void realBindAdToView(final APAdNativeAdContainer ad, List<View> clickableViews) throws Exception {
        // Detach the container so it can be wrapped in a NativeAdView placed where the container was
        ViewParent adContainerParent = ad.getParent();
        // Null params and index -1 mean the container had no parent, or its position in that
        // parent wasn't recorded.
        ViewGroup.LayoutParams adContainerParam = null;
        int index = -1;
        if (adContainerParent != null && adContainerParent instanceof ViewGroup) {
            adContainerParam = ad.getLayoutParams();
            // The child index is kept only for a LinearLayout, where child order sets the
            // position; other parents simply get the new view appended.
            if (adContainerParent instanceof LinearLayout) {
                index = ((LinearLayout) adContainerParent).indexOfChild(ad);
            }
            ((ViewGroup) adContainerParent).removeView(ad);
        }

        // The wrapper view is created with the context from APCore rather than the container's own
        // context.
        NativeAdView nativeAdView = new NativeAdView(APCore.getContext());
        // Both -1 values are MATCH_PARENT, so the container fills the NativeAdView in both
        // directions.
        nativeAdView.addView(ad, -1, -1);

        APNativeViewBinder viewBinder = getViewBinder();
        // A zero id means the binder has no such view, and ids that findViewById can't find in the
        // container's subtree are skipped; the same rule holds for the four checks below.
        if (viewBinder.getTitleViewID() != 0) {
            View titleTV = nativeAdView.findViewById(viewBinder.getTitleViewID());
            if (titleTV != null) {
                nativeAdView.setHeadlineView(titleTV);
            }
        }
        if (viewBinder.getDescViewID() != 0) {
            View descTV = nativeAdView.findViewById(viewBinder.getDescViewID());
            if (descTV != null) {
                nativeAdView.setBodyView(descTV);
            }
        }
        if (viewBinder.getActionButtonViewID() != 0) {
            View actionButton = nativeAdView.findViewById(viewBinder.getActionButtonViewID());
            if (actionButton != null) {
                nativeAdView.setCallToActionView(actionButton);
            }
        }
        if (viewBinder.getIconViewID() != 0) {
            View iconView = nativeAdView.findViewById(viewBinder.getIconViewID());
            if (iconView != null) {
                nativeAdView.setIconView(iconView);
            }
        }
        if (viewBinder.getScreenshotViewID() != 0) {
            View screenshotView = nativeAdView.findViewById(viewBinder.getScreenshotViewID());
            if (screenshotView != null) {
                nativeAdView.setImageView(screenshotView);
            }
        }

        // The ad is bound after all asset views are registered, so those views are in place when
        // the ad is attached.
        nativeAdView.setNativeAd(nativeAd);

        // The wrapper goes back into the old parent with the container's layout params, at the
        // same index for a LinearLayout; with no parent, the wrapper stays detached.
        if (adContainerParent != null) {
            if (adContainerParent instanceof LinearLayout && index != -1) {
                ((LinearLayout) adContainerParent).addView(nativeAdView, index, adContainerParam);
            } else {
                ((ViewGroup) adContainerParent).addView(nativeAdView, adContainerParam);
            }
        }
    }

    @Override
    public void onDestroy() throws Exception {
        super.onDestroy();
        destroyNativeAd();
    }

    private void destroyNativeAd() {
        // Any Throwable from destroy is caught and logged, so teardown never throws from here.
        if (nativeAd != null) {
            try {
                nativeAd.destroy();
            } catch (Throwable e) {
                LogUtils.w(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}), e);
            }
        }
    }
}
