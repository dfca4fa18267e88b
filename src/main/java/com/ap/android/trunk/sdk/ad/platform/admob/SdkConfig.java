/*
 * Describes this ad platform to the host: the ad classes it supplies, and a platform name and
 * version given as decoded strings. It also supplies a DynamicConfig that gives its own decoded
 * version name and a type of 1, and takes its platform name from this provider.
 */
package com.ap.android.trunk.sdk.ad.platform.admob;

import androidx.annotation.Keep;

import com.ap.android.trunk.sdk.ad.base.ADPlatformInfoProvider;
import com.ap.android.trunk.sdk.others.codec.StringDecoder;
import com.ap.android.trunk.sdk.others.config.DynamicConfig;
import com.ap.android.trunk.sdk.others.config.DynamicConfigImpl;

@Keep
public class SdkConfig extends ADPlatformInfoProvider {

    @Override
    public Class<?>[] getClasses() {
        // Five ad classes are listed, and the host gets them in this order.
        return new Class<?>[] {
                VideoAd.class,
                Interstitial.class,
                BannerAd.class,
                SplashAD.class,
                NativeAD.class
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

    @Override
    public DynamicConfig getDynamicConfig() {
        return new DynamicConfigImpl() {
            @Override
            public String getVersionName() {
                return StringDecoder.decode(new byte[]{}, new byte[]{});
            }

            @Override
            public int getType() {
                return 1;
            }

            @Override
            public String getPlatformName() {
                // Delegates so that the dynamic config and the provider always report the same
                // platform name.
                return SdkConfig.this.getPlatformName();
            }
        };
    }
}
