/*
 * Reads mVideoUrl and view when it runs, not when it is built. Whatever the player holds at that
 * moment is what prepare receives.
 */
package com.vallania.sdk.video.guava;

import com.vallania.sdk.video.player.VideoPlayerImpl;

/**
 * Second half of a reset: prepares a fresh player for the same url and view. A start() asked for
 * before the reset is replayed by the READY callback, since resume stays set.
 */
public final class ResetPlayerRunnable implements Runnable {
    public final VideoPlayerImpl player;

    public ResetPlayerRunnable(VideoPlayerImpl player) {
        this.player = player;
    }

    @Override
    public void run() {
        player.prepare(player.mVideoUrl, player.view);
    }
}
