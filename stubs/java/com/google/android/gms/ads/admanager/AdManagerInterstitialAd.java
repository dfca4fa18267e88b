// Stand-in for the Google Mobile Ads SDK (com.google.android.gms.ads is not served by the registries): only the
// members the bundled ap SDK calls. It never fills: every load reports a no-fill error on the main thread.
package com.google.android.gms.ads.admanager;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;

public abstract class AdManagerInterstitialAd {
    public static void load(Context context, String adUnitId, AdManagerAdRequest request, AdManagerInterstitialAdLoadCallback callback) {
        // Context, ad unit id and request are ignored.
        LoadAdError.postNoFill(null, callback);
    }

    public abstract void setFullScreenContentCallback(FullScreenContentCallback callback);

    public abstract void show(Activity activity);
}
