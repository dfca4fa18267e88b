/*
 * Supplies the Pangle ad platform's details through ADPlatformInfoProvider overrides: the ad
 * classes it provides, its platform name, its version name and a DynamicConfig. Most values come
 * from StringDecoder calls, and the DynamicConfig carries the fixed version code 4403. The
 * DynamicConfig's platformName calls back into getPlatformName, so both report the same name.
 */
package com.ap.android.trunk.sdk.ad.platform.pangle;

import androidx.annotation.Keep;

import com.ap.android.trunk.sdk.ad.base.ADPlatformInfoProvider;
import com.ap.android.trunk.sdk.core.utils.StringUtils;
import com.ap.android.trunk.sdk.others.config.DynamicConfig;
import com.ap.android.trunk.sdk.others.strings.StringDecoder;

@Keep
public class SdkConfig extends ADPlatformInfoProvider {

    @Override
    public Class<?>[] getClasses() {
        // Five classes in total: splash, banner, interstitial, native and video, with a new array
        // built on every call.
        return new Class<?>[]{PangleSplashAd.class, PangleBannerAd.class, PangleInterstitialAd.class, PangleNativeAd.class, PangleVideoAd.class};
    }

    @Override
    public String getPlatformName() {
        // Unlike the other getters in these configs, the decoded text is also run through
        // base64Decode before it is returned.
        return StringUtils.base64Decode(StringDecoder.decode(new byte[] {}, new byte[] {}));
    }

    @Override
    public DynamicConfig getDynamicConfig() {
        // Each call creates a new anonymous DynamicConfig, so callers never share one instance.
        return new DynamicConfig() {
            @Override
            public String platformName() {
                return SdkConfig.this.getPlatformName();
            }

            @Override
            public int versionCode() {
                return 4403;
            }

            @Override
            public String sdkClassName() {
                return StringDecoder.decode(new byte[] {}, new byte[] {});
            }

            @Override
            public String downloadUrl() {
                return StringDecoder.decode(new byte[] {}, new byte[] {});
            }

            @Override
            public String downloadDigest() {
                return StringDecoder.decode(new byte[] {}, new byte[] {});
            }
        };
    }

    @Override
    public String getVersionName() {
        return StringDecoder.decode(new byte[] {}, new byte[] {});
    }
}
