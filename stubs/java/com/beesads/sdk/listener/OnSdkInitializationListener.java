// Stand-in for the Bees Ads SDK (com.beesads.sdk is not served by the registries): only the members the bundled
// ap SDK calls. It never fills: every load reports a no-fill error on the main thread; initialize succeeds.
package com.beesads.sdk.listener;

import com.beesads.sdk.error.SdkError;

public interface OnSdkInitializationListener {
    void onInitializeSuccess();

    void onInitializeFailed(SdkError sdkError);
}
