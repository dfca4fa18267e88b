package com.ap.android.trunk.sdk.ad.activity;

import android.view.View;

import com.ap.android.trunk.sdk.ad.service.DownloadService;
import com.ap.android.trunk.sdk.core.APCore;
import com.ap.android.trunk.sdk.core.utils.LogUtils;
import com.ap.android.trunk.sdk.others.strings.StringDecoder;

final class APADViewActivity$4$1 implements View.OnClickListener {
    final APADViewActivity$4 downloadListener;
    final String downloadUrl;

    APADViewActivity$4$1(APADViewActivity$4 downloadListener, String downloadUrl) {
        this.downloadListener = downloadListener;
        this.downloadUrl = downloadUrl;
    }

    @Override
    public final void onClick(View view) {
        try {
            APADViewActivity.access$14100(downloadListener.host);
            DownloadService.startDownload(APCore.getContext(), downloadListener.host.adData, downloadUrl, downloadListener.host.url, null);
        } catch (Exception e) {
            LogUtils.w(StringDecoder.decode(new byte[]{}, new byte[]{}), e.toString());
        }
    }
}
