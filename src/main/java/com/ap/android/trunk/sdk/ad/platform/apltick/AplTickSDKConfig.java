/*
 * Describes the AplTick platform to the SDK: a decoded platform name, a version name taken from
 * the dynamic config's version code, and a dynamic config with a decoded source URL and entry name
 * and an empty checksum. getClasses lists the eight adapter classes this platform supplies. Two
 * public constants hold decoded class names for the native ad and its listener.
 */
package com.ap.android.trunk.sdk.ad.platform.apltick;

import androidx.annotation.Keep;

import com.ap.android.trunk.sdk.ad.base.ADPlatformInfoProvider;
import com.ap.android.trunk.sdk.others.config.DynamicConfig;
import com.ap.android.trunk.sdk.others.strings.StringDecoder;

@Keep
public class AplTickSDKConfig extends ADPlatformInfoProvider {
    /**
     * Both class-name constants are decoded once, when this class is initialized.
     */
    public static final String APL_NATIVE_AD_CLASS = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String APL_NATIVE_AD_LISTENER_CLASS = StringDecoder.decode(new byte[]{}, new byte[]{});

    @Override
    public String getPlatformName() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public String getVersionName() {
        // The version name is the decimal text of the version code, so 2017 becomes "2017".
        String versionName = "";
        // Each call builds a new DynamicConfig just to read its version code.
        versionName += getDynamicConfig().getVersionCode();
        return versionName;
    }

    @Override
    public DynamicConfig getDynamicConfig() {
        // Implements DynamicConfig directly, unlike the ADX config, so it supplies getChecksum and
        // getEntryName itself.
        return new DynamicConfig() {
            @Override
            public final String getName() {
                return AplTickSDKConfig.this.getPlatformName();
            }

            @Override
            public final int getVersionCode() {
                // Also the source of getVersionName, so changing this number changes the reported
                // version name too.
                return 2017;
            }

            @Override
            public final String getSourceUrl() {
                return StringDecoder.decode(new byte[]{}, new byte[]{});
            }

            @Override
            public final String getChecksum() {
                // The checksum is always empty.
                return "";
            }

            @Override
            public final String getEntryName() {
                return StringDecoder.decode(new byte[]{}, new byte[]{});
            }
        };
    }

    @Override
    public Class<?>[] getClasses() {
        // Each call builds a new array of eight adapter classes; it adds native express,
        // incentivized and full-screen formats to the five that ADX offers.
        return new Class<?>[]{
                AplTickSplash.class,
                AplTickBanner.class,
                AplTickInterstitial.class,
                AplTickNative.class,
                AplTickVideo.class,
                AplTickNativeExpress.class,
                AplTickIncentivized.class,
                AplTickFullScreen.class
        };
    }
}
