/*
 * Self-rescheduling tick on the component's main handler that reads and changes the end card's
 * countdown, close view and back-press flag.
 */
package com.vallania.sdk.flow.components;

import android.view.View;

/**
 * End card close countdown: one tick a second until the countdown reaches 0, then the close button
 * shows and the back key may close the card.
 */
public final class CountdownRunnable implements Runnable {
    public final EndCardComponent component;

    public CountdownRunnable(EndCardComponent component) {
        this.component = component;
    }

    @Override
    public final void run() {
        EndCardComponent c = component;
        // Released (mainHandler null) or no close button: the chain stops.
        if (c.mainHandler == null || c.closeView == null) {
            return;
        }
        // E.g. countdown 3: runs one second apart take it to 2, 1 and then 0, and the fourth run
        // shows the close button, three seconds after the first.
        if (c.countdown > 0) {
            c.countdown--;
            c.mainHandler.postDelayed(this, 1000);
        } else {
            c.closeOnBackPress = true;
            c.closeView.setVisibility(View.VISIBLE);
            c.closeView.setClickable(true);
        }
    }
}
