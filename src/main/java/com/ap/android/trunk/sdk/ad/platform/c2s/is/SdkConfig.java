/*
 * Describes a platform that supplies two adapter classes, reward video and interstitial.
 * getDynamicConfig builds a new anonymous DynamicConfig on each call, and its platformName defers
 * to getPlatformName. getVersionName reads the versionCode back out of that config. The address,
 * label and platform name have no cached constants and are decoded again on every call.
 */
package com.ap.android.trunk.sdk.ad.platform.c2s.is;

import androidx.annotation.Keep;

import com.ap.android.trunk.sdk.ad.base.ADPlatformInfoProvider;
import com.ap.android.trunk.sdk.others.config.DynamicConfig;
import com.ap.android.trunk.sdk.others.strings.StringDecoder;

@Keep
public class SdkConfig extends ADPlatformInfoProvider {
    // 返回本平台的适配器 class 集合
    @Override
    public Class<?>[] getClasses() {
        return new Class<?>[] {
            RewardVideoAd.class,
            InterstitialAd.class,
        };
    }

    @Override
    public DynamicConfig getDynamicConfig() {
        return new DynamicConfig() {
            @Override
            public final int versionCode() {
                // 0x2f0 is 752 in decimal, so getVersionName returns the string 752.
                return 0x2f0;
            }

            @Override
            public final String address() {
                return StringDecoder.decode(new byte[]{}, new byte[]{});
            }

            @Override
            public final String platformName() {
                return getPlatformName();
            }

            @Override
            public final String extra() {
                // There is no extra data, and callers receive null here rather than an empty
                // string.
                return null;
            }

            @Override
            public final String label() {
                return StringDecoder.decode(new byte[]{}, new byte[]{});
            }
        };
    }

    @Override
    public String getPlatformName() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public String getVersionName() {
        return getDynamicConfig().versionCode() + "";
    }
}
