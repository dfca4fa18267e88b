/*
 * Describes the platform to the ad framework. It supplies a version name and a platform name, each
 * decoded from byte arrays with StringDecoder at every call. It lists the four adapter classes:
 * rewarded video, interstitial, banner and splash. It also supplies a DynamicConfig entry for the
 * platform.
 */
package com.ap.android.trunk.sdk.ad.platform.bees;

import androidx.annotation.Keep;

import com.ap.android.trunk.sdk.ad.base.ADPlatformInfoProvider;
import com.ap.android.trunk.sdk.others.config.DynamicConfig;
import com.ap.android.trunk.sdk.others.strings.StringDecoder;

@Keep
public class SdkConfig extends ADPlatformInfoProvider {
    @Override
    public String getVersionName() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public String getPlatformName() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override public Class<?>[] getClasses() {
        return new Class[] {
                VideoAd.class,
                Interstitial.class,
                BannerAd.class,
                SplashAD.class
        };
    }

    @Override public DynamicConfig getDynamicConfig() {
        // Each call builds a new anonymous DynamicConfig. platformName delegates to the outer
        // getPlatformName, so both return the same decoded name.
        return new DynamicConfig() {

            @Override
            public String platformName() {
                return SdkConfig.this.getPlatformName();
            }

            @Override
            public int configType() {
                return 1;
            }

            @Override
            public String configKey() {
                return StringDecoder.decode(new byte[]{}, new byte[]{});
            }

            @Override
            public String configDefault() {
                // No default value is supplied; the key and value come from configKey and
                // configValue.
                return null;
            }

            @Override
            public String configValue() {
                return StringDecoder.decode(new byte[]{}, new byte[]{});
            }
        };
    }
}
