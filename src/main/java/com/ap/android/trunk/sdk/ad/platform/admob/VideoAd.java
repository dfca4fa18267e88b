/*
 * Adapts AdMob rewarded ads to the video wrapper base. loadNetworkAd starts an asynchronous
 * RewardedAd load; LoadCallback stores the ad and sets the ready flag that realIsReady returns.
 * showNetworkAd attaches a full-screen content callback and shows the ad with a reward listener.
 * Load success and failure, impression, click, close and earned reward are forwarded to the base
 * callbacks. showNetworkAd expects a successful load first, because it uses rewardedAd directly.
 */
package com.ap.android.trunk.sdk.ad.platform.admob;

import android.app.Activity;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.ap.android.trunk.sdk.ad.base.AdConfig;
import com.ap.android.trunk.sdk.ad.base.InitCallback;
import com.ap.android.trunk.sdk.ad.base.video.AdVideoWrapBase;
import com.ap.android.trunk.sdk.others.strings.StringDecoder;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

public class VideoAd extends AdVideoWrapBase {
    /**
     * Written only by LoadCallback: the loaded ad on success and null on failure.
     */
    private RewardedAd rewardedAd;
    /**
     * Starts false, becomes true in onAdLoaded and false in onAdFailedToLoad, so it tracks whether
     * rewardedAd holds a loaded ad.
     */
    private boolean ready;

    @Override
    public void createNetworkAd(AdConfig adConfig) throws Exception {
        // Nothing to do
    }

    @Override
    public void initSdk(String appID, String secret, InitCallback callback) {
        SdkIniter.init(getContext(), callback);
    }

    @Override
    public void loadNetworkAd() throws Exception {
        final AdRequest adRequest = new AdRequest.Builder().build();
        // Logs a decoded prefix followed by the placement id being requested.
        logD(StringDecoder.decode(new byte[]{}, new byte[]{}) + getPlacementId());
        // A LoadCallback instance receives the result; it is an inner class so it can write this
        // wrapper's fields.
        RewardedAd.load(getContext(), getPlacementId(), adRequest, new LoadCallback());
    }

    @Override
    public boolean realIsReady() {
        return ready;
    }

    @Override
    public void showNetworkAd() throws Exception {
        super.showNetworkAd();
        final Activity activity = getActivity();
        if (null != activity) {
            rewardedAd.setFullScreenContentCallback(new ContentCallback() {
                // Unlike the splash adapter, this adapter reports exposure on the impression
                // event, and onShowedFullScreenContent does nothing.
                @Override
                public final void onImpression() {
                    VideoAd.this.callbackAdExposure(null);
                }

                @Override
                public final void onShowedFullScreenContent() {
                }

                @Override
                public final void onFailedToShowFullScreenContent(@NonNull AdError adError) {
                    // The error's code and message fill a decoded format template to build the
                    // failure text.
                    VideoAd.this.callbackAdExposureFailed(String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), adError.getCode(), adError.getMessage()));
                }

                @Override
                public final void onDismissedFullScreenContent() {
                    VideoAd.this.callbackAdClose(null);
                }

                @Override
                public final void onAdClicked() {
                    // Only defers to the superclass; clicks are reported through onClicked.
                    super.onAdClicked();
                }

                @Override
                public final void onClicked() {
                    VideoAd.this.callbackAdClicked(null);
                }
            });
            // Earning the reward is reported to the base class as video completion.
            rewardedAd.show(activity, new RewardCallback() {
                @Override
                public final void onUserEarnedReward(@NonNull RewardItem rewardItem) {
                    VideoAd.this.callbackAdVideoComplete(null);
                }
            });
        } else {
            // There is no activity to show on, so an exposure failure is reported.
            callbackAdExposureFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Keep
    public class LoadCallback extends RewardedAdLoadCallback {
        @Override
        @Keep
        public void onAdLoaded(@NonNull RewardedAd ad) {
            super.onAdLoaded(ad);
            // Both fields are set before success is reported, so realIsReady already returns true
            // when the base class hears of the fill.
            VideoAd.this.rewardedAd = ad;
            VideoAd.this.ready = true;
            VideoAd.this.callbackThirdAdFillAndLoadSuccess(null);
        }

        @Override
        @Keep
        public void onAdFailedToLoad(@NonNull LoadAdError adError) {
            super.onAdFailedToLoad(adError);
            VideoAd.this.rewardedAd = null;
            VideoAd.this.ready = false;
            // The error's code and message fill the same kind of decoded template used for show
            // failures.
            VideoAd.this.callbackAdRequestOrLoadFailed(null, String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), adError.getCode(), adError.getMessage()), true);
        }
    }

    /**
     * An empty listener; showNetworkAd subclasses it anonymously to report completion.
     */
    @Keep
    static class RewardCallback implements OnUserEarnedRewardListener {
        @Override
        @Keep
        public void onUserEarnedReward(@NonNull RewardItem rewardItem) {

        }
    }
}
