/*
 * Forwards download progress of the video file to the player's buffering listener, and logs the
 * end of the download.
 */
package com.vallania.sdk.video.guava;

import com.vallania.sdk.base.common.download.FileDownloadManager;
import com.vallania.sdk.base.common.logging.VallaniaLog;
import com.vallania.sdk.video.player.VideoPlayerImpl;

import java.io.File;

/**
 * Download listener of the video file: its progress is handed on as the buffering percentage.
 */
public final class DownloadCallback implements FileDownloadManager.FileDownloadListener {
    public final VideoPlayerImpl player;

    public DownloadCallback(VideoPlayerImpl player) {
        this.player = player;
    }

    @Override
    public void onProgress(int progress) {
        // The listener is read from the player on every callback, so a listener set after the
        // download began still gets updates. With none set, the progress is dropped.
        if (player.mOnBufferingListener != null) {
            player.mOnBufferingListener.onBufferingUpdated(player, progress);
        }
    }

    @Override
    public void onFinished(File file, String errorMessage) {
        // A finish is only logged, on success and failure alike. Both file and errorMessage are
        // concatenated as they are, so a null prints as "null".
        VallaniaLog.log(VallaniaLog.SdkLogEvent.CUSTOM, "video download finished, file = " + file + ", error = " + errorMessage);
    }
}
