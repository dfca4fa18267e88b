package com.ap.android.trunk.sdk.ad.platform.apltick;

import androidx.annotation.Keep;

import com.ap.android.trunk.sdk.ad.platform.NotBundled;

/**
 * apltick 原生：该平台 SDK 未随包提供，加载时报告失败
 */
@Keep
public class AplTickNative extends NotBundled.Native {
}
