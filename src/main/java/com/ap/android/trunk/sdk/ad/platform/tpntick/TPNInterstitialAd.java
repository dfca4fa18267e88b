package com.ap.android.trunk.sdk.ad.platform.tpntick;

import androidx.annotation.Keep;

import com.ap.android.trunk.sdk.ad.platform.NotBundled;

/**
 * tpntick 插屏：该平台 SDK 未随包提供，加载时报告失败
 */
@Keep
public class TPNInterstitialAd extends NotBundled.Interstitial {
}
