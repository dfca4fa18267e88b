package com.ap.android.trunk.sdk.tick.bridge;

import androidx.annotation.Keep;

@Keep
public interface ModuleLoadListener {
    void done();
}
