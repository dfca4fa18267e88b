package com.ap.android.trunk.sdk.ad.activity;

import android.view.View;

import com.ap.android.trunk.sdk.ad.api.APIADVideoController;
import com.ap.android.trunk.sdk.core.utils.CoreUtils;
import com.ap.android.trunk.sdk.core.utils.LogUtils;
import com.ap.android.trunk.sdk.others.strings.StringDecoder;

final class APIVideoADActivity$6 implements View.OnClickListener {
    final  APIVideoADActivity owner;

    APIVideoADActivity$6(APIVideoADActivity owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        owner.videoController.videoData.statusTracker.setSkipStatus(true);
        owner.savedListener.onVideoSkip(APIVideoADActivity.pendingAd);
        owner.videoController.pause();
        owner.videoController.viewState = APIADVideoController.ViewState.SKIPPED;
        owner.videoController.updateViewState();
        owner.hideViews();
        try {
            owner.ad.reportSkip();
        } catch (Exception e) {
            LogUtils.w(StringDecoder.decode(new byte[]{}, new byte[]{}), e.toString());
            CoreUtils.handleExceptions(e);
        }
    }
}
