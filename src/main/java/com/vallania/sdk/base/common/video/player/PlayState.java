/*
 * Gives seven states, one constant each, from IDLE through RELEASE.
 */
package com.vallania.sdk.base.common.video.player;

/**
 * States a video player goes through, as reported to OnPlayerStateChangeListener.
 */
public enum PlayState {
    IDLE,
    STARTED,
    PAUSED,
    BUFFERING,
    COMPLETED,
    FAILED,
    RELEASE
}
