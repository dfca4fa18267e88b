/*
 * Shows an ad's video in a NativeVideoTextureView inside one FrameLayout that is built on first
 * use and reused after that. Callers get the view through createVideoView or getPlayerView, then
 * call play, pause, mute and unmute; play builds the view itself if nobody has asked for it yet.
 * viewState is shared by these calls, by the player's events (through VideoListener) and by the
 * tap handler, which reads it to choose between clicking the ad and closing. Player events go on
 * to the ad's tracking and adCallback and to the native ad's listener.
 */
package com.ap.android.trunk.sdk.ad.api;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.ap.android.trunk.sdk.ad.components.NativeVideoTextureView;
import com.ap.android.trunk.sdk.ad.nativ.APNativeVideoController;
import com.ap.android.trunk.sdk.ad.nativ.fit.APINativeBase;
import com.ap.android.trunk.sdk.ad.nativ.fit.NativeVideoListener;
import com.ap.android.trunk.sdk.ad.utils.ClickMistakeMonitor;

import java.io.File;

// Plays the video of an API ad in a NativeVideoTextureView and passes its events on
// to the native ad's listener and the ad's callback.
public class APIADVideoController implements APNativeVideoController {

    /**
     * PAUSED is entered only from PLAYING, by pause(). SKIPPED is never set in this class; it only
     * appears when a caller writes viewState.
     */
    public enum ViewState {
        IDLE, PLAYING, PAUSED, COMPLETED, SKIPPED
    }

    public interface CloseListener {
        void onClose();
    }

    // the player of the video; statusTracker also keeps whether it was skipped
    public static final class VideoData {
        public NativeVideoTextureView statusTracker;
    }

    /**
     * Runs on a tap once the video is completed or skipped. When it is null, that tap does
     * nothing.
     */
    public CloseListener closeListener;
    public ClickMistakeMonitor clickMistakeMonitor;
    public final VideoData videoData = new VideoData();
    public ViewState viewState = ViewState.IDLE;
    private final APINativeBase nativeAd;
    private final APIAD ad;
    private final Context context;
    private final APINativeBase.VideoOptions options;
    private FrameLayout playerView;

    public APIADVideoController(APINativeBase nativeAd, APIAD ad, String slotId, Context context, APINativeBase.VideoOptions options) {
        this.nativeAd = nativeAd;
        this.ad = ad;
        this.context = context;
        this.options = options;
    }

    public View createVideoView(int width, int height) {
        return getPlayerView(width, height);
    }

    // The player in a frame of the given size (-1 fills the parent); a tap on it is a click
    // on the ad while it plays (unless the click-by-mistake monitor takes it), and closes it
    // once the video is over or skipped.
    public View getPlayerView(int width, int height) {
        // The frame and the player are built once. Later calls reuse them, so the listener and the
        // mute setting stay those of the first call.
        if (playerView == null) {
            NativeVideoTextureView textureView = new NativeVideoTextureView(context, nativeAd, ad, new VideoListener());
            // A null options leaves the player unmuted.
            textureView.muted = options != null && options.mute;
            videoData.statusTracker = textureView;
            playerView = new FrameLayout(context);
            playerView.addView(textureView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER));
            playerView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (viewState == ViewState.COMPLETED || viewState == ViewState.SKIPPED) {
                        if (closeListener != null) {
                            closeListener.onClose();
                        }
                    } else if (clickMistakeMonitor == null || !clickMistakeMonitor.check(viewInfo(v))) {
                        ad.performClick(v.getContext(), true);
                    }
                }
            });
        } else if (playerView.getParent() instanceof ViewGroup) {
            ((ViewGroup) playerView.getParent()).removeView(playerView);
        }
        // A reused frame is first taken out of its old parent, because Android refuses to add a
        // view that still has one. The size is applied on every call: for example, (-1, 300) fills
        // the parent's width at 300 px high.
        playerView.setLayoutParams(new ViewGroup.LayoutParams(width, height));
        return playerView;
    }

    /**
     * Fills only the view's position in its parent and its size; the touch points stay 0.
     */
    private static AdViewInfo viewInfo(View view) {
        AdViewInfo info = new AdViewInfo();
        info.x = (int) view.getX();
        info.y = (int) view.getY();
        info.width = view.getWidth();
        info.height = view.getHeight();
        return info;
    }

    public void play(boolean looping) {
        if (playerView == null) {
            getPlayerView(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        NativeVideoTextureView player = videoData.statusTracker;
        // A cached file (videoFilePath, set once the video is cached) is used in place of
        // streaming from the ad's video url.
        player.videoUri = TextUtils.isEmpty(ad.videoFilePath) ? Uri.parse(ad.getVideoUrl()) : Uri.fromFile(new File(ad.videoFilePath));
        player.looping = looping;
        player.paused = false;
        // without a surface yet, the player starts once the surface is there
        if (player.isAvailable()) {
            player.play();
        }
        // viewState becomes PLAYING at once, even while playback waits for the surface, so a tap
        // during that wait counts as an ad click.
        viewState = ViewState.PLAYING;
    }

    public void pause() {
        if (videoData.statusTracker != null) {
            videoData.statusTracker.pause();
        }
        // A completed or skipped video keeps its state, so a tap after pause still closes it.
        if (viewState == ViewState.PLAYING) {
            viewState = ViewState.PAUSED;
        }
    }

    /**
     * Does nothing before the player exists; in that case the mute option given at construction
     * applies when the player is built.
     */
    public void mute() {
        if (videoData.statusTracker != null) {
            videoData.statusTracker.muted = true;
            videoData.statusTracker.mute();
        }
    }

    public void unmute() {
        if (videoData.statusTracker != null) {
            videoData.statusTracker.muted = false;
            videoData.statusTracker.unmute();
        }
    }

    // A skipped video frees its player; a finished one keeps its last frame.
    public void updateViewState() {
        if (viewState == ViewState.SKIPPED && videoData.statusTracker != null) {
            videoData.statusTracker.release();
        }
    }

    /**
     * Receives the player's events. The nativeAd parameter of each method hides the outer field
     * and is the object the player passes in.
     */
    private final class VideoListener implements NativeVideoListener {
        @Override
        public void onVideoStart(APINativeBase nativeAd, AdViewInfo info) {
            viewState = ViewState.PLAYING;
            if (ad.adCallback != null) {
                ad.adCallback.onVideoStarted();
            }
        }

        /**
         * Reports the pause to adCallback only; viewState is changed by pause(), not here.
         */
        @Override
        public void onVideoPause(APINativeBase nativeAd, AdViewInfo info, double progress) {
            if (ad.adCallback != null) {
                ad.adCallback.onVideoPaused();
            }
        }

        /**
         * A resume sets viewState back to PLAYING and fires no callback.
         */
        @Override
        public void onVideoResume(APINativeBase nativeAd, AdViewInfo info, double progress) {
            viewState = ViewState.PLAYING;
        }

        @Override
        public void onVideoProgress(APINativeBase nativeAd, int total, int remaining) {
            if (nativeAd.listener != null) {
                nativeAd.listener.onVideoProgress(nativeAd, total, remaining);
            }
        }

        /**
         * The state goes to COMPLETED first, so from here on a tap closes instead of clicking. The
         * completion is then tracked, and adCallback is told before the native listener.
         */
        @Override
        public void onVideoComplete(APINativeBase nativeAd) {
            viewState = ViewState.COMPLETED;
            updateViewState();
            ad.reportVideoComplete();
            if (ad.adCallback != null) {
                ad.adCallback.onVideoCompleted();
            }
            if (nativeAd.listener != null) {
                nativeAd.listener.onVideoComplete(nativeAd);
            }
        }

        /**
         * An error leaves viewState unchanged. It is reported to the native listener as a failure,
         * then to adCallback.
         */
        @Override
        public void onVideoError(APINativeBase nativeAd, String error) {
            if (nativeAd.listener != null) {
                nativeAd.listener.onFailed(nativeAd, error);
            }
            if (ad.adCallback != null) {
                ad.adCallback.onVideoFailed();
            }
        }
    }
}
