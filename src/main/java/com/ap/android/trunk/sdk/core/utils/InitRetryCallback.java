/*
 * Handles the init request's response: success is only logged, while failure is logged and posts a
 * delayed message to the owning InitHandler's message handler.
 */
package com.ap.android.trunk.sdk.core.utils;

import com.ap.android.trunk.sdk.others.net.RequestCallback;
import com.ap.android.trunk.sdk.others.strings.StringDecoder;

import java.util.Map;

final class InitRetryCallback implements RequestCallback {
    final InitResultCallback owner;

    InitRetryCallback(InitResultCallback owner) {
        this.owner = owner;
    }

    @Override
    public final void success(Map<String, Object> map) {
        LogUtils.d(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + map);
    }

    @Override
    public final void fail(int code, String message) {
        LogUtils.e(StringDecoder.decode(new byte[]{}, new byte[]{}), String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), code, message));
        scheduleRetry();
    }

    private void scheduleRetry() {
        LogUtils.e(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Posts message code 1 after 3000 ms, so each failure queues one more such message; what
        // InitHandler does with code 1 decides the retry.
        owner.handler.messageHandler.sendEmptyMessageDelayed(1, 3000L);
    }

    /**
     * The lifecycle hooks are left empty; only success and fail act.
     */
    @Override
    public final void before() {
    }

    @Override
    public final void after() {
    }

    @Override
    public final void cancel() {
    }
}
