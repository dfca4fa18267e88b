package com.ap.android.trunk.sdk.tick.bridge;

import androidx.annotation.Keep;

import java.io.File;

@Keep
public interface SmallFileLoadListener {
    void failed(String msg);

    void success(File file);
}
