/*
 * Callbacks a host implements for a banner view's load, load failure, presentation and click; none
 * has a default, so all four must be implemented.
 */
package com.ap.android.trunk.sdk.ad.listener;

import androidx.annotation.Keep;

import com.ap.android.trunk.sdk.ad.banner.APAdBannerView;
import com.ap.android.trunk.sdk.core.others.APAdError;

@Keep
public interface APAdBannerViewListener {
    void onAPAdBannerViewLoadSuccess(APAdBannerView view);

    void onAPAdBannerViewLoadFail(APAdBannerView view, APAdError error);

    void onAPAdBannerViewPresentSuccess(APAdBannerView view);

    void onAPAdBannerViewClick(APAdBannerView view);
}
