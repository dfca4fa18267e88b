/*
 * Wraps a reward video ad from one integrated platform and relays that platform's lifecycle events
 * to an optional APAdRewardVideoListener. loadWrapAd hands a platform wrapper its deeplink title
 * and mute flag, then registers a listener that starts loading once construction completes. It
 * also turns exposure, click, completion and close into public callbacks. isReady and
 * presentWithViewContainer reach that same wrapper again through
 * adLoader.getLoadedHandler().wrapAd. The muted and muteApplied fields carry a mute choice made
 * before loading into the wrapper, either at load time or at presentation.
 */
package com.ap.android.trunk.sdk.ad.video;

import android.app.Activity;
import android.util.Log;

import com.ap.android.trunk.sdk.ad.APADIntegrationHandler;
import com.ap.android.trunk.sdk.ad.APAdType;
import com.ap.android.trunk.sdk.ad.APBaseAD;
import com.ap.android.trunk.sdk.ad.base.AdConfig;
import com.ap.android.trunk.sdk.ad.base.WrapADBase;
import com.ap.android.trunk.sdk.ad.base.video.AdVideoListener;
import com.ap.android.trunk.sdk.ad.base.video.AdVideoWrapBase;
import com.ap.android.trunk.sdk.ad.listener.APAdRewardVideoListener;
import com.ap.android.trunk.sdk.core.analytics.AnalyticsReporter;
import com.ap.android.trunk.sdk.core.analytics.EventType;
import com.ap.android.trunk.sdk.core.others.APAdError;
import com.ap.android.trunk.sdk.core.others.ErrorCodes;
import com.ap.android.trunk.sdk.core.utils.CoreUtils;
import com.ap.android.trunk.sdk.core.utils.EventParamsUtils;
import com.ap.android.trunk.sdk.core.utils.LogUtils;
import com.ap.android.trunk.sdk.others.decoder.StringDecoder;

public class APAdRewardVideo extends APBaseAD {
    private String deeplinkTipTitle;
    /**
     * Mute choice stored while no loaded wrapper exists. It is pushed to the wrapper in
     * loadWrapAd, and again at presentation unless muteApplied is set.
     */
    private boolean muted = false;
    /**
     * True when the last setMute call reached a loaded wrapper directly, so presentation must not
     * overwrite it with the stored muted value.
     */
    private boolean muteApplied;
    /**
     * May be null; every notify helper and load callback checks it first, so events are then
     * dropped.
     */
    private final APAdRewardVideoListener listener;

    public APAdRewardVideo(String placementId, APAdRewardVideoListener listener) {
        super(placementId, APAdType.VIDEO);
        this.listener = listener;
    }

    @Override
    public final APAdType getAdType() {
        return APAdType.VIDEO;
    }

    @Override
    public final void onLoadSuccess() {
        super.onLoadSuccess();
        if (listener != null) {
            listener.onAPAdRewardVideoLoadSuccess(this);
        }
    }

    @Override
    public final void onLoadFailed(int errorCode) {
        // The base class runs first; the listener then gets an APAdError whose message ErrorCodes
        // looks up from the same code.
        super.onLoadFailed(errorCode);
        if (listener != null) {
            listener.onAPAdRewardVideoLoadFail(this, new APAdError(errorCode, ErrorCodes.getErrorMsg(errorCode)));
        }
    }

    @Override
    public final void releaseResources() {
        // ignored
    }

    @Override
    public final void loadWrapAd(APADIntegrationHandler handler, WrapADBase wrapAd) {
        // The cast throws ClassCastException if the loader supplies any wrapper that is not an
        // AdVideoWrapBase.
        final AdVideoWrapBase wrapADVideo = (AdVideoWrapBase) wrapAd;
        // Storing the wrapper on the handler is what lets isReady, presentWithViewContainer and
        // setMute find it later through the loaded handler.
        handler.wrapAd = wrapADVideo;
        AdConfig adConfig = new AdConfig.AdConfigBuilder().config;
        // The title and mute flag are set before constructObject, so they must be set on this
        // object before loading to take effect on this wrapper.
        wrapADVideo.setDeepLinkTips(deeplinkTipTitle);
        wrapADVideo.setMute(muted);
        wrapADVideo.constructObject(handler, adConfig, new AdVideoListener() {
            @Override
            public void onAdClose() {
                LogUtils.i(tag, String.format(
                        StringDecoder.decode(new byte[]{}, new byte[]{}
                        )));
                notifyDismiss();
            }

            @Override
            public void onAdConstructComplete(APADIntegrationHandler destroyHandler) {
                LogUtils.i(tag, String.format(
                        StringDecoder.decode(new byte[]{}, new byte[]{}),
                        destroyHandler.platform.getName()));
                // Loading starts only after the platform reports construction complete, so a
                // construction failure never reaches loadAd.
                wrapADVideo.loadAd();
            }

            @Override
            public void onAdExposureFailed(APADIntegrationHandler handler1, String msg) {
                LogUtils.w(tag, String.format(
                        StringDecoder.decode(new byte[]{}, new byte[]{}),
                        handler1.platform.getName(),
                        msg));
                notifyPresentFail(ErrorCodes.AP_AD_STATUS_CODE_EXPOSURE_FAILURE, ErrorCodes.getErrorMsg(ErrorCodes.AP_AD_STATUS_CODE_EXPOSURE_FAILURE));
            }

            @Override
            public void onAdLoadSuccess(APADIntegrationHandler handler) {
                LogUtils.i(tag, String.format(
                        StringDecoder.decode(new byte[]{}, new byte[]{}
                        ), handler.platform.getName()));
            }

            @Override
            public void onVideoStart(APADIntegrationHandler handler) {
                LogUtils.i(tag, String.format(
                        StringDecoder.decode(new byte[]{}, new byte[]{}), handler.platform.getName()));
            }

            @Override
            public void onAdExposure(APADIntegrationHandler handler) {
                LogUtils.i(tag, String.format(
                        StringDecoder.decode(new byte[]{}, new byte[]{}), handler.platform.getName()));
                // Exposure, not video start, counts as a successful presentation and marks the ad
                // presented.
                notifyPresentSuccess();
            }

            @Override
            public void onAdClicked(APADIntegrationHandler handler) {
                LogUtils.i(tag, String.format(
                        StringDecoder.decode(new byte[]{}, new byte[]{}
                        ), handler.platform.getName()));
                notifyClick();
            }

            @Override
            public void onVideoPause(APADIntegrationHandler handler) {
                LogUtils.i(tag, String.format(
                        StringDecoder.decode(new byte[]{}, new byte[]{}
                        ), handler.platform.getName()));
            }

            @Override
            public void onVideoResume(APADIntegrationHandler handler) {
                LogUtils.i(tag, String.format(
                        StringDecoder.decode(new byte[]{}, new byte[]{}
                        ), handler.platform.getName()));
            }

            @Override
            public void onVideoSkip(APADIntegrationHandler handler) {
                LogUtils.i(tag, String.format(
                        StringDecoder.decode(new byte[]{}, new byte[]{}
                        ), handler.platform.getName()));
            }

            @Override
            public void onVideoReward(APADIntegrationHandler handler) {
                LogUtils.i(tag, String.format(
                        StringDecoder.decode(new byte[]{}, new byte[]{}), handler.platform.getName()));
            }

            @Override
            public void onVideoComplete(APADIntegrationHandler handler) {
                LogUtils.i(tag, String.format(
                        StringDecoder.decode(new byte[]{}, new byte[]{}
                        ), handler.platform.getName()));
                notifyPlayComplete();
            }

            @Override
            public void onConstructFailed(APADIntegrationHandler handler, String msg) {
                LogUtils.i(tag, String.format(
                        StringDecoder.decode(new byte[]{}, new byte[]{}), handler.platform.getName(), msg));
            }
        });
    }

    @Override
    public void destroy() {
        super.destroy();
    }

    /**
     * Returns false rather than throwing for any missing loader, handler or wrapper, and for any
     * exception such as a failed cast. Otherwise the answer comes from the wrapper itself.
     */
    public boolean isReady() {
        try {
            if (adLoader == null || adLoader.getLoadedHandler() == null) {
                return false;
            }
            AdVideoWrapBase adWrap = (AdVideoWrapBase) adLoader.getLoadedHandler().wrapAd;
            if (adWrap != null) {
                return adWrap.isReady();
            } else {
                return false;
            }
        } catch (Throwable ignore) {
            return false;
        }
    }

    public void presentWithViewContainer(Activity activity) {
        try {
            // A blocked presentation returns silently, with no listener callback and no analytics
            // event.
            if (isPresentBlocked()) {
                return;
            }
            if (!isAdLoaded()) {
                // Not loaded: the listener gets a present failure and an analytics event records
                // the placement.
                notifyPresentFail(ErrorCodes.AP_AD_STATUS_CODE_AD_NOT_LOADED, ErrorCodes.getErrorMsg(ErrorCodes.AP_AD_STATUS_CODE_AD_NOT_LOADED));
                AnalyticsReporter.report(EventType.SHOW_NOT_READY,
                        EventParamsUtils.buildParams(new String[]{}, new Object[]{placementId}));
                return;
            }
            // A null activity only writes an error log; unlike the not-loaded case, the listener
            // is not told.
            if (activity == null) {
                Log.e(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            AdVideoWrapBase wrapADVideo = (AdVideoWrapBase) adLoader.getLoadedHandler().wrapAd;
            if (wrapADVideo != null) {
                // Example: setMute(true) before load stores muted=true with muteApplied=false, so
                // it is applied here. A later setMute(false) after load goes to the wrapper and
                // sets muteApplied=true. That skips this step, so the stored true does not
                // override it.
                if (!muteApplied) {
                    wrapADVideo.setMute(muted);
                }
                wrapADVideo.setActivity(activity);
                wrapADVideo.showAd();
            }
        } catch (Throwable ignore) {
        }
    }

    public void setMute(boolean mute) {
        try {
            // Applies directly only when a loaded wrapper is reachable. If the cast or call
            // throws, control falls through and the value is stored like an unloaded call.
            if (adLoader != null && adLoader.isLoaded() && adLoader.getLoadedHandler() != null) {
                ((AdVideoWrapBase) adLoader.getLoadedHandler().wrapAd).setMute(mute);
                muteApplied = true;
                return;
            }
        } catch (Exception ignore) {
        }
        // This branch is reached only when no loaded wrapper took the value. The direct branch
        // returns earlier and leaves muted unchanged.
        muted = mute;
        muteApplied = false;
    }

    public void setDeeplinkTipWithTitle(String title) {
        // Null or empty titles are ignored and keep any earlier title. The title is read only in
        // loadWrapAd, so setting it after loading does not reach the current wrapper.
        if (CoreUtils.isNotEmpty(title)) {
            this.deeplinkTipTitle = title;
        }
    }

    private void notifyPresentSuccess() {
        // The ad is marked presented before the listener runs, so a listener that queries
        // presentation state sees it as already shown.
        markPresented();
        if (listener != null) {
            listener.onAPAdRewardVideoPresentSuccess(this);
        }
    }

    /**
     * Used both for the exposure failure reported by the platform and for presenting before the ad
     * has loaded.
     */
    private void notifyPresentFail(int code, String msg) {
        if (listener != null) {
            listener.onAPAdRewardVideoPresentFail(this, new APAdError(code, msg));
        }
    }

    private void notifyClick() {
        if (listener != null) {
            listener.onAPAdRewardVideoClick(this);
        }
    }

    private void notifyPlayComplete() {
        if (listener != null) {
            listener.onAPAdRewardVideoDidPlayComplete(this);
        }
    }

    private void notifyDismiss() {
        if (listener != null) {
            listener.onAPAdRewardVideoDismiss(this);
        }
    }

}
