package com.ap.android.trunk.sdk.others.config;

import androidx.annotation.Keep;

/**
 * 动态配置的默认实现，平台按需重写
 */
@Keep
public class DynamicConfigImpl implements DynamicConfig {
}
