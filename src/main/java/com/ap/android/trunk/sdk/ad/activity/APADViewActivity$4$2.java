package com.ap.android.trunk.sdk.ad.activity;

import android.view.View;

final class APADViewActivity$4$2 implements View.OnClickListener {
    final APADViewActivity$4 downloadListener;

    APADViewActivity$4$2(APADViewActivity$4 downloadListener) {
        this.downloadListener = downloadListener;
    }

    @Override
    public final void onClick(View view) {}
}
