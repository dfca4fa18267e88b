/*
 * Filters the raw player events through the current PlayState and calls the listener only on a
 * real change. Each on* method decides which states it may leave, and moveTo applies the change
 * and then notifies.
 */
package com.vallania.sdk.video.player;

import com.vallania.sdk.base.common.video.player.IVideoPlayer;
import com.vallania.sdk.base.common.video.player.PlayState;

/**
 * Play state of one player. Each change of state is reported once to the listener; COMPLETED,
 * FAILED and RELEASE end playback, so later started, paused or buffering events do not leave them
 * (only reset, release or a failure does).
 */
public final class PlayStateMachine {
    private final IVideoPlayer player;
    /**
     * Starts at IDLE, the only state onPrepare moves from.
     */
    private PlayState state = PlayState.IDLE;
    private IVideoPlayer.OnPlayerStateChangeListener listener;

    public PlayStateMachine(IVideoPlayer player) {
        this.player = player;
    }

    public PlayState getState() {
        return state;
    }

    public void setOnStateChangeListener(IVideoPlayer.OnPlayerStateChangeListener listener) {
        this.listener = listener;
    }

    // Back to IDLE without a callback, so the next prepare builds the player again.
    public void reset() {
        state = PlayState.IDLE;
    }

    // Preparing counts as buffering until the player reports its own state.
    public void onPrepare() {
        if (state == PlayState.IDLE) moveTo(PlayState.BUFFERING);
    }

    public void onStarted() {
        // STARTED after COMPLETED is ignored, while from PAUSED or BUFFERING it goes through.
        if (!isFinished()) moveTo(PlayState.STARTED);
    }

    public void onPaused() {
        if (!isFinished()) moveTo(PlayState.PAUSED);
    }

    public void onBuffering() {
        if (!isFinished()) moveTo(PlayState.BUFFERING);
    }

    public void onCompleted() {
        // A completion cannot replace a failure or a release.
        if (state != PlayState.FAILED && state != PlayState.RELEASE) moveTo(PlayState.COMPLETED);
    }

    public void onFailed() {
        // Failure overrides every state except RELEASE, including COMPLETED.
        if (state != PlayState.RELEASE) moveTo(PlayState.FAILED);
    }

    public void onRelease() {
        // Accepted from any state. A second release triggers no callback, since moveTo skips equal
        // states.
        moveTo(PlayState.RELEASE);
    }

    private boolean isFinished() {
        return state == PlayState.COMPLETED || state == PlayState.FAILED || state == PlayState.RELEASE;
    }

    private void moveTo(PlayState newState) {
        // Two buffering events in a row notify only once.
        if (state == newState) return;
        // The state is set before the callback, so getState inside the listener already returns
        // newState.
        state = newState;
        // Read once into a local, so the null check and the call use the same listener even if it
        // is replaced meanwhile.
        IVideoPlayer.OnPlayerStateChangeListener l = listener;
        if (l != null) {
            l.onStateChanged(player, newState);
        }
    }
}
