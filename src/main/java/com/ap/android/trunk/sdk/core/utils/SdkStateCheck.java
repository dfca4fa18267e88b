/*
 * Checks whether SDK work should be skipped.
 */
package com.ap.android.trunk.sdk.core.utils;

import com.ap.android.trunk.sdk.core.APCore;
import com.ap.android.trunk.sdk.core.utils.config.APConfigManager;

/**
 * SDK 不可用：还没有 Context（没有初始化），或配置关闭了 SDK。
 */
public class SdkStateCheck {

    public static boolean isDisabled() {
        // The Context check comes first, so the config manager is not consulted before
        // initialization.
        return APCore.getContext() == null || APConfigManager.getInstance().getSdkConfig().isDisabled();
    }
}
