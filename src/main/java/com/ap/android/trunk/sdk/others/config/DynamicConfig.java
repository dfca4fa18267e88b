package com.ap.android.trunk.sdk.others.config;

import androidx.annotation.Keep;

/**
 * 动态配置：一个平台或模块的 SDK 从哪里、以什么版本加载。
 * 各平台只重写自己用到的那几项，其余取默认值。
 */
@Keep
public interface DynamicConfig {

    /**
     * 判断 SDK 是否已可用的类名
     */
    default String getClassName() {
        return sdkClassName();
    }

    // admob, gam
    default String getPlatformName() {
        return platformName();
    }

    default String getVersionName() {
        return null;
    }

    default int getType() {
        return 0;
    }

    default String getConfigKey() {
        return configKey();
    }

    // adx, apltick
    default String getName() {
        return getPlatformName();
    }

    default int getVersionCode() {
        return versionCode();
    }

    default String getSourceUrl() {
        return address();
    }

    default String getChecksum() {
        return downloadDigest();
    }

    default String getEntryName() {
        return null;
    }

    // c2s, dsp, pangle, ra, tpntick, unity, uttick
    default String platformName() {
        return null;
    }

    default int versionCode() {
        return 0;
    }

    default String address() {
        return downloadUrl();
    }

    default String extra() {
        return null;
    }

    default String label() {
        return null;
    }

    default String sdkClassName() {
        return null;
    }

    default String downloadUrl() {
        return null;
    }

    default String downloadDigest() {
        return null;
    }

    // bees
    default int configType() {
        return getType();
    }

    default String configKey() {
        return null;
    }

    default String configDefault() {
        return null;
    }

    default String configValue() {
        return configDefault();
    }

    // tick 模块
    default String getUrl() {
        return getSourceUrl();
    }

    default int getVersion() {
        return getVersionCode();
    }

    default String getSavePath() {
        return null;
    }

    default String getFileName() {
        return null;
    }

    default String getModuleName() {
        return getName();
    }
}
