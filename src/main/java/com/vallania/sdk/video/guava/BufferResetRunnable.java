/*
 * Runnable posted as a buffering timeout. When it runs, it calls resetPlayer on the
 * VideoPlayerImpl given at construction.
 */
package com.vallania.sdk.video.guava;

import com.vallania.sdk.video.player.VideoPlayerImpl;

/**
 * Buffering watchdog: buffering did not reach READY in time, so the player is rebuilt.
 */
public final class BufferResetRunnable implements Runnable {
    public final VideoPlayerImpl player;

    public BufferResetRunnable(VideoPlayerImpl player) {
        this.player = player;
    }

    @Override
    public void run() {
        player.resetPlayer();
    }
}
