package com.ap.android.trunk.sdk.core.others;

import com.ap.android.trunk.sdk.core.APCore;

/**
 * SDK 是否已初始化成功（配置已拉取）。
 */
public class SdkStatusChecker {

    public static boolean isReady() {
        return APCore.getContext() != null && APCore.isInitialized();
    }
}
