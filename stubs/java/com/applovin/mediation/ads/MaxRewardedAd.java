package com.applovin.mediation.ads;

import android.app.Activity;

import com.applovin.impl.mediation.MaxRewardImpl;
import com.applovin.mediation.MaxRewardedAdListener;
import com.applovin.sdk.StandInAd;

/**
 * Stand-in for AppLovin MAX's rewarded video (see FullScreenAd): the placeholder plays as a video does;
 * once it has shown for PLAY_MILLIS of the phone's clock the video is watched and onUserRewarded is
 * called. Closed before then, it grants nothing.
 */
public class MaxRewardedAd extends FullScreenAd {

    /** How long the video plays. */
    static final long PLAY_MILLIS = 4000;

    private Runnable watched;

    private MaxRewardedAd(String adUnitId) {
        super(adUnitId);
    }

    public static MaxRewardedAd getInstance(String adUnitId) {
        return new MaxRewardedAd(adUnitId);
    }

    public void setListener(MaxRewardedAdListener listener) {
        this.listener = listener;
    }

    public void showAd(String placement, Activity activity) {
        show(placement, activity);
    }

    @Override
    void playing(StandInAd ad) {
        watched = () -> {
            watched = null;
            if (listener != null) ((MaxRewardedAdListener) listener).onUserRewarded(ad, MaxRewardImpl.createDefault());
        };
        StandInAd.postDelayed(watched, PLAY_MILLIS);
    }

    @Override
    void closed(StandInAd ad) {
        StandInAd.cancel(watched);
        watched = null;
        super.closed(ad);
    }
}
