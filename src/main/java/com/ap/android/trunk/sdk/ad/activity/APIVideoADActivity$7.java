package com.ap.android.trunk.sdk.ad.activity;

import android.view.View;

import com.ap.android.trunk.sdk.ad.APAdUIHelper;
import com.ap.android.trunk.sdk.core.utils.CoreUtils;
import com.ap.android.trunk.sdk.core.utils.LogUtils;
import com.ap.android.trunk.sdk.others.strings.StringDecoder;

final class APIVideoADActivity$7 implements View.OnClickListener {
    final  APIVideoADActivity owner;

    APIVideoADActivity$7(APIVideoADActivity owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        try {
            if (owner.muted == false) {
                owner.videoController.mute();
            } else {
                owner.videoController.unmute();
            }
            owner.muted = owner.muted ^ true;
            owner.muteButton.setImageBitmap(owner.muted ? APAdUIHelper.getCloseIconBitmap() : APAdUIHelper.getLogoBitmap());
        } catch (Exception e) {
            LogUtils.w(StringDecoder.decode(new byte[]{}, new byte[]{}), e.toString());
            CoreUtils.handleExceptions(e);
        }
    }
}
