/*
 * Runnable posted as a first-frame timeout. When it runs, it calls resetPlayer on the
 * VideoPlayerImpl given at construction.
 */
package com.vallania.sdk.video.guava;

import com.vallania.sdk.video.player.VideoPlayerImpl;

/**
 * Render watchdog: READY came but no first frame followed in time, so the player is rebuilt.
 */
public final class RenderResetRunnable implements Runnable {
    public final VideoPlayerImpl player;

    public RenderResetRunnable(VideoPlayerImpl player) {
        this.player = player;
    }

    @Override
    public void run() {
        player.resetPlayer();
    }
}
