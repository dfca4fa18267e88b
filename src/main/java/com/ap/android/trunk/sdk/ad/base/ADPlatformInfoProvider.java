/*
 * Abstract contract that each ad platform integration implements to report its classes, its
 * dynamic configuration, its platform name and its version name.
 */
package com.ap.android.trunk.sdk.ad.base;

import androidx.annotation.Keep;

import com.ap.android.trunk.sdk.others.config.DynamicConfig;

// 广告平台信息提供者
@Keep
public abstract class ADPlatformInfoProvider {
    public abstract Class<?>[] getClasses();

    public abstract DynamicConfig getDynamicConfig();

    public abstract String getPlatformName();

    public abstract String getVersionName();
}
