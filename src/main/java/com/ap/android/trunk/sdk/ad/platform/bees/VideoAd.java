/*
 * Wraps a BeesSdk rewarded ad in the AdVideoWrapBase lifecycle. loadNetworkAd stores the
 * RewardedAd and a loaded flag that realIsReady reports. showNetworkAd needs the current activity.
 * It attaches a ContentCallback that maps dismiss, show failure, impression and click to the
 * wrapper, then shows the ad with a reward listener. The earned-reward event, not the end of
 * playback, is what reports video completion to the wrapper.
 */
package com.ap.android.trunk.sdk.ad.platform.bees;

import android.app.Activity;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.ap.android.trunk.sdk.ad.base.AdConfig;
import com.ap.android.trunk.sdk.ad.base.InitCallback;
import com.ap.android.trunk.sdk.ad.base.video.AdVideoWrapBase;
import com.ap.android.trunk.sdk.others.strings.StringDecoder;
import com.beesads.sdk.BeesSdk;
import com.beesads.sdk.listener.BeesRewardedAdLoadListener;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;

public class VideoAd extends AdVideoWrapBase {

    /**
     * Set true only by a successful load and false by a failed one; realIsReady returns it
     * directly.
     */
    private boolean loaded;
    /**
     * The ad returned by the last successful load, or null after a failed load.
     */
    private RewardedAd rewardedAd;

    @Override
    public void createNetworkAd(AdConfig config) throws Exception {
    }

    @Override
    public void initSdk(String appId, String appKey, InitCallback called) {
        SdkIniter.initBeesSdk(getContext(), appId, called);
    }

    @Override
    public void loadNetworkAd() throws Exception {

        BeesSdk.loadRewardedAd(getContext(), getPlacementId(), new LoadCallback() {

            @Override
            public final void onAdLoaded(@NonNull RewardedAd ad) {
                // The ad and flag are set before success is reported, so realIsReady is already
                // true when the wrapper reacts.
                rewardedAd = ad;
                loaded = true;
                callbackThirdAdFillAndLoadSuccess(null);
            }

            @Override
            public final void onAdFailedToLoad(String error) {
                // Both fields are cleared so that a failed reload does not leave an earlier ad
                // reported as ready.
                rewardedAd = null;
                loaded = false;
                callbackAdRequestOrLoadFailed(null, error, true);
            }
        });
    }

    @Override
    public boolean realIsReady() {
        return loaded;
    }

    @Override
    public void showNetworkAd() throws Exception {
        super.showNetworkAd();
        Activity activity = getActivity();
        // The ad is shown inside an activity, so a missing one is reported as an exposure failure
        // before show is attempted.
        if (activity == null) {
            callbackAdExposureFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }

        // The content callback is attached before show, so events fired during presentation reach
        // the wrapper.
        rewardedAd.setFullScreenContentCallback(new ContentCallback() {
            @Override
            public final void onDismissedFullScreenContent() {
                callbackAdClose(null);
            }
            @Override
            public final void onFailedToShowFullScreenContent(@NonNull AdError adError) {
                // The format string receives the error code boxed as an Integer and the error
                // message.
                callbackAdExposureFailed(
                        String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), Integer.valueOf(adError.getCode()), adError.getMessage()));
            }
            @Override
            public final void onShowedFullScreenContent() {
            }
            @Override
            public final void onImpression() {
                // Exposure is reported on impression; the showed event is ignored.
                callbackAdExposure(null);
            }
            @Override
            public final void onClicked() {
                callbackAdClicked(null);
            }
        });

        // The field is read once into a local, and show is called on that reference.
        RewardedAd rewardedAd = this.rewardedAd;
        rewardedAd.show(activity, new RewardCallback() {
            @Override
            public final void onUserEarnedReward(@NonNull RewardItem reward) {
                // Earning the reward is reported to the wrapper as video completion.
                callbackAdVideoComplete(null);
            }
        });
    }

    /**
     * A kept static base with an empty body, extended anonymously when the ad is shown.
     */
    @Keep
    static class RewardCallback implements OnUserEarnedRewardListener {
        @Keep
        public void onUserEarnedReward(@NonNull RewardItem reward) {
        }
    }
    /**
     * A kept static base with empty bodies, extended anonymously by loadNetworkAd.
     */
    @Keep
    static class LoadCallback implements BeesRewardedAdLoadListener {
        @Keep
        public void onAdFailedToLoad(String adError) {
        }
        @Keep
        public void onAdLoaded(@NonNull RewardedAd ad) {
        }
    }
}
