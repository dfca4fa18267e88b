package com.ap.android.trunk.sdk.others.net;

import androidx.annotation.Keep;

import java.util.Map;

/**
 * SDK 接口请求的回调，都在主线程：before，然后 success 或 fail，最后 after。
 */
@Keep
public interface RequestCallback {
    void before();

    void after();

    void cancel();

    void success(Map<String, Object> map);

    void fail(int code, String message);
}
