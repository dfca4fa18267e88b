/*
 * Declares the calls a video player offers and the callbacks it can raise: prepare binds a video
 * address to the view that shows it, start, pause and seekTo control playback, and one setter per
 * listener registers each callback. Every callback receives the player that raised it, so one
 * listener can serve several players.
 */
package com.vallania.sdk.base.common.video.player;

import android.view.View;

/**
 * A video player that renders into a SurfaceView or TextureView and reports its progress, state,
 * errors, buffering, first frame and video size through the listeners below.
 */
public interface IVideoPlayer {

    void prepare(String videoUrl, View view);

    void start();

    void pause();

    void seekTo(long millis);

    boolean isPlaying();

    long getDuration();

    long getCurrentPosition();

    void setVolume(float volume);

    void release();

    void setOnProgressListener(OnProgressListener listener);

    void setOnErrorListener(OnErrorListener listener);

    void setOnBufferingListener(OnBufferingListener listener);

    void setOnVideoSizeChangedListener(OnVideoSizeChangedListener listener);

    void setOnPlayerStateChangeListener(OnPlayerStateChangeListener listener);

    void setOnFirstFrameListener(OnFirstFrameListener listener);

    interface OnProgressListener {
        /**
         * Carries position and duration together so a listener can show progress without calling
         * back into the player.
         */
        void onProgressChanged(IVideoPlayer player, long position, long duration);
    }

    interface OnPlayerStateChangeListener {
        /**
         * state is one of the PlayState values.
         */
        void onStateChanged(IVideoPlayer player, PlayState state);
    }

    interface OnErrorListener {
        /**
         * type, errorCode and message of the failure; returns whether it was handled.
         */
        boolean onError(IVideoPlayer player, int type, int errorCode, String message);
    }

    interface OnBufferingListener {
        void onBufferingUpdated(IVideoPlayer player, int percent);
    }

    interface OnFirstFrameListener {
        void onFirstFrame(IVideoPlayer player);
    }

    interface OnVideoSizeChangedListener {
        void onVideoSizeChanged(IVideoPlayer player, int width, int height);
    }
}
