/*
 * Describes the Google Ad Manager platform to the SDK: its name, its version, the ad wrapper
 * classes it offers and a dynamic config descriptor that reuses the same platform name.
 */
package com.ap.android.trunk.sdk.ad.platform.gam;

import androidx.annotation.Keep;

import com.ap.android.trunk.sdk.ad.base.ADPlatformInfoProvider;
import com.ap.android.trunk.sdk.others.config.DynamicConfig;
import com.ap.android.trunk.sdk.others.config.DynamicConfigImpl;
import com.ap.android.trunk.sdk.others.strings.StringDecoder;

@Keep
public class SdkConfig extends ADPlatformInfoProvider {
    /**
     * @return 平台名
     */
    @Override
    public String getPlatformName() {
        return StringDecoder.decrypt(new byte[]{}, new byte[]{});
    }

    /**
     * @return 版本名
     */
    @Override
    public String getVersionName() {
        return StringDecoder.decrypt(new byte[]{}, new byte[]{});
    }

    /**
     * @return 支持的广告类型数组
     */
    @Override
    public Class<?>[] getClasses() {
        // Five wrapper classes are exposed, one for each supported ad form.
        return new Class<?>[]{VideoAd.class, // video
                Interstitial.class, // interstitial
                BannerAd.class, // banner
                SplashAD.class, // splash
                NativeAD.class,}; // native
    }

    /**
     * 动态配置信息。
     */
    @Override
    public DynamicConfig getDynamicConfig() {
        // The anonymous config delegates to the outer getPlatformName, so both report the same
        // name.
        return new DynamicConfigImpl() {
            @Override
            public final String getPlatformName() {
                return SdkConfig.this.getPlatformName();
            }

            @Override
            public final int getType() {
                return 1;
            }

            @Override
            public final String getConfigKey() {
                // The key under which this platform's dynamic config is looked up.
                return StringDecoder.decrypt(new byte[]{}, new byte[]{});
            }
        };
    }
}
