package com.ap.android.trunk.sdk.ad.nativ;

import androidx.annotation.Keep;

/**
 * 自渲染视频广告的播放控制器（平台或 API 广告实现）
 */
@Keep
public interface APNativeVideoController {
}
