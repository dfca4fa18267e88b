/*
 * Receives a thread-pool result, builds an init request from it and the device info, and sends it
 * with a callback that can make the owning handler retry.
 */
package com.ap.android.trunk.sdk.core.utils;

import androidx.annotation.Nullable;

import com.ap.android.trunk.sdk.core.utils.pool.APThreadPool;
import com.ap.android.trunk.sdk.others.net.NetworkRequest;
import com.ap.android.trunk.sdk.others.strings.StringDecoder;

final class InitResultCallback implements APThreadPool.ResultCallback {
    /**
     * InitRetryCallback reaches this handler's message handler to schedule a retry.
     */
    final InitHandler handler;

    InitResultCallback(InitHandler handler) {
        this.handler = handler;
    }

    @Override
    public final void onResult(@Nullable Object o) {
        // The result is cast to String, so a non-null result of another type throws
        // ClassCastException here.
        sendInitRequest((String) o);
    }

    private void sendInitRequest(@Nullable String o) {
        // 请求
        NetworkRequest.request(StringDecoder.decode(new byte[]{}, new byte[]{}), EventParamsUtils.buildMap(new String[]{}, new Object[]{ValueStringifier.stringify(InitHandler.getPayload((String) o)), ValueStringifier.stringify(InitHandler.getDeviceInfo())}), new InitRetryCallback(this));
    }
}
