/*
 * Loads and shows a Google Ad Manager rewarded video. loadNetworkAd requests a RewardedAd, and
 * LoadCallback stores it, sets the loaded flag and reports fill or failure. realIsReady returns
 * that flag. showNetworkAd attaches a full-screen content callback and shows the ad on the current
 * Activity, reporting video completion only when the user earns the reward.
 */
package com.ap.android.trunk.sdk.ad.platform.gam;

import android.app.Activity;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.ap.android.trunk.sdk.ad.base.AdConfig;
import com.ap.android.trunk.sdk.ad.base.InitCallback;
import com.ap.android.trunk.sdk.ad.base.video.AdVideoWrapBase;
import com.ap.android.trunk.sdk.others.strings.StringDecoder;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

/**
 * 只适用于激励视频。
 */
public class VideoAd extends AdVideoWrapBase {

    /**
     * Changed only by LoadCallback: true after a successful load, false after a failed one.
     */
    private boolean loaded;
    private RewardedAd rewardedAd;

    public void initSdk(String app_id, String app_key, InitCallback listener) {
        SdkIniter.initialize(getContext(), listener);
    }

    public void createNetworkAd(AdConfig pAdLoadConfig) throws Exception {

    }
    
    public void loadNetworkAd() throws Exception {
        AdManagerAdRequest request = new AdManagerAdRequest.Builder().build();
        // Debug log of the placement id being requested.
        logD(StringDecoder.decrypt(new byte[]{}, new byte[]{}) + getPlacementId());
        RewardedAd.load(getContext(), getPlacementId(), request, new LoadCallback());
    }

    @Override
    public boolean realIsReady() {
        return loaded;
    }

    @Override
    public void showNetworkAd() throws Exception {
        super.showNetworkAd();
        final Activity ctx = getActivity();
        // A rewarded ad needs an Activity to show; without one an exposure failure is reported and
        // showing stops.
        if (ctx == null) {
            callbackAdExposureFailed(StringDecoder.decrypt(new byte[]{}, new byte[]{}));
            return;
        }
        // Clicks are reported from onClicked, while onAdClicked only calls super. Exposure comes
        // from onImpression, and onShowedFullScreenContent is left empty.
        rewardedAd.setFullScreenContentCallback(new ContentCallback(){
            @Override
            public void onClicked() {
                callbackAdClicked(null);
            }

            @Override
            public void onAdClicked() {
                super.onAdClicked();
            }

            @Override
            public void onImpression() {
                callbackAdExposure(null);
            }

            @Override
            public void onDismissedFullScreenContent() {
                callbackAdClose(null);
            }

            @Override
            public void onFailedToShowFullScreenContent(@NonNull AdError pAdError) {
                // The error code and message are formatted into a decoded template.
                callbackAdExposureFailed(String.format(StringDecoder.decrypt(new byte[]{}, new byte[]{}), pAdError.getCode(), pAdError.getMessage()));
            }

            @Override
            public void onShowedFullScreenContent() {
            }
        });
        // Completion is tied to the reward event, not to playback ending or the ad closing.
        rewardedAd.show(ctx, new RewardCallback(){
            @Override
            public void onUserEarnedReward(@NonNull RewardItem rewardItem) {
                callbackAdVideoComplete(null);
            }
        });
    }

    @Keep
    static class RewardCallback implements OnUserEarnedRewardListener {

        @Keep
        @Override
        public void onUserEarnedReward(@NonNull RewardItem rewardItem) {
            
        }
    }

    @Keep
    public class LoadCallback extends RewardedAdLoadCallback {
        @Keep
        @Override
        public void onAdLoaded(@NonNull RewardedAd ad) {
            super.onAdLoaded(ad);
            rewardedAd = ad;
            loaded = true;
            callbackThirdAdFillAndLoadSuccess(null);
        }

        @Keep
        @Override
        public void onAdFailedToLoad(@NonNull LoadAdError pLoadAdError) {
            super.onAdFailedToLoad(pLoadAdError);
            // A failed reload drops the earlier ad and clears the flag, so realIsReady then
            // returns false.
            rewardedAd = null;//将广告对象置空
            loaded = false;
            // The load error's code and message are formatted into a decoded template before the
            // failure is reported.
            callbackAdRequestOrLoadFailed(null, String.format(StringDecoder.decrypt(new byte[]{}, new byte[]{}), pLoadAdError.getCode(), pLoadAdError.getMessage()), true);
        }
    }

}
