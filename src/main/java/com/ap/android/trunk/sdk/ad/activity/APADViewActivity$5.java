package com.ap.android.trunk.sdk.ad.activity;

import android.view.View;

final class APADViewActivity$5 implements View.OnClickListener {
    final APADViewActivity host;

    APADViewActivity$5(APADViewActivity activity) {
        host = activity;
    }

    @Override
    public final void onClick(View view) {
        if (APADViewActivity.adCallback != null) {
            APADViewActivity.adCallback.onClose(host.url, APADViewActivity.urlHistory);
        }
        host.finish();
    }
}
