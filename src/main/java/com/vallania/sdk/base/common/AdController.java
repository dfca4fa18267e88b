/*
 * Manages loading and showing for one ad unit through a deque of AdSession2 objects, each pairing
 * a flow manager with a ComponentContext. The load and loadByBid methods check the caller's state
 * and then hand off to loadAd, which pushes a fresh session onto the head of the queue and starts
 * its flow. The flow reports back through the handle methods, which clear isLoading, call the
 * listener and send tracking events. The isReady and show methods scan the queue from head to tail
 * for the first session that AdReadyUtil can select, and fall back to database recovery when the
 * force-recovery setting is on. Impression, close and end-card callbacks may start automatic
 * reloads, gated by AdReadyUtil.canStartAutoLoad.
 */
package com.vallania.sdk.base.common;

import android.os.SystemClock;
import android.text.TextUtils;

import com.vallania.sdk.ads.rewardads.MaticooRewardInfo;
import com.vallania.sdk.base.common.logging.VallaniaLog;
import com.vallania.sdk.base.common.logging.VallaniaLog.AdLogEvent;
import com.vallania.sdk.base.common.setting.AdTypeSettingHolder;
import com.vallania.sdk.base.common.setting.AdUnitSettingHolder;
import com.vallania.sdk.base.common.setting.AdUnitSettingManager;
import com.vallania.sdk.base.common.setting.AppSetting;
import com.vallania.sdk.base.common.setting.AppSettingHolder;
import com.vallania.sdk.base.common.setting.model.AdUnitSettingResponse;
import com.vallania.sdk.base.common.util.AdReadyUtil;
import com.vallania.sdk.base.network.AdResponse;
import com.vallania.sdk.callbacks.AdEventListener;
import com.vallania.sdk.callbacks.RewardAdListener;
import com.vallania.sdk.flow.api.TrackingApiProvider;
import com.vallania.sdk.flow.context.ComponentContext;
import com.vallania.sdk.flow.model.ComponentError;
import com.vallania.sdk.mobileads.controller.BaseAdController;
import com.vallania.sdk.track.TrackEvent;
import com.vallania.sdk.track.TrackManager;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentLinkedDeque;
import java.util.concurrent.atomic.AtomicInteger;

import kotlin.Pair;

/**
 * AdController
 * Controller that loads and shows ads through a queue of ad sessions.
 */
public final class AdController extends BaseAdController {
    /**
     * Each callback reads this into a local first, so one callback uses a single listener even if
     * the field is reassigned meanwhile. When it is null, no listener methods run, but tracking
     * events are still sent.
     */
    public AdEventListener listener;

    /**
     * Set by loadAd for non-automatic loads. Cleared in handleLoadSuccess, and in handleLoadError
     * only when a context is supplied, and in both only while isDevCall is true. While it is set,
     * load and loadByBid reject new calls. It is volatile so that writes made by callbacks on
     * other threads are seen by the next load call.
     */
    public volatile boolean isLoading = false;
    /**
     * Set to true on impression and false on close. While it is true and a listener is present,
     * show reports SHOW_FAILED_AD_IS_SHOWING instead of showing another session.
     */
    public volatile boolean isShowing = false;
    /**
     * Set to true by load and loadByBid and never cleared in this class. The success and error
     * handlers notify the listener and clear isLoading only when it is true, and it is sent as
     * is_dev_call in the load event.
     */
    public boolean isDevCall;
    /**
     * Copied into the flow manager counter by convertResponseToSession for new sessions and by
     * setPriority for queued ones.
     */
    public int priority;

    /**
     * Fresh loads are pushed at the head, so every head-to-tail scan prefers the newest session.
     * For example, with the queue [new B, old A] where only A is selectable, A is chosen. The
     * deque is concurrent and its iterators are weakly consistent, so scans tolerate sessions
     * being added or removed at the same time.
     */
    public final ConcurrentLinkedDeque<AdSession2> sessionQueue = new ConcurrentLinkedDeque<>();

    /**
     * Built with this controller. It runs recovery at construction and in isReady and show, and it
     * records failed isReady and show attempts.
     */
    public final DatabaseRecovery databaseRecovery = new DatabaseRecovery(this);

    /**
     * Set from the source entry of a load call's extra map and kept for later calls until another
     * source arrives. It is copied into every new load context when non-empty and sent with each
     * developer load event.
     */
    public volatile String mediation ;

    // Auto-load counter and time
    public final AtomicInteger autoLoadCount = new AtomicInteger(0);
    /**
     * Time on the SystemClock.elapsedRealtime clock of the most recent automatic reload, passed
     * with autoLoadCount to canStartAutoLoad. It stays 0 until the first reload.
     */
    public volatile long lastAutoLoadTime = 0;



    /**
     * Refreshes the format-level settings and asks AppSetting to update the enableRecoveryWhenInit
     * key before reading the flag, and only then runs database recovery for the unit. Any
     * exception from these steps is logged, so a settings or recovery failure still leaves the
     * controller constructed, with an empty queue.
     */
    public AdController(int adType, String unitId) {
        super(adType, unitId);
        try {
            AdFormat adFormat = AdFormat.fromType(adType);
            AdTypeSettingHolder.manager.checkUpdate(adFormat);
            // Use the centralized settings manager to get AppSetting instance
            AppSetting appSetting = AppSettingHolder.instance;
            appSetting.checkUpdate("enableRecoveryWhenInit", false);
            if (appSetting.isRecoveryWhenInit()) {
                // adFlow comes from the superclass constructor, and recovery is keyed by its unit
                // id, so both must be present.
                if(adFlow != null && adFlow.getUnitId() != null){
                    databaseRecovery.recover(adFlow.getUnitId());
                }
            }else{
                VallaniaLog.log(AdLogEvent.CUSTOM, "    >> [AdController] not recovery when controller init");
            }
        } catch (Exception e){
            VallaniaLog.log(AdLogEvent.CUSTOM_WITH_THROWABLE, "    >> [AdController] Database recovery failed in init",e);
        }
    }



    /**
     * Load ad without Bid
     */
    public final void load(Map<String, Object> extraMap) {
        // Set before any check, so that even the validation failures below reach the listener
        // through handleLoadError, which notifies only when this is true.
        isDevCall = true;
        try {
            // Unlike loadByBid, a plain load first drops sessions that lack a flow context, and
            // finished sessions whose ad cannot be selected.
            cleanQueue();
            // The load event is tracked before validation, so rejected calls are still counted.
            // This call also updates mediation from the extra map.
            trackLoadEvent(extraMap);
            // Check if unitId is null or empty
            if (TextUtils.isEmpty(adFlow.getUnitId())) {
                // A null context makes handleLoadError treat the call as non-automatic, so the
                // listener gets onAdError. It also leaves isLoading untouched; nothing has set it
                // at this point.
                handleLoadError(ComponentError.create(ComponentError.LOAD_FAILED_EMPTY_UNIT_ID), null);
                return;
            }
            
            // Check if SDK is initialized
            if (!VallaNiaAds.isSdkInitialized()) {
                handleLoadError(ComponentError.create(ComponentError.LOAD_FAILED_SDK_NOT_INITIALIZED), null);
                return;
            }
            
            // Check if device is in blacklist using centralized settings manager
            AppSetting appSetting = AppSettingHolder.instance;
            if (appSetting.isBlackDevice()) {
                handleLoadError(ComponentError.create(ComponentError.LOAD_FAILED_BLACK_DEVICE), null);
                return;
            }
            
            // Check if already loading
            if (isLoading) {
                // Only one developer load runs at a time. Automatic reloads never set this flag,
                // so a reload in progress does not reject a developer load here.
                handleLoadError(ComponentError.create(ComponentError.LOAD_FAILED_IS_LOADING), null);
                return;
            }
            
            // Check if ad loading is blocked using centralized settings manager
            if (appSetting.isAdBlocked()) {
                handleLoadError(ComponentError.create(ComponentError.LOAD_FAILED_FREQUENT_REQUEST_EXCEPTION), null);
                return;
            }
            
            // A null bid token with isAutoLoad false makes loadAd set isLoading and pass in the
            // newest ready session's ad as a memory-cache ad.
            loadAd(null, extraMap, false);
        } catch (Exception e) {
            VallaniaLog.log(AdLogEvent.CUSTOM, LogFormatter.format("    >> [AdController] load Failed: ", e));
        }
    }
    


    /**
     * Load ad with Bid
     */
    public final void loadByBid(String bidToken, Map<String, Object> extraMap) {
        isDevCall = true;
        // The checks run in the same order as in load, except that the bid token is checked first
        // and the queue is not cleaned. The first failing check wins: an empty token together with
        // an empty unit id reports LOAD_FAILED_BID_TOKEN_EMPTY.
        try {
            trackLoadEvent(extraMap);
            // Check if bidToken is null or empty
            if (TextUtils.isEmpty(bidToken)) {
                handleLoadError(ComponentError.create(ComponentError.LOAD_FAILED_BID_TOKEN_EMPTY), null);
                return;
            }
            
            // Check if unitId is null or empty
            if (TextUtils.isEmpty(adFlow.getUnitId())) {
                handleLoadError(ComponentError.create(ComponentError.LOAD_FAILED_EMPTY_UNIT_ID), null);
                return;
            }
            
            // Check if SDK is initialized
            if (!VallaNiaAds.isSdkInitialized()) {
                handleLoadError(ComponentError.create(ComponentError.LOAD_FAILED_SDK_NOT_INITIALIZED), null);
                return;
            }
            
            // Check if device is in blacklist using centralized settings manager
            AppSetting appSetting = AppSettingHolder.instance;
            if (appSetting.isBlackDevice()) {
                handleLoadError(ComponentError.create(ComponentError.LOAD_FAILED_BLACK_DEVICE), null);
                return;
            }
            
            // Check if already loading
            if (isLoading) {
                handleLoadError(ComponentError.create(ComponentError.LOAD_FAILED_IS_LOADING), null);
                return;
            }

            // Check if ad loading is blocked using centralized settings manager
            if (appSetting.isAdBlocked()) {
                handleLoadError(ComponentError.create(ComponentError.LOAD_FAILED_FREQUENT_REQUEST_EXCEPTION), null);
                return;
            }

            // Stored in the field so that later impression, close and end-card callbacks pass it
            // to canStartAutoLoad. A later plain load does not clear it, and the automatic reloads
            // themselves start without a token.
            this.bidToken = bidToken;
            if (ids != null) {
                ids.setBidToken(bidToken);
            }
            loadAd(bidToken, extraMap, false);
        } catch (Exception e) {
            VallaniaLog.log(AdLogEvent.CUSTOM, LogFormatter.format("    >> [AdController] loadByBid Failed: ", e));
        }
    }

    public final void trackLoadEvent(Map<String, Object> extraMap) {
        // A source value that is not a String throws at the cast and is caught, and the load event
        // is then not sent.
        try {
            // Track ad load event
            TrackEvent event = new TrackEvent("load", null);
            String unitId = adFlow.getUnitId();
            if(extraMap !=null && extraMap.containsKey("source")){
                mediation = (String)extraMap.get("source");
            }
            event.adUnitId = unitId;
            // When ids is null, an empty unit id is reported alongside the adUnitId taken from
            // adFlow.
            TrackManager.getInstance().track(event.addData("unit_id", ids == null ? "" : ids.getUnitId())
                    .addData("is_dev_call", isDevCall)
                    .addData("mediation", mediation));
        }catch (Exception e) {
            VallaniaLog.log(AdLogEvent.CUSTOM, LogFormatter.format("    >> [AdController] trackLoadEvent Failed: ", e));
        }
    }


    /**
     * Check ad readiness.
     */
    public final boolean isReady() {
        // Looks for a selectable session and, when force recovery is enabled, recovers from the
        // database and looks again. It then tracks an isReady event carrying the ready session's
        // context, or null. On failure it records the unit id, the isReady scene and whether
        // recovery reported success.
        AdSession2 session = findReadySession();
        boolean canShow = false;
        boolean recovered = false;
        if(session == null){
            AppSetting appSetting = AppSettingHolder.instance;
            appSetting.checkUpdate("enableForceRecovery", false);
            // Only attempt recovery if force recovery is enabled
            if (appSetting.isForceRecoveryEnabled()) {
                if (adFlow != null && adFlow.getUnitId() != null) {
                    // The return value only feeds the failure record. Readiness is decided by
                    // scanning the queue again, so a recovery that adds nothing selectable still
                    // leaves canShow false.
                    recovered = databaseRecovery.recoverForCheck(adFlow.getUnitId(), "force_recovery_isready");
                    session = findReadySession();
                }
            }
        }
        if(session != null){
            canShow = true;
        }
        TrackManager.getInstance().track(
                new TrackEvent("isReady", session != null && session.flowManager != null ? session.flowManager.context : null)
                        .addData("is_ready", canShow)
        );
        if (!canShow) {
            if (adFlow != null && adFlow.getUnitId() != null) {
                // Record isReady failure information to database
                databaseRecovery.recordRecovery(adFlow.getUnitId(), "isReady", recovered);
            }
        }

        return canShow;
    }

    /**
     * Show ad.
     */
    public final void show() {
        // The listener is captured once. The SDK-initialised and already-showing guards act only
        // when it is non-null; otherwise the method goes on to the queue scan.
        AdEventListener currentListener = listener;
        try {
            TrackManager.getInstance().track(new TrackEvent("show", null).addData("unit_id", ids == null ? "" : ids.getUnitId()));
            if (!VallaNiaAds.isSdkInitialized() && currentListener != null) {
                handleShowError(ComponentError.create(ComponentError.SHOW_FAILED_SDK_NOT_INITIALIZED), null);
                return;
            }
            // Already started showing
            Iterator<AdSession2> iterator = sessionQueue.iterator();
            if (isShowing && currentListener != null) {
                handleShowError(ComponentError.create(ComponentError.SHOW_FAILED_AD_IS_SHOWING), null);
                return;
            }

            // The loop below walks the queue from head to tail. The first selectable session is
            // shown and removed. Unselectable sessions whose load_campaign_status is finish are
            // dropped, while those still loading stay queued. The last non-null lastShowFailReason
            // seen is kept for the error message.
            String lastShowFailReason = null;

            // Get the first available session from the queue
            while (iterator.hasNext()){
                AdSession2 session = iterator.next();
                if (session == null) {
                    iterator.remove();
                    continue;
                }
                // Check if this session has a completed ad
                if (AdReadyUtil.selectCurrentAd(session)) {
                    // Here showSession runs only after selectCurrentAd returned true for this
                    // session. The session is removed from the queue after it is shown.
                    showSession(session);
                    iterator.remove();
                    return; // Return immediately after successfully showing
                } else {
                    Object reasonObj = session.flowManager.context.get("lastShowFailReason");
                    if(reasonObj != null){
                        lastShowFailReason = reasonObj.toString();
                    }
                    String status = (String) session.flowManager.context.get("load_campaign_status");
                    if("finish".equals(status)){
                        iterator.remove();
                    }
                }
            }
            // Whether forced recovery reported success. It is stored with the AdShow failure
            // record when nothing could be shown.
            boolean setFromDB = false;
            AppSetting appSetting = AppSettingHolder.instance;
            appSetting.checkUpdate("enableForceRecovery", false);
            // Only attempt recovery if force recovery is enabled
            if (appSetting.isForceRecoveryEnabled()) {
                if (adFlow != null && adFlow.getUnitId() != null) {
                    setFromDB = databaseRecovery.recoverForCheck(adFlow.getUnitId(), "force_recovery_show");
                    // findReadySession rescans the whole queue from the head, so the session shown
                    // may be any selectable one, not necessarily a recovered one.
                    AdSession2 recoveredSession = findReadySession();
                    VallaniaLog.log(AdLogEvent.CUSTOM, "    >> [AdController] show, find session after force_recovery_show, session = " + recoveredSession);
                    if(recoveredSession != null){
                        showSession(recoveredSession);
                        sessionQueue.remove(recoveredSession);
                        return;
                    }
                }
            }else{
                VallaniaLog.log(AdLogEvent.CUSTOM, "    >> [AdController] show, not open forceShowFromDB");
            }
            // Handle case when no ad is available - return error here
            if (currentListener != null) {
                // The message carries the last recorded show-failure reason, or "No ad available"
                // when no scanned session had one.
                handleShowError(ComponentError.createCustomInternalMsg(ComponentError.SHOW_FAILED_AD_NOT_READY, lastShowFailReason != null ? lastShowFailReason : "No ad available"), null);
            }
            if (adFlow != null && adFlow.getUnitId() != null) {
                // Record show failure information to database
                databaseRecovery.recordRecovery(adFlow.getUnitId(),"AdShow", setFromDB);
            }
        }catch (Exception e){
            VallaniaLog.log(AdLogEvent.CUSTOM, LogFormatter.format("    >> [AdController] show Failed: ", e));
        }
    }

    /**
     * Returns the first session, head to tail, for which selectCurrentAd is true, or null for an
     * empty queue. It removes nothing.
     */
    public final AdSession2 findReadySession() {
        for (AdSession2 session : sessionQueue) {
            if (AdReadyUtil.selectCurrentAd(session)) {
                return session;
            }
        }
        return null;
    }

    /**
     * Static method to show the specified ad session
     */
    public static void showSession(AdSession2 session) {
        // The ad id and source are read only for the log line. current_ad is copied to show_ad
        // before executeSceneById, so the key is already in place when the show scene starts.
        ComponentContext context = session.flowManager.context;
        String adId = (String) context.get("current_used_ad_id");
        String adSource = (String) context.get("current_used_ad_source");
        
        VallaniaLog.log(AdLogEvent.CUSTOM, "Showing ad: " + adId + " (source: " + adSource + ")");
        context.put("show_ad",context.get("current_ad"));
        session.flowManager.executeSceneById("show");
    }

    /**
     * Ad loading success callback.
     */
    @Override
    public void handleLoadSuccess(ComponentContext context) {
        // Cleared whenever isDevCall is true, and the flag is shared by all sessions, so a
        // finishing automatic reload also clears it.
        if(isDevCall){
            isLoading = false;
        }
        try {
            Pair<AdResponse, String> adWithSource = AdReadyUtil.getAdWithSource(context);
            String adSource = adWithSource.getSecond();
            // Maps the ad source onto the cache flag of ids. network sets it to false, cached and
            // memory set it to true, and any other source leaves it unchanged.
            if(adSource.equals("network") && ids != null){
                ids.setCache(false);
            }else if(adSource.equals("cached") && ids != null){
                ids.setCache(true);
            }else if(adSource.equals("memory")){
                if(ids != null){
                    ids.setCache(true);
                }
            }
            AdEventListener currentListener = listener;
            Boolean isAutoLoad = (Boolean) context.get("is_auto_load");
            // The listener hears onAdComplete only for developer loads whose context says
            // is_auto_load false. Automatic reloads stay silent, and so do recovered sessions that
            // lack the key.
            if (currentListener != null && isDevCall && isAutoLoad != null && !isAutoLoad) {
                currentListener.onAdComplete(ids);
            }
            TrackEvent event = new TrackEvent("load_success", context, adWithSource.getFirst());
            if(adSource.equals("cached")){
                event.addData("campaign_id", adWithSource.getFirst() == null ? "" : adWithSource.getFirst().getId());
            }else if(adSource.equals("memory")){
                event.addData("campaign_id", adWithSource.getFirst() == null ? "" : adWithSource.getFirst().getId());
            }
            event.adSource = adSource;
            // Duration is measured on elapsedRealtime against the loadStartTime stored by loadAd
            // or convertResponseToSession. For example, a start of 10000 ms and a success at 12500
            // ms reports 2500. A non-positive start reports 0.
            long loadStartTime = (long)context.get("loadStartTime");
            long loadDuration = loadStartTime > 0? SystemClock.elapsedRealtime() - loadStartTime : 0;
            TrackManager.getInstance().track(event
                    .addData("campaign_id", adWithSource.getFirst() != null ? adWithSource.getFirst().getId() : "")
                    .addData("duration", loadDuration)
            );
        }catch (Exception e){
            VallaniaLog.log(AdLogEvent.CUSTOM, LogFormatter.format("    >> [AdController] onAdComplete Failed: ", e));
        }

    }

    /**
     * Ad loading error callback.
     * ComponentError and context may be null.
     */
    @Override
    public void handleLoadError(ComponentError error, ComponentContext context) {
        // Only a flow failure, which carries a context, clears isLoading. The validation errors
        // raised by load and loadByBid pass null, and they happen before isLoading would be set.
        if(isDevCall && context != null){
            isLoading = false;
        }
        try {
            AdEventListener currentListener = listener;
            // A null context counts as a developer call, so validation failures notify the
            // listener. When a context is present, is_auto_load must be explicitly false.
            Boolean isAutoLoad = context == null ? Boolean.FALSE : (Boolean) context.get("is_auto_load");
            if (currentListener != null && isDevCall && isAutoLoad != null && !isAutoLoad) {
                currentListener.onAdError(ids, error);
            }

            TrackEvent event = new TrackEvent("load_failed", context);
            if (context != null) {
                event.sessionId = (String) context.get("adSessionId");
            }
            if(adFlow != null){
                event.adUnitId = adFlow.getUnitId();
            }
            
            // Without a context the start time is 0, so the duration is reported as 0.
            long loadStartTime = context == null ? 0 : (long)context.get("loadStartTime");
            long loadDuration = loadStartTime > 0? SystemClock.elapsedRealtime() - loadStartTime : 0;
            // A null error becomes code 0 and an empty message. Otherwise the public and internal
            // messages are joined by a space.
            TrackManager.getInstance().track(event
                    .addData("error_code", error == null ? 0 : error.getErrorCode())
                    .addData("error_msg", error == null ? "" : error.getMessage() + " " +error.getInternalMessage())
                    .addData("duration", loadDuration));
        }catch (Exception e){
            VallaniaLog.log(AdLogEvent.CUSTOM, LogFormatter.format("    >> [AdController] onAdError Failed: ", e));
        }
    }

    /**
     * Ad impression callback.
     */
    @Override
    public void handleImpression(ComponentContext context) {
        // Set before the listener runs, so a show call made from inside onAdShow is already
        // rejected as showing.
        isShowing = true;
        AdEventListener currentListener = listener;

        // Priority 1: Immediately forward to callback
        if (currentListener != null) {
            currentListener.onAdShow(ids);
            TrackManager.getInstance().track(new TrackEvent("imp_callback", context));
        }
        // Priority 2: Start automatic reload if allowed
        try {
            // Impressions pass trigger code 0, closes 1 and end cards 2. When allowed, an
            // automatic reload starts with no bid token or extra map, and lastAutoLoadTime is
            // stamped after loadAd returns.
            if (AdReadyUtil.canStartAutoLoad(bidToken, 0, autoLoadCount, lastAutoLoadTime)) {
                VallaniaLog.log(AdLogEvent.CUSTOM, "    >> [AdController] start autoLoad: onAdShow");
                loadAd(null, null, true);
                lastAutoLoadTime = SystemClock.elapsedRealtime();
            }
            VallaniaLog.log(AdLogEvent.CUSTOM, "    >> [AdController] start auto ad loading");
            TrackManager.getInstance().track(new TrackEvent("imp", context));
            // After the SDK's own imp event, the impression is also reported through
            // TrackingApiProvider, with an ImpressionCallback bound to the same context.
            TrackingApiProvider.track("trackAdImpression", context, new ImpressionCallback(context));
        }catch (Exception e){
            VallaniaLog.log(AdLogEvent.CUSTOM_WITH_THROWABLE, LogFormatter.format("AdShow Failed：", e));
        }
    }

    /**
     * End card show callback
     * @param context - Ad context
     */
    @Override
    public void handleEndCardShow(ComponentContext context) {
        AdEventListener currentListener = listener;

        // Priority 1: Immediately forward to callback
        if (currentListener != null) {
            currentListener.onEndCardShow(ids);
            TrackManager.getInstance().track(
                    new TrackEvent("endcard_show_callback", context)
                    .addData("endcard_show_time", System.currentTimeMillis())
            );
        }
        // Priority 2: Start automatic reload if allowed
        try {
            // The same reload gate as for impressions, with trigger code 2.
            if (AdReadyUtil.canStartAutoLoad(bidToken, 2, autoLoadCount, lastAutoLoadTime)) {
                VallaniaLog.log(AdLogEvent.CUSTOM, "    >> [AdController] start autoLoad: onEndCardShow");
                loadAd(null, null, true);
                lastAutoLoadTime = SystemClock.elapsedRealtime();
            }
            // endcard_type is read and then removed from the context, so a later end card on the
            // same context cannot report a stale type. Without a context the type is 0.
            int endCardType = context != null ? (int)context.get("endcard_type") : 0;
            TrackManager.getInstance().track(
                    new TrackEvent("2000144", context)
                    .addData("endcard_show_time", System.currentTimeMillis())
                    .addData("endcard_type", endCardType)
            );
            if (context != null) {
                context.remove("endcard_type");
            }
        }catch (Exception e){
            VallaniaLog.log(AdLogEvent.CUSTOM, LogFormatter.format("    >> [AdController] onEndCardShow Failed: ", e));
        }
    }

    /**
     * Ad show error callback
     * @param context - Ad context
     */
    @Override
    public void handleShowError(ComponentError error, ComponentContext context) {
        // A show_error_callback event is sent only when a listener was notified, and a show_failed
        // event is sent in every case. A null error becomes code 0 and an empty message.
        AdEventListener currentListener = listener;
        if (currentListener != null) {
            currentListener.onShowError(ids, error);
            TrackManager.getInstance().track(new TrackEvent("show_error_callback", context)
                    .addData("error_code", error == null ? 0 : error.getErrorCode())
                    .addData("error_msg", error == null ? "" : error.getMessage() + " " + error.getInternalMessage())
            );
        }
        TrackManager.getInstance().track(new TrackEvent("show_failed", context)
                .addData("error_code", error != null ? error.getErrorCode() : 0)
                .addData("error_msg", error != null ? error.getMessage() + " " +error.getInternalMessage() : "")
        );
    }

    /**
     * Ad close callback
     */
    @Override
    public void handleAdClose(ComponentContext context) {
        // Cleared first, so show can present the next ad, even from inside the onAdClose callback.
        isShowing = false;

        // Priority 1: Immediately forward to callback
        AdEventListener currentListener = listener;
        if (currentListener != null) {
            currentListener.onAdClose(ids);
            TrackManager.getInstance().track(new TrackEvent("ad_close_callback", context));
        }
        // Priority 2: Start automatic reload if allowed
        if (AdReadyUtil.canStartAutoLoad(bidToken, 1, autoLoadCount, lastAutoLoadTime)) {
            VallaniaLog.log(AdLogEvent.CUSTOM, "    >> [AdController] start autoLoad: onAdClose");
            loadAd(null, null, true);
            lastAutoLoadTime = SystemClock.elapsedRealtime();
        }
        TrackManager.getInstance().track(
                new TrackEvent("2000152", context)
                .addData("adview_destroy_time", System.currentTimeMillis())
        );
    }

    /**
     * Ad reward callback
     */
    @Override
    public void handleReward(ComponentContext context) {
        // 1. 回调给开发者
        AdEventListener currentListener = listener;
        // Only listeners implementing RewardAdListener receive rewards, and only then is the
        // reward tracked. The reward name and amount come from the unit setting, looked up by
        // format and unit id. Availability comes from a Boolean reward_available entry and
        // defaults to false; only when that Boolean is present is the info also stored back as
        // reward_info.
        if (currentListener instanceof RewardAdListener rewardAdClose) {
            // 可能发生一些异常，内部捕获，不影外部逻辑
            try {
                // Use centralized settings manager for AdUnitSettings
                AdUnitSettingManager adUnitSettingHolder = AdUnitSettingHolder.manager;
                // Falls back to format 0 when adFlow is missing, and to an empty unit id when ids
                // is missing or has no id.
                int adType = adFlow != null ? adFlow.getAdFormat() : 0;
                String unitId = ids != null && (!TextUtils.isEmpty(ids.getUnitId())) ? ids.getUnitId() : "";
                AdUnitSettingResponse adUnitSetting = adUnitSettingHolder.getUnitSetting(AdFormat.fromType(adType), unitId);
                MaticooRewardInfo rewardInfo;
                if (context!=null && context.get("reward_available") instanceof Boolean) {
                    boolean available = (Boolean) context.get("reward_available");
                    rewardInfo = new MaticooRewardInfo(available, adUnitSetting.rewardName, String.valueOf(adUnitSetting.rewardAmount));
                    context.put("reward_info", rewardInfo);
                } else {
                    rewardInfo = new MaticooRewardInfo(false, adUnitSetting.rewardName, String.valueOf(adUnitSetting.rewardAmount));
                }
                rewardAdClose.onAdReward(ids, rewardInfo);
            } catch (Exception e){
                // Any failure during the lookup, including a null setting, yields an unavailable
                // reward named Reward with amount 0, so the listener still receives a reward
                // callback.
                MaticooRewardInfo rewardInfo = new MaticooRewardInfo(false, "Reward", String.valueOf(0));
                rewardAdClose.onAdReward(ids, rewardInfo);
                VallaniaLog.log(AdLogEvent.CUSTOM, LogFormatter.format("    >> [AdController] rewardAdClose Exception: ", e));
            }
            // 2. Track the reward
            TrackingApiProvider.track("trackAdReward", context, new RewardCallback(context));
        }
    }


    /**
     * Get all ad identifiers from ad sessions
     * @return ArrayList of unique Request IDs
     */
    public final ArrayList<String> getResponseIds () {
        // Collects the ids of each session's available ad in queue order, skipping repeats. For
        // sessions with ads x, x and y the result is [x, y]. An exception stops the scan and
        // returns what was gathered so far.
        ArrayList<String> responseIds = new ArrayList<>();
        try {
            for (AdSession2 session : sessionQueue) {
                AdResponse response = AdReadyUtil.getAvailableAd(session);
                if (response != null && !responseIds.contains(response.getId())) {
                    responseIds.add(response.getId());
                }
            }
        } catch (Exception e) {
            VallaniaLog.log(AdLogEvent.CUSTOM, LogFormatter.format("    >> [AdController] convertAdSessionToResponseId Exception: ", e));
        }
        return responseIds;
    }

    /**
     * Clean queue: remove finished sessions that are not ready, and invalid sessions
     */
    public final void cleanQueue() {
        // Removes sessions missing a flow manager or context, and sessions whose load has finished
        // but whose ad cannot be selected. Sessions still loading, or holding a selectable ad,
        // stay. For example, the queue [loading, finished-ready, finished-unready] keeps its first
        // two entries.
        try {
            if (!sessionQueue.isEmpty()) {
                Iterator<AdSession2> iterator = sessionQueue.iterator();
                int cleanedCount = 0;
                
                while (iterator.hasNext()) {
                    AdSession2 session = iterator.next();
                    if (session != null && session.flowManager != null && session.flowManager.context != null) {
                        ComponentContext context = session.flowManager.context;
                        if(!AdReadyUtil.selectCurrentAd(session) && "finish".equals((String) context.get("load_campaign_status"))){
                            // Finished but not ready: remove
                            iterator.remove();
                            cleanedCount++;
                            VallaniaLog.log(AdLogEvent.CUSTOM, "    >> [AdController] Cleaned unready finished session: " + session.sessionId);
                        }
                    } else {
                        // Also remove invalid sessions
                        iterator.remove();
                        cleanedCount++;
                    }
                }
                
                if (cleanedCount > 0) {
                    VallaniaLog.log(AdLogEvent.CUSTOM, "    >> [AdController] cleanQueue completed, cleaned " + cleanedCount + " sessions");
                }
            }
        } catch (Exception e) {
            VallaniaLog.log(AdLogEvent.CUSTOM_WITH_THROWABLE, LogFormatter.format("    >> [AdController] cleanQueue Failed: ", e), e);
        }
    }
    

    /**
     * Unified: Load session and component configuration (ensure logic is consistent)
     */
    public final void loadAd(String bidToken, Map<String, Object> extraMap, boolean isAutoLoad) {
        // Only developer loads mark isLoading, so automatic reloads run without blocking a
        // developer load.
        if(!isAutoLoad) {
            isLoading = true;
        }
        ComponentContext context = new ComponentContext();
        try {
            // Load the ad unit settings before the ad is loaded
            if (adFlow != null) {
                // Asks the unit settings manager to refresh this format and unit before the new
                // session is created.
                String unitIdValue = adFlow.getUnitId();
                int adFormatType = adFlow.getAdFormat();
                AdUnitSettingManager adUnitSettingHolder = AdUnitSettingHolder.manager;
                adUnitSettingHolder.checkUpdate(AdFormat.fromType(adFormatType), unitIdValue);
            }

            if(!isAutoLoad){
                // Get ad from memory cache if available
                AdSession2 memoryCacheAdSession = findReadySession();
                // For developer loads, the ad of the newest ready session is passed into the new
                // context as memory_cache_ad. Automatic reloads skip this.
                if (memoryCacheAdSession != null && memoryCacheAdSession.flowManager != null) {
                    ComponentContext memoryCacheContext = memoryCacheAdSession.flowManager.context;
                    if (memoryCacheContext != null) {
                        context.put("memory_cache_ad", memoryCacheContext.get("current_ad"));
                    }
                }
            }

            // Each load gets a random session id. It is stored as adSessionId, and load_failed
            // events later read it back.
            String sessionId = UUID.randomUUID().toString();
            AdSession2 session = new AdSession2(this, sessionId);
            context.put("bidToken", bidToken);
            context.put("adSessionId", sessionId);
            context.put("loadStartTime", SystemClock.elapsedRealtime());
            // Starts as init. show and cleanQueue drop an unselectable session only once this
            // reads finish.
            context.put("load_campaign_status", "init");
            context.put("extraMap", extraMap);
            if(!TextUtils.isEmpty(mediation)){
                context.put("mediation", mediation);
            }
            context.put("is_auto_load", isAutoLoad);

            // Add session to the queue and attach the context
            sessionQueue.addFirst(session);
            // The session was pushed at the head so every scan prefers it. Its context is attached
            // after queueing and before startFlow.
            session.flowManager.context = context;
            context.flow = session.flowManager;
            session.flowManager.defaultAdModel = adFlow;

            // Start the flow
            session.flowManager.startFlow();
            // Developer loads were already tracked by trackLoadEvent, so only automatic reloads
            // send their load event here, after the flow has started.
            if(isAutoLoad){
                trackLoad(context);
            }
        } catch (Exception e) {
            VallaniaLog.log(AdLogEvent.CUSTOM, LogFormatter.format("    >> [AdController] loadAd Failed: ", e));
        }
    }

    public final void trackLoad(ComponentContext context) {
        // Load event for automatic reloads. It carries the new session's context and is_dev_call
        // false.
        TrackEvent event = new TrackEvent("load", context);
        if(adFlow != null){
            event.adUnitId = adFlow.getUnitId();
        }
        TrackManager.getInstance().track(event.addData("unit_id", ids == null ? "" : ids.getUnitId())
                .addData("is_dev_call", false));
    }

    /* ---------------------- Flow Operations ---------------------- */


    /**
     * Convert AdResponse to AdSession2
     * @param response The AdResponse to convert
     * @param recoverySource The recovery scene
     * @return AdSession2 object or null if conversion fails
     */
    public final AdSession2 convertResponseToSession(AdResponse response, String recoverySource) {
        // Returns null for a null response, and also for any exception during construction.
        if (response == null) {
            return null;
        }

        try {
            // Create new session
            String sessionId;
            // Reuses the load session id stored with the response when there is one, so the
            // rebuilt session keeps that id; otherwise a random one is made.
            String loadSessionId = response.getLoadSessionId();
            if(!TextUtils.isEmpty(loadSessionId)){
                sessionId = loadSessionId;
            }else{
                sessionId = UUID.randomUUID().toString();
            }
            AdSession2 session = new AdSession2(this, sessionId);
            ComponentContext context = new ComponentContext();
            // Put the AdResponse directly into the shared data map
            context.put("cached_ad_response", response);
            context.put("adSessionId", session.sessionId);
            context.put("loadStartTime", SystemClock.elapsedRealtime());
            // Polling ads are marked as auto-loaded
            if (response.getPolling() == 1) {
                // Only a polling value of 1 marks the session as automatic. Other responses leave
                // is_auto_load unset, and handleLoadSuccess then skips the listener.
                context.put("is_auto_load", true);
            }
            
            // Marked finish at once because the ad is already present. If it later cannot be
            // selected, show and cleanQueue drop it.
            context.put("load_campaign_status", "finish");
            context.put("recovered_from_database", true); // Mark as recovered from database
            context.put("is_hb", response.isHB());

            // Add recovery metadata
            context.put("recovery_scene", recoverySource);
            context.put("recovery_time", System.currentTimeMillis());
            context.put("ad_source", "database_recovery");

            session.flowManager.context = context;
            context.flow = session.flowManager;
            session.flowManager.defaultAdModel = adFlow;
            // This path sets adCallbacks and the counter on the flow manager itself, taking the
            // counter from the controller's current priority.
            session.flowManager.adCallbacks = this;
            session.flowManager.counter = priority;

            VallaniaLog.log(AdLogEvent.CUSTOM, "Successfully converted AdResponse to AdSession: " + session.sessionId);
            return session;
        } catch (Exception e) {
            VallaniaLog.log(AdLogEvent.CUSTOM, "Failed to convert AdResponse to AdSession", e);
            return null;
        }
    }

    /**
     * Add session to queue tail
     * @param session The session to add
     */
    public final void addRecoveredSession(AdSession2 session) {
        // Appended at the tail, so sessions from fresh loads at the head are still preferred by
        // isReady and show.
        sessionQueue.addLast(session);
        VallaniaLog.log(AdLogEvent.CUSTOM, "    >> [AdController] Added recovered session to queue tail: " + session.sessionId);
    }

    public final boolean hasResponseId(String responseId) {
        // Null or empty ids never match. Otherwise returns true when any queued session with a
        // flow context has an available ad with exactly this id.
        if (TextUtils.isEmpty(responseId)) {
            return false;
        }
        for (AdSession2 session : sessionQueue) {
            if (session == null || session.flowManager == null || session.flowManager.context == null) {
                continue;
            }
            AdResponse response = AdReadyUtil.getAvailableAd(session);
            if (response != null && TextUtils.equals(response.getId(), responseId)) {
                return true;
            }
        }
        return false;
    }
    
    public final void setPriority(int priority) {
        // Keeps the value for sessions converted later, and updates the counter of every queued
        // session whose flow manager is set.
        this.priority = priority;
        for (AdSession2 session: sessionQueue){
            if (session.flowManager != null) {
                session.flowManager.counter = priority;
            }
        }
    }
    
}
