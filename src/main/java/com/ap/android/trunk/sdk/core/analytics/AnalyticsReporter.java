package com.ap.android.trunk.sdk.core.analytics;

import androidx.annotation.Keep;

import com.ap.android.trunk.sdk.core.APCore;
import com.ap.android.trunk.sdk.core.utils.LogUtils;
import com.ap.android.trunk.sdk.others.net.NetworkRequest;
import com.ap.android.trunk.sdk.others.net.RequestCallback;
import com.ap.android.trunk.sdk.others.strings.StringDecoder;

import java.util.HashMap;
import java.util.Map;

/**
 * 把事件上报到 SDK 的事件接口（接口 key 是隐藏字符串，地址由配置给出）。
 */
@Keep
public class AnalyticsReporter {
    private static final String TAG = "AnalyticsReporter";
    private static final String API_EVENT = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static void report(EventType type, Map<String, Object> params) {
        report(type.name().toLowerCase(), params);
    }

    public static void report(final String event, Map<String, Object> params) {
        Map<String, Object> body = new HashMap<>();
        if (params != null) {
            body.putAll(params);
        }
        body.put("event", event);
        body.put("app_id", APCore.getAppID());
        body.put("ts", System.currentTimeMillis());
        NetworkRequest.request(API_EVENT, body, new RequestCallback() {
            @Override
            public void before() {
            }

            @Override
            public void after() {
            }

            @Override
            public void cancel() {
            }

            @Override
            public void success(Map<String, Object> map) {
                LogUtils.d(TAG, "reported " + event);
            }

            @Override
            public void fail(int code, String message) {
                LogUtils.w(TAG, "report " + event + " failed: " + code + ", " + message);
            }
        });
    }
}
