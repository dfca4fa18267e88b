/*
 * loadAd, showAd and destroy run the ad's life, while setActivity and setDeepLinkTips give the
 * wrapper what it needs from its host.
 */
package com.ap.android.trunk.sdk.ad.base;

import android.app.Activity;

import androidx.annotation.Keep;

/**
 * 广告对象驱动 wrapper 的操作
 */
@Keep
public interface AdListener2<T extends WrapADListener> {
    void loadAd();

    void showAd();

    void destroy();

    void setActivity(Activity activity);

    void setDeepLinkTips(String tips);
}
