/*
 * Supplies the Unity platform's banner, interstitial and video ad classes, its name, its version
 * name and a DynamicConfig. The DynamicConfig extends DynamicConfigImpl and overrides only
 * platformName, versionCode and sdkClassName. downloadUrl and downloadDigest keep whatever
 * DynamicConfigImpl provides.
 */
package com.ap.android.trunk.sdk.ad.platform.unity;

import androidx.annotation.Keep;

import com.ap.android.trunk.sdk.ad.base.ADPlatformInfoProvider;
import com.ap.android.trunk.sdk.others.config.DynamicConfig;
import com.ap.android.trunk.sdk.others.config.DynamicConfigImpl;
import com.ap.android.trunk.sdk.others.strings.StringDecoder;

@Keep
public class SdkConfig extends ADPlatformInfoProvider {

    @Override
    public Class<?>[] getClasses() {
        return new Class<?>[]{UnityBannerAd.class, UnityInterstitialAd.class, UnityVideoAd.class};
    }

    @Override
    public String getPlatformName() {
        return StringDecoder.decode(new byte[] {}, new byte[] {});
    }

    @Override
    public DynamicConfig getDynamicConfig() {
        // Subclasses DynamicConfigImpl rather than implementing DynamicConfig directly, so no
        // download URL or digest has to be given here.
        return new DynamicConfigImpl() {
            @Override
            public String platformName() {
                return SdkConfig.this.getPlatformName();
            }

            @Override
            public int versionCode() {
                return 441;
            }

            @Override
            public String sdkClassName() {
                return StringDecoder.decode(new byte[] {}, new byte[] {});
            }

        };
    }

    @Override
    public String getVersionName() {
        // This value is decoded on its own and not derived from versionCode 441, so the two are
        // updated independently.
        return StringDecoder.decode(new byte[] {}, new byte[] {});
    }
}
