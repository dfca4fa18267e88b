// Stand-in for the Google Mobile Ads SDK (com.google.android.gms.ads is not served by the registries): only the
// members the bundled ap SDK calls. It never fills: every load reports a no-fill error on the main thread.
package com.google.android.gms.ads;

public final class AdSize {
    private final int width;
    private final int height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public static AdSize getInlineAdaptiveBannerAdSize(int width, int maxHeight) {
        return new AdSize(width, maxHeight);
    }
}
