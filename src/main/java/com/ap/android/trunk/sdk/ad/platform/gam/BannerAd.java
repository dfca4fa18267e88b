/*
 * Wraps an AdManagerAdView as a banner adapter. createNetworkAd must run before loadNetworkAd: it
 * builds the view, sizes it, sets the placement and attaches BannerListener. That listener turns
 * the view's load, failure and click events into base class callbacks. loadNetworkAd reports a
 * failure instead of loading when no view exists, getAdView hands the same view to the caller, and
 * onDestroy releases it. SDK setup is delegated to SdkIniter with the given callback.
 */
package com.ap.android.trunk.sdk.ad.platform.gam;

import android.view.View;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.ap.android.trunk.sdk.ad.base.AdConfig;
import com.ap.android.trunk.sdk.ad.base.InitCallback;
import com.ap.android.trunk.sdk.ad.base.banner.AdBannerWrapBase;
import com.ap.android.trunk.sdk.ad.utils.DensityUtils;
import com.ap.android.trunk.sdk.others.strings.StringDecoder;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.admanager.AdManagerAdView;

public class BannerAd extends AdBannerWrapBase {
    private AdManagerAdView adView;

    @Override
    public void createNetworkAd(AdConfig config) throws Exception {
        adView = new AdManagerAdView(getContext());
        // Width and height from the config pass through DensityUtils.pxToDp before the inline
        // adaptive size is built, because the Google Mobile Ads size API is measured in dp.
        AdSize adSize = AdSize.getInlineAdaptiveBannerAdSize(
            DensityUtils.pxToDp(getContext(), config.width),
            DensityUtils.pxToDp(getContext(), config.height));
        adView.setAdSize(adSize);
        // The placement id from the base class is used directly as the ad unit id.
        adView.setAdUnitId(getPlacementId());
        adView.setAdListener(new BannerListener());
    }

    @Override
    public View getAdView() throws Exception {
        return adView;
    }

    @Override
    public void initSdk(String appId, String placementId, InitCallback callback) {
        SdkIniter.initialize(getContext(), callback);
    }

    @Override
    public void loadNetworkAd() throws Exception {
        // Guards a load issued before createNetworkAd, and reports it through the same failure
        // callback the listener uses.
        if (adView == null) {
            callbackAdRequestOrLoadFailed(null,
                    StringDecoder.decode(new byte[]{}, new byte[]{}), true);
            return;
        }
        AdManagerAdRequest adManagerAdRequest = new AdManagerAdRequest.Builder().build();
        adView.loadAd(adManagerAdRequest);
    }

    @Override
    public void onDestroy() throws Exception {
        super.onDestroy();
        // The null check covers a destroy that happens before createNetworkAd has created the
        // view.
        if (adView != null) {
            adView.destroy();
        }
    }

    @Keep
    class BannerListener extends AdListener {
        @Override
        @Keep
        public void onAdClicked() {
            super.onAdClicked();
            // Only clicks are forwarded here; the impression and open handlers below just call the
            // superclass and report nothing.
            callbackAdClicked(null);
        }

        @Override
        @Keep
        public void onAdClosed() {
            super.onAdClosed();
            logD(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        @Override
        @Keep
        public void onAdFailedToLoad(@NonNull LoadAdError adError) {
            super.onAdFailedToLoad(adError);
            // The library's error code and message are formatted into the failure description.
            callbackAdRequestOrLoadFailed(null,
                String.format(StringDecoder.decode(new byte[]{}, new byte[]{}),
                adError.getCode(), adError.getMessage()), true);
        }

        @Override
        @Keep
        public void onAdImpression() {
            super.onAdImpression();
        }

        @Override
        @Keep
        public void onAdLoaded() {
            super.onAdLoaded();
            // Fill and load success are reported together once the view has loaded content.
            callbackThirdAdFillAndLoadSuccess(null);
        }

        @Override
        @Keep
        public void onAdOpened() {
            super.onAdOpened();
        }
    }
}
