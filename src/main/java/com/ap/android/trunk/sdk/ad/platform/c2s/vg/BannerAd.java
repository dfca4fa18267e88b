package com.ap.android.trunk.sdk.ad.platform.c2s.vg;

import androidx.annotation.Keep;

import com.ap.android.trunk.sdk.ad.platform.NotBundled;

/**
 * c2s/vg 横幅：该平台 SDK 未随包提供，加载时报告失败
 */
@Keep
public class BannerAd extends NotBundled.Banner {
}
