/*
 * Describes a platform with five adapter classes. Its DynamicConfig extends DynamicConfigImpl and
 * overrides only address and platformName, so the remaining fields keep that base class's values.
 * The address is a decoded string passed through CoreUtils.splicing. getVersionName returns a
 * decoded string rather than being derived from versionCode.
 */
package com.ap.android.trunk.sdk.ad.platform.dsp;

import androidx.annotation.Keep;

import com.ap.android.trunk.sdk.ad.base.ADPlatformInfoProvider;
import com.ap.android.trunk.sdk.core.utils.CoreUtils;
import com.ap.android.trunk.sdk.others.config.DynamicConfig;
import com.ap.android.trunk.sdk.others.config.DynamicConfigImpl;
import com.ap.android.trunk.sdk.others.strings.StringDecoder;

@Keep
public class SdkConfig extends ADPlatformInfoProvider {
    // 返回本平台的适配器 class 集合
    @Override
    public Class<?>[] getClasses() {
        return new Class<?>[] {
            SplashAd.class,
            NativeAd.class,
            InterstitialAd.class,
            BannerAd.class,
            RewardVideoAd.class,
        };
    }

    @Override
    public DynamicConfig getDynamicConfig() {
        // Created anew on each call; every address() call decodes and splices again.
        return new DynamicConfigImpl() {
            @Override
            public final String address() {
                return CoreUtils.splicing(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public final String platformName() {
                return getPlatformName();
            }
        };
    }

    @Override
    public String getPlatformName() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public String getVersionName() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
