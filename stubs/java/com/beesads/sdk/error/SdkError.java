// Stand-in for the Bees Ads SDK (com.beesads.sdk is not served by the registries): only the members the bundled
// ap SDK calls. It never fills: every load reports a no-fill error on the main thread; initialize succeeds.
package com.beesads.sdk.error;

public class SdkError {
    private final String message;

    public SdkError(String message) {
        this.message = message;
    }

    @Override
    public String toString() {
        return message;
    }
}
