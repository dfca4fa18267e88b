package com.applovin.mediation.adapter.parameters;

import android.os.Bundle;

/** Part of the stand-in for the not-served AppLovin SDK (see com.applovin.sdk.AppLovinSdk): what the SDK hands an adapter to initialize it. */
public interface MaxAdapterInitializationParameters {
    /** The network's settings from the MAX dashboard (for instance its app id). */
    Bundle getServerParameters();
    String getAdUnitId();
}
