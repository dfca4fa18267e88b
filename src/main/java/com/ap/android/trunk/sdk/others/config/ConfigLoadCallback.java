package com.ap.android.trunk.sdk.others.config;

import androidx.annotation.Keep;

/**
 * 动态配置（SDK 或模块）加载结果回调
 */
@Keep
public interface ConfigLoadCallback {
    void onLoaded();

    void onLoadFailed(String msg);
}
