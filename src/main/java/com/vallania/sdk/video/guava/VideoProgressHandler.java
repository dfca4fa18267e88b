/*
 * Handler on the given looper that keeps progress polling alive by re-posting its own message on
 * every tick. Polling begins when something first sends MSG_UPDATE_PROGRESS to it.
 */
package com.vallania.sdk.video.guava;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.vallania.sdk.video.player.VideoPlayerImpl;

/**
 * Polls the playing position every 100 ms (VideoPlayerImpl.MSG_UPDATE_PROGRESS, value 1). The next
 * tick is queued before the update, so updatePlayingProgress can stop polling at the end.
 */
public final class VideoProgressHandler extends Handler {
    private static final int MSG_UPDATE_PROGRESS = 1;
    private static final int MSG_UPDATE_PROGRESS_INTERVAL = 100;
    public final VideoPlayerImpl player;

    /**
     * handleMessage, and so updatePlayingProgress, runs on this looper's thread.
     */
    public VideoProgressHandler(VideoPlayerImpl player, Looper looper) {
        super(looper);
        this.player = player;
    }

    @Override
    public void handleMessage(Message msg) {
        // Other message codes are ignored and queue no next tick.
        if (msg.what != MSG_UPDATE_PROGRESS) return;
        sendEmptyMessageDelayed(MSG_UPDATE_PROGRESS, MSG_UPDATE_PROGRESS_INTERVAL);
        player.updatePlayingProgress();
    }
}
