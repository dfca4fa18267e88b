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
import com.vallania.sdk.video.exo.Commands;
import com.vallania.sdk.video.exo.DeviceInfo;
import com.vallania.sdk.video.exo.DrmConfiguration;
import com.vallania.sdk.video.exo.DefaultRenderersFactory;
import com.vallania.sdk.video.exo.Events;
import com.vallania.sdk.video.exo.ExoPlaybackException;
import com.vallania.sdk.video.exo.ExoPlayerImpl;
import com.vallania.sdk.video.exo.ExoPlayerImplInternal;
import com.vallania.sdk.video.exo.IllegalSeekPositionException;
import com.vallania.sdk.video.exo.Listener;
import com.vallania.sdk.video.exo.MediaItem;
import com.vallania.sdk.video.exo.MediaMetadata;
import com.vallania.sdk.video.exo.MediaSourceHolder;
import com.vallania.sdk.video.exo.MediaSourceHolderSnapshot;
import com.vallania.sdk.video.exo.MediaSourceListUpdate;
import com.vallania.sdk.video.exo.PlaybackException;
import com.vallania.sdk.video.exo.PlaybackInfo;
import com.vallania.sdk.video.exo.PlaybackParameters;
import com.vallania.sdk.video.exo.Player;
import com.vallania.sdk.video.exo.PlaylistTimeline;
import com.vallania.sdk.video.exo.PositionInfo;
import com.vallania.sdk.video.exo.SimpleExoPlayer;
import com.vallania.sdk.video.exo.Timeline;
import com.vallania.sdk.video.exo.Tracks;
import com.vallania.sdk.video.exo.h2_2;
import com.vallania.sdk.video.exo.s0_2;
import com.vallania.sdk.video.exo.v;
import com.vallania.sdk.video.guava.AudioAttributes;
import com.vallania.sdk.video.guava.BufferResetRunnable;
import com.vallania.sdk.video.guava.BundledExtractorsAdapter;
import com.vallania.sdk.video.guava.CueGroup;
import com.vallania.sdk.video.guava.DefaultDataSourceFactory;
import com.vallania.sdk.video.guava.DefaultLoadControl;
import com.vallania.sdk.video.guava.DefaultLoadErrorHandlingPolicy;
import com.vallania.sdk.video.guava.DefaultShuffleOrder;
import com.vallania.sdk.video.guava.DownloadCallback;
import com.vallania.sdk.video.guava.DrmSessionManager;
import com.vallania.sdk.video.guava.Extractor;
import com.vallania.sdk.video.guava.HttpDataSourceException;
import com.vallania.sdk.video.guava.InvalidResponseCodeException;
import com.vallania.sdk.video.guava.MediaSource;
import com.vallania.sdk.video.guava.Metadata;
import com.vallania.sdk.video.guava.ProgressiveMediaSource;
import com.vallania.sdk.video.guava.RenderResetRunnable;
import com.vallania.sdk.video.guava.ResetPlayerRunnable;
import com.vallania.sdk.video.guava.TrackSelectionParameters;
import com.vallania.sdk.video.guava.Util;
import com.vallania.sdk.video.guava.VideoProgressHandler;
import com.vallania.sdk.video.guava.VideoSize;
import com.vallania.sdk.video.guava.c6_2;
import com.vallania.sdk.video.guava.gj;
import com.vallania.sdk.video.guava.ji;
import com.vallania.sdk.video.guava.lk;
import com.vallania.sdk.video.guava.oq;
import com.vallania.sdk.video.guava.pf_2;
import com.vallania.sdk.video.guava.vf;
import com.vallania.sdk.video.guava.w7_2;
import com.vallania.sdk.video.guava.x2_2;
import com.vallania.sdk.video.guava.yb;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

/**
 * Wraps one player instance with a state machine and two watchdogs that rebuild the player if
 * buffering or the first frame stalls. At most MAX_RETRY_COUNT rebuilds happen per instance, and
 * only before the first frame is rendered.
 */
public class VideoPlayerImpl implements IVideoPlayer {
    private static final String TAG = "VideoPlayerManager";
    //播放最大连续错误数，超过则停止播放reset
    private final static int MAX_RETRY_COUNT = 2;
    // 渲染状态重置延时
    private final static long RENDER_RESET_DELAY = 1000;
    // 缓冲状态重置延时
    private final static long BUFFER_RESET_DELAY = 6000;

    private c6_2 dataSourceFactory;

    private SimpleExoPlayer player;
    private ExoPlayerListener playerListener;
    private final Context context;
    /**
     * Makes createPlayer a no-op once it has succeeded. resetPlayer clears it so the next prepare
     * builds a fresh player.
     */
    private boolean isCreatePlayer = false;
    public String mVideoUrl;

    /**
     * Set by start() and cleared by pause(). The READY callback checks it, so a start() that
     * arrives before the player is ready is replayed once it becomes ready.
     */
    public boolean resume;
    public View view;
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
     * Only set after a MediaCodec failure, and never cleared here. It affects every player this
     * instance builds afterwards.
     */
    private boolean isSoftDecode = false;

    /**
     * Last position sent to the progress listener, used to suppress repeated callbacks for an
     * unchanged position.
     */
    private long lastPosition;

    protected static final int MSG_UPDATE_PROGRESS = 1;
    protected static final int MSG_UPDATE_PROGRESS_INTERVAL = 100;
    /**
     * Progress polling runs on the main looper; MSG_UPDATE_PROGRESS is the only message this class
     * sends to it.
     */
    protected final Handler videoProgressHandler = new VideoProgressHandler(this, Looper.getMainLooper());
    final Runnable bufferResetPlayer = new BufferResetRunnable(this);
    final Runnable renderResetPlayer = new RenderResetRunnable(this);
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public VideoPlayerImpl(Context context) {
        this.context = context;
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
        stateMachine.setOnStateChangeListener(listener);
    }

    @Override
    public void setOnFirstFrameListener(OnFirstFrameListener listener) {
        this.mOnFirstFrameListener = listener;
    }

    // 原样返回传入的解析器数组
    public static Extractor[] passThrough(Extractor[] extractors) {
        return extractors;
    }

    /**
     * Builds the player, starts the download and installs a single progressive source. It returns
     * early after the first success, and the flag is set last, so a throw part way through leaves
     * it false.
     */
    private void createPlayer() {
        if (isCreatePlayer) return;
        DefaultRenderersFactory renderersFactory = new DefaultRenderersFactory(context);
        renderersFactory.d = true;
        // 软解码时将扩展渲染模式设为 2（优先使用扩展解码器）
        if (isSoftDecode) {
            renderersFactory.c = 2;
        }
        v builder = new v(context, renderersFactory);
        DefaultLoadControl loadControl = new DefaultLoadControl();
        builder.b(() -> loadControl);
        // builder 只能构建一次
        if (builder.r) {
            throw new IllegalStateException();
        }
        builder.r = true;

        player = new SimpleExoPlayer(builder);

        playerListener = new ExoPlayerListener();
        player.c.b();
        player.b.l.a(playerListener);

        // Falls back to "?" when the package lookup fails.
        String applicationName = "?";
        try {
            String applicationPackage = context.getPackageName();
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(applicationPackage, 0);
            applicationName = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // Ignore.
        }
        // For versionName 1.2.0 on Android 13 this gives "videosdk/1.2.0 (Linux;Android 13)
        // ExoPlayerLib/2.19.1".
        String userAgent =
                "videosdk/" + applicationName + " (Linux;Android " + Build.VERSION.RELEASE + ") ExoPlayerLib/2.19.1";
        dataSourceFactory = new DefaultDataSourceFactory(context, userAgent);

        // 播放视频数据源
        lk factory = getFactory();
        printLog(" play video url = " + mVideoUrl);
        // The media item points at the local cache file for the URL, not at the URL itself. The
        // download is started right after the path is resolved.
        final File file = FileCache.getCacheFile(mVideoUrl);

        FileDownloadManager.downloadFileAsyncWithWeak(mVideoUrl, new DownloadCallback(this));

        Uri videoUri = Uri.fromFile(file);
        s0_2 mediaItemBuilder = new s0_2();
        mediaItemBuilder.b = videoUri;
        MediaItem mediaItem = mediaItemBuilder.a();
        Object drmLock = new Object();
        DefaultLoadErrorHandlingPolicy loadErrorHandlingPolicy = new DefaultLoadErrorHandlingPolicy();
        DrmConfiguration drmConfiguration = mediaItem.b.c;
        DrmSessionManager drmSessionManager;
        if (drmConfiguration != null && Util.a >= 18) {
            synchronized (drmLock) {
                drmSessionManager = null;
                if (!drmConfiguration.equals(null)) {
                    drmSessionManager = w7_2.a(drmConfiguration);
                }
                drmSessionManager.getClass();
            }
        } else {
            drmSessionManager = DrmSessionManager.a;
        }
        ProgressiveMediaSource mediaSource =
                new ProgressiveMediaSource(mediaItem, dataSourceFactory, factory, drmSessionManager, loadErrorHandlingPolicy);

        // 设置媒体源，替换当前播放列表
        player.c.b();
        ExoPlayerImpl playerImpl = player.b;
        playerImpl.u();
        List<MediaSource> mediaSources = Collections.singletonList(mediaSource);
        playerImpl.u();
        playerImpl.u();
        PlaybackInfo playbackInfo = playerImpl.Y;
        if (!playbackInfo.a.c()) {
            int currentWindowIndex = playbackInfo.a.a(playbackInfo.b.a, playerImpl.n).c;
        }
        playerImpl.u();
        playerImpl.b(playerImpl.Y);
        int sdkInt = Util.a;
        playerImpl.B++;
        // Removes every existing holder and rebuilds the shuffle order without their indices.
        // Entries below removeCount are dropped, and non-negative survivors shift down by
        // removeCount. Example: old [2,0,3,1] with removeCount 2 becomes [0,1].
        if (!playerImpl.o.isEmpty()) {
            int removeCount = playerImpl.o.size();
            for (int index = removeCount - 1; index >= 0; index--) {
                playerImpl.o.remove(index);
            }
            DefaultShuffleOrder oldShuffleOrder = playerImpl.G;
            int[] newShuffled = new int[oldShuffleOrder.b.length - removeCount];
            int position = 0;
            int removed = 0;
            while (true) {
                int[] oldShuffled = oldShuffleOrder.b;
                if (position >= oldShuffled.length) {
                    break;
                }
                int value = oldShuffled[position];
                if (value >= 0 && value < removeCount) {
                    removed++;
                } else {
                    int target = position - removed;
                    if (value >= 0) {
                        value -= removeCount;
                    }
                    newShuffled[target] = value;
                }
                position++;
            }
            // The new Random is seeded from the old one, so the shuffle sequence stays derived
            // from the original seed.
            long seed = oldShuffleOrder.a.nextLong();
            Random random = new Random(seed);
            playerImpl.G = new DefaultShuffleOrder(newShuffled, random);
        }
        ArrayList<MediaSourceHolder> holders = new ArrayList<>();
        for (int index = 0; index < mediaSources.size(); index++) {
            MediaSource source = mediaSources.get(index);
            boolean useLazyPreparation = playerImpl.p;
            MediaSourceHolder holder = new MediaSourceHolder(source, useLazyPreparation);
            holders.add(holder);
            // Each snapshot is inserted at the same index as its holder, keeping the two lists
            // aligned.
            ArrayList snapshots = playerImpl.o;
            Object uid = holder.b;
            pf_2 holderTimeline = holder.a.o;
            snapshots.add(index, new MediaSourceHolderSnapshot(uid, holderTimeline));
        }
        playerImpl.G = playerImpl.G.a(holders.size());
        PlaylistTimeline timeline = new PlaylistTimeline(playerImpl.o, playerImpl.G);
        if (!timeline.c() && -1 >= timeline.h) {
            throw new IllegalSeekPositionException();
        }
        // The start position Long.MIN_VALUE + 1 (-9223372036854775807) is also passed at 320 for
        // the internal update.
        int firstWindowIndex = timeline.a(false);
        PlaybackInfo newPlaybackInfo = playerImpl.a(playerImpl.Y, timeline,
                playerImpl.a(timeline, firstWindowIndex, -9223372036854775807L));
        int playbackState = newPlaybackInfo.e;
        // The masking state defaults to 2 (BUFFERING in the listener's numbering). It becomes 4
        // (ENDED) when the timeline is empty or the index lies past it. It keeps the current state
        // when there is no window or the state is already 1 (IDLE).
        int maskingPlaybackState = 2;
        if (firstWindowIndex != -1 && playbackState != 1) {
            if (timeline.c() || firstWindowIndex >= timeline.h) {
                maskingPlaybackState = 4;
            }
        } else {
            maskingPlaybackState = playbackState;
        }
        PlaybackInfo maskedPlaybackInfo = newPlaybackInfo.a(maskingPlaybackState);
        ExoPlayerImplInternal internalPlayer = playerImpl.k;
        long startPositionUs = Util.a(-9223372036854775807L);
        DefaultShuffleOrder shuffleOrder = playerImpl.G;
        internalPlayer.i.a(17, new MediaSourceListUpdate(holders, shuffleOrder, firstWindowIndex, startPositionUs)).b();
        playerImpl.a(maskedPlaybackInfo, 0, 1,
                !playerImpl.Y.b.a.equals(maskedPlaybackInfo.b.a) && !playerImpl.Y.a.c(), 4,
                playerImpl.b(maskedPlaybackInfo), -1);

        // Every new player starts muted; callers must raise the volume explicitly.
        setVolume(0);
        isCreatePlayer = true;
        printLog("ExoPlayer created");
    }

    /**
     * The extractor instances are created once per call. passThrough returns the same array, so
     * every adapter built by the returned factory shares those objects.
     */
    private lk getFactory() {
        Extractor[] extractors = {
                new ji(),
                new vf(),
                new gj(),
                new yb(),
                new x2_2(),
                new oq(),
        };
        return playerId -> new BundledExtractorsAdapter(() -> passThrough(extractors));
    }

    /**
     * Reports nothing after COMPLETED. Before the first frame the type is always reported as 10.
     * The state moves to FAILED before the listener runs.
     */
    private void callbackPlayerError(int type, int errorCode, String errorMsg) {
        if (stateMachine.getState() == PlayState.COMPLETED) return;
        printLog("player error, type = " + type + "   errorCode = " + errorCode + "   errorMsg = " + errorMsg);
        // 首帧渲染前出错统一使用类型 10
        if (!isRenderFirst) {
            type = 10;
        }
        stateMachine.onFailed();
        final OnErrorListener listener = mOnErrorListener;
        if (listener != null) {
            listener.onError(this, type, errorCode, errorMsg);
        }
    }

    @Override
    public void finalize() throws Throwable {
        super.finalize();
        printLog("player finalize");
    }

    private void printLog(String logMsg) {
        VallaniaLog.log(VallaniaLog.SdkLogEvent.CUSTOM, logMsg);
    }

    public class ExoPlayerListener implements Listener {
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

        /**
         * Callbacks after RELEASE or COMPLETED are only logged, so a late player event cannot
         * revive a finished state.
         */
        @Override
        public void onPlaybackStateChanged(int playbackState) {
            if (stateMachine.getState() == PlayState.RELEASE
                    || stateMachine.getState() == PlayState.COMPLETED) {
                printLog("player called onPlaybackStateChanged, but state is finished, playState = " + stateMachine.getState());
                return;
            }

            printLog(h2_2.a(playbackState, "player called onPlaybackStateChanged, state = "));

            String stateStr;
            switch (playbackState) {
                case 1:
                    stateStr = "IDLE";
                    break;
                case 2:
                    stateStr = "BUFFERING";
                    stateMachine.onBuffering();
                    // The buffering watchdog is armed only for the first BUFFERING of each
                    // listener, and a new listener is made per player. If READY does not follow
                    // within 6000 ms, the player is reset.
                    if (isFirstBuffer) {
                        if (resetRetryCount < MAX_RETRY_COUNT) {
                            isFirstBuffer = false;
                            runOnUiThread(bufferResetPlayer, BUFFER_RESET_DELAY);
                        }
                    }
                    break;
                case 3:
                    stateStr = "READY";
                    // Reaching READY cancels the pending buffering watchdog.
                    mainHandler.removeCallbacks(bufferResetPlayer);
                    // Before the first frame, each READY arms a 1000 ms render watchdog.
                    // onRenderedFirstFrame cancels it.
                    if (!isRenderFirst) {
                        if (resetRetryCount < MAX_RETRY_COUNT) {
                            runOnUiThread(renderResetPlayer, RENDER_RESET_DELAY);
                        }
                    }
                    // Resumes a start() requested before the player was ready.
                    if (resume) {
                        start();
                    }
                    break;
                case 4:
                    stateStr = "ENDED";
                    // A repeated ENDED returns without logging and does not call onCompleted
                    // twice.
                    if (stateMachine.getState() != PlayState.COMPLETED) {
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
            // isPlaying alone drives started/paused; buffering and ending reach the state machine
            // through onPlaybackStateChanged.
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
            if (stateMachine.getState() == PlayState.COMPLETED || stateMachine.getState() == PlayState.RELEASE) {
                printLog("player called onPlayerError, but state is finished, playState = " + stateMachine.getState());
                return;
            }
            printLog("player called onPlayerError, playState = " + stateMachine.getState() + "  error = " + error);
            // Every error delivered here is treated as an ExoPlaybackException.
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
            // The render watchdog is cancelled on every first-frame callback, but the listener is
            // notified only the first time.
            mainHandler.removeCallbacks(renderResetPlayer);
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
            printLog("player called onVideoSizeChanged width=" + videoSize.a + ", height=" + videoSize.b);
                if (mOnVideoSizeChangedListener != null) {
                    mOnVideoSizeChangedListener.onVideoSizeChanged(VideoPlayerImpl.this, videoSize.a, videoSize.b);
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
     * Always posts, even on the main thread. A null runnable is ignored.
     */
    private void runOnUiThread(Runnable r, long delayMillis) {
        if (r == null) return;
        mainHandler.postDelayed(r, delayMillis);
    }


    /**
     * Arguments are validated and mVideoUrl is updated before the state check. Only an IDLE player
     * is actually prepared; other states return silently.
     */
    @Override
    public void prepare(String videoUrl, View view) {
        if (!((view instanceof SurfaceView) || (view instanceof TextureView))) {
            throw new IllegalArgumentException("Parameter must be either SurfaceView or TextureView");
        }
        if (TextUtils.isEmpty(videoUrl))
            throw new IllegalArgumentException("Video Url is not empty!");
        printLog("prepare player, state = " + stateMachine.getState() + "   videoUrl = " + videoUrl);
        mVideoUrl = videoUrl;
        if (stateMachine.getState() != PlayState.IDLE) return;
        try {
            // construct player instance
            createPlayer();


            if (view instanceof SurfaceView) {
                player.a((SurfaceView) view);

            }
            if (view instanceof TextureView) {

                player.c.b();
                player.b.a((TextureView) view);
            }
            this.view = view;

            // set prepare state
            printLog("prepare call exo player prepare");
            // The state machine enters its prepare state before the player is driven, so callbacks
            // fired during preparation see that state.
            stateMachine.onPrepare();
            player.a(false);
            player.q();
            printLog("prepare call exo player prepare success");
        } catch (Throwable e) {
            // A failure while preparing is reported to the error listener with extra code 1001.
            catchHandle(1001, "Error prepareVideo", e);
        }
    }


    /**
     * resume is set before the state check. A start() in IDLE is therefore still honoured later by
     * the READY callback.
     */
    @Override
    public void start() {
        printLog("start player, playState = " + stateMachine.getState());
        resume = true;
        if (stateMachine.getState() == PlayState.IDLE || stateMachine.getState() == PlayState.FAILED || stateMachine.getState() == PlayState.RELEASE) {
            printLog("start player, but player state error");
            return;
        }
        try {
            // play state is completed,seek to end-2ms
            if (stateMachine.getState() == PlayState.COMPLETED) {
                printLog("start player, but player completed,  seek to end");
                try {
                    long duration = player.p();
                    if (duration > 2) {
                        player.a(player.n(), duration - 2);
                    }
                } catch (Throwable e) {
                }
                return;
            }
            if (player != null) {
                int state = player.o();
                // The player is only touched when it is not already playing, using the same three
                // conditions as isPlaying().
                boolean isRead = state == 3;
                boolean isPlay = player.j();
                boolean isNotSuppressed = player.h() == 0;
                if (!isRead || !isPlay || !isNotSuppressed) {
                    player.a(true);
                }
            }
            // Removing before sending keeps at most one pending progress tick.
            videoProgressHandler.removeMessages(MSG_UPDATE_PROGRESS);
            videoProgressHandler.sendEmptyMessageDelayed(MSG_UPDATE_PROGRESS, MSG_UPDATE_PROGRESS_INTERVAL);
            printLog("start player, started");
        } catch (Throwable e) {
            catchHandle(1002, "Error resumeVideo", e);
        }
    }


    @Override
    public void pause() {
        resume = false;
        printLog("pause player, playState = " + stateMachine.getState());
        try {
            videoProgressHandler.removeMessages(MSG_UPDATE_PROGRESS);
            if (player != null) {
                player.a(false);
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
            if (player == null) return;
            long duration = player.p();
            long max = duration - 2;
            if (millis > max) {
                millis = max;
            }
            if (millis <= 0) {
                millis = 0;
            }
            player.a(player.n(), millis);
        } catch (Throwable e) {
            catchHandle(1006, "Error seekTo", e, false);
        }
    }

    @Override
    public boolean isPlaying() {
        boolean isPlaying = false;
        if (player != null) {
            isPlaying = player.o() == 3 && player.j() && player.h() == 0;
        }
        return isPlaying;
    }

    @Override
    public long getDuration() {
        if (player != null) {
            return player.p();
        }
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
                player.c.b();
                player.b.a(volume);
            }
        } catch (Throwable e) {
            catchHandle(1007, "Error setVolume", e, false);
        }
    }


    /**
     * Pending ticks and both watchdogs are cancelled before the RELEASE check, so they are dropped
     * even on a repeated release. Each teardown step swallows its own failure so the following
     * steps still run.
     */
    @Override
    public void release() {
        printLog("release player, playState = " + stateMachine.getState());

        try {
            videoProgressHandler.removeCallbacksAndMessages(null);
            mainHandler.removeCallbacks(bufferResetPlayer);
            mainHandler.removeCallbacks(renderResetPlayer);
        } catch (Exception e) {
        }

        if (stateMachine.getState() == PlayState.RELEASE) return;
        try {
            if (player != null) {
                if (playerListener != null) {
                    player.a(playerListener);
                }

                try {
                    player.a(false);
                } catch (Throwable e) {
                }
                try {
                    player.r();
                } catch (Throwable e) {
                }
                try {
                    player.c.b();
                    ExoPlayerImpl playerImpl = player.b;
                    playerImpl.u();
                    playerImpl.r();
                    playerImpl.a((Surface) null);
                    playerImpl.a(0, 0);
                    player.c.b();
                    ExoPlayerImpl playerImplAgain = player.b;
                    playerImplAgain.u();
                    playerImplAgain.r();
                    playerImplAgain.a((Surface) null);
                    playerImplAgain.a(0, 0);
                } catch (Throwable e) {
                }
                player.c.b();
                player.b.q();
                // The state only becomes RELEASE when a player existed; with no player the state
                // is left unchanged.
                stateMachine.onRelease();
                printLog("release player, released, playState = " + stateMachine.getState());
            }
        } catch (Throwable e) {
            catchHandle(1005, "Error releasePlayer", e, false);
        }
    }

    private void catchHandle(int errorCode, String errorMsg, Throwable e) {
        catchHandle(errorCode, errorMsg, e, true);
    }

    /**
     * Silent after COMPLETED. With isCallback, the listener receives type 11, the given extra
     * code, and the message with the cause's message appended after a colon.
     */
    private void catchHandle(int extraCode, String message, Throwable e, boolean isCallback) {
        if (stateMachine.getState() == PlayState.COMPLETED) return;
        printLog("player error, Catch error: extraCode = " + extraCode + "   message = " + message + "   e = " + e);
        if (isCallback) {
            try {
                int code = 11;
                String errorMsg = message;
                if (e != null) {
                    errorMsg = message + ":" + e.getMessage();
                }
                callbackPlayerError(code, extraCode, errorMsg);
            } catch (Exception ex) {
            }
        }
    }

    /**
     * Types are handled as 1 render, 2 unexpected and 0 source. Any other type is logged as
     * remote.
     */
    private void handlePlayerError(ExoPlaybackException error) {
        String errorMsg = error.getMessage();
        int errorCode = error.a;
        int errorType = error.h;
        printLog("player error, type = " + errorType + "   errorCode = " + errorCode + "   errorMsg = " + errorMsg);
        switch (error.h) {
            case 1:
                // 渲染时的错误,如果是MediaCodec异常则切换为软解码并重置播放器
                Exception renderException = (Exception) error.getCause();
                printLog("player error, Render error :" + renderException.getMessage() + "  renderException = " + renderException);
                // A MediaCodec failure switches to soft decoding and resets the player. The error
                // listener is not called on this path, even when resetPlayer declines to reset.
                if (renderException instanceof MediaCodec.CodecException) {
                    // 软解码开关
                    printLog("player error, use softdecode, reset player");
                    isSoftDecode = true;
                    resetPlayer();
                    return;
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
                        errorMsg = "HTTP_ERROR Status code: " + invalidResponseCodeException.d;
                    } else {
                        errorMsg = "HTTP_ERROR " + httpDataSourceException.getMessage();
                    }
                } else if (sourceException instanceof FileNotFoundException) {
                    // Appended directly to the original message, with no separator.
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
        callbackPlayerError(errorType, errorCode, errorMsg);
    }

    /**
     * Polling stops once position reaches duration. Unchanged positions send nothing. Positions
     * past the end are reported as the duration.
     */
    public final void updatePlayingProgress() {
        try {
            long position = getCurrentPosition();
            long duration = getDuration();
            if (position >= duration) {
                videoProgressHandler.removeMessages(MSG_UPDATE_PROGRESS);
            }
            if (lastPosition == position) return;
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

    /**
     * Runs at most MAX_RETRY_COUNT times per instance, since the counter is never lowered here. It
     * never runs after the first frame or once released.
     */
    public final void resetPlayer() {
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
            // The count is raised before release() so that a failure further on still uses up the
            // attempt.
            resetRetryCount += 1;
            release();
            // 重置播放器
            stateMachine.reset();
            isCreatePlayer = false;
            runOnUiThread(new ResetPlayerRunnable(this));

        } catch (Exception e) {
            printLog("resetPlayer：" + e);
        }
    }


    /**
     * On the main thread the runnable runs immediately and its exceptions are swallowed. From
     * other threads it is posted to the main looper.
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
