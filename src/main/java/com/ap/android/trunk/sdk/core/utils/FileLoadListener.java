package com.ap.android.trunk.sdk.core.utils;

public interface FileLoadListener {
    void onStsrt();

    void onProgress(int finished, int total, int percentage);

    void onResumed();

    void onFinished();

    void onFailed();
}
