/*
 * Builds TrackEvents from an event name plus the flow context and sends them through TrackManager.
 * execute serves flow expressions, while the static track and trigger methods let other code send
 * the same events directly. All paths meet in send, which reports a TrackingInfo carrying a sent
 * flag.
 */
package com.vallania.sdk.flow.api;

import com.vallania.sdk.base.common.logging.VallaniaLog;
import com.vallania.sdk.base.common.model.api.TrackingInfo;
import com.vallania.sdk.flow.context.ComponentContext;
import com.vallania.sdk.flow.model.ComponentEvent;
import com.vallania.sdk.track.TrackEvent;
import com.vallania.sdk.track.TrackManager;

/**
 * "Tracking" provider: sends a named ad tracking event ("trackAdImpression", "trackAdReward",
 * "trackEndCardImpression", a click name ...) with the flow context through TrackManager, and
 * answers a TrackingInfo with whether it went out.
 */
public class TrackingApiProvider implements ApiProvider {

    @Override
    public void execute(String method, Object arg, ComponentEvent event, ComponentContext context, boolean async, ApiResultCallback callback) {
        // The method name itself is the tracking event id.
        TrackEvent trackEvent = new TrackEvent(method, context);
        // A video_event param on the triggering event is copied into the tracked data as text.
        if (event != null && event.params.get("video_event") != null) {
            trackEvent.addData("video_event", String.valueOf(event.params.get("video_event")));
        }
        send(trackEvent, method, callback);
    }

    public static void track(String eventId, ComponentContext context) {
        track(eventId, context, null);
    }

    public static void track(String eventId, ComponentContext context, ApiResultCallback callback) {
        send(new TrackEvent(eventId, context), eventId, callback);
    }

    /**
     * Fire and forget.
     */
    public static void trigger(String eventId, ComponentContext context) {
        // Same as track without a callback.
        track(eventId, context, null);
    }

    public static void send(TrackEvent trackEvent, String eventId, ApiResultCallback callback) {
        boolean sent = false;
        try {
            TrackManager.getInstance().track(trackEvent);
            // sent only means TrackManager.track returned without throwing.
            sent = true;
        } catch (Exception e) {
            VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM_WITH_THROWABLE, "TrackingApiProvider " + eventId + " failed", e);
        }
        if (callback != null) {
            callback.onResult(new TrackingInfo(sent, eventId));
        }
    }
}
