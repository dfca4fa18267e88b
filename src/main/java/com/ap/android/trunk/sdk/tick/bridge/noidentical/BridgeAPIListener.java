/*
 * Adapts a RequestCallback to a VolleyListener. Lifecycle calls pass straight through, a success
 * map becomes JSON text, and a failure becomes one error string. A null listener makes every call
 * a no-op.
 */
package com.ap.android.trunk.sdk.tick.bridge.noidentical;

import androidx.annotation.Keep;

import com.ap.android.trunk.sdk.others.net.RequestCallback;
import com.ap.android.trunk.sdk.tick.bridge.VolleyListener;

import org.json.JSONObject;

import java.util.Map;

/**
 * 把 SDK 接口请求的结果交给插件的 VolleyListener（应答转成 JSON 文本）。
 */
@Keep
public class BridgeAPIListener implements RequestCallback {
    private final VolleyListener listener;

    public BridgeAPIListener(VolleyListener listener) {
        this.listener = listener;
    }

    @Override
    public void before() {
        if (listener != null) {
            listener.before();
        }
    }

    @Override
    public void after() {
        if (listener != null) {
            listener.after();
        }
    }

    @Override
    public void cancel() {
        if (listener != null) {
            listener.cancel();
        }
    }

    @Override
    public void success(Map<String, Object> map) {
        if (listener != null) {
            // Each map entry becomes a key of one JSON object, which is sent as text.
            listener.success(new JSONObject(map).toString());
        }
    }

    @Override
    public void fail(int code, String message) {
        if (listener != null) {
            // Code and message are joined with a colon: 404 and "not found" give "404: not found".
            listener.error(code + ": " + message);
        }
    }
}
