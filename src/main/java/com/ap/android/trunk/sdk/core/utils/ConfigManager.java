package com.ap.android.trunk.sdk.core.utils;

/**
 * 广告 id（插件桥接层以 getGAID 读取）。这里没有 Google Play 服务的广告 id 服务，值保持为空串。
 */
final class ConfigManager {
    private static final ConfigManager INSTANCE = new ConfigManager();

    volatile String configValue = "";

    static ConfigManager getInstance() {
        return INSTANCE;
    }
}
