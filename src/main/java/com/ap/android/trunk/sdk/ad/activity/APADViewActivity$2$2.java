package com.ap.android.trunk.sdk.ad.activity;

import android.view.View;

import com.ap.android.trunk.sdk.core.utils.LogUtils;
import com.ap.android.trunk.sdk.others.strings.StringDecoder;

final class APADViewActivity$2$2 implements View.OnClickListener {
    final APADViewActivity$2 client;

    APADViewActivity$2$2(APADViewActivity$2 client) {
        this.client = client;
    }

    @Override
    public final void onClick(View view) {
        LogUtils.i(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}
