package com.ap.android.trunk.sdk.ad.activity;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

// Shows the page's load progress in the landing page's progress bar.
final class APADViewActivity$3 extends WebChromeClient {
    final APADViewActivity host;

    APADViewActivity$3(APADViewActivity activity) {
        host = activity;
    }

    @Override
    public final void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        if (host.progressBar != null) {
            host.progressBar.setProgress(newProgress);
            host.progressBar.setVisibility(newProgress >= 100 ? View.GONE : View.VISIBLE);
        }
    }
}
