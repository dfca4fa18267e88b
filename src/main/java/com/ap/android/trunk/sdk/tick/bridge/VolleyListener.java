package com.ap.android.trunk.sdk.tick.bridge;

import androidx.annotation.Keep;

@Keep
public interface VolleyListener {
    void before();

    void cancel();

    void error(String err);

    void success(String res);

    void after();
}
