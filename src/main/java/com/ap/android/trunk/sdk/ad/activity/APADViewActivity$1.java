package com.ap.android.trunk.sdk.ad.activity;

final class APADViewActivity$1 implements Runnable {
    final APADViewActivity host;

    APADViewActivity$1(APADViewActivity activity) {
        host = activity;
    }

    @Override
    public final void run() {
        host.closeButton.setVisibility(0);
    }
}
