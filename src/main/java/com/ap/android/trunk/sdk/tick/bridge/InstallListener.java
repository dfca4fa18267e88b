package com.ap.android.trunk.sdk.tick.bridge;

import androidx.annotation.Keep;

import java.io.File;

@Keep
public interface InstallListener {
    void onInstalled(File file);

    void onFailed(String tag, Throwable t);
}
