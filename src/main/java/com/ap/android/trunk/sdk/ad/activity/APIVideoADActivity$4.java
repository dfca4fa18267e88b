package com.ap.android.trunk.sdk.ad.activity;

import com.ap.android.trunk.sdk.ad.api.APIADVideoController;

final class APIVideoADActivity$4 implements APIADVideoController.CloseListener {
    final  APIVideoADActivity owner;

    APIVideoADActivity$4(APIVideoADActivity owner) {
        this.owner = owner;
    }

    @Override
    public final void onClose() {
        owner.ad.notifyVideoClosed();
        owner.finish();
    }
}
