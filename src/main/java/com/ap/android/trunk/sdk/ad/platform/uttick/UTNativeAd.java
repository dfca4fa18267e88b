package com.ap.android.trunk.sdk.ad.platform.uttick;

import androidx.annotation.Keep;

import com.ap.android.trunk.sdk.ad.platform.NotBundled;

/**
 * uttick 原生：该平台 SDK 未随包提供，加载时报告失败
 */
@Keep
public class UTNativeAd extends NotBundled.Native {
}
