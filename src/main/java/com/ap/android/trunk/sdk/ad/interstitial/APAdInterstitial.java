/*
 * Wraps one interstitial ad placement and passes its lifecycle on to an APAdInterstitialListener.
 * load records the app context's orientation. loadWrapAd attaches a platform wrapper to its
 * handler, hands it the stored deep-link tip and mute flag, and starts loading once construction
 * completes. presentWithActivity shows the loaded handler's wrapper only if an ad is loaded and
 * the activity's orientation matches the recorded one. Wrapper callbacks become listener calls
 * through the private dispatch methods. Mute and tip settings live in fields so callers can set
 * them before any wrapper exists.
 */
package com.ap.android.trunk.sdk.ad.interstitial;

import android.app.Activity;

import com.ap.android.trunk.sdk.ad.APADIntegrationHandler;
import com.ap.android.trunk.sdk.ad.APAdType;
import com.ap.android.trunk.sdk.ad.APBaseAD;
import com.ap.android.trunk.sdk.ad.base.AdConfig;
import com.ap.android.trunk.sdk.ad.base.WrapADBase;
import com.ap.android.trunk.sdk.ad.base.interstitial.AdInterstitialWrapBase;
import com.ap.android.trunk.sdk.ad.base.interstitial.AdInterstitialWrapListener;
import com.ap.android.trunk.sdk.ad.listener.APAdInterstitialListener;
import com.ap.android.trunk.sdk.core.APCore;
import com.ap.android.trunk.sdk.core.analytics.AnalyticsReporter;
import com.ap.android.trunk.sdk.core.analytics.EventType;
import com.ap.android.trunk.sdk.core.others.APAdError;
import com.ap.android.trunk.sdk.core.others.ErrorCodes;
import com.ap.android.trunk.sdk.core.utils.CoreUtils;
import com.ap.android.trunk.sdk.core.utils.EventParamsUtils;
import com.ap.android.trunk.sdk.core.utils.LogUtils;
import com.ap.android.trunk.sdk.others.strings.StringDecoder;

/**
 * Use AP interstitial ad
 */
public class APAdInterstitial extends APBaseAD {
    /**
     * May be null; every dispatch method checks it before calling.
     */
    private final APAdInterstitialListener listener;
    /**
     * Set in load(); stays true if load has not run, so presenting before load is compared against
     * portrait.
     */
    private boolean portrait = true;
    /**
     * Requested mute state, kept until a loaded wrapper can take it; loadWrapAd also passes it to
     * each new wrapper.
     */
    private boolean mute;
    /**
     * True only after setMute reached a loaded wrapper; presentWithActivity reapplies the stored
     * value while it is false.
     */
    private boolean muteApplied = false;
    /**
     * Null until setDeeplinkTipWithTitle gets non-empty text; it is read only in loadWrapAd, so a
     * later change does not reach a wrapper that already exists.
     */
    private String deeplinkTip;

    /**
     * Construct APAdInterstitial instance with placementId
     *
     * @param placementId placement id
     */
    public APAdInterstitial(String placementId, APAdInterstitialListener listener) {
        super(placementId, APAdType.INTERSTITIAL);
        this.listener = listener;
    }

    @Override
    public final void releaseResources() {

    }

    /**
     * Release Ad resources
     */
    @Override
    public void destroy() {
        super.destroy();
    }

    /**
     * Returns false when the base class blocks presenting, when no loaded handler or wrapper
     * exists, or on any exception; otherwise the wrapper decides.
     */
    public boolean isReady() {
        try {
            if (isPresentBlocked()) {
                return false;
            }
            // Each link is checked because load may not have finished or the handler may not have
            // a wrapper yet.
            if (adLoader != null && adLoader.getLoadedHandler() != null && adLoader.getLoadedHandler().wrapAd != null) {
                return ((AdInterstitialWrapBase) adLoader.getLoadedHandler().wrapAd).isReady();
            } else {
                return false;
            }
        } catch (Exception e) {
            // The exception is logged and the method falls through to false.
            LogUtils.w(tag, StringDecoder.decode(new byte[]{}, new byte[]{}), e);
        }
        return false;
    }

    @Override
    public final APAdType getAdType() {
        return APAdType.INTERSTITIAL;
    }

    @Override
    public final void onLoadSuccess() {
        // Base handling runs before the listener is told.
        super.onLoadSuccess();
        if (listener != null) {
            listener.onApAdInterstitialLoadSuccess(this);
        }
    }

    @Override
    public final void onLoadFailed(int errorCode) {
        super.onLoadFailed(errorCode);
        if (listener != null) {
            // The numeric code is wrapped with its message from ErrorCodes so the listener gets
            // both.
            listener.onApAdInterstitialLoadFail(this, new APAdError(errorCode, ErrorCodes.getErrorMsg(errorCode)));
        }
    }

    @Override
    public void load() {
        super.load();
        // Recorded after loading starts; presentWithActivity rejects activities whose orientation
        // differs from this value.
        portrait = CoreUtils.isActivityPortrait(APCore.getContext());
    }

    /**
     * Present ad in specified context
     *
     * @param activity ads context
     */
    public void presentWithActivity(Activity activity) {
        try {
            // With no loaded ad, the listener gets a failure and an analytics event carries the
            // placement id; nothing is shown.
            if (!isAdLoaded()) {
                dispatchPresentFail(ErrorCodes.AP_AD_STATUS_CODE_AD_NOT_LOADED, ErrorCodes.getErrorMsg(ErrorCodes.AP_AD_STATUS_CODE_AD_NOT_LOADED));
                AnalyticsReporter.report(EventType.PRESENT_NOT_READY, EventParamsUtils.buildParams(new String[]{}, new Object[]{placementId}));
                return;
            }
            // the activity's orientation must match the one the ad was loaded with
            boolean expectPortrait = CoreUtils.isActivityPortrait(activity);
            // Example: an ad loaded in portrait (portrait true) presented from a landscape
            // activity (expectPortrait false) takes the else-if branch and fails; both portrait or
            // both landscape pass.
            if (expectPortrait) {
                if (!portrait) {
                    dispatchPresentFail(ErrorCodes.AP_AD_STATUS_CODE_SCREEN_ORIENTATION_INCOMPATIBLE, ErrorCodes.getErrorMsg(ErrorCodes.AP_AD_STATUS_CODE_SCREEN_ORIENTATION_INCOMPATIBLE));
                    AnalyticsReporter.report(EventType.PRESENT_ORIENTATION_MISMATCH, EventParamsUtils.buildParams(new String[]{}, new Object[]{placementId}));
                    return;
                }
            } else if (portrait) {
                dispatchPresentFail(ErrorCodes.AP_AD_STATUS_CODE_SCREEN_ORIENTATION_INCOMPATIBLE, ErrorCodes.getErrorMsg(ErrorCodes.AP_AD_STATUS_CODE_SCREEN_ORIENTATION_INCOMPATIBLE));
                AnalyticsReporter.report(EventType.PRESENT_ORIENTATION_MISMATCH, EventParamsUtils.buildParams(new String[]{}, new Object[]{placementId}));
                return;
            }
            // The handler picked by the loader holds the wrapper that loadWrapAd attached.
            APADIntegrationHandler handler = adLoader.getLoadedHandler();
            if (handler != null) {
                WrapADBase interstitialWrap = (AdInterstitialWrapBase) handler.wrapAd;
                if (interstitialWrap != null) {
                    // If setMute ran before loading finished, the value was only stored; apply it
                    // now that the wrapper exists.
                    if (!muteApplied) {
                        setMute(mute);
                    }
                    // The activity is given before showAd so the wrapper shows in it.
                    interstitialWrap.setActivity(activity);
                    interstitialWrap.showAd();
                    // The listener's present-success call comes later, from the wrapper's
                    // onAdExposure callback.
                    markPresented();
                }
            }
        } catch (Throwable e) {
            // Any throwable, including a ClassCastException from a non-interstitial wrapper, is
            // only logged; the listener gets no failure here.
            LogUtils.e(tag, "", e);
        }
    }

    /**
     * present deep link tip before skip landing
     *
     * @param tip deep link tip
     */
    public void setDeeplinkTipWithTitle(String tip) {
        // Null or empty text is ignored, so the previous tip stays.
        if (CoreUtils.isNotEmpty(tip)) {
            deeplinkTip = tip;
        }
    }

    /**
     * set video mute or not
     *
     * @param mute true or false, true means mute, false means not
     */
    public void setMute(boolean mute) {
        try {
            // Applies at once only when the loader reports a loaded handler; otherwise, or if the
            // call throws, the value is stored instead.
            if (adLoader != null && adLoader.isLoaded() && adLoader.getLoadedHandler() != null) {
                ((AdInterstitialWrapBase) adLoader.getLoadedHandler().wrapAd).setMute(mute);
                muteApplied = true;
                return;
            }
        } catch (Exception e) {
        }
        // Stored for presentWithActivity and for the next wrapper built in loadWrapAd.
        this.mute = mute;
        muteApplied = false;
    }

    /**
     * Marks the ad presented before telling the listener; reached through the wrapper's exposure
     * callback.
     */
    private void dispatchPresentSuccess() {
        markPresented();
        if (listener != null) {
            listener.onApAdInterstitialPresentSuccess(this);
        }
    }

    private void dispatchPresentFail(int errorCode, String desc) {
        if (listener != null) {
            listener.onApAdInterstitialPresentFail(this, new APAdError(errorCode, desc));
        }
    }

    private void dispatchClick() {
        if (listener != null) {
            listener.onApAdInterstitialClick(this);
        }
    }

    private void dispatchPresentLanding() {
        if (listener != null) {
            listener.onApAdInterstitialDidPresentLanding(this);
        }
    }

    private void dispatchDismissLanding() {
        if (listener != null) {
            listener.onApAdInterstitialDidDismissLanding(this);
        }
    }

    /**
     * Triggered by the wrapper's onAdClose callback.
     */
    private void dispatchDismiss() {
        if (listener != null) {
            listener.onAPAdInterstitialDismiss(this);
        }
    }

    private void dispatchEnterBackground() {
        if (listener != null) {
            listener.onApAdInterstitialApplicationWillEnterBackground(this);
        }
    }

    @Override
    public final void loadWrapAd(final APADIntegrationHandler handler, final WrapADBase wrapAdBase) {
        // Platform name captured once for the callback log lines.
        final String adName = handler.platform.getName();
        final AdInterstitialWrapBase interstitialWrap = (AdInterstitialWrapBase) wrapAdBase;
        // The wrapper is stored on the handler before construction so isReady, setMute and
        // presentWithActivity can reach it through the loader.
        handler.wrapAd = interstitialWrap;
        // A builder with its default settings supplies the config.
        final AdConfig config = new AdConfig.AdConfigBuilder().config;
        // Tip and mute are copied now; changes made after this point go only through setMute on a
        // loaded ad.
        interstitialWrap.setDeepLinkTips(deeplinkTip);
        interstitialWrap.setMute(mute);
        // Construction reports back through this listener, and loading starts only in
        // onAdConstructComplete.
        interstitialWrap.constructObject(handler, config, new AdInterstitialWrapListener() {
            @Override
            public final void onAdClose() {
                LogUtils.i(tag, String.format(StringDecoder.decode(new byte[]{}, new byte[]{})));
                dispatchDismiss();
            }

            @Override
            public final void onAdLoadSuccess(APADIntegrationHandler h) {
                // Only logged; the listener's load-success call is made in onLoadSuccess, not
                // here.
                LogUtils.i(tag, String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), h.platform.getName()));
            }

            @Override
            public final void onAdConstructComplete(APADIntegrationHandler h) {
                LogUtils.i(tag, String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), h.platform.getName()));
                // Loading is started only after the wrapper finished construction.
                interstitialWrap.loadAd();
            }

            @Override
            public final void onVideoStart() {
                LogUtils.i(tag, String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), adName));
            }

            @Override
            public final void onVideoComplete() {
                LogUtils.i(tag, String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), adName));
            }

            @Override
            public final void onVideoSkip() {
                LogUtils.i(tag, String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), adName));
            }

            @Override
            public final void onAdExposure(APADIntegrationHandler h) {
                LogUtils.i(tag, String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), adName));
                // Exposure counts as a successful presentation for the listener.
                dispatchPresentSuccess();
            }

            @Override
            public final void onImpression(APADIntegrationHandler h) {
                // Impression is logged only; exposure alone drives the success callback.
                LogUtils.i(tag, String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), adName));
            }

            @Override
            public final void onAdClicked(APADIntegrationHandler h) {
                LogUtils.i(tag, String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), adName));
                dispatchClick();
            }

            @Override
            public final void onAdOpenLandingPage(APADIntegrationHandler h) {
                LogUtils.i(tag, String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), adName));
                dispatchPresentLanding();
            }

            @Override
            public final void onAdCloseLandingPage(APADIntegrationHandler h) {
                LogUtils.i(tag, String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), adName));
                dispatchDismissLanding();
            }

            @Override
            public final void onApplicationWillEnterBackground(APADIntegrationHandler h) {
                LogUtils.i(tag, String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), adName));
                dispatchEnterBackground();
            }

            @Override
            public final void onAdRequestOrLoadFailed(APADIntegrationHandler h, String failReason) {
                // Only logged here; a load failure reaches the listener through onLoadFailed.
                LogUtils.i(tag, String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), adName, failReason));
            }

            @Override
            public final void onAdExposureFailed(APADIntegrationHandler h, String failReason) {
                LogUtils.w(tag, String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), h.platform.getName(), failReason));
                // Every exposure failure maps to one fixed error code; failReason appears only in
                // the log.
                dispatchPresentFail(ErrorCodes.AP_AD_STATUS_CODE_EXPOSURE_FAILURE, ErrorCodes.getErrorMsg(ErrorCodes.AP_AD_STATUS_CODE_EXPOSURE_FAILURE));

            }
        });
    }
}
