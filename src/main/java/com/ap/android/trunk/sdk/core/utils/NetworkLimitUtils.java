/*
 * Holds per-event-type block lists fetched from the server and answers whether an event may
 * proceed. requestLimitConfig posts the app id and event types, and on success copies only the
 * requested types into the shared limits map. isNetworkAvailable reads that map under its lock.
 * The map starts empty, so every event is allowed until a config arrives.
 */
package com.ap.android.trunk.sdk.core.utils;

import com.ap.android.trunk.sdk.others.net.NetworkRequest;
import com.ap.android.trunk.sdk.others.net.RequestCallback;
import com.ap.android.trunk.sdk.others.strings.StringDecoder;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

/**
 * 各事件类型的限制配置（从 SDK 的限制接口拉取，接口 key 为隐藏字符串）：被列入某事件类型的 id 不做该事件；
 * 没拉到配置时不限制。
 */
public class NetworkLimitUtils {
    /**
     * Key of the limit-config endpoint, passed straight to NetworkRequest.request.
     */
    private static final String API_LIMIT_CONFIG = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Event type mapped to the value returned by the server, guarded by its own monitor. Entries
     * are replaced, never removed.
     */
    private static final Map<String, Object> limits = new HashMap<>();

    public interface LimitConfigListener {
        void done();
    }

    /**
     * Returns false only when the value for eventType is a Collection holding appId or posId. For
     * example, with {"click":["a1"]}, ("a1","p1",…,"click") gives false, while event type "show"
     * gives true. Any other value type allows the event.
     */
    public static boolean isNetworkAvailable(String appId, String posId, String requestId, String eventType) {
        Object blocked;
        synchronized (limits) {
            blocked = limits.get(eventType);
        }
        if (blocked instanceof Collection) {
            Collection<?> ids = (Collection<?>) blocked;
            return !(ids.contains(appId) || ids.contains(posId));
        }
        return true;
    }

    public static void requestLimitConfig(String appId, final LimitConfigListener listener, final String... eventTypes) {
        Map<String, Object> body = new HashMap<>();
        body.put("limit_id", appId);
        // The event types are sent as JSON array text, for example ["click","show"].
        body.put("event_types", ValueStringifier.stringify(java.util.Arrays.asList(eventTypes)));
        NetworkRequest.request(API_LIMIT_CONFIG, body, new RequestCallback() {
            @Override
            public void before() {
            }

            @Override
            public void after() {
                if (listener != null) {
                    // done is called from after(), not from success(), so the listener does not
                    // depend on a config having arrived.
                    listener.done();
                }
            }

            @Override
            public void cancel() {
            }

            @Override
            public void success(Map<String, Object> map) {
                synchronized (limits) {
                    // Only the requested types are copied. A type missing from the response keeps
                    // its earlier value.
                    for (String type : eventTypes) {
                        if (map.containsKey(type)) {
                            limits.put(type, map.get(type));
                        }
                    }
                }
            }

            @Override
            public void fail(int code, String message) {
                LogUtils.w("NetworkLimitUtils", "limit config: " + code + ", " + message);
            }
        });
    }
}
