/*
 * Loads a splash ad for a placement and shows it in a container the caller supplies, as soon as
 * loading succeeds. loadAndPresentWithViewContainer stores the container and then calls load().
 * loadWrapAd takes its context and size from that container, so the container must be set before
 * loading starts. onLoadSuccess tells the listener and then calls present, which puts the
 * wrapper's root view into the container and shows it. Events from the platform wrapper are passed
 * on to the APAdSplashListener, and the container is emptied on close.
 */
package com.ap.android.trunk.sdk.ad.splash;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.ViewGroup;

import androidx.annotation.Keep;

import com.ap.android.trunk.sdk.ad.APADIntegrationHandler;
import com.ap.android.trunk.sdk.ad.APAdType;
import com.ap.android.trunk.sdk.ad.APBaseAD;
import com.ap.android.trunk.sdk.ad.base.AdConfig;
import com.ap.android.trunk.sdk.ad.base.WrapADBase;
import com.ap.android.trunk.sdk.ad.base.splash.AdSplashListener;
import com.ap.android.trunk.sdk.ad.base.splash.AdSplashWrapBase;
import com.ap.android.trunk.sdk.ad.listener.APAdSplashListener;
import com.ap.android.trunk.sdk.core.others.APAdError;
import com.ap.android.trunk.sdk.core.others.ErrorCodes;
import com.ap.android.trunk.sdk.core.utils.LogUtils;

/**
 * 开屏广告：加载后立即展示在给定容器里
 */
@Keep
public class APAdSplash extends APBaseAD {
    /**
     * May be null; every callback below checks for null first, so a splash with no listener still
     * loads and presents.
     */
    private final APAdSplashListener listener;
    /**
     * Set only by loadAndPresentWithViewContainer. It supplies the context and size in loadWrapAd,
     * is the parent in present, and is emptied when the ad closes.
     */
    private ViewGroup container;

    public APAdSplash(String placementId, APAdSplashListener listener) {
        super(placementId, APAdType.SPLASH);
        this.listener = listener;
    }

    public void loadAndPresentWithViewContainer(ViewGroup container) {
        // A null container is reported as a load failure with the container-illegal code, and
        // load() is never called, so loadWrapAd never reads a null container through this path.
        if (container == null) {
            if (listener != null) {
                listener.onAPAdSplashLoadFail(this, new APAdError(ErrorCodes.AP_AD_STATUS_CODE_SPLASH_CONTAINER_ILLEGAL,
                        ErrorCodes.getErrorMsg(ErrorCodes.AP_AD_STATUS_CODE_SPLASH_CONTAINER_ILLEGAL)));
            }
            return;
        }
        // Stored before load() because loadWrapAd calls container.getContext(), getWidth() and
        // getHeight().
        this.container = container;
        load();
    }

    @Override
    public final APAdType getAdType() {
        return APAdType.SPLASH;
    }

    @Override
    public final void onLoadSuccess() {
        super.onLoadSuccess();
        // The listener hears of the success before present runs, so it learns of the load even
        // when presenting is skipped or throws.
        if (listener != null) {
            listener.onAPAdSplashLoadSuccess(this);
        }
        present();
    }

    @Override
    public final void onLoadFailed(int errorCode) {
        super.onLoadFailed(errorCode);
        if (listener != null) {
            // The platform's error code is passed through unchanged, with its message looked up in
            // ErrorCodes.
            listener.onAPAdSplashLoadFail(this, new APAdError(errorCode, ErrorCodes.getErrorMsg(errorCode)));
        }
    }

    private void present() {
        APADIntegrationHandler handler = adLoader.getLoadedHandler();
        // Returns quietly, with no callback, when there is no loaded handler, no container, or the
        // base class blocks presenting.
        if (handler == null || container == null || isPresentBlocked()) {
            return;
        }
        // The cast relies on loadWrapAd having stored an AdSplashWrapBase in handler.wrapAd.
        AdSplashWrapBase splashWrap = (AdSplashWrapBase) handler.wrapAd;
        try {
            // Clearing first makes the splash root view the container's only child, filling it in
            // both directions.
            container.removeAllViews();
            container.addView(splashWrap.getSplashRootView(), new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            // findActivity can return null; the value is passed to the wrapper as it is.
            splashWrap.setActivity(findActivity(container.getContext()));
            splashWrap.showAd();
            // Marked as presented only after showAd returns without throwing.
            markPresented();
        } catch (Throwable e) {
            LogUtils.w(tag, "present", e);
            if (listener != null) {
                listener.onAPAdSplashDidAssembleViewFail(this, new APAdError(ErrorCodes.AP_AD_STATUS_CODE_ASSEMBLE_VIEW_ERROR,
                        ErrorCodes.getErrorMsg(ErrorCodes.AP_AD_STATUS_CODE_ASSEMBLE_VIEW_ERROR)));
            }
        }
    }

    private static Activity findActivity(Context context) {
        // Unwraps the ContextWrapper chain until an Activity turns up. An Activity behind a
        // ContextThemeWrapper is found after one getBaseContext step. The Application context ends
        // the loop at its non-wrapper base and gives null.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    @Override
    public final void loadWrapAd(APADIntegrationHandler handler, WrapADBase wrapAd) {
        final AdSplashWrapBase splashWrap = (AdSplashWrapBase) wrapAd;
        // Stored before construction so that present can later get the wrapper back from the
        // loaded handler.
        handler.wrapAd = splashWrap;
        splashWrap.setSplashRootView(new SplashAdView(container.getContext()));
        // Width and height are the container's current size; they are 0 if the container has not
        // been laid out yet.
        AdConfig config = new AdConfig.AdConfigBuilder().setWidth(container.getWidth()).setHeight(container.getHeight()).config;
        splashWrap.constructObject(handler, config, new AdSplashListener() {
            @Override
            public void onAdConstructComplete(APADIntegrationHandler h) {
                // Loading starts only after the wrapper reports that construction is complete.
                splashWrap.loadAd();
            }

            @Override
            public void onAdShow(APADIntegrationHandler h) {
                // The platform's show event is reported as render success; the exposure event
                // below is reported as present success.
                if (listener != null) {
                    listener.onAPAdSplashRenderSuccess(APAdSplash.this);
                }
            }

            @Override
            public void onAdExposure(APADIntegrationHandler h) {
                if (listener != null) {
                    listener.onAPAdSplashPresentSuccess(APAdSplash.this);
                }
            }

            @Override
            public void onAdExposureFailed(APADIntegrationHandler h, String error) {
                if (listener != null) {
                    // The platform's error string is dropped; the listener always gets the fixed
                    // exposure-failure code.
                    listener.onAPAdSplashPresentFail(APAdSplash.this, new APAdError(ErrorCodes.AP_AD_STATUS_CODE_EXPOSURE_FAILURE,
                            ErrorCodes.getErrorMsg(ErrorCodes.AP_AD_STATUS_CODE_EXPOSURE_FAILURE)));
                }
            }

            @Override
            public void onAdTick(long seconds) {
                if (listener != null) {
                    listener.onAPAdSplashPresentTimeLeft(seconds);
                }
            }

            @Override
            public void onAdClicked(APADIntegrationHandler h) {
                if (listener != null) {
                    listener.onAPAdSplashClick(APAdSplash.this);
                }
            }

            @Override
            public void onAdClose() {
                // The container is emptied before onAPAdSplashDismiss, so the listener sees it
                // already cleared.
                if (container != null) {
                    container.removeAllViews();
                }
                if (listener != null) {
                    listener.onAPAdSplashDismiss(APAdSplash.this);
                }
            }

            @Override
            public void onAdOpenLandingPage(APADIntegrationHandler h) {
                if (listener != null) {
                    listener.onAPAdSplashDidPresentLanding(APAdSplash.this);
                }
            }

            @Override
            public void onAdCloseLandingPage(APADIntegrationHandler h) {
                if (listener != null) {
                    listener.onAPAdSplashDidDismissLanding(APAdSplash.this);
                }
            }

            @Override
            public void onApplicationWillEnterBackground(APADIntegrationHandler h) {
                if (listener != null) {
                    listener.onAPAdSplashApplicationWillEnterBackground(APAdSplash.this);
                }
            }
        });
    }
}
