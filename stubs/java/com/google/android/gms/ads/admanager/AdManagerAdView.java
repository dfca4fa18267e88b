// Stand-in for the Google Mobile Ads SDK (com.google.android.gms.ads is not served by the registries): only the
// members the bundled ap SDK calls. It never fills: every load reports a no-fill error on the main thread.
package com.google.android.gms.ads.admanager;

import android.content.Context;

import com.google.android.gms.ads.BaseAdView;

public final class AdManagerAdView extends BaseAdView {
    public AdManagerAdView(Context context) {
        super(context);
    }
}
