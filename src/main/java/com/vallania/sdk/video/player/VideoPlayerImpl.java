/*
 * Plays one video on a SurfaceView or TextureView through ExoPlayer. It reads from the local cache
 * file for the URL while a background download for that same URL is started, and it reports
 * progress, errors, the first frame and size changes to optional listeners. Callers use prepare,
 * which only acts while the state machine is IDLE, then start, pause or seekTo, and finally
 * release. ExoPlayer callbacks arrive in the inner listener, which drives PlayStateMachine and
 * arms delayed main-thread runnables when buffering or the first frame stalls. resetPlayer
 * releases the player and clears isCreatePlayer so a fresh one can be built, at most
 * MAX_RETRY_COUNT times and only before a frame has rendered.
 */
package com.vallania.sdk.video.player;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.media.MediaCodec;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Surface;
import android.view.SurfaceView;
import android.view.TextureView;
import android.view.View;

import com.vallania.sdk.base.common.download.FileCache;
import com.vallania.sdk.base.common.download.FileDownloadManager;
import com.vallania.sdk.base.common.logging.VallaniaLog;
import com.vallania.sdk.base.common.video.player.IVideoPlayer;
import com.vallania.sdk.base.common.video.player.PlayState;
import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.DeviceInfo;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.MediaMetadata;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Player.Commands;
import com.google.android.exoplayer2.Player.Events;
import com.google.android.exoplayer2.Player.Listener;
import com.google.android.exoplayer2.Player.PositionInfo;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.Tracks;
import com.google.android.exoplayer2.audio.AudioAttributes;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.source.BundledExtractorsAdapter;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaExtractor;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.text.CueGroup;
import com.google.android.exoplayer2.trackselection.TrackSelectionParameters;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.DefaultLoadErrorHandlingPolicy;
import com.google.android.exoplayer2.upstream.HttpDataSource.HttpDataSourceException;
import com.google.android.exoplayer2.upstream.HttpDataSource.InvalidResponseCodeException;
import com.google.android.exoplayer2.video.VideoSize;
import com.vallania.sdk.video.guava.BufferResetRunnable;
import com.vallania.sdk.video.guava.DownloadCallback;
import com.vallania.sdk.video.guava.RenderResetRunnable;
import com.vallania.sdk.video.guava.ResetPlayerRunnable;
import com.vallania.sdk.video.guava.VideoProgressHandler;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.List;

/**
 * Every Handler here is bound to the main looper, so progress messages and delayed reset runnables
 * run on the UI thread whichever thread called in.
 */
public class VideoPlayerImpl implements IVideoPlayer {
    private static final String TAG = "VideoPlayerManager";
    //播放最大连续错误数，超过则停止播放reset
    private final static int MAX_RETRY_COUNT = 2;
    // 渲染状态重置延时
    private final static long RENDER_RESET_DELAY = 1000;
    // 缓冲状态重置延时
    private final static long BUFFER_RESET_DELAY = 6000;

    /**
     * Built in createPlayer with a user agent made from the app version and the OS release; null
     * until the first createPlayer.
     */
    private DataSource.Factory dataSourceFactory;

    /**
     * Null until createPlayer runs; release does not clear it, so the null checks below only cover
     * a player that was never prepared.
     */
    private ExoPlayer player;
    /**
     * Kept so release can detach it before stopping the player; each createPlayer makes a new one,
     * which also resets its first-buffer flag.
     */
    private ExoPlayerListener playerListener;
    private final Context context;
    /**
     * Stops createPlayer from building twice; it is set only at the end of a successful build and
     * is cleared by resetPlayer.
     */
    private boolean isCreatePlayer = false;
    /**
     * Written by prepare before its state check, so a prepare ignored for being non-idle still
     * replaces the URL that a later createPlayer uses.
     */
    public String mVideoUrl;

    /**
     * Set by start and cleared by pause; when ExoPlayer reports READY while this is true, the
     * listener calls start again.
     */
    public boolean resume;
    public View view;
    /**
     * Every ExoPlayer callback and public call reads or advances this machine; it also holds the
     * state-change listener and reports transitions to it.
     */
    public final PlayStateMachine stateMachine = new PlayStateMachine(this);

    private IVideoPlayer.OnProgressListener mOnProgressListener;
    private IVideoPlayer.OnPlayerStateChangeListener mOnStateChangeListener;
    private IVideoPlayer.OnErrorListener mOnErrorListener;
    public OnBufferingListener mOnBufferingListener;
    private IVideoPlayer.OnFirstFrameListener mOnFirstFrameListener;
    private IVideoPlayer.OnVideoSizeChangedListener mOnVideoSizeChangedListener;

    /**
     * 是否已返回过容器第一帧渲染回调，防止重复回调
     */
    private boolean isRenderFirst = false;

    /**
     * 播放异常重置重试次数
     */
    private int resetRetryCount = 0;

    /**
     * Set when a render error is a MediaCodec failure and read by createPlayer for the rebuilt
     * player; nothing here sets it back to false.
     */
    private boolean isSoftDecode = false;

    /**
     * The last position sent to the progress listener, used to drop repeats; it starts at 0, so a
     * first poll at position 0 gives no callback.
     */
    private long lastPosition;

    protected static final int MSG_UPDATE_PROGRESS = 1;
    /**
     * Delay in milliseconds before the first progress message after start.
     */
    protected static final int MSG_UPDATE_PROGRESS_INTERVAL = 100;
    /**
     * Receives MSG_UPDATE_PROGRESS messages; start queues one, while pause, release and
     * updatePlayingProgress remove them.
     */
    protected final Handler videoProgressHandler = new VideoProgressHandler(this, Looper.getMainLooper());
    /**
     * Posted BUFFER_RESET_DELAY (6000 ms) after a player's first BUFFERING; cancelled when READY
     * arrives or on release.
     */
    final Runnable bufferResetPlayer = new BufferResetRunnable(this);
    /**
     * Posted RENDER_RESET_DELAY (1000 ms) after READY while no frame has rendered; cancelled by
     * onRenderedFirstFrame or release.
     */
    final Runnable renderResetPlayer = new RenderResetRunnable(this);
    /**
     * Main-looper handler for the delayed reset runnables and for work posted from other threads.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public VideoPlayerImpl(Context context) {
        this.context = context;
        // Resets the state machine before first use; prepare only goes ahead when it reports IDLE.
        stateMachine.reset();
        printLog("VideoPlayerImpl instance created");
    }

    @Override
    public void setOnProgressListener(IVideoPlayer.OnProgressListener listener) {
        this.mOnProgressListener = listener;
    }

    @Override
    public void setOnErrorListener(IVideoPlayer.OnErrorListener listener) {
        this.mOnErrorListener = listener;
    }

    @Override
    public void setOnBufferingListener(OnBufferingListener listener) {
        this.mOnBufferingListener = listener;
    }

    @Override
    public void setOnVideoSizeChangedListener(IVideoPlayer.OnVideoSizeChangedListener listener) {
        this.mOnVideoSizeChangedListener = listener;
    }

    @Override
    public void setOnPlayerStateChangeListener(IVideoPlayer.OnPlayerStateChangeListener listener) {
        // No field here stores this listener; the state machine keeps it and calls it on each
        // transition.
        stateMachine.setOnStateChangeListener(listener);
    }

    @Override
    public void setOnFirstFrameListener(OnFirstFrameListener listener) {
        this.mOnFirstFrameListener = listener;
    }

    // 原样返回传入的解析器数组
    public static Extractor[] passThrough(Extractor[] extractors) {
        // Returns the same array object, so every adapter built by getFactory shares these
        // extractor instances.
        return extractors;
    }

    /**
     * Builds the ExoPlayer, its listener and a progressive media source for the cached file of
     * mVideoUrl. It must run after mVideoUrl is set, which prepare does first, and it does nothing
     * once a player exists.
     */
    private void createPlayer() {
        if (isCreatePlayer) return;
        DefaultRenderersFactory renderersFactory = new DefaultRenderersFactory(context);
        // Lets ExoPlayer try another decoder when the preferred one fails to initialise.
        renderersFactory.setEnableDecoderFallback(true);
        // 软解码时将扩展渲染模式设为 2（优先使用扩展解码器）
        if (isSoftDecode) {
            // Only after a codec failure has set isSoftDecode do extension decoders get priority
            // over platform ones.
            renderersFactory.setExtensionRendererMode(DefaultRenderersFactory.EXTENSION_RENDERER_MODE_PREFER);
        }
        DefaultLoadControl loadControl = new DefaultLoadControl();
        // builder 只能构建一次
        player = new ExoPlayer.Builder(context, renderersFactory).setLoadControl(loadControl).build();

        // A fresh listener per player, so its first-buffer flag starts over after each reset.
        playerListener = new ExoPlayerListener();
        player.addListener(playerListener);

        // Despite its name this holds the app's version name; it stays "?" when the package lookup
        // fails, so building the user agent never fails.
        String applicationName = "?";
        try {
            String applicationPackage = context.getPackageName();
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(applicationPackage, 0);
            applicationName = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // Ignore.
        }
        String userAgent =
                "videosdk/" + applicationName + " (Linux;Android " + Build.VERSION.RELEASE + ") ExoPlayerLib/2.19.1";
        dataSourceFactory = new DefaultDataSourceFactory(context, userAgent);

        // 播放视频数据源
        ProgressiveMediaExtractor.Factory factory = getFactory();
        printLog(" play video url = " + mVideoUrl);
        // Playback reads this local file rather than the network URL; the download below targets
        // the same URL, and its outcome goes to DownloadCallback.
        final File file = FileCache.getCacheFile(mVideoUrl);

        FileDownloadManager.downloadFileAsyncWithWeak(mVideoUrl, new DownloadCallback(this));

        // A file URI, so the data source factory reads from disk.
        Uri videoUri = Uri.fromFile(file);
        MediaItem mediaItem = MediaItem.fromUri(videoUri);
        DefaultLoadErrorHandlingPolicy loadErrorHandlingPolicy = new DefaultLoadErrorHandlingPolicy();
        // Joins the data source with the shared-extractor factory; the default load error policy
        // decides how failed loads are retried.
        MediaSource mediaSource = new ProgressiveMediaSource.Factory(dataSourceFactory, factory)
                .setLoadErrorHandlingPolicy(loadErrorHandlingPolicy).createMediaSource(mediaItem);

        // 设置媒体源，替换当前播放列表
        player.setMediaSource(mediaSource);

        // Each new player starts muted, so callers must call setVolume afterwards to hear audio;
        // player is already assigned, so this call reaches it.
        setVolume(0);
        // Set last, so an exception earlier in the method leaves it false and the next call builds
        // again.
        isCreatePlayer = true;
        printLog("ExoPlayer created");
    }

    /**
     * The default extractor set is created once per call and captured, so every adapter the
     * returned factory makes gets those same extractor objects through passThrough.
     */
    private ProgressiveMediaExtractor.Factory getFactory() {
        Extractor[] extractors = new DefaultExtractorsFactory().createExtractors();
        return playerId -> new BundledExtractorsAdapter(() -> passThrough(extractors));
    }

    /**
     * Turns an error into a FAILED transition plus a listener callback; it does nothing once
     * playback has completed.
     */
    private void callbackPlayerError(int type, int errorCode, String errorMsg) {
        if (stateMachine.getState() == PlayState.COMPLETED) return;
        printLog("player error, type = " + type + "   errorCode = " + errorCode + "   errorMsg = " + errorMsg);
        // 首帧渲染前出错统一使用类型 10
        if (!isRenderFirst) {
            // For example, a renderer error of type 1 before any frame arrives reaches the
            // listener as type 10; after the first frame the original type is kept.
            type = 10;
        }
        stateMachine.onFailed();
        // Read once into a local so the null check and the call see the same listener.
        final OnErrorListener listener = mOnErrorListener;
        if (listener != null) {
            listener.onError(this, type, errorCode, errorMsg);
        }
    }

    /**
     * Only logs; it frees nothing, so release must be called explicitly.
     */
    @Override
    public void finalize() throws Throwable {
        super.finalize();
        printLog("player finalize");
    }

    private void printLog(String logMsg) {
        VallaniaLog.log(VallaniaLog.SdkLogEvent.CUSTOM, logMsg);
    }

    /**
     * Receives ExoPlayer callbacks. Only playback state, the playing flag, errors, the first frame
     * and the video size are acted on; the other callbacks are empty.
     */
    public class ExoPlayerListener implements Listener {
        /**
         * One-shot per listener: the buffer-reset timer is armed only on the first BUFFERING of
         * this player.
         */
        private boolean isFirstBuffer = true;

        @Override
        public void onTimelineChanged(Timeline timeline, int reason) {
        }

        @Override
        public void onMediaItemTransition(MediaItem mediaItem, int reason) {
        }

        @Override
        public void onTracksChanged(Tracks tracks) {

        }

        @Override
        public void onIsLoadingChanged(boolean isLoading) {

        }

        @Override
        @Deprecated
        public void onLoadingChanged(boolean isLoading) {

        }

        @Override
        @Deprecated
        public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {

        }

        @Override
        public void onPlaybackStateChanged(int playbackState) {
            // Late callbacks after release or completion must not move the state machine again.
            if (stateMachine.getState() == PlayState.RELEASE
                    || stateMachine.getState() == PlayState.COMPLETED) {
                printLog("player called onPlaybackStateChanged, but state is finished, playState = " + stateMachine.getState());
                return;
            }

            printLog("player called onPlaybackStateChanged, state = " + playbackState);

            String stateStr;
            // Values 1 to 4 are ExoPlayer's STATE_IDLE, STATE_BUFFERING, STATE_READY and
            // STATE_ENDED.
            switch (playbackState) {
                case 1:
                    stateStr = "IDLE";
                    break;
                case 2:
                    stateStr = "BUFFERING";
                    stateMachine.onBuffering();
                    if (isFirstBuffer) {
                        // With MAX_RETRY_COUNT 2, once resetRetryCount reaches 2 no buffer timer
                        // is armed, and the flag stays true.
                        if (resetRetryCount < MAX_RETRY_COUNT) {
                            isFirstBuffer = false;
                            // If READY does not follow within 6000 ms, bufferResetPlayer runs.
                            runOnUiThread(bufferResetPlayer, BUFFER_RESET_DELAY);
                        }
                    }
                    break;
                case 3:
                    stateStr = "READY";
                    // READY means buffering finished, so the pending buffer reset is cancelled.
                    mainHandler.removeCallbacks(bufferResetPlayer);
                    if (!isRenderFirst) {
                        if (resetRetryCount < MAX_RETRY_COUNT) {
                            // Gives the first frame 1000 ms after READY; onRenderedFirstFrame
                            // cancels this timer.
                            runOnUiThread(renderResetPlayer, RENDER_RESET_DELAY);
                        }
                    }
                    if (resume) {
                        // Re-applies a start requested earlier, for example one made while still
                        // IDLE or preparing.
                        start();
                    }
                    break;
                case 4:
                    stateStr = "ENDED";
                    if (stateMachine.getState() != PlayState.COMPLETED) {
                        // The end of the media is recorded once; the early return above then drops
                        // any later state callbacks.
                        stateMachine.onCompleted();
                    } else {
                        return;
                    }
                    break;
                default:
                    stateStr = "UNKNOWN";
                    break;
            }
            printLog("player called onPlaybackStateChanged, stateStr" + stateStr);
        }

        @Override
        public void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {

        }

        @Override
        public void onPlaybackSuppressionReasonChanged(int playbackSuppressionReason) {

        }

        @Override
        public void onIsPlayingChanged(boolean isPlaying) {
            printLog("player called onIsPlayingChanged, isPlaying" + isPlaying + "  state = " + stateMachine.getState());
            // ExoPlayer's isPlaying needs READY, playWhenReady and no suppression, so both an
            // explicit pause and a stall while buffering map to onPaused.
            if (isPlaying) {
                stateMachine.onStarted();
            } else {
                stateMachine.onPaused();
            }
        }

        public void onRepeatModeChanged(int repeatMode) {

        }

        public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {

        }

        @Override
        public void onPlayerError(PlaybackException error) {
            // Errors after completion or release are logged and dropped.
            if (stateMachine.getState() == PlayState.COMPLETED || stateMachine.getState() == PlayState.RELEASE) {
                printLog("player called onPlayerError, but state is finished, playState = " + stateMachine.getState());
                return;
            }
            printLog("player called onPlayerError, playState = " + stateMachine.getState() + "  error = " + error);
            // Message building, the soft-decode reset and the listener call all happen in
            // handlePlayerError.
            handlePlayerError((ExoPlaybackException) error);
        }

        @Override
        public void onPlayerErrorChanged(PlaybackException error) {

        }

        @Override
        public void onPositionDiscontinuity(int reason) {

        }

        @Override
        public void onPositionDiscontinuity(PositionInfo oldPosition, PositionInfo newPosition, int reason) {

        }

        @Override
        public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {

        }


        public void onSeekBackIncrementChanged(long seekBackIncrementMs) {

        }

        public void onSeekForwardIncrementChanged(long seekForwardIncrementMs) {

        }

        public void onMaxSeekToPreviousPositionChanged(long maxSeekToPreviousPositionMs) {

        }

        @Override
        @Deprecated
        public void onCues(List cues) {

        }

        @Override
        public void onCues(CueGroup cueGroup) {

        }

        @Override
        public void onMetadata(Metadata metadata) {

        }


        @Override
        public void onRenderedFirstFrame() {
            printLog("player called onRenderedFirstFrame, isRenderFirst = " + isRenderFirst);
            // A rendered frame ends the render stall watch.
            mainHandler.removeCallbacks(renderResetPlayer);
                // resetPlayer does not clear isRenderFirst, so the first-frame listener fires at
                // most once per instance. Because resetPlayer returns early once this is true, a
                // rendered frame also ends all further automatic resets.
                if (!isRenderFirst) {
                    if (mOnFirstFrameListener != null) {
                        mOnFirstFrameListener.onFirstFrame(VideoPlayerImpl.this);
                    }
                }
            isRenderFirst = true;
        }

        @Override
        public void onVolumeChanged(float volume) {

        }

        @Override
        public void onSkipSilenceEnabledChanged(boolean skipSilenceEnabled) {

        }

        public void onAudioSessionIdChanged(int audioSessionId) {

        }

        public void onAudioAttributesChanged(AudioAttributes audioAttributes) {

        }

        @Override
        public void onVideoSizeChanged(VideoSize videoSize) {
            printLog("player called onVideoSizeChanged width=" + videoSize.width + ", height=" + videoSize.height);
                // Forwards the decoded width and height unchanged.
                if (mOnVideoSizeChangedListener != null) {
                    mOnVideoSizeChangedListener.onVideoSizeChanged(VideoPlayerImpl.this, videoSize.width, videoSize.height);
                }
        }

        @Override
        public void onSurfaceSizeChanged(int width, int height) {

        }

        @Override
        public void onAvailableCommandsChanged(Commands availableCommands) {

        }

        @Override
        public void onEvents(Player player, Events events) {

        }

        @Override
        public void onMediaMetadataChanged(MediaMetadata mediaMetadata) {

        }

        public void onPlaylistMetadataChanged(MediaMetadata mediaMetadata) {

        }

        public void onTrackSelectionParametersChanged(TrackSelectionParameters parameters) {

        }

        public void onDeviceInfoChanged(DeviceInfo deviceInfo) {

        }

        public void onDeviceVolumeChanged(int volume, boolean muted) {

        }
    }


    /**
     * Always posts, even on the main thread, so the runnable runs after delayMillis; a null
     * runnable is ignored.
     */
    private void runOnUiThread(Runnable r, long delayMillis) {
        if (r == null) return;
        mainHandler.postDelayed(r, delayMillis);
    }


    @Override
    public void prepare(String videoUrl, View view) {
        // Only these two view types can be attached to ExoPlayer below.
        if (!((view instanceof SurfaceView) || (view instanceof TextureView))) {
            throw new IllegalArgumentException("Parameter must be either SurfaceView or TextureView");
        }
        if (TextUtils.isEmpty(videoUrl))
            throw new IllegalArgumentException("Video Url is not empty!");
        printLog("prepare player, state = " + stateMachine.getState() + "   videoUrl = " + videoUrl);
        mVideoUrl = videoUrl;
        // A second prepare on a live player does nothing; only IDLE proceeds.
        if (stateMachine.getState() != PlayState.IDLE) return;
        try {
            // construct player instance
            createPlayer();


            if (view instanceof SurfaceView) {
                player.setVideoSurfaceView((SurfaceView) view);

            }
            if (view instanceof TextureView) {

                player.setVideoTextureView((TextureView) view);
            }
            this.view = view;

            // set prepare state
            printLog("prepare call exo player prepare");
            // The state machine advances before player.prepare() so the BUFFERING and READY
            // callbacks that prepare triggers see the new state.
            stateMachine.onPrepare();
            // Prepares without playing; playback begins only through start, either called directly
            // or re-applied through the resume flag on READY.
            player.setPlayWhenReady(false);
            player.prepare();
            printLog("prepare call exo player prepare success");
        } catch (Throwable e) {
            // Reported with code 1001; since no frame exists yet, the listener sees type 10.
            catchHandle(1001, "Error prepareVideo", e);
        }
    }


    @Override
    public void start() {
        printLog("start player, playState = " + stateMachine.getState());
        // Set even when the state check below rejects the call, so a start made while IDLE still
        // takes effect through the READY callback after prepare.
        resume = true;
        // No player exists, or it failed or was released, so there is nothing to start.
        if (stateMachine.getState() == PlayState.IDLE || stateMachine.getState() == PlayState.FAILED || stateMachine.getState() == PlayState.RELEASE) {
            printLog("start player, but player state error");
            return;
        }
        try {
            // play state is completed,seek to end-2ms
            if (stateMachine.getState() == PlayState.COMPLETED) {
                printLog("start player, but player completed,  seek to end");
                try {
                    long duration = player.getDuration();
                    // Seeks to 2 ms before the end instead of restarting: a duration of 10000
                    // parks at 9998. A duration of 2 or less, or an unknown (negative) one, is
                    // left alone; playback does not resume and no progress message is queued.
                    if (duration > 2) {
                        player.seekTo(player.getCurrentMediaItemIndex(), duration - 2);
                    }
                } catch (Throwable e) {
                }
                return;
            }
            if (player != null) {
                int state = player.getPlaybackState();
                boolean isRead = state == 3;
                boolean isPlay = player.getPlayWhenReady();
                boolean isNotSuppressed = player.getPlaybackSuppressionReason() == 0;
                // The same test as !isPlaying(): playWhenReady is set unless the player is already
                // playing.
                if (!isRead || !isPlay || !isNotSuppressed) {
                    player.setPlayWhenReady(true);
                }
            }
            // Removing first keeps a single pending progress message when start is called
            // repeatedly.
            videoProgressHandler.removeMessages(MSG_UPDATE_PROGRESS);
            videoProgressHandler.sendEmptyMessageDelayed(MSG_UPDATE_PROGRESS, MSG_UPDATE_PROGRESS_INTERVAL);
            printLog("start player, started");
        } catch (Throwable e) {
            // Reported through the error listener with code 1002.
            catchHandle(1002, "Error resumeVideo", e);
        }
    }


    @Override
    public void pause() {
        // Cleared first so a later READY callback does not restart playback.
        resume = false;
        printLog("pause player, playState = " + stateMachine.getState());
        try {
            // Progress polling stops before the player pauses.
            videoProgressHandler.removeMessages(MSG_UPDATE_PROGRESS);
            if (player != null) {
                // The resulting onIsPlayingChanged(false) moves the state machine to paused.
                player.setPlayWhenReady(false);
                printLog("pause player, paused");
            }
        } catch (Throwable e) {
            catchHandle(1003, "Error pauseVideo", e);
        }
    }

    @Override
    public void seekTo(long millis) {
        printLog("seekTo, position = " + millis);
        try {
            // Before prepare there is no player, and seeking does nothing.
            if (player == null) return;
            long duration = player.getDuration();
            long max = duration - 2;
            // Clamps into the range 0 to duration - 2: with a duration of 5000, 7000 becomes 4998
            // and -50 becomes 0.
            if (millis > max) {
                millis = max;
            }
            if (millis <= 0) {
                millis = 0;
            }
            player.seekTo(player.getCurrentMediaItemIndex(), millis);
        } catch (Throwable e) {
            // Logged only; a failed seek produces no error callback.
            catchHandle(1006, "Error seekTo", e, false);
        }
    }

    @Override
    public boolean isPlaying() {
        boolean isPlaying = false;
        if (player != null) {
            // The same three conditions ExoPlayer uses for isPlaying, where state 3 is READY.
            isPlaying = player.getPlaybackState() == 3 && player.getPlayWhenReady() && player.getPlaybackSuppressionReason() == 0;
        }
        return isPlaying;
    }

    @Override
    public long getDuration() {
        if (player != null) {
            return player.getDuration();
        }
        // -1 means no player has been created yet; getCurrentPosition uses the same convention.
        return -1L;
    }

    @Override
    public long getCurrentPosition() {
        if (player != null) {
            return player.getCurrentPosition();
        }
        return -1L;
    }

    @Override
    public void setVolume(float volume) {
        printLog("setVolume, volume = " + volume);
        try {
            if (player != null) {
                // ExoPlayer takes a gain from 0, silent, to 1, full.
                player.setVolume(volume);
            }
        } catch (Throwable e) {
            // Logged only, with no error callback.
            catchHandle(1007, "Error setVolume", e, false);
        }
    }


    @Override
    public void release() {
        printLog("release player, playState = " + stateMachine.getState());

        try {
            // Pending progress messages and reset timers are dropped even when already released,
            // so none fire afterwards.
            videoProgressHandler.removeCallbacksAndMessages(null);
            mainHandler.removeCallbacks(bufferResetPlayer);
            mainHandler.removeCallbacks(renderResetPlayer);
        } catch (Exception e) {
        }

        // A second release stops here.
        if (stateMachine.getState() == PlayState.RELEASE) return;
        try {
            if (player != null) {
                // Detached first so stop and release below do not feed callbacks back into the
                // state machine.
                if (playerListener != null) {
                    player.removeListener(playerListener);
                }

                // Each step has its own catch, so one failure does not skip the later steps and
                // player.release still runs.
                try {
                    player.setPlayWhenReady(false);
                } catch (Throwable e) {
                }
                try {
                    player.stop();
                } catch (Throwable e) {
                }
                try {
                    player.clearVideoSurface();
                } catch (Throwable e) {
                }
                player.release();
                // Reached only when a player exists; if prepare never built one, the state is left
                // as it was.
                stateMachine.onRelease();
                printLog("release player, released, playState = " + stateMachine.getState());
            }
        } catch (Throwable e) {
            // Logged only, so release never reports to the error listener.
            catchHandle(1005, "Error releasePlayer", e, false);
        }
    }

    /**
     * The default variant also reports the failure to the error listener.
     */
    private void catchHandle(int errorCode, String errorMsg, Throwable e) {
        catchHandle(errorCode, errorMsg, e, true);
    }

    /**
     * Logs a caught exception and, when isCallback is true, reports it as type 11 with extraCode
     * as the error code; it is skipped entirely after completion.
     */
    private void catchHandle(int extraCode, String message, Throwable e, boolean isCallback) {
        if (stateMachine.getState() == PlayState.COMPLETED) return;
        printLog("player error, Catch error: extraCode = " + extraCode + "   message = " + message + "   e = " + e);
        if (isCallback) {
            try {
                int code = 11;
                String errorMsg = message;
                if (e != null) {
                    // For example, message "Error pauseVideo" and exception message "x" give
                    // "Error pauseVideo:x".
                    errorMsg = message + ":" + e.getMessage();
                }
                // callbackPlayerError turns type 11 into 10 if no frame has rendered yet.
                callbackPlayerError(code, extraCode, errorMsg);
            } catch (Exception ex) {
            }
        }
    }

    /**
     * Builds a message for each ExoPlaybackException type, may reset the player on codec failures,
     * and otherwise reports type, errorCode and message.
     */
    private void handlePlayerError(ExoPlaybackException error) {
        String errorMsg = error.getMessage();
        int errorCode = error.errorCode;
        int errorType = error.type;
        printLog("player error, type = " + errorType + "   errorCode = " + errorCode + "   errorMsg = " + errorMsg);
        // The values follow ExoPlaybackException: 0 is source, 1 is renderer, 2 is unexpected, and
        // anything else is treated as remote.
        switch (error.type) {
            case 1:
                // 渲染时的错误,如果是MediaCodec异常则切换为软解码并重置播放器
                Exception renderException = (Exception) error.getCause();
                printLog("player error, Render error :" + renderException.getMessage() + "  renderException = " + renderException);
                // A MediaCodec failure switches to soft decoding and resets the player. The error
                // listener is called on this path only when resetPlayer declines to reset.
                if (renderException instanceof MediaCodec.CodecException) {
                    // 软解码开关
                    printLog("player error, use softdecode, reset player");
                    // Set before resetPlayer so the rebuilt player prefers extension decoders; it
                    // stays set even if the reset is declined.
                    isSoftDecode = true;
                    // resetPlayer raises the counter only when it goes ahead, so comparing before
                    // and after is how a performed reset is detected.
                    int retryCountBefore = resetRetryCount;
                    resetPlayer();
                    if (resetRetryCount > retryCountBefore) {
                        return;
                    }
                }
                break;
            case 2:
                RuntimeException unexpectedException = (RuntimeException) error.getCause();
                printLog("player error, Unexpected error: " + unexpectedException.getMessage() + "   unexpectedException = " + unexpectedException);
                break;
            case 0:
                IOException sourceException = (IOException) error.getCause();
                if (sourceException instanceof HttpDataSourceException) {
                    HttpDataSourceException httpDataSourceException = (HttpDataSourceException) sourceException;
                    if (httpDataSourceException instanceof InvalidResponseCodeException) {
                        InvalidResponseCodeException invalidResponseCodeException = (InvalidResponseCodeException) httpDataSourceException;
                        // For example, a 404 response gives "HTTP_ERROR Status code: 404",
                        // replacing ExoPlayer's own message.
                        errorMsg = "HTTP_ERROR Status code: " + invalidResponseCodeException.responseCode;
                    } else {
                        errorMsg = "HTTP_ERROR " + httpDataSourceException.getMessage();
                    }
                } else if (sourceException instanceof FileNotFoundException) {
                    // Appended directly to the existing message with no separator.
                    errorMsg += "FILE_NOT_FOUND";
                } else {
                    errorMsg += sourceException.getMessage();
                }
                printLog("player error, Source error: " + errorMsg + "  sourceException = " + sourceException);
                break;
            default:
                printLog("player error, Remote error: " + error.getMessage() + "   error = " + error);
                break;
        }
        // Every path except a performed codec reset ends here.
        callbackPlayerError(errorType, errorCode, errorMsg);
    }

    /**
     * Reports position and duration to the progress listener, skipping unchanged positions;
     * failures are reported with code 1004.
     */
    public final void updatePlayingProgress() {
        try {
            long position = getCurrentPosition();
            long duration = getDuration();
            // At or past the end, pending progress messages are removed, but the final position is
            // still reported below: position 8000 with duration 8000 stops polling and reports
            // 8000/8000 once.
            if (position >= duration) {
                videoProgressHandler.removeMessages(MSG_UPDATE_PROGRESS);
            }
            // Compares the raw position, before clamping.
            if (lastPosition == position) return;
            // Clamped so the listener never sees a position beyond the duration.
            if (position > duration) {
                position = duration;
            }
            lastPosition = position;
            IVideoPlayer.OnProgressListener listener = mOnProgressListener;
            if (listener != null) {
                listener.onProgressChanged(this, position, duration);
            }
            printLog("updatePlayingProgress：" + position + "ms / " + duration + "ms");
        } catch (Throwable e) {
            catchHandle(1004, "Error updatePlayingProgress", e);
        }
    }

    public final void resetPlayer() {
        // The counter only grows here, so with MAX_RETRY_COUNT 2 a third request returns at once;
        // rendering a frame or a release also stops any further reset.
        if (resetRetryCount >= MAX_RETRY_COUNT) return;
        // 首帧渲染后不再重置
        try {
            if (isRenderFirst) {
                return;
            }
            if (stateMachine.getState() == PlayState.RELEASE) {
                return;
            }
            printLog(" resetPlayer retryCount=" + resetRetryCount);
            // Incremented before release so handlePlayerError can tell that a reset took place.
            resetRetryCount += 1;
            // release moves the machine to RELEASE and removes pending timers; the reset just
            // after brings it back out of RELEASE.
            release();
            // 重置播放器
            stateMachine.reset();
            // Lets createPlayer build a new ExoPlayer, because the old one has been released.
            isCreatePlayer = false;
            // The rebuild work runs on the main thread, immediately if the call is already there.
            runOnUiThread(new ResetPlayerRunnable(this));

        } catch (Exception e) {
            printLog("resetPlayer：" + e);
        }
    }


    /**
     * Unlike the delayed overload, this runs inline when already on the main thread and swallows
     * any Exception; otherwise it queues the runnable on the main handler.
     */
    private void runOnUiThread(Runnable r) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            try {
                r.run();
            } catch (Exception e) {
            }
        } else {
            mainHandler.post(r);
        }
    }

}
