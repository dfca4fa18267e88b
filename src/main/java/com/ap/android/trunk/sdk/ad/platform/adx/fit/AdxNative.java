/*
 * Native fit ad for the ADX source: all loading and rendering comes from APINativeCommon, and this
 * subclass only passes its constructor arguments through and reports the ADX API type.
 */
package com.ap.android.trunk.sdk.ad.platform.adx.fit;

import com.ap.android.trunk.sdk.ad.APAdType;
import com.ap.android.trunk.sdk.ad.api.APIADLoader;
import com.ap.android.trunk.sdk.ad.nativ.fit.APINativeCommon;
import com.ap.android.trunk.sdk.ad.nativ.fit.APNativeFitListener;

public class AdxNative extends APINativeCommon {

    public AdxNative(APAdType adType, String placementID, String placementSecret, String taskID, APNativeFitListener nativeorListener) {
        super(adType, placementID, placementSecret, taskID, nativeorListener);
    }

    @Override
    public final APIADLoader.APIType getAdType() {
        return APIADLoader.APIType.ADX;
    }
}
