package com.ap.android.trunk.sdk.ad.activity;

import android.view.View;

// Shows the seconds left of the video in the title view.
final class APIVideoADActivity$3 implements Runnable {
    final APIVideoADActivity owner;
    final int remaining;

    APIVideoADActivity$3(APIVideoADActivity owner, int remaining) {
        this.owner = owner;
        this.remaining = remaining;
    }

    @Override
    public final void run() {
        if (owner.titleView != null && remaining > 0) {
            owner.titleView.setText(String.valueOf(remaining));
            owner.titleView.setVisibility(View.VISIBLE);
        }
    }
}
