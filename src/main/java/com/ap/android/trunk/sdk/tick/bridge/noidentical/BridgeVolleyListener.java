/*
 * Passes each VolleyHelper.Listener call unchanged to the wrapped VolleyListener, cancel included.
 * The plugin therefore sees the same before, success or error, after order that VolleyHelper
 * produces. A null listener is allowed and turns every call into a no-op.
 */
package com.ap.android.trunk.sdk.tick.bridge.noidentical;

import androidx.annotation.Keep;

import com.ap.android.trunk.sdk.others.net.VolleyHelper;
import com.ap.android.trunk.sdk.tick.bridge.VolleyListener;

/**
 * 把 VolleyHelper 的结果交给插件的 VolleyListener。
 */
@Keep
public class BridgeVolleyListener implements VolleyHelper.Listener {
    /**
     * May be null; every method checks it before forwarding.
     */
    private final VolleyListener listener;

    public BridgeVolleyListener(VolleyListener listener) {
        this.listener = listener;
    }

    @Override
    public void before() {
        if (listener != null) {
            listener.before();
        }
    }

    @Override
    public void success(String response) {
        if (listener != null) {
            listener.success(response);
        }
    }

    @Override
    public void error(String error) {
        if (listener != null) {
            listener.error(error);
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
}
