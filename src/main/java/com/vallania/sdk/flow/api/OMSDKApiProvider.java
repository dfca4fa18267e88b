/*
 * Connects a component flow to the Open Measurement (OMID) library: it builds an ad measurement
 * session for either an HTML WebView or a native video ad, then reports lifecycle and playback
 * events on that session. execute maps a command name to a handler; "init" goes through
 * initByAdType, which builds the native session in createNativeMonitor for video and reward ads,
 * while HTML ads get their session from startHtmlMonitor. The fields adSession, adEvents,
 * mediaEvents, isNativeAd and countdown are shared state. The init paths write them, and the event
 * handlers read them. sentEvents holds string keys that stop one-shot events from being reported
 * twice, until destroySession clears it and resets the session objects. Most handlers catch their
 * own exceptions and answer an optional callback with true or false.
 */
package com.vallania.sdk.flow.api;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;

import com.iab.omid.library.fyber.Omid;
import com.iab.omid.library.fyber.adsession.AdEvents;
import com.iab.omid.library.fyber.adsession.AdSession;
import com.iab.omid.library.fyber.adsession.AdSessionConfiguration;
import com.iab.omid.library.fyber.adsession.AdSessionContext;
import com.iab.omid.library.fyber.adsession.CreativeType;
import com.iab.omid.library.fyber.adsession.FriendlyObstructionPurpose;
import com.iab.omid.library.fyber.adsession.ImpressionType;
import com.iab.omid.library.fyber.adsession.Owner;
import com.iab.omid.library.fyber.adsession.Partner;
import com.iab.omid.library.fyber.adsession.media.InteractionType;
import com.iab.omid.library.fyber.adsession.media.MediaEvents;
import com.iab.omid.library.fyber.adsession.media.Position;
import com.iab.omid.library.fyber.adsession.media.VastProperties;
import com.vallania.sdk.base.common.AppContextHolder;
import com.vallania.sdk.base.common.ErrorMessageFormatter;
import com.vallania.sdk.base.common.LogFormatter;
import com.vallania.sdk.base.common.logging.VallaniaLog;
import com.vallania.sdk.base.network.AdResponse;
import com.vallania.sdk.flow.context.ComponentContext;
import com.vallania.sdk.flow.model.ComponentEvent;
import com.vallania.sdk.utils.AdUtils;

import java.util.HashSet;
import java.util.List;
import java.util.Map;

/**
 * One instance holds the measurement state for a single ad at a time, so calls for different ads
 * must not share an instance without a destroy in between.
 */
public class OMSDKApiProvider implements ApiProvider {
    // ==========================================
    // OMSDK Session & Events Management
    // ==========================================
    public View adView;
    /**
     * Current OMID session. The HTML path and the native path each assign it, and destroySession
     * finishes it and sets it to null.
     */
    public AdSession adSession;
    /**
     * String keys of events already sent: "ad_init", "ad_start", "ad_video_start", the three
     * quartile keys, "ad_video_complete" and "ad_video_skip". A key present means that event is
     * skipped; only destroySession empties the set.
     */
    public final HashSet sentEvents = new HashSet();
    /**
     * Load and impression reporter for adSession. It is null when creation fails, and
     * startAdSession then skips both events.
     */
    public AdEvents adEvents;
    /**
     * Playback event reporter, created only in createNativeMonitor. Every media handler below
     * sends nothing while it is null.
     */
    public MediaEvents mediaEvents;
    /**
     * Chooses between loaded(vastProperties) for native video and plain loaded() for HTML in
     * startAdSession.
     */
    public boolean isNativeAd = false;
    /**
     * Skip offset taken from the campaign data. A value above zero makes the VAST properties
     * skippable at that offset (for example 5 gives skippable at 5), while zero or below gives
     * non-skippable.
     */
    public int countdown = 0;

    /**
     * Dispatches on methodName only; the event and isNative arguments do not take part in the
     * choice. An unknown name answers the callback with null rather than false.
     */
    @Override
    public final void execute(String methodName, Object params, ComponentEvent event, ComponentContext context, boolean isNative, ApiResultCallback callback) {
        try {
            VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM, "OMSDKApiProvider execute: " + methodName);
            switch (methodName) {
                // For native video this must precede "start", because it creates the session,
                // adEvents and mediaEvents that start and the media handlers use. For HTML, init
                // only activates OMID, and "start_html" builds the session.
                case "init": initByAdType(params, callback); break;
                case "start": startAdSession(params, context, callback); break;
                case "start_html": startHtmlMonitor(params, callback); break;
                case "onAdClick": reportAdClick(callback); break;
                case "checkProgress": checkVideoProgress(params, callback); break;
                case "onBufferingStart": bufferingStart(callback); break;
                case "onBufferingEnd": bufferingFinish(callback); break;
                case "skipped": reportSkipped(callback); break;
                case "setMuteState": applyMuteState(params, callback); break;
                case "pause": pause(callback); break;
                case "resume": resume(callback); break;
                case "destroy": destroySession(context, callback); break;
                default:
                    VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM, "OMSDKApiProvider Unknown method: " + methodName);
                    if (callback != null) callback.onResult(null);
                    break;
            }
        } catch (Exception e) {
            // Reached by exceptions that escape a handler, for example a null methodName, since a
            // switch on a null String throws NullPointerException. The callback then gets null.
            VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM_WITH_THROWABLE, ErrorMessageFormatter.format("OMSDKApiProvider execute failed: ", methodName), e);
            if (callback != null) callback.onResult(null);
        }
    }

    /**
     * Registers the ad view, starts the session once, sends load and impression, and then
     * registers friendly obstructions from the context, in that order.
     */
    public final void startAdSession(Object param, ComponentContext context, ApiResultCallback callback) {
        try {
            // A non-View param leaves adView as it was, so a view set earlier (such as the WebView
            // from startHtmlMonitor) is registered again.
            if (param instanceof View) {
                this.adView = (View) param;
            }
            View view = adView;
            if (view != null) {
                adSession.registerAdView(view);
            }
            // Registration comes before this duplicate check, so a repeated start re-registers the
            // view but answers false without restarting the session or resending events.
            if (sentEvents.contains("ad_start")) {
                VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM, "OMSDKApiProvider event had send,ad_start");
                if (callback != null) {
                    callback.onResult(false);
                }
                return;
            }
            // The ad_start key is recorded only when a session exists, so a call made before any
            // session is created does not block a later start.
            if (adSession != null) {
                sentEvents.add("ad_start");
                VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM, "OMSDKApiProvider onOMSdkStart");
                adSession.start();
            }
            if (adEvents != null) {
                // Native video loads carry VAST properties built from countdown, while HTML loads
                // send none.
                if (isNativeAd) {
                    VastProperties vastProperties;
                    int i2 = countdown;
                    // Example: countdown 15 builds skippable properties with offset 15 and
                    // autoplay true at the STANDALONE position; countdown 0 takes the
                    // non-skippable branch.
                    if (i2 > 0) {
                        try {
                            vastProperties = VastProperties.createVastPropertiesForSkippableMedia(i2,
                                    true,
                                    Position.STANDALONE);
                        } catch (Exception e) {
                            VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM_WITH_THROWABLE, "OmsdkUtils createVastProperties failed", e);
                            // When building the properties fails, null is passed on to loaded, so
                            // the load event is still attempted.
                            vastProperties = null;
                        }
                    } else {
                        try {
                            vastProperties = VastProperties.createVastPropertiesForNonSkippableMedia(true,
                                    Position.STANDALONE);
                        } catch (Exception e) {
                            VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM_WITH_THROWABLE, "OmsdkUtils createVastProperties failed", e);
                            vastProperties = null;
                        }
                    }
                    adEvents.loaded(vastProperties);
                } else {
                    adEvents.loaded();
                }
                // Impression is reported right after load. Both sit behind the single ad_start
                // key, so each happens at most once per session.
                adEvents.impressionOccurred();
                VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM, "OMSDKApiProvider onOMSdk load");
                VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM, "OMSDKApiProvider onOMSdk impression");
            }
            // Runs after the session has started. It consumes the three obstruction views from the
            // context, so a second start finds none left to add.
            addFriendlyObstructions(context);
            if (callback != null) {
                callback.onResult(true);
            }
        } catch (Exception e) {
            VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM_WITH_THROWABLE, "OMSDKApiProvider start failed", e);
            if (callback != null) {
                callback.onResult(false);
            }
        }
    }

    /**
     * 初始化 html 客户端
     *
     * @param callback 回调
     */
    public final void startHtmlMonitor(Object param, ApiResultCallback callback) {
        AdEvents adEvents;
        try {
            // Only a WebView is accepted; any other param falls to the else branch and answers
            // false.
            if (param instanceof WebView) {
                adView = (WebView) param;
                // OMID is activated at most once per process, and any path that needs it checks
                // isActive first.
                if (!Omid.isActive()) {
                    Omid.activate(AppContextHolder.getInstance().getContext());
                    Omid.updateLastActivity();
                }
                Partner createPartner = Partner.createPartner("vallania", "1.0");
                // HTML display creative, impression counted when rendering begins, impressions
                // owned natively. Media events are owned by no one, which matches this path never
                // creating mediaEvents, and verification scripts are not isolated.
                AdSessionConfiguration createAdSessionConfiguration = AdSessionConfiguration.createAdSessionConfiguration(
                        CreativeType.HTML_DISPLAY,
                        ImpressionType.BEGIN_TO_RENDER,
                        Owner.NATIVE,
                        Owner.NONE,
                        false);
                AdSessionContext createHtmlAdSessionContext = AdSessionContext.createHtmlAdSessionContext(createPartner,
                        (WebView) adView,
                        null,
                        "");
                // The new session replaces whatever adSession held before, and startAdSession and
                // destroySession then act on it.
                adSession = AdSession.createAdSession(createAdSessionConfiguration,
                        createHtmlAdSessionContext);
                AdSession adSession1 = adSession;
                if (adSession1 != null) {
                    try {
                        // On failure the local is null, and storing that null below makes the
                        // start branch skip load and impression.
                        adEvents = AdEvents.createAdEvents(adSession1);
                    } catch (Exception e) {
                        adEvents = null;
                        VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM_WITH_THROWABLE, "OmsdkUtils createAdEvents failed", e);
                    }
                    this.adEvents = adEvents;
                }
                // Marks the ad as HTML so that a later startAdSession sends loaded() without VAST
                // properties.
                isNativeAd = false;
                // Reads the ad_start key that startAdSession records; this method itself never
                // adds it.
                if (sentEvents.contains("ad_start")) {
                    VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM, "OMSDKApiProvider event had send,ad_start");
                    if (callback != null) {
                        callback.onResult(false);
                    }
                } else {
                    // The session is started here directly, so the HTML flow does not need a
                    // separate "start" call for the start, load and impression events.
                    if (adSession != null) {
                        adSession.start();
                    }
                    if (this.adEvents != null) {
                        this.adEvents.loaded();
                        this.adEvents.impressionOccurred();
                        VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM, "OMSDKApiProvider onOMSdk load");
                        VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM, "OMSDKApiProvider onOMSdk impression");
                    }
                    VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM, "OMSDKApiProvider OMSDK html monitor created successfully");
                    if (callback != null) {
                        callback.onResult(true);
                    }
                }
            } else {
                VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM, "OMSDKApiProvider OMSDK createOMSdkHtmlMonitor need webView");
                if (callback != null) {
                    callback.onResult(false);
                }
            }
        } catch (Exception e) {
            VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM_WITH_THROWABLE, "OMSDKApiProvider create OMSdk html Monitor failed", e);
            if (callback != null) {
                callback.onResult(false);
            }
        }
    }

    /**
     * Ends the session and resets the per-ad state so that init can run again. The ad_init key is
     * cleared here, and nowhere else. isNativeAd, countdown and adView keep their values until the
     * next init or start overwrites them.
     */
    public final void destroySession(ComponentContext context, ApiResultCallback callback) {
        try {
            VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM, "OMSDKApiProvider onOMSdkDestroy");
            if (adSession != null) {
                // Obstructions are removed before finish, while the session is still open.
                adSession.removeAllFriendlyObstructions();
                adSession.finish();
            }
            if (sentEvents != null) {
                sentEvents.clear();
            }
            // The session and event objects are set to null after finish. This makes every media
            // handler a no-op until a new init.
            adSession = null;
            adEvents = null;
            mediaEvents = null;
            if (context != null) {
                // Drops any obstruction views not yet consumed, so a later start cannot attach
                // views from this ad to the next session.
                context.remove("ctaView");
                context.remove("closeView");
                context.remove("volumeView");
            }
            if (callback != null) {
                callback.onResult(true);
            }
        } catch (Exception e) {
            VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM_WITH_THROWABLE, "OMSDKApiProvider destroy failed", e);
            if (callback != null) {
                callback.onResult(false);
            }
        }
    }

    /**
     * OMSdk 上报广告点击事件
     *
     * @param callback 回调
     */
    public final void reportAdClick(ApiResultCallback callback) {
        try {
            // Only native sessions create mediaEvents. For HTML ads no click is sent, yet the
            // callback still answers true.
            if (mediaEvents != null) {
                VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM, "OMSDKApiProvider onOMSdkClick");
                mediaEvents.adUserInteraction(InteractionType.CLICK);
            }
            if (callback != null) {
                callback.onResult(true);
            }
        } catch (Exception e) {
            VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM_WITH_THROWABLE, "OMSDKApiProvider onOMSdk adClick failed", e);
            if (callback != null) {
                callback.onResult(false);
            }
        }
    }

    /**
     * Expects a Map with "videoCurrentProgress" as Integer, and "videoTotalDuration" and
     * "videoVolume" as Float. A value of another type throws ClassCastException and answers false.
     */
    public final void checkVideoProgress(Object progressObj, ApiResultCallback callback) {
        try {
            if (progressObj == null) {
                VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM, "OMSDKApiProvider progress failed param is null");
                if (callback != null) {
                    callback.onResult(false);
                }
            } else if (mediaEvents != null && progressObj instanceof Map) {
                // Example: {videoCurrentProgress=25, videoTotalDuration=30.0f, videoVolume=1.0f}
                // reaches reportVideoProgress and sends firstQuartile once.
                Map<String, Object> map = (Map<String, Object>) progressObj;
                Integer currentProgress = (Integer) map.get("videoCurrentProgress");
                Float totalDuration = (Float) map.get("videoTotalDuration");
                Float volume = (Float) map.get("videoVolume");
                // A missing progress or duration sends nothing but still answers true. A null
                // videoVolume fails unboxing into the float parameter, lands in the catch and
                // answers false.
                if (currentProgress != null && totalDuration != null) {
                    reportVideoProgress(currentProgress, totalDuration, volume);
                }
                if (callback != null) {
                    callback.onResult(true);
                }
            } else {
                VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM, "OMSDKApiProvider progress failed param is error");
                if (callback != null) {
                    callback.onResult(false);
                }
            }
        } catch (Exception e) {
            VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM_WITH_THROWABLE, "OMSDKApiProvider progress failed", e);
            if (callback != null) {
                callback.onResult(false);
            }
        }
    }

    /**
     * OMSdk 上报广告播放进度
     *
     * @param progress      视频播放进度
     * @param totalDuration 视频总时长
     * @param volume        视频音量
     */
    public final void reportVideoProgress(int progress, float totalDuration, float volume) {
        // Acts only on the exact values 0, 25, 50, 75 and 100. A value such as 24 or 26 matches no
        // case and sends nothing, so callers must pass these marks exactly. The caller has already
        // checked that mediaEvents is not null.
        try {
            // Each mark has its own sentEvents key, so a mark repeated by the player is logged and
            // ignored rather than reported again.
            switch (progress) {
                case 0:
                    if (sentEvents.contains("ad_video_start")) {
                        VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM, "OMSDKApiProvider event had send,ad_video_start");
                    } else {
                        sentEvents.add("ad_video_start");
                        VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM, "OMSDKApiProvider onOMSdk video start totalDuration=" + totalDuration + " volume=" + volume);
                        // Only the start event carries duration and volume; the quartile and
                        // complete events take no arguments.
                        mediaEvents.start(totalDuration, volume);
                        return;
                    }
                    break;
                case 25:
                    if (sentEvents.contains("ad_video_first_quartile")) {
                        VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM, "OMSDKApiProvider event had send,ad_video_first_quartile");
                    } else {
                        sentEvents.add("ad_video_first_quartile");
                        VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM, "OMSDKApiProvider onOMSdk video progress firstQuartile");
                        mediaEvents.firstQuartile();
                        return;
                    }
                    break;
                case 50:
                    if (sentEvents.contains("ad_video_mid_point")) {
                        VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM, "OMSDKApiProvider event had send,ad_video_mid_point");
                    } else {
                        sentEvents.add("ad_video_mid_point");
                        VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM, "OMSDKApiProvider onOMSdk video progress midpoint");
                        mediaEvents.midpoint();
                        return;
                    }
                    break;
                case 75:
                    if (sentEvents.contains("ad_video_third_quartile")) {
                        VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM, "OMSDKApiProvider event had send,ad_video_third_quartile");
                    } else {
                        sentEvents.add("ad_video_third_quartile");
                        VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM, "OMSDKApiProvider onOMSdk video progress thirdQuartile");
                        mediaEvents.thirdQuartile();
                        return;
                    }
                    break;
                case 100:
                    if (sentEvents.contains("ad_video_complete")) {
                        VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM, "OMSDKApiProvider event had send,ad_video_complete");
                    } else {
                        sentEvents.add("ad_video_complete");
                        VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM, "OMSDKApiProvider onOMSdk video progress complete");
                        mediaEvents.complete();
                        return;
                    }
                    break;
            }
        } catch (Exception e) {
            // This method has no callback, so a failure is only logged and the caller's callback
            // still answers true.
            VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM, LogFormatter.format("    >> [OMSDKApiProvider] handleProgressEvent failed: ", e));
        }
    }

    /**
     * OMSdk 上报广告缓冲开始事件
     *
     * @param callback 回调
     */
    public final void bufferingStart(ApiResultCallback callback) {
        try {
            // Sends bufferStart only when mediaEvents exists. Repeated calls are not
            // de-duplicated, unlike the progress marks.
            if (mediaEvents != null) {
                VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM, "OMSDKApiProvider onOMSdkBuffStart");
                mediaEvents.bufferStart();
            }
            if (callback != null) {
                callback.onResult(true);
            }
        } catch (Exception e) {
            VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM_WITH_THROWABLE, "OMSDKApiProvider bufferingStart failed", e);
            if (callback != null) {
                callback.onResult(false);
            }
        }
    }

    /**
     * OMSdk 上报广告缓冲完成事件
     *
     * @param callback 回调
     */
    public final void bufferingFinish(ApiResultCallback callback) {
        try {
            // Same rules as bufferingStart: nothing is sent without mediaEvents, and each call is
            // forwarded.
            if (mediaEvents != null) {
                VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM, "OMSDKApiProvider onOMSdkBuffEnd");
                mediaEvents.bufferFinish();
            }
            if (callback != null) {
                callback.onResult(true);
            }
        } catch (Exception e) {
            VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM_WITH_THROWABLE, "OMSDKApiProvider bufferingEnd failed", e);
            if (callback != null) {
                callback.onResult(false);
            }
        }
    }

    /**
     * OMSdk 视频暂停事件上报
     *
     * @param callback 回调
     */
    public final void pause(ApiResultCallback callback) {
        try {
            // Pause is forwarded on every call without a sentEvents key, so the caller controls
            // pairing with resume.
            if (mediaEvents != null) {
                VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM, "OMSDKApiProvider onOMSdkPause");
                mediaEvents.pause();
            }
            if (callback != null) {
                callback.onResult(true);
            }
        } catch (Exception e) {
            VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM_WITH_THROWABLE, "OMSDKApiProvider pause failed", e);
            if (callback != null) {
                callback.onResult(false);
            }
        }
    }

    /**
     * OMSdk 视频恢复事件上报
     *
     * @param callback 回调
     */
    public final void resume(ApiResultCallback callback) {
        try {
            // Resume is forwarded on every call, like pause.
            if (mediaEvents != null) {
                VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM, "OMSDKApiProvider onOMSDKResume");
                mediaEvents.resume();
            }
            if (callback != null) {
                callback.onResult(true);
            }
        } catch (Exception e) {
            VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM_WITH_THROWABLE, "OMSDKApiProvider resume failed", e);
            if (callback != null) {
                callback.onResult(false);
            }
        }
    }

    /**
     * OMSdk 上报广告跳过事件
     *
     * @param callback 回调
     */
    public final void reportSkipped(ApiResultCallback callback) {
        // When mediaEvents is null the callback answers true, like the other media handlers.
        try {
            if (mediaEvents != null) {
                // Skip is reported at most once per session. A second call answers false, which
                // differs from the true given when mediaEvents is null.
                if (sentEvents.contains("ad_video_skip")) {
                    VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM, "OMSDKApiProvider event had send,ad_video_skip");
                    if (callback != null) {
                        callback.onResult(false);
                    }
                } else {
                    sentEvents.add("ad_video_skip");
                    VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM, "OMSDKApiProvider onOMSdkSkipped");
                    mediaEvents.skipped();
                    if (callback != null) {
                        callback.onResult(true);
                    }
                }
            } else if (callback != null) {
                callback.onResult(true);
            }
        } catch (Exception e) {
            VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM_WITH_THROWABLE, "OMSDKApiProvider skipped failed", e);
            if (callback != null) {
                callback.onResult(false);
            }
        }
    }

    /**
     * 设置音量静音状态
     *
     * @param param    是否静音
     * @param callback 回调
     */
    public final void applyMuteState(Object param, ApiResultCallback callback) {
        try {
            // Only a null param answers false here. A non-Boolean param, or a missing mediaEvents,
            // sends nothing but answers true.
            if (param == null) {
                VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM, "OMSDKApiProvider onOMSdk setMuteState failed need param");
                if (callback != null) {
                    callback.onResult(false);
                }
            } else {
                if (mediaEvents != null && param instanceof Boolean) {
                    boolean muted = (boolean) param;
                    VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM, "OMSDKApiProvider onOMSdkChangeVolume: " + muted);
                    // Muted maps to volume 0.0 and unmuted to 1.0, with no levels in between.
                    float targetVolume = muted ? 0.0f : 1.0f;
                    mediaEvents.volumeChange(targetVolume);
                }
                if (callback != null) {
                    callback.onResult(true);
                }
            }
        } catch (Exception e) {
            VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM_WITH_THROWABLE, "OMSDKApiProvider setMuteState failed", e);
            if (callback != null) {
                callback.onResult(false);
            }
        }
    }

    /**
     * 根据广告类型来初始化不同的 html 监听和原生监听
     *
     * @param param    广告数据
     * @param callback 回调
     */
    public final void initByAdType(Object param, ApiResultCallback callback) {
        try {
            AdResponse campaignData = null;
            // Any param that is not an AdResponse is treated as missing and answers false.
            if (param instanceof AdResponse) {
                campaignData = (AdResponse) param;
            }
            if (campaignData == null) {
                VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM, "OMSDKApiProvider OMSDK campaignData is null");
                if (callback != null) {
                    callback.onResult(false);
                }
            } else {
                String adType = campaignData.getAdType();
                if (TextUtils.isEmpty(adType)) {
                    VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM, "OMSDKApiProvider OMSDK campaignData adType null");
                    if (callback != null) {
                        callback.onResult(false);
                    }
                } else if ("interstitial-banner".equals(adType)) {
                    try {
                        if (!Omid.isActive()) {
                            Omid.activate(AppContextHolder.getInstance().getContext());
                            Omid.updateLastActivity();
                        }
                        isNativeAd = false;
                        if (callback != null) {
                            callback.onResult(true);
                        }
                    } catch (Exception e) {
                        VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM_WITH_THROWABLE, "OMSDKApiProvider create OMSdk html Monitor failed", e);
                        if (callback != null) {
                            callback.onResult(false);
                        }
                    }
                } else if ("interstitial-video".equals(adType) || "reward".equals(adType)) {
                    // The original param is passed on, and createNativeMonitor repeats the
                    // AdResponse check itself.
                    createNativeMonitor(param, callback);
                } else {
                    VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM, "OMSDKApiProvider OMSDK campaignData adType unsupported: " + adType);
                    if (callback != null) {
                        callback.onResult(false);
                    }
                }
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * OMSdk 原生初始化
     *
     * @param param    广告数据
     * @param callback 回调
     */
    public final void createNativeMonitor(Object param, ApiResultCallback callback) {
        try {
            AdResponse campaignData = null;
            if (param instanceof AdResponse) {
                campaignData = (AdResponse) param;
            }
            if (campaignData == null) {
                VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM, "OMSDKApiProvider OMSDK campaignData is null");
                if (callback != null) {
                    callback.onResult(false);
                }
            } else {
                // isNativeAd and countdown are set before the verification and context checks, so
                // they keep these values even when this call answers false.
                isNativeAd = true;
                countdown = campaignData.getCountdown();
                List omVerification = campaignData.getOmv();
                // A null or empty verification list creates no session and answers false.
                if (omVerification == null || omVerification.isEmpty()) {
                    VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM, "OMSDKApiProvider omVerification res not found");
                    if (callback != null) {
                        callback.onResult(false);
                    }
                } else {
                    VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM, "OMSDKApiProvider omVerification size =" + omVerification.size());
                    Context context = AppContextHolder.getInstance().getContext();
                    if (context == null) {
                        VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM, "OMSDKApiProvider Context not found");
                        if (callback != null) {
                            callback.onResult(false);
                        }
                    } else if (sentEvents.contains("ad_init")) {
                        VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM, "OMSDKApiProvider om native has already init");
                        if (callback != null) {
                            callback.onResult(false);
                        }
                    } else {
                        // The key is recorded before the session is built, so an init whose
                        // session creation fails still blocks retries until destroy.
                        sentEvents.add("ad_init");
                        if (!Omid.isActive()) {
                            Omid.activate(context);
                            Omid.updateLastActivity();
                        }
                        // The session comes from AdUtils, built from the context and the
                        // verification list. If it is null, no event objects are created, yet the
                        // callback below still answers true.
                        adSession = AdUtils.createNativeAdSession(context, omVerification);
                        if (adSession != null) {
                            AdEvents adEvents = null;
                            // Each event object is created in its own try, so a failure in one
                            // leaves the other usable. Either may end up null.
                            try {
                                adEvents = AdEvents.createAdEvents(adSession);
                            } catch (Exception e) {
                                VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM_WITH_THROWABLE, "OmsdkUtils createAdEvents failed", e);
                            }
                            this.adEvents = adEvents;
                            MediaEvents mediaEvents = null;
                            try {
                                mediaEvents = MediaEvents.createMediaEvents(adSession);
                            } catch (Exception e) {
                                VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM_WITH_THROWABLE, "OmsdkUtils createMediaEvents failed", e);
                            }
                            this.mediaEvents = mediaEvents;
                        }
                        VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM, "OMSDKApiProvider OMSDK native monitor created successfully");
                        if (callback != null) {
                            callback.onResult(true);
                        }
                    }
                }
            }
        } catch (Exception e) {
            VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM_WITH_THROWABLE, "OMSDKApiProvider create OMSdk native Monitor failed", e);
            if (callback != null) {
                callback.onResult(false);
            }
        }
    }

    /**
     * 将上下文中的 ctaView、closeView、volumeView 注册为 friendlyObstructions
     *
     * @param context 组件上下文
     */
    public final void addFriendlyObstructions(ComponentContext context) {
        // Each value is cast to View, so a stored value of another type throws before the removals
        // and leaves all three keys in place. A null context also ends here through the catch.
        try {
            View ctaView = (View) context.get("ctaView");
            View closeView = (View) context.get("closeView");
            View volumeView = (View) context.get("volumeView");
            // The views are removed right after reading, so each is registered at most once per
            // start and destroySession finds nothing left.
            context.remove("ctaView");
            context.remove("closeView");
            context.remove("volumeView");
            if (closeView != null) {
                // Only the close button gets the CLOSE_AD purpose and a reason text. The volume
                // and CTA views are registered as OTHER with a null reason.
                AdUtils.addFriendlyObstruction(adSession,
                        closeView,
                        FriendlyObstructionPurpose.CLOSE_AD,
                        "close button for the ad");
                VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM, "OMSDKApiProvider addFriendlyObstructions closeView");
            }
            if (volumeView != null) {
                AdUtils.addFriendlyObstruction(adSession,
                        volumeView,
                        FriendlyObstructionPurpose.OTHER,
                        null);
                VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM, "OMSDKApiProvider addFriendlyObstructions volumeView");
            }
            if (ctaView != null) {
                AdUtils.addFriendlyObstruction(adSession,
                        ctaView,
                        FriendlyObstructionPurpose.OTHER,
                        null);
                VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM, "OMSDKApiProvider addFriendlyObstructions ctaView");
            }
        } catch (Exception e) {
            VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM_WITH_THROWABLE, "OMSDKApiProvider addFriendlyObstructions failed", e);
        }
    }
}
