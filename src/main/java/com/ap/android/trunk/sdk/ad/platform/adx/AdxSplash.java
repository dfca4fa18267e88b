package com.ap.android.trunk.sdk.ad.platform.adx;

import androidx.annotation.Keep;

import com.ap.android.trunk.sdk.ad.platform.NotBundled;

/**
 * adx 开屏：该平台 SDK 未随包提供，加载时报告失败
 */
@Keep
public class AdxSplash extends NotBundled.Splash {
}
