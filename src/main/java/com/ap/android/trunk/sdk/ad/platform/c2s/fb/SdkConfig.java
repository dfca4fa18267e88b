/*
 * Describes one ad platform to the base provider: getClasses lists its eight adapter classes, and
 * getDynamicConfig builds a config whose platformName reads back getPlatformName. getVersionName
 * is derived from that config, so the reported version is the versionCode written as decimal text.
 * The package prefix and platform name are decoded once, at class load, into static constants and
 * reused after that.
 */
package com.ap.android.trunk.sdk.ad.platform.c2s.fb;

import androidx.annotation.Keep;

import com.ap.android.trunk.sdk.ad.base.ADPlatformInfoProvider;
import com.ap.android.trunk.sdk.others.config.DynamicConfig;
import com.ap.android.trunk.sdk.others.strings.StringDecoder;

@Keep
public class SdkConfig extends ADPlatformInfoProvider {
    /**
     * 包名前缀
     */
    public final static String PKG_PREFIX = StringDecoder.decode(new byte[]{}, new byte[]{});

    private final static String PLATFORM_NAME = StringDecoder.decode(new byte[]{}, new byte[]{});

    // 在名称前加上 pkg prefix
    public final static String prefixApped(String originalClassName) {
        return PKG_PREFIX + originalClassName;
    }

    // 返回本平台的适配器 class 集合
    @Override
    public Class<?>[] getClasses() {
        return new Class<?>[] {
            BannerAd.class,
            InterstitialAd.class,
            NativeAd.class,
            SplashAd.class,
            RewardVideoAd.class,
            NativeExpressAd.class,
            FullScreenVideoAd.class,
            DrawAd.class,
        };
    }

    @Override
    public DynamicConfig getDynamicConfig() {
        // A new anonymous instance is built on every call, including each call to getVersionName.
        return new DynamicConfig() {
            @Override
            public final int versionCode() {
                // Version code 1, which getVersionName turns into the string 1.
                return 0x1;
            }

            @Override
            public final String address() {
                return Addresses.DEFAULT;
            }

            @Override
            public final String platformName() {
                return getPlatformName();
            }

            @Override
            public final String extra() {
                return "";
            }

            @Override
            public final String label() {
                return StringDecoder.decode(new byte[]{}, new byte[]{});
            }
        };
    }

    @Override
    public String getPlatformName() {
        return PLATFORM_NAME;
    }

    @Override
    public String getVersionName() {
        return getDynamicConfig().versionCode() + "";
    }
}
