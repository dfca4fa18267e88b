package com.ap.android.trunk.sdk.tick.bridge;

import androidx.annotation.Keep;

@Keep
public interface FileLoadListener {
    void onStsrt();

    void onProgress(int fileSize, int downloadSize, int speed);

    void onFinished();

    void onFailed();

    void onResumed();
}
