/*
 * Reports how a platform SDK's setup ended; a failure carries an error text.
 */
package com.ap.android.trunk.sdk.ad.base;

import androidx.annotation.Keep;

/**
 * 平台 SDK 初始化结果
 */
@Keep
public interface InitCallback {
    void onInitSuccess();

    void onInitFailed(String error);
}
