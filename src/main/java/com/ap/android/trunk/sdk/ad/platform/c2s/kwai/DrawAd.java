package com.ap.android.trunk.sdk.ad.platform.c2s.kwai;

import androidx.annotation.Keep;

import com.ap.android.trunk.sdk.ad.platform.NotBundled;
import com.ap.android.trunk.sdk.others.annotation.SecondaryPlatform;

/**
 * c2s/kwai 插屏（次要位置）：该平台 SDK 未随包提供，加载时报告失败
 */
@Keep
@SecondaryPlatform
public class DrawAd extends NotBundled.Interstitial {
}
