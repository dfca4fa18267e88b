package com.ap.android.trunk.sdk.ad.activity;

import com.ap.android.trunk.sdk.ad.api.AdViewInfo;
import com.ap.android.trunk.sdk.ad.utils.ClickMistakeMonitor;

final class APIVideoADActivity$5 implements ClickMistakeMonitor.ClickMistakeCallback {
    final  APIVideoADActivity owner;

    APIVideoADActivity$5(APIVideoADActivity owner) {
        this.owner = owner;
    }

    @Override
    public final void onMistakeClick(AdViewInfo info) {
        owner.ad.notifyVideoClosed();
        owner.finish();
    }
}
