/*
 * Native ad that passes its type, app credentials and listener straight to APINativeCommon and
 * changes only getAdType, which always reports APIADLoader.APIType.DSP.
 */
package com.ap.android.trunk.sdk.ad.platform.dsp.fit;

import com.ap.android.trunk.sdk.ad.APAdType;
import com.ap.android.trunk.sdk.ad.api.APIADLoader;
import com.ap.android.trunk.sdk.ad.nativ.fit.APINativeCommon;
import com.ap.android.trunk.sdk.ad.nativ.fit.APNativeFitListener;

public class DspAPNative extends APINativeCommon {

    public DspAPNative(APAdType adType, String appId, String appKey, String appName,
                       APNativeFitListener listener) {
        super(adType, appId, appKey, appName, listener);
    }

    @Override
    public final APIADLoader.APIType getAdType() {
        return APIADLoader.APIType.DSP;
    }
}
