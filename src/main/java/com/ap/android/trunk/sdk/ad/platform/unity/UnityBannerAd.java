package com.ap.android.trunk.sdk.ad.platform.unity;

import androidx.annotation.Keep;

import com.ap.android.trunk.sdk.ad.platform.NotBundled;

/**
 * unity 横幅：该平台 SDK 未随包提供，加载时报告失败
 */
@Keep
public class UnityBannerAd extends NotBundled.Banner {
}
