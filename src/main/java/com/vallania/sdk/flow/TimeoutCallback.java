/*
 * Guards a sub-scene callback against a racing timeout. The component and the timeout runnable
 * share one AtomicBoolean, and whichever flips it first is the only result delivered to
 * realCallback.
 */
package com.vallania.sdk.flow;

import android.os.Handler;

import com.vallania.sdk.flow.components.IComponent;
import com.vallania.sdk.flow.model.ComponentError;
import com.vallania.sdk.flow.model.ComponentEvent;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Wraps a sub-scene callback raced by a timeout: whichever of the component and the timeout sets
 * finished first is the one that reports. Intermediate events always pass through.
 */
public final class TimeoutCallback implements IComponent.ComponentCallback {
    public final AtomicBoolean finished;
    public final Handler timeoutHandler;
    public final Runnable timeoutRunnable;
    public final SubSceneCallback realCallback;

    public TimeoutCallback(AtomicBoolean finished, Handler timeoutHandler, Runnable timeoutRunnable, SubSceneCallback realCallback) {
        this.finished = finished;
        this.timeoutHandler = timeoutHandler;
        this.timeoutRunnable = timeoutRunnable;
        this.realCallback = realCallback;
    }

    @Override
    public final void onComplete() {
        // compareAndSet lets only the first of onComplete, onError or the timeout through, and
        // removing the pending runnable stops a timeout that would otherwise still fire.
        if (finished.compareAndSet(false, true)) {
            timeoutHandler.removeCallbacks(timeoutRunnable);
            realCallback.onComplete();
        }
    }

    @Override
    public final void onEvent(ComponentEvent event) {
        // Events are not gated by finished, so they still reach the real callback after the race
        // is decided.
        realCallback.onEvent(event);
    }

    @Override
    public final void onError(ComponentError error) {
        if (finished.compareAndSet(false, true)) {
            timeoutHandler.removeCallbacks(timeoutRunnable);
            realCallback.onError(error);
        }
    }
}
