/*
 * Plays a video from a Uri into this TextureView through a MediaPlayer, and reports start, pause,
 * resume, progress, completion and errors to a NativeVideoListener and to an APIBaseAD. The
 * texture listener ties the player's life to the texture: when the texture appears, a Surface is
 * made and, unless paused, prepare builds a fresh player; when the texture goes, the position is
 * kept in savedPosition and the player is released. prepare wires the callbacks, prepares
 * asynchronously and starts in onPrepared, seeking back to savedPosition, while a one-second timer
 * reports remaining seconds. The paused flag, set by pause and cleared by play and loadVideo,
 * decides whether a prepared player starts and whether completion is reported. Video size changes
 * feed updateTransform, which rescales the texture matrix.
 */
package com.ap.android.trunk.sdk.ad.components;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.SurfaceTexture;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Surface;
import android.view.TextureView;

import com.ap.android.trunk.sdk.ad.api.APIBaseAD;
import com.ap.android.trunk.sdk.ad.api.AdViewInfo;
import com.ap.android.trunk.sdk.ad.nativ.fit.APINativeBase;
import com.ap.android.trunk.sdk.ad.nativ.fit.NativeVideoListener;
import com.ap.android.trunk.sdk.core.APCore;
import com.ap.android.trunk.sdk.core.utils.CoreUtils;
import com.ap.android.trunk.sdk.core.utils.LogUtils;
import com.ap.android.trunk.sdk.others.strings.StringDecoder;

import java.io.IOException;
import java.util.Timer;
import java.util.TimerTask;

public class NativeVideoTextureView extends TextureView {

    public static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    public Uri videoUri;
    /**
     * Wraps the current SurfaceTexture. It is made when the texture becomes available, handed to
     * each new player in prepare, and released when the texture is destroyed.
     */
    Surface surface;
    /**
     * Set by the player's size callback and zeroed by release. While either dimension is zero,
     * updateTransform leaves the matrix alone.
     */
    int videoWidth;
    int videoHeight;
    /**
     * Null when there is no player. prepare replaces it, and release and texture destruction null
     * it, so every method checks it before use.
     */
    public MediaPlayer mediaPlayer;
    private Timer progressTimer;
    boolean fitInside;
    int[] progressSteps = new int[]{25, 50, 70, 100};

    public boolean looping = false;
    /**
     * Playback position in milliseconds, captured by pause and by texture destruction. play and
     * onPrepared seek back to it, and release leaves it unchanged.
     */
    int savedPosition = 0;
    /**
     * Once set, onVideoComplete is not fired again for this view, because nothing in this class
     * clears it.
     */
    private boolean completed = false;
    /**
     * Starts true, so a texture that arrives early does not start playback until play or loadVideo
     * clears it.
     */
    public boolean paused = true;
    /**
     * When true, pause skips reportVideoPause.
     */
    private boolean skipStatus = false;
    /**
     * Applied to each new player in prepare through setMutePlay.
     */
    public boolean muted = false;
    public APINativeBase nativeAd;
    public NativeVideoListener listener;
    private APIBaseAD apiAd;

    public NativeVideoTextureView(Context context, final APINativeBase nativeAd, APIBaseAD apiAd, NativeVideoListener listener) {
        super(context);
        this.nativeAd = nativeAd;
        this.listener = listener;
        this.apiAd = apiAd;
        LogUtils.i(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The player cannot draw without a surface, so the player's lifetime follows the
        // texture's.
        setSurfaceTextureListener(new SurfaceTextureListener() {
            @Override
            public void onSurfaceTextureAvailable(SurfaceTexture texture, int width, int height) {
                Log.i(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + width + StringDecoder.decode(new byte[]{}, new byte[]{}) + height);
                // Must be set before prepare, which passes this field to setSurface.
                surface = new Surface(texture);
                if (!paused) {
                    prepare(looping);
                }
            }

            @Override
            public boolean onSurfaceTextureDestroyed(final SurfaceTexture surface) {
                Log.i(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (mediaPlayer != null) {
                    try {
                        // Kept so that the next player, built when the texture returns, can seek
                        // back to this point in onPrepared.
                        savedPosition = mediaPlayer.getCurrentPosition();
                        LogUtils.i(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + savedPosition);

                        // The player is paused, stopped and released, then dropped, so a later
                        // prepare always starts from a new instance.
                        mediaPlayer.pause();
                        mediaPlayer.stop();
                        mediaPlayer.release();
                        mediaPlayer = null;
                        stopProgressTimer();
                    } catch (Exception e) {
                        LogUtils.w(StringDecoder.decode(new byte[]{}, new byte[]{}), e.toString());
                    }
                }
                // the texture goes with its surface; a new one comes when the view shows again
                NativeVideoTextureView.this.surface.release();
                // Returning true lets the TextureView release the SurfaceTexture itself.
                return true;
            }

            @Override
            public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
                Log.i(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + width + StringDecoder.decode(new byte[]{}, new byte[]{}) + height);
                // A new view size changes the scale ratios, so the matrix is rebuilt.
                updateTransform();
            }

            @Override
            public void onSurfaceTextureUpdated(SurfaceTexture surface) {

            }
        });
    }

    /**
     * true makes updateTransform scale uniformly so that the whole video fits inside the view.
     */
    public void setNative(boolean fitInside) {
        this.fitInside = fitInside;
    }

    /**
     * This constructor and the next install no texture listener and leave nativeAd, listener and
     * apiAd null.
     */
    public NativeVideoTextureView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Log.e(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public NativeVideoTextureView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Log.e(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Returns milliseconds, or 0 when there is no player or the call fails.
     */
    public int getCurrentPosition() {
        int position = 0;
        try {
            if (mediaPlayer != null) {
                position = mediaPlayer.getCurrentPosition();
            }
        } catch (Exception e) {
            LogUtils.w(TAG, e.toString());
            CoreUtils.handleExceptions(e);
        }
        return position;
    }

    /**
     * Returns -1 when there is no player or the call fails, so callers can tell this apart from a
     * real length.
     */
    public int getDuration() {
        int duration = -1;
        try {
            if (mediaPlayer != null) {
                duration = mediaPlayer.getDuration();
            }
        } catch (Exception e) {
            LogUtils.w(TAG, e.toString());
            CoreUtils.handleExceptions(e);
        }
        return duration;
    }

    /**
     * Has an effect only when a player exists, because mute and unmute check for one. Without a
     * player, the muted flag keeps its old value.
     */
    public void setMutePlay(boolean muteState) {
        LogUtils.v(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + muteState);
        if (muteState) {
            mute();
        } else {
            unmute();
        }
    }

    public void setSkipStatus(boolean skipStatus) {
        this.skipStatus = skipStatus;
    }


    /**
     * Installs the same texture handling as the first constructor, replacing any listener already
     * set.
     */
    private void setupSurfaceListener() {
        LogUtils.i(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        setSurfaceTextureListener(new SurfaceTextureListener() {
            @Override
            public void onSurfaceTextureAvailable(SurfaceTexture texture, int width, int height) {
                Log.i(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + width + StringDecoder.decode(new byte[]{}, new byte[]{}) + height);
                surface = new Surface(texture);
                if (!paused) {
                    prepare(looping);
                }
            }

            @Override
            public boolean onSurfaceTextureDestroyed(final SurfaceTexture surface) {
                Log.i(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (mediaPlayer != null) {
                    try {
                        savedPosition = mediaPlayer.getCurrentPosition();
                        LogUtils.i(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + savedPosition);

                        mediaPlayer.pause();
                        mediaPlayer.stop();
                        mediaPlayer.release();
                        mediaPlayer = null;
                        stopProgressTimer();
                    } catch (Exception e) {
                        LogUtils.w(StringDecoder.decode(new byte[]{}, new byte[]{}), e.toString());
                    }
                }
                // the texture goes with its surface; a new one comes when the view shows again
                NativeVideoTextureView.this.surface.release();
                return true;
            }

            @Override
            public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
                Log.i(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + width + StringDecoder.decode(new byte[]{}, new byte[]{}) + height);
                updateTransform();
            }

            @Override
            public void onSurfaceTextureUpdated(SurfaceTexture surface) {

            }
        });
    }

    /**
     * Can be called when no timer exists. Nulling the field lets startProgressTimer build a new
     * Timer, since a cancelled Timer cannot be rescheduled.
     */
    final void stopProgressTimer() {
        if (progressTimer != null) {
            try {
                progressTimer.cancel();
                progressTimer = null;
            } catch (Exception e) {
                LogUtils.w(TAG, e.toString());
                CoreUtils.handleExceptions(e);
            }
        }
    }

    /**
     * Reports completion at most once per view, and only when a listener is set and playback is
     * not paused.
     */
    private void attachCompletionListener() {
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(final MediaPlayer mp) {
                if (listener != null && !paused) {
                    LogUtils.i(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (!completed) {
                        completed = true;
                        if (listener != null) {
                            listener.onVideoComplete(nativeAd);
                        }
                    }
                }
            }
        });
    }

    // Scales the texture so the video keeps its aspect ratio inside the view.
    private void updateTransform() {
        // The default TextureView stretches the frame to the view. The pre-steps undo that stretch
        // and center the video at its native size, then the post-scale about the view center
        // applies the chosen ratios. Example: for a 1080x600 view and a 1920x1080 video, ra is
        // 0.5625, rb is about 0.556, dx is -420 and dy is -240. With fitInside, the smaller ratio
        // rb gives about 1067x600, leaving narrow side bars.
        int width = getWidth();
        int height = getHeight();
        // Skips the transform before layout or before the video size is known, which also avoids
        // dividing by zero.
        if (0 == width || 0 == height || 0 == videoWidth || 0 == videoHeight) return;

        float ra = getWidth() / (float) videoWidth;
        float rb = getHeight() / (float) videoHeight;
        int dx = (getWidth() - videoWidth) >> 1;
        int dy = (getHeight() - videoHeight) >> 1;

        Matrix matrix = new Matrix();
        matrix.preTranslate(dx, dy);
        matrix.preScale(videoWidth / (float) getWidth(), videoHeight / (float) getHeight());

        if (fitInside) {
            if (ra >= rb) {
                matrix.postScale(rb, rb, getWidth() >> 1, getHeight() >> 1);
            } else {
                matrix.postScale(ra, ra, getWidth() >> 1, getHeight() >> 1);
            }
        } else {
            // Not fitting inside: in portrait, and in landscape for a video wider than it is tall,
            // scaling by ra and rb separately fills the view exactly. A tall video in landscape
            // falls back to the smaller uniform ratio.
            if (CoreUtils.isActivityPortrait(APCore.getContext())) {
                matrix.postScale(ra, rb, getWidth() >> 1, getHeight() >> 1);
            } else {
                if (videoWidth >= videoHeight) {
                    matrix.postScale(ra, rb, getWidth() >> 1, getHeight() >> 1);
                } else {
                    if (ra >= rb) {
                        matrix.postScale(rb, rb, getWidth() >> 1, getHeight() >> 1);
                    } else {
                        matrix.postScale(ra, ra, getWidth() >> 1, getHeight() >> 1);
                    }
                }
            }
        }
        setTransform(matrix);
        // postInvalidate can be called off the UI thread, so the view is redrawn with the new
        // matrix.
        postInvalidate();
    }

    /**
     * Reports the what and extra codes joined into one string. Returning false makes MediaPlayer
     * go on to call its OnCompletionListener, which is still subject to the paused and completed
     * checks.
     */
    private void attachErrorListener() {
        try {
            if (mediaPlayer != null) {
                mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                    @Override
                    public boolean onError(MediaPlayer mp, int what, int extra) {
                        if (listener != null) {
                            listener.onVideoError(nativeAd, what + StringDecoder.decode(new byte[]{94}, new byte[]{}) + extra);
                        }
                        return false;
                    }
                });
            }
        } catch (Exception e) {
            LogUtils.w(TAG, e.toString());
            CoreUtils.handleExceptions(e);
        }
    }

    /**
     * Wraps attachCompletionListener so that a missing player or a failure is only logged.
     */
    private void reattachCompletionListener() {
        try {
            if (mediaPlayer != null) {
                attachCompletionListener();
            }
        } catch (Exception e) {
            LogUtils.w(TAG, e.toString());
            CoreUtils.handleExceptions(e);
        }
    } // end reattachCompletionListener()

    /**
     * The progress passed to onVideoPause is a fraction: 7500 ms of 30000 ms gives 0.25. paused is
     * set only when a player exists. The timer is stopped in every case, and reportVideoPause runs
     * outside the try block, unless skipStatus is set.
     */
    public final void pause() {
        try {
            if (mediaPlayer != null) {
                savedPosition = mediaPlayer.getCurrentPosition();
                final int duration = mediaPlayer.getDuration();
                mediaPlayer.pause();
                Log.i(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + savedPosition);
                paused = true;
                if (listener != null) {
                    listener.onVideoPause(nativeAd, null, (double) savedPosition / duration);
                }
            }

            stopProgressTimer();


        } catch (Exception e) {
            LogUtils.w(TAG, e.toString());
            CoreUtils.handleExceptions(e);
        } // end try/catch

        if (!skipStatus) {
            apiAd.reportVideoPause();
        }
    }

    /**
     * Zeroing the size makes updateTransform a no-op until the next player reports its size.
     * mediaPlayer is nulled even when release throws. The surface and savedPosition are kept.
     */
    public final void release() {
        try {
            videoWidth = 0;
            videoHeight = 0;
            stopProgressTimer();

            if (mediaPlayer != null) {
                mediaPlayer.release();
            }
        } catch (Exception e) {
            LogUtils.w(TAG, e.toString());
            CoreUtils.handleExceptions(e);
        }
        mediaPlayer = null;
    }

    /**
     * Full volume on both channels. muted changes only when setVolume succeeds.
     */
    public final void unmute() {
        if (mediaPlayer != null) {
            try {
                mediaPlayer.setVolume(1, 1);
                muted = false;
            } catch (Exception e) {
                LogUtils.w(TAG, "", e);
                CoreUtils.handleExceptions(e);
            }
        }
    } // end unmute()

    /**
     * With a player, this resumes from savedPosition. On API 26 and above, SEEK_CLOSEST seeks to
     * the nearest frame rather than the nearest sync frame. Without a player, prepare builds one.
     * reportVideoResume runs in both cases.
     */
    public final void play() {
        try {
            if (mediaPlayer != null) {
                if (Build.VERSION.SDK_INT >= 26) {
                    mediaPlayer.seekTo(savedPosition, MediaPlayer.SEEK_CLOSEST);
                } else {
                    mediaPlayer.seekTo(savedPosition);
                }
                mediaPlayer.start();
                paused = false;
            } else {
                prepare(looping);
            }
        } catch (Exception e) {
            LogUtils.w(TAG, e.toString());
            CoreUtils.handleExceptions(e);
        }
        apiAd.reportVideoResume();
    }

    public final void mute() {
        if (mediaPlayer != null) {
            try {
                mediaPlayer.setVolume(0, 0);
                muted = true;
            } catch (Exception e) {
                LogUtils.w(TAG, "", e);
                CoreUtils.handleExceptions(e);
            }
        }
    } // end mute()

    /**
     * The first run is immediate and later runs follow every 1000 ms. TimerTask runs on the
     * Timer's own thread, so the progress callbacks arrive off the UI thread.
     */
    public final void startProgressTimer() {
        stopProgressTimer();

        if (progressTimer == null) {
            progressTimer = new Timer(StringDecoder.decode(new byte[]{}, new byte[]{}));
            progressTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    updateProgress();
                } // end run()
            }, 0, 1000);
        }
    }

    /**
     * Works in whole seconds by integer division: at 12400 ms of 30000 ms, the current second is
     * 12, the total is 30 and 18 remain. Nothing is reported while not playing or when the total
     * rounds to 0. Throwable is caught so that the Timer thread keeps running.
     */
    private void updateProgress() {
        try {
            if (mediaPlayer != null && mediaPlayer.isPlaying() && listener != null) {
                int currentSeconds = mediaPlayer.getCurrentPosition() / 1000;
                final int total = mediaPlayer.getDuration() / 1000;

                if (total > 0) {
                    listener.onVideoProgress(nativeAd, total, total - currentSeconds);
                    apiAd.reportVideoProgress(total, total - currentSeconds);
                }
            }
        } catch (Throwable ex) {
            LogUtils.e(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}), ex);
        }
    } // end updateProgress()

    /**
     * Always builds a new player and releases any old one. The mute state and looping are applied
     * once the player exists, then the data source and surface are set, and playback starts only
     * in onPrepared after prepareAsync.
     */
    public final void prepare(boolean looping) {
        if (mediaPlayer != null) {
            release();
        }

        mediaPlayer = new MediaPlayer();
        setMutePlay(muted);
        mediaPlayer.setLooping(looping);

        attachErrorListener();
        reattachCompletionListener();

        try {
            // A failed data source is reported to the listener, but setup continues, so
            // prepareAsync may fail next and is caught below.
            mediaPlayer.setDataSource(getContext(), videoUri);
        } catch (IOException ex) {
            LogUtils.w(TAG, ex.toString());
            if (listener != null) {
                listener.onVideoError(nativeAd, ex.getMessage());
            }
        }
        mediaPlayer.setSurface(surface);
        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(final MediaPlayer mp) {
                Log.i(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));

                // Starts only if playback was not paused in the meantime, seeking first when there
                // is a saved position.
                if (!mp.isPlaying() && !paused) {
                    if (savedPosition != 0) {
                        Log.i(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + savedPosition);
                        mp.seekTo(savedPosition);
                    }
                    mp.start();

                    if (listener != null) {
                        // The start is reported to the ad only when a listener is set.
                        listener.onVideoStart(nativeAd, (AdViewInfo) null);
                        apiAd.reportVideoStart();
                    }
                }
            }
        });

        attachCompletionListener();
        try {
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            LogUtils.w(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}), e);
            CoreUtils.handleExceptions(e);
        }
        // Each size report stores the dimensions and rebuilds the matrix.
        mediaPlayer.setOnVideoSizeChangedListener(new MediaPlayer.OnVideoSizeChangedListener() {
            @Override
            public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
                videoWidth = width;
                videoHeight = height;
                updateTransform();
            }
        });
        startProgressTimer();
    } // end prepare()

    /**
     * Clears paused first so that the player built or resumed here starts. When a player exists,
     * this.videoUri is expected to be non-null for the equals check.
     */
    private void loadVideo(Uri videoUri, boolean looping) {
        // if video is already playing, don't prepare again, just play/pause.
        LogUtils.i(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + videoUri + StringDecoder.decode(new byte[]{}, new byte[]{}) + looping);
        paused = false;
        if (mediaPlayer != null) {
            LogUtils.i(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (this.videoUri.equals(videoUri)) {
                LogUtils.i(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                setMutePlay(muted);
                if (mediaPlayer.isPlaying()) {
                    mediaPlayer.setLooping(looping);
                    LogUtils.i(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    mediaPlayer.setLooping(looping);
                    play();
                    if (listener != null) {
                        // Unlike pause, the resume progress here is the raw position in
                        // milliseconds, not a fraction.
                        double progress = getCurrentPosition();
                        listener.onVideoResume(nativeAd, null, progress);
                    }
                }
            } else {
                this.videoUri = videoUri;
                LogUtils.i(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                release();
                // the prepare method reassigns the new videoUri to the media player; we
                // need to pass in the new one to this.videoUri.
                prepare(looping);
            }
        } else {
            this.videoUri = videoUri;
            LogUtils.i(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            prepare(looping);
        }

        // Stored so that a later prepare, triggered when the texture returns, uses the same source
        // and looping.
        this.videoUri = videoUri;
        this.looping = looping;
        startProgressTimer();
    }
}
