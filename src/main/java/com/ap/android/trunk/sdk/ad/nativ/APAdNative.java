/*
 * Wraps a native ad for the app. loadWrapAd, called by the base class with an integration handler,
 * stores the handler's AdNativeWrapBase, constructs it, loads it, and routes its callbacks to the
 * app's APAdNativeListener and to per-ad video views. Accessors such as title, icon and action
 * text read from the loaded wrapper through getAdWrap and fall back to a default on any exception.
 * bindAdToView checks the view binder and container, keeps only clickable views inside the
 * container, and hands them to the wrapper on the container's UI queue. Callers set the binder
 * before binding and any deeplink tip before loading, since loadWrapAd copies the tip into the
 * wrapper at that point.
 */
package com.ap.android.trunk.sdk.ad.nativ;

import android.content.pm.ApplicationInfo;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.View;
import android.view.ViewParent;

import androidx.annotation.Keep;

import com.ap.android.trunk.sdk.ad.APADIntegrationHandler;
import com.ap.android.trunk.sdk.ad.APAdType;
import com.ap.android.trunk.sdk.ad.APBaseAD;
import com.ap.android.trunk.sdk.ad.base.AdConfig;
import com.ap.android.trunk.sdk.ad.base.WrapADBase;
import com.ap.android.trunk.sdk.ad.base.nativ.APNativeViewBinder;
import com.ap.android.trunk.sdk.ad.base.nativ.AdNativeWrapBase;
import com.ap.android.trunk.sdk.ad.base.nativ.NativeAdCallback;
import com.ap.android.trunk.sdk.ad.listener.APAdNativeListener;
import com.ap.android.trunk.sdk.ad.listener.APAdNativeVideoViewListener;
import com.ap.android.trunk.sdk.core.APCore;
import com.ap.android.trunk.sdk.core.others.APAdError;
import com.ap.android.trunk.sdk.core.others.ErrorCodes;
import com.ap.android.trunk.sdk.core.utils.CoreUtils;
import com.ap.android.trunk.sdk.core.utils.LogUtils;
import com.ap.android.trunk.sdk.others.codec.StringCodec;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class APAdNative extends APBaseAD {
    /**
     * Tag for the error and warning logs outside the load callbacks, set once in the static block.
     */
    private static final String logTag;
    /**
     * App listener for load, exposure, click and landing-page events; it may be null, so each use
     * checks it first.
     */
    private final APAdNativeListener listener;
    /**
     * Must be set through setViewBinder before bindAdToView, which rejects a null or invalid
     * binder and passes it to the wrapper just before binding.
     */
    private APNativeViewBinder viewBinder;
    /**
     * Maps each video-type wrapper to its player view; filled in onAdLoadSuccess, read by
     * getAPAdVideo and dispatchVideoState, and emptied in destroy. Keys are matched by the
     * wrapper's own equals and hashCode.
     */
    private final Map<Object, APAdNativeVideoView> videoViews;
    /**
     * Copied into the wrapper when loadWrapAd runs, so setting it later does not reach an ad that
     * is already loading.
     */
    private String deepLinkTips;
    /**
     * 是否已绑定广告到view
     */
    private boolean isBound;
    // 上次bindToView时的container hashcode
    private int lastContainerHash;

    /**
     * True when the host app is built debuggable; logError then throws instead of logging.
     */
    private static boolean isDebuggable = false;

    static {
        logTag = StringCodec.decode(new byte[]{}, new byte[]{});
        try {
            // Any failure reading the application flags leaves the flag false, so logError falls
            // back to logging.
            int flags = APCore.getContext().getApplicationInfo().flags;
            isDebuggable = (flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        } catch (Throwable ignore) {
        }
    }

    public APAdNative(String placementId, APAdNativeListener listener) {
        super(placementId, APAdType.NATIVE);
        // -1 stands for no container bound yet; a real container hash could also be -1, but the
        // skip check in bindAdToView also needs isBound.
        this.lastContainerHash = -1;
        this.videoViews = new HashMap<>();
        this.listener = listener;
    }

    /**
     * Reports caller misuse in bindAdToView: throws a RuntimeException in debuggable builds,
     * otherwise logs at error level and returns so the caller simply stops.
     */
    private static void logError(String msg) {
        if (isDebuggable) {
            throw new RuntimeException(msg);
        } else {
            Log.e(logTag, msg);
        }
    }

    /**
     * Walks up the parent chain from view and returns true only if container is a strict ancestor;
     * passing the container itself gives false, as does a null argument or a detached view whose
     * chain ends in null.
     */
    private static boolean isViewInContainer(View view, View container) {
        if (view != null && container != null) {
            ViewParent parent = view.getParent();

            do {
                if (parent == null) {
                    return false;
                }

                if (parent == container) {
                    return true;
                }

                parent = parent.getParent();
            } while (true);
        } else {
            return false;
        }
    }

    /**
     * False when no ad is loaded, since getAdWrap then returns null and the call throws inside the
     * try.
     */
    private boolean isVideoAd() {
        try {
            return this.getAdWrap().isVideoAdType();
        } catch (Throwable ignore) {
            return false;
        }
    }

    /**
     * Returns the wrapper held by the loader's loaded handler, or null if adLoader, the loaded
     * handler or its wrapAd is missing. The cast relies on loadWrapAd storing an AdNativeWrapBase
     * on the handler.
     */
    private AdNativeWrapBase getAdWrap() {
        try {
            if (this.adLoader != null && this.adLoader.getLoadedHandler() != null && this.adLoader.getLoadedHandler().wrapAd != null) {
                return (AdNativeWrapBase) this.adLoader.getLoadedHandler().wrapAd;
            }
        } catch (Exception ignore) {

        }
        return null;
    }

    /**
     * 视频广告素材创建播放器实例
     *
     * @param container
     */
    private void createVideoView(AdNativeWrapBase container) {
        try {
            // Only video-type wrappers get a player, so for other ads the map has no entry and
            // getAPAdVideo returns null; a second call for the same wrapper replaces the earlier
            // view.
            if (container != null && container.isVideoAdType()) {
                if (this.videoViews != null) {
                    this.videoViews.put(container, new APAdNativeVideoView(APCore.getContext(), container));
                }
            }
        } catch (Throwable ignore) {
        }
    }

    /**
     * 将内部播放器状态转换后反馈给应用层的视频监听器。
     *
     * @param container  广告内部容器类
     * @param eventState 播放器状态
     */
    private void dispatchVideoState(AdNativeWrapBase container, APAdNativeVideoView.VideoState eventState) {
        if (container == null) {
            LogUtils.e(logTag, StringCodec.decode(new byte[]{}, new byte[]{}));
        } else if (this.videoViews == null) {
            LogUtils.e(logTag, StringCodec.decode(new byte[]{}, new byte[]{}));
        } else {
            // An unknown wrapper or a non-video ad has no view, so the event is dropped without
            // any callback.
            APAdNativeVideoView adView = this.videoViews.get(container);
            if (adView != null) {
                // Player states map to public states: STARTED and RESUMED both become Playing,
                // COMPLETED becomes Stop, PAUSED becomes Pause, and any unlisted state becomes
                // Default; the switch overwrites this initial Failed value in every case.
                APAdNativeVideoState videoState = APAdNativeVideoState.APAdNativeVideoStateFailed;
                switch (eventState) {
                    case BUFFERING:
                        videoState = APAdNativeVideoState.APAdNativeVideoStateBuffering;
                        break;
                    case STARTED:
                    case RESUMED:
                        videoState = APAdNativeVideoState.APAdNativeVideoStatePlaying;
                        break;
                    case COMPLETED:
                        videoState = APAdNativeVideoState.APAdNativeVideoStateStop;
                        break;
                    case ERROR:
                        videoState = APAdNativeVideoState.APAdNativeVideoStateFailed;
                        break;
                    case PAUSED:
                        videoState = APAdNativeVideoState.APAdNativeVideoStatePause;
                        break;
                    default:
                        videoState = APAdNativeVideoState.APAdNativeVideoStateDefault;
                        break;
                }

                APAdNativeVideoViewListener videoListener = adView.listener;
                if (videoListener != null) {
                    videoListener.onAPAdNativeVideoViewDidChangeState(adView, videoState);
                    // COMPLETED produces two callbacks in this order: a state change to Stop, then
                    // play finish.
                    if (eventState == APAdNativeVideoView.VideoState.COMPLETED) {
                        videoListener.onAPAdNativeVideoViewDidPlayFinish(adView);
                    }
                }
            }

        }
    }

    /**
     * Checks in order that the container is given, the binder is set, the binder is valid and its
     * views lie in the container, stopping at the first failure through logError. A repeat call
     * for the same bound container returns early, an empty list logs and returns, and nothing is
     * bound if no ad is loaded.
     */
    @Keep
    public void bindAdToView(final APAdNativeAdContainer container, final List<View> views) {
        // 检查上下文参数，要求必传
        if (container == null) {
            logError(StringCodec.decode(new byte[]{}, new byte[]{}));
        } else if (viewBinder == null) { // 检查view绑定关系
            logError(StringCodec.decode(new byte[]{}, new byte[]{}));
        } else if (!this.viewBinder.isValid()) { // 检查是否是合法的binder参数
            logError(StringCodec.decode(new byte[]{}, new byte[]{}));
        } else if (!this.viewBinder.isAllViewsInContainer(container)) { // 检查binder中的view是否都在container内
            logError(StringCodec.decode(new byte[]{}, new byte[]{}));
        } else {
            final int hashCode = container.hashCode();
            LogUtils.d(logTag, StringCodec.decode(new byte[]{}, new byte[]{}) + hashCode + StringCodec.decode(new byte[]{}, new byte[]{}) + lastContainerHash);
            // 同一container重复绑定时直接返回
            if (hashCode == lastContainerHash && isBound) {
                return;
            }

            if (views.size() <= 0) {
                Log.e(logTag, StringCodec.decode(new byte[]{}, new byte[]{}));
                return;
            }
            // State is updated only when an ad is loaded, so a call before load leaves isBound
            // false and a later call can still bind.
            if (getAdWrap() != null) {
                lastContainerHash = hashCode;
                isBound = true;
                // 过滤可绑定的view对象
                final List<View> validViews = new ArrayList<>();
                for (View view : views) {
                    // Views outside the container are kept from the wrapper; their click listener
                    // is replaced with one that only logs, so tapping them does not reach the ad.
                    if (!isViewInContainer(view, container)) { // view不在container内时，点击只输出错误日志
                        view.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public final void onClick(View v) {
                                Log.e(StringCodec.decode(new byte[]{}, new byte[]{}),
                                        StringCodec.decode(new byte[]{}, new byte[]{}));
                            }
                        });
                    } else {
                        validViews.add(view);
                    }
                }
                // Posting runs the binding on the UI thread after messages already queued, such as
                // pending layout; the wrapper gets the binder first and then the filtered views,
                // and its exceptions are logged rather than thrown.
                container.post(new Runnable() {
                    @Override
                    public void run() {
                        // If every view was outside the container nothing is bound, yet isBound is
                        // already true for this container hash, so a repeat call with it returns
                        // early.
                        if (validViews.size() > 0) {
                            try {
                                getAdWrap().setViewBinder(viewBinder);
                                getAdWrap().bindAdToView(container, validViews);
                            } catch (Throwable e) {
                                LogUtils.e(StringCodec.decode(new byte[]{}, new byte[]{}), "", e);
                            }
                        }
                    }
                });
            }
        }
    }

    @Override
    public final void releaseResources() {
    }

    @Override
    public void destroy() {
        super.destroy();
        // Clears the player map after the base cleanup; the field is final, so it is emptied
        // rather than replaced.
        if (this.videoViews != null && this.videoViews.size() > 0) {
            this.videoViews.clear();
        }
    }

    @Override
    public final APAdType getAdType() {
        return APAdType.NATIVE;
    }

    @Override
    public final void onLoadSuccess() {
        super.onLoadSuccess();
        if (this.listener != null) {
            this.listener.onApAdNativeDidLoadSuccess(this);
        }
    }

    /**
     * As in the other getters, a missing ad makes getAdWrap return null and the call throw, which
     * is logged and passed to CoreUtils.handleExceptions; this getter returns a fixed default
     * string where the others return null.
     */
    public String getAPAdActionText() {
        try {
            return this.getAdWrap().getActionText();
        } catch (Exception e) {
            LogUtils.w(logTag, StringCodec.decode(new byte[]{}, new byte[]{}), e);
            CoreUtils.handleExceptions(e);
            return StringCodec.decode(new byte[]{}, new byte[]{});
        }
    }

    public String getAPAdDescription() {
        try {
            return this.getAdWrap().getDesc();
        } catch (Exception e) {
            LogUtils.w(logTag, "", e);
            CoreUtils.handleExceptions(e);
            return null;
        }
    }

    public Drawable getAPAdIcon() {
        try {
            return this.getAdWrap().getIcon();
        } catch (Exception e) {
            LogUtils.w(logTag, "", e);
            CoreUtils.handleExceptions(e);
            return null;
        }
    }

    public String getAPAdIconUrl() {
        try {
            return this.getAdWrap().getIconUrl();
        } catch (Exception e) {
            LogUtils.w(logTag, "", e);
            CoreUtils.handleExceptions(e);
            return null;
        }
    }

    public Drawable getAPAdScreenshot() {
        try {
            return this.getAdWrap().getScreenshot();
        } catch (Exception e) {
            LogUtils.w(logTag, "", e);
            CoreUtils.handleExceptions(e);
            return null;
        }
    }

    public String getAPAdScreenshotUrl() {
        try {
            return this.getAdWrap().getImageUrl();
        } catch (Exception e) {
            LogUtils.w(logTag, "", e);
            CoreUtils.handleExceptions(e);
            return null;
        }
    }

    public String getAPAdTitle() {
        try {
            return this.getAdWrap().getTitle();
        } catch (Exception e) {
            LogUtils.w(logTag, "", e);
            CoreUtils.handleExceptions(e);
            return null;
        }
    }

    /**
     * Looks up the player by the current wrapper, so it returns null for non-video ads, before
     * load, or after destroy empties the map.
     */
    public APAdNativeVideoView getAPAdVideo() {
        if (this.isVideoAd() && this.videoViews != null && this.videoViews.size() > 0) {
            return this.videoViews.get(this.getAdWrap());
        }
        return null;
    }

    /**
     * Forwards the resume to the loaded wrapper; any failure, including no ad loaded, is ignored.
     */
    public void onResume() {
        try {
            this.getAdWrap().onResume();
        } catch (Throwable ignore) {

        }
    }

    public void setDeeplinkTipWithTitle(String title) {
        // Null or empty titles are ignored and the earlier tip stays.
        if (CoreUtils.isNotEmpty(title)) {
            this.deepLinkTips = title;
        }
    }

    /**
     * Stored without checks; bindAdToView validates it before use.
     */
    public void setViewBinder(APNativeViewBinder viewBinder) {
        this.viewBinder = viewBinder;
    }

    @Override
    public final void loadWrapAd(APADIntegrationHandler handler, WrapADBase adWrap) {
        // A default config from a fresh builder; no options are set here.
        AdConfig adConfig = new AdConfig.AdConfigBuilder().config;
        final AdNativeWrapBase wrapBase = (AdNativeWrapBase) adWrap;
        // Storing the wrapper on the handler lets getAdWrap find it once this handler is the
        // loader's loaded one.
        handler.wrapAd = wrapBase;
        wrapBase.setDeepLinkTips(this.deepLinkTips);
        // Construction reports back through this callback: onAdConstructComplete starts loadAd,
        // onAdLoadSuccess creates the video view, and the exposure, click, landing and video
        // callbacks forward to the app listener or to dispatchVideoState.
        wrapBase.constructObject(handler, adConfig, new NativeAdCallback() {
            @Override
            public final void onCreated() {
            }

            @Override
            public final void onAdConstructComplete(APADIntegrationHandler handler) {
                LogUtils.i(StringCodec.decode(new byte[]{}, new byte[]{}),
                        String.format(StringCodec.decode(new byte[]{}, new byte[]{}), handler.platform.getName()));
                wrapBase.loadAd();
            }

            @Override
            public final void onConstructFailed(APADIntegrationHandler handler, String msg) {
                // A construction failure is only logged here; the app listener is not called from
                // this callback.
                LogUtils.e(StringCodec.decode(new byte[]{}, new byte[]{}),
                        String.format(StringCodec.decode(new byte[]{}, new byte[]{}), handler.platform.getName(), msg));
            }

            @Override
            public final void onRequest(APADIntegrationHandler handler) {
                LogUtils.i(StringCodec.decode(new byte[]{}, new byte[]{}),
                        String.format(StringCodec.decode(new byte[]{}, new byte[]{}), handler.platform.getName()));
            }

            @Override
            public final void onAdRequestOrLoadFailed(APADIntegrationHandler handler, String msg) {
                LogUtils.e(StringCodec.decode(new byte[]{}, new byte[]{}),
                        String.format(StringCodec.decode(new byte[]{}, new byte[]{}), handler.platform.getName(), msg));
            }

            @Override
            public final void onAdLoadSuccess(APADIntegrationHandler handler) {
                LogUtils.i(StringCodec.decode(new byte[]{}, new byte[]{}),
                        String.format(StringCodec.decode(new byte[]{}, new byte[]{}), handler.platform.getName()));
                createVideoView(wrapBase);
            }

            @Override
            public final void onVideoError(APADIntegrationHandler handler, String msg) {
                LogUtils.i(StringCodec.decode(new byte[]{}, new byte[]{}),
                        String.format(StringCodec.decode(new byte[]{}, new byte[]{}), handler.platform.getName(), msg));
                dispatchVideoState(wrapBase, APAdNativeVideoView.VideoState.ERROR);
            }

            @Override
            public final void onAdExposure(APADIntegrationHandler handler) {
                LogUtils.i(StringCodec.decode(new byte[]{}, new byte[]{}),
                        String.format(StringCodec.decode(new byte[]{}, new byte[]{}), handler.platform.getName()));
                if (listener != null) {
                    listener.onAPAdNativePresentSuccess(APAdNative.this);
                }
                // Exposure marks the ad presented in the base class after telling the listener.
                APAdNative.this.markPresented();
            }

            @Override
            public final void onAdClicked(APADIntegrationHandler handler) {
                LogUtils.i(StringCodec.decode(new byte[]{}, new byte[]{}),
                        String.format(StringCodec.decode(new byte[]{}, new byte[]{}), handler.platform.getName()));
                if (listener != null) {
                    listener.onApAdNativeDidClick(APAdNative.this);
                }
            }

            @Override
            public final void onAdOpenLandingPage(APADIntegrationHandler handler) {
                LogUtils.i(StringCodec.decode(new byte[]{}, new byte[]{}),
                        String.format(StringCodec.decode(new byte[]{}, new byte[]{}), handler.platform.getName()));
                if (listener != null) {
                    listener.onApAdNativeDidPresentLanding(APAdNative.this);
                }
            }

            @Override
            public final void onAdCloseLandingPage(APADIntegrationHandler handler) {
                LogUtils.i(StringCodec.decode(new byte[]{}, new byte[]{}),
                        String.format(StringCodec.decode(new byte[]{}, new byte[]{}), handler.platform.getName()));
                if (listener != null) {
                    listener.onApAdNativeDidDismissLanding(APAdNative.this);
                }
            }

            @Override
            public final void onApplicationWillEnterBackground(APADIntegrationHandler handler) {
                LogUtils.i(StringCodec.decode(new byte[]{}, new byte[]{}),
                        String.format(StringCodec.decode(new byte[]{}, new byte[]{}), handler.platform.getName()));
                if (listener != null) {
                    listener.onApAdNativeApplicationWillEnterBackground(APAdNative.this);
                }
            }

            @Override
            public final void onVideoStart(APADIntegrationHandler handler) {
                LogUtils.i(StringCodec.decode(new byte[]{}, new byte[]{}),
                        String.format(StringCodec.decode(new byte[]{}, new byte[]{}), handler.platform.getName()));
                dispatchVideoState(wrapBase, APAdNativeVideoView.VideoState.STARTED);
            }

            @Override
            public final void onVideoComplete(APADIntegrationHandler handler) {
                LogUtils.i(StringCodec.decode(new byte[]{}, new byte[]{}),
                        String.format(StringCodec.decode(new byte[]{}, new byte[]{}), handler.platform.getName()));
                dispatchVideoState(wrapBase, APAdNativeVideoView.VideoState.COMPLETED);
            }

            @Override
            public final void onVideoPause(APADIntegrationHandler handler) {
                LogUtils.i(StringCodec.decode(new byte[]{}, new byte[]{}),
                        String.format(StringCodec.decode(new byte[]{}, new byte[]{}), handler.platform.getName()));
                dispatchVideoState(wrapBase, APAdNativeVideoView.VideoState.PAUSED);
            }

            @Override
            public final void onVideoResume(APADIntegrationHandler handler) {
                LogUtils.i(StringCodec.decode(new byte[]{}, new byte[]{}),
                        String.format(StringCodec.decode(new byte[]{}, new byte[]{}), handler.platform.getName()));
                dispatchVideoState(wrapBase, APAdNativeVideoView.VideoState.RESUMED);
            }
        });
    }

    @Override
    public final void onLoadFailed(int errorCode) {
        // The error text comes from ErrorCodes for the same code, so the listener gets both the
        // code and its message.
        super.onLoadFailed(errorCode);
        if (this.listener != null) {
            this.listener.onApAdNativeDidLoadFail(this, new APAdError(errorCode, ErrorCodes.getErrorMsg(errorCode)));
        }
    }
}
