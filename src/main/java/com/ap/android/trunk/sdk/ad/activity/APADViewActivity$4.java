package com.ap.android.trunk.sdk.ad.activity;

import android.webkit.DownloadListener;

import com.ap.android.trunk.sdk.ad.utils.ConfirmDialogHelper;
import com.ap.android.trunk.sdk.core.APCore;
import com.ap.android.trunk.sdk.core.utils.CoreUtils;
import com.ap.android.trunk.sdk.core.utils.LogUtils;
import com.ap.android.trunk.sdk.others.strings.StringDecoder;

final class APADViewActivity$4 implements DownloadListener {
    final APADViewActivity host;

    APADViewActivity$4(APADViewActivity activity) {
        host = activity;
    }

    @Override
    public final void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        if (!host.destroyed) {
            try {
                ConfirmDialogHelper.show(host, CoreUtils.getResString(APCore.getContext(), StringDecoder.decode(new byte[]{}, new byte[]{})), new APADViewActivity$4$1(this, url), new APADViewActivity$4$2(this));
            } catch (Exception e) {
                LogUtils.w(StringDecoder.decode(new byte[]{}, new byte[]{}), e.toString());
            }
        }
    }
}
