package com.ap.android.trunk.sdk.ad.activity;

// A second after the page handed its link to another app, the landing page closes.
final class APADViewActivity$2$3 implements Runnable {
    final APADViewActivity$2 client;

    APADViewActivity$2$3(APADViewActivity$2 client) {
        this.client = client;
    }

    @Override
    public final void run() {
        if (!client.host.destroyed) {
            client.host.finish();
        }
    }
}
