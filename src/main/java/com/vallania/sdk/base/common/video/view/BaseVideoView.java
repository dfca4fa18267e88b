/*
 * Abstract FrameLayout that hosts a video player and turns the player's callbacks into calls on
 * its own listeners. The constructor adds a full-size inner container that subclasses resize.
 * startPlayer builds the player by reflection and registers this view for all six player callbacks
 * it implements. Each video size report stores the dimensions and asks the subclass to lay out the
 * video, and a later resize of this view repeats that layout with the stored size. The first-frame
 * and completion flags are shared with subclasses, and the position and duration getters return 0
 * until startPlayer has run.
 */
package com.vallania.sdk.base.common.video.view;

import static com.vallania.sdk.base.common.logging.VallaniaLog.AdLogEvent.CUSTOM;

import android.app.Activity;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.vallania.sdk.base.common.LogFormatter;
import com.vallania.sdk.base.common.logging.VallaniaLog;
import com.vallania.sdk.base.common.video.player.IVideoPlayer;
import com.vallania.sdk.base.common.video.player.PlayState;
import com.vallania.sdk.video.player.VideoPlayerImpl;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

/**
 * Base video view
 */
public abstract class BaseVideoView extends FrameLayout implements
        IVideoPlayer.OnPlayerStateChangeListener,
        IVideoPlayer.OnFirstFrameListener,
        IVideoPlayer.OnErrorListener,
        IVideoPlayer.OnProgressListener,
        IVideoPlayer.OnBufferingListener,
        IVideoPlayer.OnVideoSizeChangedListener {

    /**
     * The player is built from this activity's application context, not from the activity itself.
     */
    public final Activity activity;
    /**
     * Inner layout whose layout params the subclass's layoutVideo replaces to size and center the
     * video.
     */
    public final FrameLayout container;
    public View placeholderView;
    /**
     * Null until startPlayer succeeds; the position and duration getters check it and return 0
     * while it is null.
     */
    public IVideoPlayer player;

    /**
     * Each listener may stay null, and each callback skips its listener when it is null.
     */
    public VideoProgressListener progressListener;
    public VideoStateListener stateListener;
    public VideoErrorListener errorListener;
    public VideoFirstFrameListener firstFrameListener;

    /**
     * Last size the player reported, kept so onSizeChanged can redo the layout after this view is
     * resized; both stay 0 until the first report.
     */
    public int videoWidth;
    public int videoHeight;

    /**
     * Set when the player reports its first frame and never cleared in this class.
     */
    public boolean isFirstFrame = false;
    /**
     * Set on completion or on error and never reset in this class.
     */
    public boolean playbackCompleted = false;

    /**
     * Passes a null attribute set and style 0, so no XML attributes apply; both this view and its
     * container fill their parent.
     */
    public BaseVideoView(final Activity activity) {
        super(activity, null, 0);
        this.activity = activity;
        this.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        container = new FrameLayout(activity);
        container.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        this.addView(container);

    }

    public void setProgressListener(VideoProgressListener listener) {
        this.progressListener = listener;
    }

    public void setStateChangeListener(VideoStateListener listener) {
        this.stateListener = listener;
    }

    public void setErrorListener(VideoErrorListener listener) {
        this.errorListener = listener;
    }

    public void setFirstFrameListener(VideoFirstFrameListener firstFrameListener) {
        this.firstFrameListener = firstFrameListener;
    }

    /**
     * A second call returns at once while player is set. A reflection failure propagates to the
     * caller and leaves player null, so the call can be made again.
     */
    public final void startPlayer() throws IllegalAccessException, InstantiationException, NoSuchMethodException, InvocationTargetException {
        if (player != null) {
            return;
        }
        //初始化播放器实例
        Class<?> videoPlayerClass = VideoPlayerImpl.class;
        Constructor<?> constructor = videoPlayerClass.getConstructor(Context.class);
        // Only the application context is handed to the player, not the activity.
        player = (IVideoPlayer) constructor.newInstance(activity.getApplicationContext());
        player.setOnPlayerStateChangeListener(this);
        player.setOnFirstFrameListener(this);
        player.setOnErrorListener(this);
        player.setOnProgressListener(this);
        player.setOnBufferingListener(this);
        player.setOnVideoSizeChangedListener(this);
    }

    /**
     * Called with the video's size whenever the video size or this view's size changes;
     * implementations must size container for that video.
     */
    public abstract void layoutVideo(int width, int height);

    /**
     * Skips zero sizes, such as a 0x0 layout pass; with a real size it reapplies the stored video
     * size, which is still 0x0 before the first size report.
     */
    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w > 0 && h > 0) {
            layoutVideo(videoWidth, videoHeight);
        }
    }

    public long getCurrentPosition() {
        if (player != null) {
            return player.getCurrentPosition();
        }
        return 0;
    }

    public long getDuration() {
        if (player != null) {
            return player.getDuration();
        }
        return 0;
    }

    /**
     * The flag is set before notifying, so the listener already sees isFirstFrame as true.
     */
    @Override
    public final void onFirstFrame(IVideoPlayer videoPlayer) {
        isFirstFrame = true;
        if (firstFrameListener != null) {
            firstFrameListener.handleFirstFrame(this);
        }
    }

    /**
     * Forwards the error to the error listener with no exception, marks playback completed and
     * always returns true to the player.
     */
    @Override
    public final boolean onError(IVideoPlayer videoPlayer, int i, int i1, String s) {
        String errorMsg = " entered onError -- (MediaPlayer callback): " + i1 + " -- " + i1 + " -- " + s + ", hashCode:" + this.hashCode();
        VallaniaLog.log(CUSTOM, errorMsg);

        notifyError(i, i1, s, null);
        try {
            if (!playbackCompleted) {
                playbackCompleted = true;
            }
        } catch (Exception e) {
            VallaniaLog.log(CUSTOM, LogFormatter.format(" releaseMe Exception -> ", e));
        }
        return true;
    }

    /**
     * With an exception, its message is appended after a colon, e.g. "prepare" and "timeout"
     * become "prepare:timeout". Anything the listener throws is swallowed, and its boolean result
     * is ignored.
     */
    public final void notifyError(int i, int i1, String s, Exception e) {
        try {
            if (e != null) {
                s = s + ":" + e.getMessage();
            }
            if (errorListener != null) {
                errorListener.handleError(this, i, i1, s);
            }
        } catch (Exception ignored) {

        }
    }

    /**
     * Only COMPLETED gets extra handling, marking playback completed; every state, COMPLETED
     * included, is then passed to the state listener.
     */
    @Override
    public final void onStateChanged(IVideoPlayer videoPlayer, PlayState playState) {

        switch (playState) {
            case COMPLETED:
                VallaniaLog.log(CUSTOM, " entered onCompletion -- (MediaPlayer callback)");
                try {
                    if (!playbackCompleted) {
                        playbackCompleted = true;
                    }
                } catch (Exception e) {
                    VallaniaLog.log(CUSTOM, LogFormatter.format(" releaseMe Exception -> ", e));
                }
                break;
            default:
                break;
        }
        /* Notify state changes. */
        if (stateListener != null) {
            stateListener.handleStateChanged(this, playState);
        }
    }

    @Override
    public void onProgressChanged(IVideoPlayer videoPlayer, long i, long i1) {
        if (progressListener != null) {
            progressListener.handleProgress(i, i1);
        }
    }

    /**
     * Returning false means this view never takes touch events away from its children.
     */
    @Override
    public final boolean onInterceptTouchEvent(MotionEvent ev) {
        return false;
    }

    /**
     * Stores the size before laying out, so a later onSizeChanged can reuse it.
     */
    @Override
    public final void onVideoSizeChanged(IVideoPlayer iVideoPlayer, int width, int height) {

        String message = " entered onVideoSizeChanged -- (MediaPlayer callback): " + width + " -- " + height + ", hashCode:" + this.hashCode();


        VallaniaLog.log(CUSTOM, message);
        videoWidth = width;
        videoHeight = height;
        layoutVideo(width, height);
    }
}
