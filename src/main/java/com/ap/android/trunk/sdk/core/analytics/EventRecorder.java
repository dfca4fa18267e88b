package com.ap.android.trunk.sdk.core.analytics;

import androidx.annotation.Keep;

import java.util.HashMap;
import java.util.Map;

/**
 * 记录插件（tick）的事件与错误，并经 AnalyticsReporter 上报；show_number 时带上该事件的累计次数。
 */
@Keep
public class EventRecorder {
    private static final EventRecorder INSTANCE = new EventRecorder();
    private final Map<String, Integer> counts = new HashMap<>();

    public static EventRecorder getInstance() {
        return INSTANCE;
    }

    public void recordEvent(String appId, String eventName, String network, long eventType, boolean showNumber) {
        Map<String, Object> params = build(appId, network, eventType);
        if (showNumber) {
            params.put("number", count(eventName + '|' + network));
        }
        AnalyticsReporter.report(eventName, params);
    }

    public void recordError(String appId, String eventName, String network, long errorType) {
        Map<String, Object> params = build(appId, network, errorType);
        params.put("error", true);
        AnalyticsReporter.report(eventName, params);
    }

    private synchronized int count(String key) {
        Integer n = counts.get(key);
        n = n == null ? 1 : n + 1;
        counts.put(key, n);
        return n;
    }

    private static Map<String, Object> build(String appId, String network, long type) {
        Map<String, Object> params = new HashMap<>();
        params.put("tick_app_id", appId);
        params.put("network", network);
        params.put("type", type);
        return params;
    }
}
