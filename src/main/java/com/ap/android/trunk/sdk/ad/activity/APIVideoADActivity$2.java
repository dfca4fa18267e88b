package com.ap.android.trunk.sdk.ad.activity;

import com.ap.android.trunk.sdk.ad.api.AdViewInfo;
import com.ap.android.trunk.sdk.ad.nativ.fit.APINativeBase;
import com.ap.android.trunk.sdk.ad.nativ.fit.NativeAdListener;

final class APIVideoADActivity$2 implements NativeAdListener {
    final  APIVideoADActivity owner;

    APIVideoADActivity$2(APIVideoADActivity owner) {
        this.owner = owner;
    }

    @Override
    public final void onInteraction(APINativeBase ad, AdViewInfo view) {
        if (owner.savedListener != null) {
            owner.savedListener.onInteraction(ad, view);
        }
    }

    @Override
    public final void onSecondaryInteractionWithValue(APINativeBase ad, AdViewInfo view, double ratio) {
        if (owner.savedListener != null) {
            owner.savedListener.onSecondaryInteractionWithValue(ad, view, ratio);
        }
    }

    @Override
    public final void onClosed(APINativeBase ad) {
        if (owner.savedListener != null) {
            owner.savedListener.onClosed(ad);
        }
    }

    @Override
    public final void onInteractionWithValue(APINativeBase ad, AdViewInfo view, double ratio) {
        if (owner.savedListener != null) {
            owner.savedListener.onInteractionWithValue(ad, view, ratio);
        }
    }

    @Override
    public final void onVideoComplete(APINativeBase ad) {
        if (owner.savedListener != null) {
            owner.savedListener.onVideoComplete(ad);
        }
        owner.hideViews();
    }

    @Override
    public final void onVideoProgress(APINativeBase ad, int total, int sent) {
        if (owner.savedListener != null) {
            owner.savedListener.onVideoProgress(ad, total, sent);
        }
        owner.reportProgress(sent);
    }

    @Override
    public final void onVideoSkip(APINativeBase ad) {
        if (owner.savedListener != null) {
            owner.savedListener.onVideoSkip(ad);
        }
    }

    @Override
    public final void onFailed(APINativeBase ad, String code) {
        if (owner.savedListener != null) {
            owner.savedListener.onFailed(ad, code);
        }
        owner.finish();
    }
}
