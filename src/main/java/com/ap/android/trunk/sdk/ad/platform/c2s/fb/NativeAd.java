package com.ap.android.trunk.sdk.ad.platform.c2s.fb;

import androidx.annotation.Keep;

import com.ap.android.trunk.sdk.ad.platform.NotBundled;

/**
 * c2s/fb 原生：该平台 SDK 未随包提供，加载时报告失败
 */
@Keep
public class NativeAd extends NotBundled.Native {
}
