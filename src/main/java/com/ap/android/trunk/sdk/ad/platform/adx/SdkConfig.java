/*
 * Describes the ADX platform to the SDK: a decoded platform name and version, a dynamic config
 * with a fixed version code and a spliced source URL, and the adapter classes this platform
 * supplies. Those adapters cover splash, banner, interstitial, native and video ads.
 */
package com.ap.android.trunk.sdk.ad.platform.adx;

import androidx.annotation.Keep;

import com.ap.android.trunk.sdk.ad.base.ADPlatformInfoProvider;
import com.ap.android.trunk.sdk.core.utils.CoreUtils;
import com.ap.android.trunk.sdk.others.config.DynamicConfig;
import com.ap.android.trunk.sdk.others.config.DynamicConfigImpl;
import com.ap.android.trunk.sdk.others.strings.StringDecoder;

@Keep
public class SdkConfig extends ADPlatformInfoProvider {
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
            public final String getName() {
                // The config name reuses getPlatformName, so the two always match.
                return SdkConfig.this.getPlatformName();
            }

            @Override
            public final int getVersionCode() {
                // A fixed version code that is part of this platform's dynamic config.
                return 3;
            }

            @Override
            public final String getSourceUrl() {
                // The source URL is built by passing a decoded string through CoreUtils.splicing.
                return CoreUtils.splicing(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        };
    }

    @Override
    public Class<?>[] getClasses() {
        // Each call builds a new array holding the five ADX adapter classes.
        return new Class<?>[]{
                AdxSplash.class,
                AdxBanner.class,
                AdxInterstitial.class,
                AdxNativeAd.class,
                AdxVideo.class
        };
    }
}
