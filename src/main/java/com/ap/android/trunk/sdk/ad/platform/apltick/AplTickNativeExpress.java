package com.ap.android.trunk.sdk.ad.platform.apltick;

import androidx.annotation.Keep;

import com.ap.android.trunk.sdk.ad.platform.NotBundled;
import com.ap.android.trunk.sdk.others.annotation.PrimaryPlatform;

/**
 * apltick 横幅（主要位置）：该平台 SDK 未随包提供，加载时报告失败
 */
@Keep
@PrimaryPlatform
public class AplTickNativeExpress extends NotBundled.Banner {
}
