/*
 * execute dispatches on the method name, writes a log line and always reports a boolean to the
 * callback. toJson flattens a TrackEvent by reflection, so the collect line carries every
 * populated public field.
 */
package com.vallania.sdk.flow.api;

import com.vallania.sdk.base.common.logging.VallaniaLog;
import com.vallania.sdk.flow.context.ComponentContext;
import com.vallania.sdk.flow.model.ComponentEvent;
import com.vallania.sdk.track.TrackEvent;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Map;

import org.json.JSONObject;

/**
 * "Logging" provider: "collect" writes a tracking event as one JSON line through VallaniaLog;
 * "log" writes the argument as text. The callback gets true when the line was written.
 */
public class LoggingApiProvider implements ApiProvider {

    @Override
    public void execute(String method, Object arg, ComponentEvent event, ComponentContext context, boolean async, ApiResultCallback callback) {
        boolean written = false;
        try {
            // collect needs a TrackEvent; with any other argument it falls to the unknown-method
            // branch.
            if ("collect".equals(method) && arg instanceof TrackEvent) {
                VallaniaLog.log(VallaniaLog.SdkLogEvent.DEVELOP, "collect " + toJson((TrackEvent) arg));
                written = true;
            } else if ("log".equals(method)) {
                VallaniaLog.log(VallaniaLog.SdkLogEvent.CUSTOM, String.valueOf(arg));
                written = true;
            } else {
                VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM, "LoggingApiProvider Unknown method: " + method);
            }
        } catch (Exception e) {
            VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM_WITH_THROWABLE, "LoggingApiProvider " + method + " failed", e);
        }
        // The result is false when the method was unknown or logging threw.
        if (callback != null) {
            callback.onResult(written);
        }
    }

    /**
     * Every public instance field of the event that is set; the data maps become nested objects.
     */
    public static JSONObject toJson(TrackEvent event) throws Exception {
        JSONObject json = new JSONObject();
        // getFields returns public fields, inherited ones included, so a new public field on
        // TrackEvent appears in the output without changes here.
        for (Field field : TrackEvent.class.getFields()) {
            if (Modifier.isStatic(field.getModifiers())) continue;
            Object value = field.get(event);
            if (value instanceof Map) {
                // Empty maps are dropped rather than written as {}.
                if (((Map<?, ?>) value).isEmpty()) continue;
                value = new JSONObject((Map<?, ?>) value);
            }
            // Null fields are left out, so the JSON holds only keys that carry a value.
            if (value != null) {
                json.put(field.getName(), value);
            }
        }
        return json;
    }
}
