package com.applovin.mediation.adapter.parameters;

import android.os.Bundle;

/** Part of the stand-in for the not-served AppLovin SDK (see com.applovin.sdk.AppLovinSdk): what the SDK hands an adapter to load or show an ad. */
public interface MaxAdapterResponseParameters {
    /** The network's own placement of the ad. */
    String getThirdPartyAdPlacementId();
    /** The custom parameters set for the network on the MAX dashboard. */
    Bundle getCustomParameters();
}
