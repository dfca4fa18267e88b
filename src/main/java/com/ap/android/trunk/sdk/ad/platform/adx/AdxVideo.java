package com.ap.android.trunk.sdk.ad.platform.adx;

import androidx.annotation.Keep;

import com.ap.android.trunk.sdk.ad.platform.NotBundled;

/**
 * adx 激励视频：该平台 SDK 未随包提供，加载时报告失败
 */
@Keep
public class AdxVideo extends NotBundled.Video {
}
