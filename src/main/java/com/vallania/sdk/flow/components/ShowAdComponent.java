/*
 * Launches the ad activity and drives the show scene from that activity's lifecycle. execute takes
 * a new broadcast id, starts AdActivity with it, publishes the id and a ViewControlApiProvider in
 * the shared context, and registers a lifecycle receiver with this component as listener.
 * onCreated then publishes the registered activity, tracks render_success, sets up the OM SDK
 * provider and either routes by ad type to a template scene or finishes the flow. onStarted and
 * onResumed record the start times that the duration events read, and onDestroyed reports
 * onAdClose, unregisters the receiver, tracks teardown and clears the context entries.
 */
package com.vallania.sdk.flow.components;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.SystemClock;
import android.text.TextUtils;

import com.vallania.sdk.base.common.AppContextHolder;
import com.vallania.sdk.base.common.logging.VallaniaLog;
import com.vallania.sdk.base.network.AdResponse;
import com.vallania.sdk.flow.api.OMSDKApiProvider;
import com.vallania.sdk.flow.api.ViewControlApiProvider;
import com.vallania.sdk.flow.context.ComponentContext;
import com.vallania.sdk.flow.executor.MainThreadCallback;
import com.vallania.sdk.flow.model.ComponentError;
import com.vallania.sdk.track.TrackEvent;
import com.vallania.sdk.track.TrackManager;

import org.json.JSONObject;

@SceneComponent("show_scene")
public class ShowAdComponent extends BaseComponent implements AdActivityLifecycleReceiver.Listener{
    public ComponentContext flowContext;
    public OMSDKApiProvider omSdkProvider;
    /**
     * Elapsed-realtime milliseconds at the latest resume; onStopped reports the time since then,
     * and if no resume has happened yet it stays 0, so the duration equals the time since boot.
     */
    public long stayStartTime;
    public AdActivityLifecycleReceiver lifecycleReceiver;
    /**
     * Ties this scene to one activity instance; EndCardComponent2 reads it back from context under
     * broadcast_id to register its own receiver.
     */
    public long broadcastId;
    public String adType;
    public AdResponse adResponse;
    /**
     * Elapsed-realtime milliseconds at onStarted, used for the web_duration_stay event.
     */
    public long showStartTime;
    public MainThreadCallback executorCallback;
    @Override
    public void execute(ComponentContext context, MainThreadCallback callback, JSONObject parameters) {
        try {
            this.flowContext = context;
            this.parameters = parameters;
            this.executorCallback = callback;
            VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM, "    >> [ShowAdComponent] start");
            Context ctx = AppContextHolder.getInstance().getContext();
            if (flowContext != null) {
                // incrementAndGet gives each show a fresh id: if the counter holds 4, this show
                // uses 5, both in the intent extra broadcastIdentifier and in context.
                broadcastId = AdActivityRegistry.idCounter.incrementAndGet();
                flowContext.put("broadcast_id", broadcastId);
                try {
                    Intent intent = new Intent(ctx, AdActivity.class);
                    // Lets startActivity work even when ctx is not an Activity Context, which
                    // Android requires for launches from such a Context.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("broadcastIdentifier", broadcastId);
                    // A launch failure is logged and passed on, so the outer handler reports the
                    // error and ends the flow.
                    ctx.startActivity(intent);
                } catch (Exception  e) {
                    VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM,"    >> [ShowAdComponent]  startActivity Failed: " + e);
                    throw e;
                }
                // Created before the activity exists so that later components, such as
                // EndCardComponent2.registerControlView, find it under view_control.
                ViewControlApiProvider viewControlApiProvider = new ViewControlApiProvider();
                if (flowContext != null) {
                    flowContext.put("view_control", viewControlApiProvider);
                }
                lifecycleReceiver = new AdActivityLifecycleReceiver(broadcastId, this);
                lifecycleReceiver.register(lifecycleReceiver, ctx);
            }

        } catch (Exception e) {
            // 核心流程异常，通过 finish(false) 中止流程
            VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM_WITH_THROWABLE,"Failed to show ad", e);

            // A failure both notifies the host through onShowError with SHOW_FAILED_DISPLAY_FAILED
            // and finishes the flow with SHOW_FAILED_INTERNAL_ERROR; without a context only the
            // finish happens.
            if (flowContext != null) {
                flowContext.flow.sendCallback("onShowError", ComponentError.createCustomInternalMsg(ComponentError.SHOW_FAILED_DISPLAY_FAILED, "showAdComponent execute failed to show ad errorInfo:" + e.getMessage()));
            }

            finish(callback, false, ComponentError.createCustomInternalMsg(ComponentError.SHOW_FAILED_INTERNAL_ERROR, "showAdComponent execute failed to show ad errorInfo:" + e.getMessage()), flowContext);
        }
    }

    @Override
    public void onResumed() {
        stayStartTime = SystemClock.elapsedRealtime();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {

    }

    public void trackDestroyEvents(ComponentContext context) {
        // adType is non-empty only when onCreated found an adResponse, so isMraid has an object to
        // read. Example: started at 10000 ms and destroyed at 25000 ms gives a duration of 15000.
        if (!TextUtils.isEmpty(adType) && adType.equals("interstitial-banner")) {
            TrackEvent event = new TrackEvent("web_recycle_done", context)
                    .addData("web_load_type", adResponse.isMraid() ? "mraid" : "html");
            TrackManager.getInstance().track(event);

            TrackEvent webTrackEvent = new TrackEvent("web_duration_stay", context)
                    .addData("web_load_type", adResponse.isMraid() ? "mraid" : "html")
                    .addData("duration", (Object) (SystemClock.elapsedRealtime() - showStartTime));
            TrackManager.getInstance().track(webTrackEvent);
        }

        // Tracked for every ad type, with the wall-clock destroy time.
        TrackEvent event = new TrackEvent("2000151", context)
                .addData("native_view_destroy_time", (Object) System.currentTimeMillis());
        TrackManager.getInstance().track(event);

    }

    @Override
    public void onStarted() {
        showStartTime = SystemClock.elapsedRealtime();
    }

    @Override
    public void onStopped() {
        TrackEvent event = new TrackEvent("ad_duration_stay", flowContext)
                .addData("duration", (Object) (SystemClock.elapsedRealtime() - stayStartTime));
        TrackManager.getInstance().track(event);
    }

    @Override
    public void onPaused() {
    }

    @Override
    public void onDestroyed() {
        try {
            if (flowContext != null) {
                // Host listeners hear onAdClose first. The receiver is then unregistered before
                // teardown tracking and cleanup; any exception is logged and skips the remaining
                // steps.
                flowContext.flow.sendCallback("onAdClose", null);
            }
            if (lifecycleReceiver != null) {
                lifecycleReceiver.unregister(lifecycleReceiver);
                lifecycleReceiver = null;
            }
            trackDestroyEvents(flowContext);
            cleanup(flowContext);
        } catch (Exception e) {
            VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM,"    >> [ShowAdComponent]  onDestroyed Failed: " + e);
        }
    }

    /**
     * Destroys the OM SDK provider from the passed context and the view control from flowContext,
     * then removes activity, om_sdk and view_control, so later lookups see null; an OM SDK destroy
     * error is swallowed so the view control is still destroyed.
     */
    public void cleanup(ComponentContext context) {
        if (context != null) {
            try {
                OMSDKApiProvider omSDKApiProvider = (OMSDKApiProvider) context.get("om_sdk");
                if (omSDKApiProvider != null) {
                    omSDKApiProvider.execute("destroy", null, null, context, false, null);
                }
            } catch (Exception e) {

            }
        }

        if (flowContext != null) {
            ViewControlApiProvider viewControlApiProvider = (ViewControlApiProvider)flowContext.get("view_control");
            if (viewControlApiProvider != null) {
                viewControlApiProvider.execute("destroy", null, null, null, false, null);
            }
        }

        VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM,"    >> [AdActivity] onDestroy");

        if (context != null) {
            context.remove("activity");
            context.remove("om_sdk");
            context.remove("view_control");
        }
    }

    @Override
    public void onCreated() {
        try {
            // Looks up the activity registered under this show's id; a finishing one is dropped
            // from the registry and not published to context.
            long currentId = broadcastId;
            Activity act = (Activity) AdActivityRegistry.activities.get(currentId);
            if (act != null && act.isFinishing()) {
                act = null;
                AdActivityRegistry.activities.remove(currentId);
            }

            if (flowContext != null && act != null) {
                flowContext.put("activity", act);
            }

            TrackEvent event = new TrackEvent("render_success", flowContext);
            TrackManager.getInstance().track(event);

            VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM,"    >> [ShowAdComponent] success");
            adResponse = (AdResponse) flowContext.get("show_ad");
            AdResponse finalAdObject = adResponse;
            // A missing show_ad leaves adType empty, so the scene finishes the flow below.
            if (adResponse != null) {
                // Marks the ad with status 2 once its activity has been created.
                adResponse.setStatus(2);
            }

            // Reused if onCreated runs again, so one provider serves the whole show.
            if (omSdkProvider == null) {
                omSdkProvider = new OMSDKApiProvider();
            }

            if (flowContext != null) {
                flowContext.put("om_sdk", omSdkProvider);
            }

            if (finalAdObject != null) {
                omSdkProvider.execute("init", finalAdObject, null, null, false, null);
            }
            adType = adResponse != null ? adResponse.getAdType() : null;

            // interstitial-banner routes to template_banner, while interstitial-video and reward
            // both route to template_play; these branches leave the flow running, and any other or
            // empty type finishes it as a success.
            if (flowContext != null && !TextUtils.isEmpty(adType)) {
                if ("interstitial-banner".equals(adType)) {
                    if (flowContext.flow != null) {
                        flowContext.flow.executeSceneById("template_banner");
                    }
                    VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM,"    >> [ShowAdComponent] router--》template_banner");
                } else if ("interstitial-video".equals(adType)) {
                    if (flowContext.flow != null) {
                        flowContext.flow.executeSceneById("template_play");
                    }
                    VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM,"    >> [ShowAdComponent] router--》template_play");
                } else if ("reward".equals(adType)) {
                    if (flowContext.flow != null) {
                        flowContext.flow.executeSceneById("template_play");
                    }
                    VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM,"    >> [ShowAdComponent] router--》template_play");
                } else {
                    finish(executorCallback, true, null, flowContext);
                }
            } else {
                finish(executorCallback, true, null, flowContext);
            }
        } catch (Exception e) {
            // Exceptions here are only logged; the flow is neither finished nor routed.
            VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM,"    >> [ShowAdComponent]  onCreated Failed: " + e);
        }

    }

    public interface ShowListener {}
}
