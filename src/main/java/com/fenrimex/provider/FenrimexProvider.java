/*
 * A placeholder provider that fills the AdProvider contract without supporting any ad. init and
 * destroy do nothing, fetchAd and all six display methods throw UnsupportedOperationException,
 * isAvailable answers false for every format and getSDKVersion returns null. Because init neither
 * sets initialized nor calls its listener, checkInit reports only what the base class holds, and a
 * caller waiting on the init listener gets no callback.
 */
package com.fenrimex.provider;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import request.AdRequest;

import com.fenrimex.core.FenrimexAd;
import com.fenrimex.core.FenrimexAdFetchListener;
import com.fenrimex.core.FenrimexCoreStatusListener;
import com.fenrimex.core.listener.BannerListener;
import com.fenrimex.core.listener.InterstitialListener;
import com.fenrimex.core.listener.NativeListener;
import com.fenrimex.core.listener.VideoListener;

import format.AdFormat;
import reward.RewardListener;

public class FenrimexProvider extends AdProvider {
    public FenrimexProvider(String fenrimexId, String id) {
        super(fenrimexId, id);
    }

    @Override
    public void init(Context context, boolean demoMode, boolean testMode, String id, FenrimexCoreStatusListener listener) {

    }

    /**
     * Returns the inherited flag unchanged, since no method in this class assigns it.
     */
    public boolean checkInit() {
        return initialized;
    }

    public boolean checkSupportStatus() {
        return false;
    }

    /**
     * Throws for every format, so a caller must consult isAvailable, which is always false here,
     * before fetching.
     */
    @Override
    public void fetchAd(AdFormat adFormat, FenrimexAd ad, AdRequest request, Activity activity, @NonNull FenrimexAdFetchListener listener) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void destroy() {

    }

    /**
     * Null rather than a version string, so a caller that prints or compares the version must
     * handle null.
     */
    public String getSDKVersion() {
        return null;
    }

    public boolean isAvailable(AdFormat adType, String id) {
        return false;
    }

    @Override
    public ViewGroup displayBanner(String id, Activity activity, ViewGroup parentView, ViewGroup.LayoutParams layoutParams, BannerListener iKSBannerCallback) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void displayInterstitial(String id, Activity activity, InterstitialListener interstitialListener) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void displayInterstitialVideo(String id, Activity activity, InterstitialListener interstitialListener) {
        throw new UnsupportedOperationException();
    }

    @Override
    public ViewGroup displayVideo(String id, Activity activity, ViewGroup parentView, ViewGroup.LayoutParams layoutParams, VideoListener iKSVideoListener) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void displayNativeView(String id, Activity activity, ViewGroup parentView, ViewGroup.LayoutParams layoutParams, NativeListener iKSNativeListener) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void displayVideoReward(String id, Activity activity, RewardListener rewardListener) {
        throw new UnsupportedOperationException();
    }
}
