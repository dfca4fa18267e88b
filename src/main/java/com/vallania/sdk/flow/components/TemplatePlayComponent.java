/*
 * Plays a full-screen video ad inside an AdActivity. execute picks a layout from the response's
 * ort value, binds the close, mute, brand and CTA views, and fills the CTA card. It then sends a
 * prepare_player event that hands four listeners to the player layer. Those listeners update
 * shared state such as paused, watchDuration, lastQuartile and rewardAvailable, and report
 * progress, pause, resume, completion and errors to tracking, OMSDK and the flow callbacks. Two
 * handler runnables tick once per second, one for the close button and one for the reward time;
 * each STARTED state restarts them and pausing stops them. Taps arrive in onViewClick keyed by the
 * bound view names, and close, back press and onDestroyed clear the handler and release the
 * player.
 */
package com.vallania.sdk.flow.components;

import static com.vallania.sdk.base.common.logging.VallaniaLog.AdLogEvent.CUSTOM;
import static com.vallania.sdk.base.common.logging.VallaniaLog.AdLogEvent.CUSTOM_WITH_THROWABLE;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.vallania.sdk.R;
import com.vallania.sdk.base.common.AdFormat;
import com.vallania.sdk.base.common.AppContextHolder;
import com.vallania.sdk.base.common.LogFormatter;
import com.vallania.sdk.base.common.logging.VallaniaLog;
import com.vallania.sdk.base.common.model.api.ApiResult;
import com.vallania.sdk.base.common.model.api.TrackingInfo;
import com.vallania.sdk.base.common.setting.AdUnitSettingHolder;
import com.vallania.sdk.base.common.setting.AdUnitSettingManager;
import com.vallania.sdk.base.common.video.player.PlayState;
import com.vallania.sdk.base.common.video.view.BaseVideoView;
import com.vallania.sdk.base.common.video.view.VideoErrorListener;
import com.vallania.sdk.base.common.video.view.VideoFirstFrameListener;
import com.vallania.sdk.base.common.video.view.VideoProgressListener;
import com.vallania.sdk.base.common.video.view.VideoStateListener;
import com.vallania.sdk.base.network.AdResponse;
import com.vallania.sdk.base.network.bean.VideoEvent;
import com.vallania.sdk.flow.AdFlowManager;
import com.vallania.sdk.flow.api.ApiCallConfig;
import com.vallania.sdk.flow.api.ApiProvider;
import com.vallania.sdk.flow.api.ApiRegistry;
import com.vallania.sdk.flow.api.ApiResultCallback;
import com.vallania.sdk.flow.api.OMSDKApiProvider;
import com.vallania.sdk.flow.api.TrackingApiProvider;
import com.vallania.sdk.flow.api.VideoPlayerApiProvider;
import com.vallania.sdk.flow.api.ViewControlApiProvider;
import com.vallania.sdk.flow.callback.IconLoadCallback;
import com.vallania.sdk.flow.config.AdFlowConfig;
import com.vallania.sdk.flow.context.ComponentContext;
import com.vallania.sdk.flow.executor.MainThreadCallback;
import com.vallania.sdk.flow.model.ClickCallback;
import com.vallania.sdk.flow.model.ComponentError;
import com.vallania.sdk.flow.model.ComponentEvent;
import com.vallania.sdk.mobileads.adflow.AdFlow;
import com.vallania.sdk.track.TrackEvent;
import com.vallania.sdk.track.TrackManager;
import com.vallania.sdk.utils.AdUtils;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * Registered under the scene name template_play. As ClickCallback, its onResult reacts to the
 * closeButton case. It is also the listener handed to the AdActivityLifecycleReceiver created in
 * execute.
 */
@SceneComponent("template_play")
public class TemplatePlayComponent extends BaseViewComponent implements ClickCallback, ViewControlApiProvider.ViewControlClickListener, AdActivityLifecycleReceiver.Listener {


    /**
     * Holds the same JSON object as parameters. It is the config attached to events sent outside
     * execute: close, mute, click, close-button and release events, plus the first_frame sent from
     * onResumed.
     */
    public JSONObject adConfig;
    public AdActivity activity;
    /**
     * Seconds left before the reward is granted. It comes from the response's reward time, or
     * equals the video duration when that time is zero, negative or longer than the video.
     * rewardCoutdownTask decrements it each tick, and it keeps going below zero after the reward.
     */
    public int rewardCountdown;
    /**
     * Seconds before the close button appears. countDownTask decrements it on each tick and
     * enables close once it drops below zero, so a value of 5 shows the button on the sixth tick.
     */
    public int closeCountdown;

    // ===== CREATIVE METRICS FIELDS =====
    public long playStartTime;
    /**
     * Latest position passed to the progress listener, in the player's units. It is reported as
     * watch_duration in the progress, pause, resume, error, close, reward and close-button events.
     */
    public long watchDuration;
    /**
     * currentProgress divided by totalSize from the last progress callback, so 2500 of 10000 gives
     * 0.25. It stays 0 if no progress was ever reported.
     */
    public float completionRate;
    /**
     * Becomes true when a reward ad completes or its reward countdown reaches exactly zero.
     * Closing or backing out while it is still false sends adSkip to the flow.
     */
    public boolean rewardAvailable;

    // ===== PROGRESS TRACKING FIELDS =====
    public int duration;
    public TextView tv_rewardTime;
    public AdResponse adResponse;
    public FrameLayout containerView;
    /**
     * Set on PAUSED and cleared on the next STARTED. While it is true both countdown runnables
     * return without re-posting, which ends their one-second chains until playback starts again.
     */
    public boolean paused = false;
    /**
     * Defaults to muted, then execute overwrites it from the flow counter. Each muteView tap flips
     * it.
     */
    public boolean muted = true;
    /**
     * Only becomes true once the close countdown passes zero. Until then handleBackPressed
     * swallows the back key without any cleanup.
     */
    public boolean closeEnabled = false;
    /**
     * Bound to the main looper, so both countdown runnables touch views on the UI thread. A single
     * removeCallbacksAndMessages(null) on it stops both countdowns at once.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Built at the end of execute and restarted on each STARTED state, but only for reward ads.
     * Once started it keeps re-posting itself every second, even after the reward, until a pause
     * or a handler clear stops it.
     */
    public Runnable rewardCoutdownTask;
    /**
     * Replaced by the instance passed to every state and error callback. onViewClick reads its
     * playbackCompleted flag before reporting a skip.
     */
    public BaseVideoView videoView;
    /**
     * Highest quarter already reported: 0, 25, 50 or 75. A step is sent only when it exceeds this
     * value, so each quartile fires once however many progress callbacks land in the same range.
     */
    public int lastQuartile;
    /**
     * Copied from the response. A value of 1 sends first_frame from the first-frame listener, 0
     * sends it from onResumed, and any other value sends it from neither.
     */
    public int impStandard = 1;
    /**
     * elapsedRealtime at the last PAUSED. The next STARTED subtracts it to report pause_duration.
     */
    public long pauseStartTime;
    /**
     * totalSize from the latest progress callback. It is reused as actual_video_duration in the
     * 100% report on completion.
     */
    public long actualDuration;
    public ImageView closeView;
    public MainThreadCallback callback;
    public ComponentContext componentContext;
    public ProgressBar progressBar;
    /**
     * Guards trackReward so the reward event is reported once, even though both the reward
     * countdown and the COMPLETED state call it.
     */
    public boolean rewardTracked;
    /**
     * Stays -1 until execute reads broadcast_id from the context, and is then passed to the
     * lifecycle receiver.
     */
    public long broadcastId = -1;
    /**
     * Created and registered in execute and unregistered in onDestroyed. The null check keeps a
     * second execute from registering another receiver.
     */
    public AdActivityLifecycleReceiver receiver;
    public ImageView ivVolume;

    /**
     * Built at the end of execute and first run on STARTED. It re-posts itself once per second
     * while duration is above 0.
     */
    public Runnable countDownTask;

    @Override
    public final void onStarted() {
    }

    @Override
    public final void onConfigurationChanged(Configuration configuration) {

    }

    /**
     * Any exception thrown in the body lands in the final catch. That catch reports onShowError,
     * finishes the activity and ends the component with an internal-error result.
     */
    @Override
    public final void execute(ComponentContext context, MainThreadCallback callback, JSONObject config) {
        try {
            VallaniaLog.log(CUSTOM, "    >> [TemplatePlayComponent] start");
            this.parameters = config;
            this.componentContext = context;
            this.callback = callback;
            adConfig = config;
            // 🔐 安全检查：验证 Activity 存在
            if (this.activity == null) {
                // The activity is read from the context only when the field is still null, so an
                // activity assigned earlier takes precedence.
                this.activity = (AdActivity) context.get("activity");
            }
            // Casting to long unboxes the context value, so a missing broadcast_id throws and
            // takes the failure path.
            broadcastId = (long) context.get("broadcast_id");
            if (activity == null) {
                try {
                    // Reported with the missing-activity code here. The exception thrown next also
                    // passes through the outer catch, which attempts its own onShowError and
                    // finish.
                    componentContext.flow.sendCallback("onShowError", ComponentError.create(ComponentError.SHOW_FAILED_MISSING_ACTIVITY));
                } catch (Exception e) {
                    VallaniaLog.log(CUSTOM, "    >> [TemplatePlayComponent] Missing Activity: " + e);
                }
                throw new Exception("AdActivity not found or already destroyed");
            }
            // Links the activity back to this component before any view work starts.
            this.activity.component = this;
            if (receiver == null) {
                receiver = new AdActivityLifecycleReceiver(broadcastId, this);
                receiver.register(this.receiver, activity.getApplicationContext());
            }

            //判断是否静音
            int muteState = 0;
            try {
                AdFlowManager adFlowManager = context.flow;
                // The flow's counter sets the mute state. 0, a missing flow or a failed read keeps
                // sound off; 1 turns it on; any other value, for example 2, also mutes.
                muteState = adFlowManager == null ? muteState : (int) adFlowManager.counter;
            } catch (Exception ignored) {
            }
            if (muteState == 0) {
                this.muted = true;
            } else {
                this.muted = muteState != 1;
            }

            ViewGroup rootContainer = this.activity.container;
            // Empties the activity container first, so the inflated layout becomes its only
            // content.
            rootContainer.removeAllViews();
            AdResponse adResponse = (AdResponse) context.get("show_ad");
            this.adResponse = adResponse;
            // 🔐 前置检查：防止空指针
            if (adResponse == null) {
                // The outer catch matches this exact message to report SHOW_FAILED_AD_INVALID
                // instead of the internal-error code.
                throw new Exception("adResponse is null");
            }
            // 创建视频播放视图
            // ===== 解析广告配置 =====
            int ort = adResponse.getOrt();
            // 获取创意标准
            impStandard = adResponse.getImpStandard();
            // 根据配置创建对应方向的视频视图
            View normalAdView = null;
            // An ort value of 2 locks landscape and inflates the landscape layout. A value of 1,
            // and any other value, locks portrait and uses the vertical layout.
            switch (ort) {
                case 1:
                    this.activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    normalAdView = this.activity.getLayoutInflater().inflate(R.layout.activity_zm_video_vertical, null);
                    break;
                case 2:
                    this.activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                    normalAdView = this.activity.getLayoutInflater().inflate(R.layout.activity_zm_video_land_scape, null);
                    break;
                default:
                    this.activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    normalAdView = this.activity.getLayoutInflater().inflate(R.layout.activity_zm_video_vertical, null);
            }
            // Can be null if the layout has no such view; the progress listener checks for that
            // before using it.
            this.progressBar = normalAdView.findViewById(R.id.video_progress);
            //trackAdLoad
            TrackingApiProvider.track("trackAdLoad", componentContext);

            // ===== 显示视频视图 =====
            rootContainer.addView(normalAdView); // 添加到容器
            // Must run before callbackParams is built, because it sets containerView and
            // closeView. The player params and the close countdown both read those fields.
            this.registerControlView(normalAdView);
            //静音icon
            ivVolume = normalAdView.findViewById(R.id.ic_volume);
            // Shows the mute state chosen above, before any tap can change it.
            ivVolume.setBackgroundResource(
                    muted ? R.mipmap.vallania_ic_volume_off : R.mipmap.vallania_ic_volume_up);

            // ===== 读取倒计时配置 =====
            closeCountdown = adResponse.getCountdown(); // 广告跳过倒计时（秒）
            rewardCountdown = adResponse.getRewardTime();// 激励时间（秒）
            tv_rewardTime = normalAdView.findViewById(R.id.tvRewardTime);
            TextView countDownTv = normalAdView.findViewById(R.id.tv_count); // 倒计时文本
            duration = adResponse.getVideoDuration(); // 视频总时长（秒）

            // ===== 填充广告信息（包括图标加载） =====
            this.assembleCtaAreaInfo(context, adResponse, normalAdView);

            // ===== 激励广告特殊处理 =====
            if (adResponse.isRewardAdType()) {
                // 如果激励时间超出视频时长，则设置为视频总时长
                if (adResponse.getRewardTime() <= 0 ||
                        adResponse.getRewardTime() > duration) {
                    // A reward time of 0 or 45 with a 30-second video gives a 30-second countdown,
                    // while 20 stays 20.
                    rewardCountdown = duration;
                }
                if (countDownTv != null) {
                    // Reward ads hide the plain seconds text and show the reward text instead. It
                    // stays blank until the reward task first writes it.
                    countDownTv.setVisibility(View.GONE);
                }
                if (tv_rewardTime != null) {
                    tv_rewardTime.setVisibility(View.VISIBLE);
                    tv_rewardTime.setText("");
                }
            }

            // ===== 准备视频播放回调 =====
            HashMap<String, Object> callbackParams = new HashMap<>();
            // The map is sent to the player layer as playerParams in the prepare_player event.
            // containerView was already set by registerControlView.
            callbackParams.put("containerView", containerView);
            callbackParams.put("isMute", muted);

            // 进度监听：按 25% 步进 (25, 50, 75)
            callbackParams.put("progressListener", new VideoProgressListener() {
                @Override
                public void handleProgress(long currentProgress, long totalSize) {
                    // A total of zero would divide by zero below, so such callbacks are ignored
                    // entirely.
                    if (totalSize > 0) {
                        try {
                            AdUtils.updateProgress(componentContext, currentProgress, totalSize, muted);
                            // Gives an integer percentage, for example 2800 of 10000 gives 28.
                            int currentPercentage = (int) (100 * currentProgress / totalSize);

                            watchDuration = currentProgress;
                            completionRate = (float) currentProgress / totalSize;
                            actualDuration = totalSize;

                            if (progressBar != null) {
                                progressBar.setProgress(currentPercentage);
                            }

                            // 向下取整到最近的 25 的倍数 (例如：计算至 28 则取 25；53 则取 50)
                            int stepPercent = (currentPercentage / 25) * 25;

                            // 拦截：不上报 100%，最大到 75%
                            if (stepPercent < 100 && stepPercent > lastQuartile) {
                                // Only the first callback in each new quarter reaches this point.
                                // The 100% step is left to the COMPLETED state, which reports it
                                // with the last known totals.
                                TrackManager.getInstance().track(
                                        new TrackEvent("video_progress", componentContext)
                                                .addData("progress", (Object) stepPercent)
                                                .addData("actual_video_duration", totalSize)
                                                .addData("watch_duration", watchDuration)
                                );

                                // 仅在跨越 25, 50, 75 这些刻度时，分发 VideoEvent 标识
                                if (callback != null) {
                                    // Each step sends one VideoEvent. A jump from 20 straight to
                                    // 80 yields step 75, so only thirdQuartile is sent and the 25
                                    // and 50 events never fire.
                                    if (stepPercent == 25) {
                                        ComponentEvent videoEvent = new ComponentEvent();
                                        videoEvent.name = "video_event";
                                        videoEvent.params.put("config", config);
                                        videoEvent.params.put("video_event", VideoEvent.firstQuartile);
                                        callback.onEvent(videoEvent);
                                    } else if (stepPercent == 50) {
                                        ComponentEvent videoEvent = new ComponentEvent();
                                        videoEvent.name = "video_event";
                                        videoEvent.params.put("config", config);
                                        videoEvent.params.put("video_event", VideoEvent.midpoint);
                                        callback.onEvent(videoEvent);
                                    } else if (stepPercent == 75) {
                                        ComponentEvent videoEvent = new ComponentEvent();
                                        videoEvent.name = "video_event";
                                        videoEvent.params.put("config", config);
                                        videoEvent.params.put("video_event", VideoEvent.thirdQuartile);
                                        callback.onEvent(videoEvent);
                                    }
                                }

                                // Updated even when callback is null, so the tracked quartiles and
                                // the flow events advance together.
                                lastQuartile = stepPercent;
                            }
                        } catch (Exception e) {
                            // A failure in one callback is only logged, and later callbacks are
                            // still processed.
                            VallaniaLog.log(CUSTOM, LogFormatter.format("    >> [TemplatePlayComponent]  onPlayProgressChanged Failed: ", e));
                        }
                    }
                }
            });

            // 状态监听：播放启动/暂停/完成事件处理
            callbackParams.put("stateChangeListener", new VideoStateListener() {
                @Override
                public void handleStateChanged(BaseVideoView videoView, PlayState progress) {
                    try {
                        // ===== 同步视图引用 =====
                        TemplatePlayComponent.this.videoView = videoView;
                        switch (progress) {
                            case STARTED:
                                // Reset on every STARTED, resumes included, which makes later
                                // duration measurements relative to the latest start.
                                playStartTime = SystemClock.elapsedRealtime();
                                // Only a start that is not a resume reports video_start and
                                // rechecks the duration.
                                if (!paused) {
                                    //上报"video_start"事件
                                    long videoDuration = videoView.getDuration();
                                    // The millisecond duration is rounded up to seconds, so 15200
                                    // becomes 16. If it differs from the response's value,
                                    // duration and, where the reward time was unset or too long,
                                    // the reward countdown follow the real length.
                                    int durationSeconds = (int) Math.ceil(videoDuration / 1000.0);
                                    if (durationSeconds != duration) {
                                        duration = durationSeconds;
                                        if (adResponse != null && (adResponse.getRewardTime() <= 0 || adResponse.getRewardTime() > duration)) {
                                            rewardCountdown = duration;
                                        }
                                    }
                                    TrackManager.getInstance().track(new TrackEvent("video_start", componentContext)
                                            .addData("actual_video_duration", videoDuration)
                                            .addData("is_muted", muted)
                                            .addData("orientation", ort));
                                }
                                // pause_duration is the gap between the previous PAUSED and this
                                // STARTED, because playStartTime was just reset.
                                if (paused) {
                                    paused = false;
                                    TrackManager.getInstance().track(new TrackEvent("video_resume", componentContext)
                                            .addData("watch_duration", watchDuration)
                                            .addData("pause_duration", playStartTime - pauseStartTime)
                                    );
                                    AdUtils.setPaused(componentContext, false);
                                    ComponentEvent resumeEvent = new ComponentEvent();
                                    resumeEvent.name = "video_event";
                                    resumeEvent.params.put("config", config);
                                    resumeEvent.params.put("video_event", VideoEvent.resume);
                                    callback.onEvent(resumeEvent);
                                }
                                // 启动倒计时
                                if (countDownTask != null) {
                                    // Removing any pending post first prevents two chains from
                                    // ticking the same countdown. Running the task directly makes
                                    // the first tick immediate, so closeCountdown and duration
                                    // drop as soon as playback starts or resumes.
                                    handler.removeCallbacks(countDownTask);
                                    countDownTask.run();
                                }
                                // 激励广告启动奖励倒计时
                                if (adResponse != null) {
                                    // Only reward ads run the reward countdown; other ads never
                                    // set rewardAvailable from it.
                                    if (adResponse.isRewardAdType()) {
                                        if (rewardCoutdownTask != null) {
                                            handler.removeCallbacks(rewardCoutdownTask);
                                            rewardCoutdownTask.run();
                                        }
                                    }
                                }
                                ComponentEvent startEvent = new ComponentEvent();
                                startEvent.name = "video_event";
                                startEvent.params.put("config", config);
                                startEvent.params.put("video_event", VideoEvent.start);
                                // Sent on every STARTED, so a resume produces a resume event
                                // followed by a start event.
                                callback.onEvent(startEvent);
                                break;
                            case PAUSED:
                                // The countdown runnables see paused on their next tick and stop
                                // re-posting.
                                pauseStartTime = SystemClock.elapsedRealtime();
                                paused = true;
                                TrackManager.getInstance().track(new TrackEvent("video_pause", componentContext)
                                        .addData("watch_duration", watchDuration));
                                ComponentEvent pauseEvent = new ComponentEvent();
                                pauseEvent.name = "video_event";
                                pauseEvent.params.put("config", config);
                                pauseEvent.params.put("video_event", VideoEvent.pause);
                                callback.onEvent(pauseEvent);
                                // A pause that arrives after playback has completed is not
                                // recorded as paused in AdUtils.
                                if (!videoView.playbackCompleted) {
                                    AdUtils.setPaused(componentContext, true);
                                }
                                break;
                            case RELEASE:
                                // The measured time runs from the latest start or resume, not from
                                // the first start.
                                TrackManager.getInstance().track(new TrackEvent("2000146", componentContext)
                                        .addData("video_disappear_time", (Object) System.currentTimeMillis())
                                        .addData("video_duration", (Object) (SystemClock.elapsedRealtime() - playStartTime)));
                                break;
                            case COMPLETED:
                                // A reward ad that plays to the end grants the reward here, even
                                // if the countdown has not reached zero.
                                if (adResponse != null) {
                                    if (adResponse.isRewardAdType()) {
                                        rewardAvailable = true;
                                        if (componentContext != null) {
                                            componentContext.put("reward_available", true);
                                            componentContext.flow.sendCallback("adReward", null);
                                        }
                                        trackReward();

                                    }
                                }
                                //进度：100%
                                TrackManager.getInstance().track(new TrackEvent("video_progress", componentContext)
                                        .addData("progress", (Object) 100)
                                        .addData("actual_video_duration", actualDuration)
                                        .addData("watch_duration", watchDuration));

                                //回调通知
                                if (componentContext != null) {
                                    componentContext.flow.sendCallback("onVideoComplete", null);
                                }
                                //回调播放器
                                if (callback != null) {
                                    ComponentEvent completeEvent = new ComponentEvent();
                                    completeEvent.name = "video_event";
                                    completeEvent.params.put("config", config);
                                    completeEvent.params.put("video_event", VideoEvent.complete);
                                    callback.onEvent(completeEvent);
                                    // The complete event is followed by the release event and then
                                    // onComplete, in that order.
                                    ComponentEvent releaseEvent = new ComponentEvent();
                                    releaseEvent.name = "release_player";
                                    releaseEvent.params.put("config", config);
                                    callback.onEvent(releaseEvent);
                                    callback.onComplete();
                                }
                                break;
                            case BUFFERING:
                                // Leaves the switch without touching OMSDK when there is no
                                // context.
                                if (componentContext == null) break;
                                try {
                                    OMSDKApiProvider provider = (OMSDKApiProvider) componentContext.get("om_sdk");
                                    if (provider != null) {
                                        // Start and end are sent back to back, so OMSDK sees a
                                        // zero-length buffering period for each BUFFERING state.
                                        provider.execute("onBufferingStart",null, null, null,  true, null);
                                        provider.execute("onBufferingEnd",null, null, null,  true, null);
                                    }
                                } catch (Exception e) {
                                }

                                break;
                        }
                    } catch (Exception e) {
                        VallaniaLog.log(CUSTOM, LogFormatter.format("    >> [TemplatePlayComponent]  onStateChanged Failed: ", e));
                    }
                }
            });

            // 🔧 错误监听器
            callbackParams.put("errorListener", new VideoErrorListener() {
                @Override
                public boolean handleError(BaseVideoView videoView, int type, int errorCode, String errorMessage) {
                    try {
                        TemplatePlayComponent.this.videoView = videoView;
                        // 记录错误追踪
                        TrackManager.getInstance().track(new TrackEvent("2000021", componentContext)
                                .addData("error_code", (Object) errorCode)
                                .addData("video_url", adResponse.getMediaFile())
                                .addData("error_msg", errorMessage)
                                .addData("watch_duration", watchDuration));
                        // Uses execute's context parameter, which is the same object stored in
                        // componentContext.
                        TrackingApiProvider.track("trackVideoError", context);
                        if (callback != null) {
                            ComponentEvent releaseEvent = new ComponentEvent();
                            releaseEvent.name = "release_player";
                            releaseEvent.params.put("config", config);
                            callback.onEvent(releaseEvent);
                        }
                        if (componentContext != null) {
                            // Records whether the reward had already been earned before the error.
                            componentContext.put("reward_available", rewardAvailable);
                        }
                        // Type 10 reports a render failure and finishes the activity. Any other
                        // type ends the component through onComplete without finishing the
                        // activity here.
                        if (type == 10) {
                            componentContext.flow.sendCallback("onShowError", ComponentError.create(ComponentError.SHOW_FAILED_RENDER_FAIL));
                            if (activity != null) {
                                activity.finish();
                            }
                        }else {
                            if (callback != null) {
                                callback.onComplete();
                            }
                        }
                    } catch (Exception ignored) {
                    }
                    // Returns false in every case, including when the body throws.
                    return false;
                }
            });
            // 第一帧回调
            callbackParams.put("firstFrameListener", new VideoFirstFrameListener() {
                @Override
                public void handleFirstFrame(BaseVideoView videoView) {
                    try {
                        // ===== OMSDK自定义策略2：视频首帧曝光 =====
                        //进度：0%
                        TrackManager.getInstance().track(new TrackEvent("video_progress", componentContext)
                                .addData("progress", (Object) 0)
                                .addData("actual_video_duration", videoView.getDuration())
                                .addData("watch_duration", watchDuration));
                        if (componentContext != null) {
                            try {
                                OMSDKApiProvider provider = (OMSDKApiProvider) componentContext.get("om_sdk");
                                if (provider != null) {
                                    // OMSDK's start receives the video container bound in
                                    // registerControlView.
                                    provider.execute("start",containerView, null, componentContext,  true, null);
                                }
                            } catch (Exception e) {

                            }
                        }
                        if (impStandard == 1) {
                            if (callback != null) {
                                VallaniaLog.log(CUSTOM, "    >> [TemplatePlayComponent] callback by onFirstFrame!");
                                ComponentEvent firstFrameEvent = new ComponentEvent();
                                firstFrameEvent.name = "first_frame";
                                firstFrameEvent.params.put("config", config);
                                callback.onEvent(firstFrameEvent);
                            }
                        }
                    } catch (Exception e) {
                        VallaniaLog.log(CUSTOM, LogFormatter.format("    >> [TemplatePlayComponent]  onFirstFrame Failed: ", e));
                    }
                }
            });
            //播放器执行状态
            TrackManager.getInstance().track(new TrackEvent("video_prepare", componentContext)
                    .addData("video_url", adResponse.getMediaFile()));
            // ===== 回调播放器层开始准备视频 =====
            ComponentEvent prepareEvent = new ComponentEvent();
            prepareEvent.name = "prepare_player";
            prepareEvent.params.put("config", config);
            prepareEvent.params.put("playerParams", callbackParams);
            // The player layer receives the listeners here. The countdown runnables are built only
            // after this call returns.
            callback.onEvent(prepareEvent);

            // 🎯 构建倒计时Runnable
            TemplatePlayComponent.this.countDownTask = new Runnable() {
                // A per-runnable flag, so close_button_show is tracked once even though every
                // later tick keeps closeCountdown negative.
                private boolean closeButtonShown = false; // 防重复上报标记
                @Override
                public void run() {
                    // Returning without re-posting ends the chain until the next STARTED runs the
                    // task again.
                    if (paused) {
                        return;
                    }
                    closeCountdown--;
                    // With a countdown of 3, ticks take it to 2, 1, 0 and then -1. The close
                    // button appears on the fourth tick, about three seconds after start, because
                    // the first tick is immediate.
                    if (closeCountdown < 0) {
                        closeEnabled = true;
                        if (closeView != null) {
                            closeView.setVisibility(View.VISIBLE);
                            // 上报 close_button_show（首次显示时）
                            if (!closeButtonShown) {
                                closeButtonShown = true;
                                TrackManager.getInstance().track(new TrackEvent("close_button_show", componentContext)
                                        .addData("watch_duration", watchDuration));
                            }
                        }
                    }
                    // Shows the remaining seconds, then counts down. A 2-second video shows 2S, 1S
                    // and then 0S, after which the chain stops and closeCountdown no longer
                    // changes.
                    if (duration > 0) {
                        countDownTv.setText(duration + "S");
                        duration--;
                        handler.postDelayed(this, 1000);
                    } else {
                        countDownTv.setText("0S");
                    }

                }
            };
            rewardCoutdownTask = new Runnable() {
                @Override
                public void run() {
                    if (paused) {
                        return;
                    }
                    if (tv_rewardTime != null) {
                        tv_rewardTime.setText(AppContextHolder.getInstance().getContext().getString(R.string.vallania_reward_time, rewardCountdown));
                        if (rewardCountdown <= 0)  {
                            // 🎯 达到奖励时间时标记
                            if (rewardCountdown == 0) {
                                rewardAvailable = true;
                                if (componentContext != null) {
                                    componentContext.put("reward_available", true);
                                    componentContext.flow.sendCallback("adReward", null);
                                }
                                // 第一次触发奖励：上报 reward 事件
                                trackReward();
                            }
                            tv_rewardTime.setText("Reward Received");
                        }
                    }
                    // The decrement comes after the display, so the text shows the value from
                    // before this tick.
                    rewardCountdown -= 1;
                    // Both checks use the value after the decrement. A tick that shows 6 reports 5
                    // remaining, and a tick that shows 1 reports 0.
                    if (rewardCountdown == 0 || rewardCountdown == 5) {
                        // When closeView is null, 8 is reported, which is the value of View.GONE.
                        TrackManager.getInstance().track(new TrackEvent("reward_video_countdown", componentContext)
                                .addData("countdown_remaining", rewardCountdown)
                                .addData("close_button_visible", closeView == null ? 8 : closeView.getVisibility()));
                    }

                    handler.postDelayed(this, 1000);
                }
            };

        } catch (Exception e) {
            VallaniaLog.log(CUSTOM_WITH_THROWABLE, "Failed to play template", e);
            try {
                // The error code depends on the message thrown when adResponse is null. Any
                // failure while reporting is swallowed, so finish below still runs.
                int errorCode = e.getMessage().equals("adResponse is null") ? ComponentError.SHOW_FAILED_AD_INVALID : ComponentError.SHOW_FAILED_INTERNAL_ERROR;
                componentContext.flow.sendCallback("onShowError", ComponentError.create(errorCode));
                if (activity != null) {
                    activity.finish();
                }
            } catch (Exception ee) {
            }
            // Ends the component with an internal-error result carrying the exception message,
            // whether or not the report above succeeded.
            finish(callback, false, ComponentError.createCustomInternalMsg(ComponentError.SHOW_FAILED_INTERNAL_ERROR, "templatePlayComponent failed to play " + e.getMessage()), context);
        }


    }

    /**
     * Routes a tap by its tag string. The cases use the same names that registerControlView passes
     * to bindView, and a null view or tag is ignored.
     */
    @Override
    public final void onViewClick(View view, float x, float y) {
        // ===== 处理用户点击 =====
        if (view == null) {
            return;
        }
        try {
            if (view.getTag() == null) {
                return;
            }
        } catch (Exception e) {
            VallaniaLog.log(CUSTOM, LogFormatter.format("    >> [TemplatePlayComponent]  onViewClick Failed: ", e));
            return;
        }
        try {
            switch (String.valueOf(view.getTag())) {
                // A tap on the video area sends the ad click, a click_player event with
                // coordinates, the template click and an OMSDK tap.
                case "videoView":
                    // 用户点击广告视频区域
                    sendAdClick(); // 上报点击事件
                    TrackManager.getInstance().track(new TrackEvent("click_player", componentContext)
                            .addData("x", (Object) x)
                            .addData("y", (Object) y));

                    //通知点击
                    trackingClick("template_click");

                    // 🎯 处理点击：触发OMSDK点击事件上报
                    AdUtils.onVideoTap(componentContext);
                    break;
                // A CTA tap sends the same ad click and template click, but no player tracking or
                // OMSDK tap.
                case "ctaView":
                    //  用户点击CTA按钮
                    sendAdClick(); // 上报点击事件

                    //通知点击
                    trackingClick("template_click");

                    break;
                case "closeView":
                    // A skip is reported to OMSDK only when the user closes before playback
                    // finished.
                    if (videoView != null && !videoView.playbackCompleted) {
                        if (componentContext != null) {
                            try {
                                OMSDKApiProvider provider = (OMSDKApiProvider) componentContext.get("om_sdk");
                                if (provider != null) {
                                    provider.execute("skipped", null, null,null,  true, null);
                                }
                            } catch (Exception e) {

                            }
                        }
                    }
                    // 上报 close 事件（含完播率）
                    trackCloseMetrics("button_click");
                    // ===== 用户点击关闭按钮 → 停止播放 =====
                    if (countDownTask != null) {
                        // trackCloseMetrics has already called onComplete by this point.
                        // removeCallbacksAndMessages then also clears the reward task.
                        handler.removeCallbacks(countDownTask);
                    }
                    // 移除所有回调
                    handler.removeCallbacksAndMessages(null);
                    // reward_available is stored either way, and adSkip is sent only when no
                    // reward was earned.
                    if (componentContext != null) {
                        componentContext.put("reward_available", rewardAvailable);
                        if (!rewardAvailable) {
                            componentContext.flow.sendCallback("adSkip", null);
                        }
                    }
                    // 通知各个层级停止播放
                    if (callback != null) {
                        // 1. 通知模板层
                        ComponentEvent closeEvent = new ComponentEvent();
                        // The template layer hears close before the player layer is told to
                        // release.
                        closeEvent.name = "video_event";
                        closeEvent.params.put("config", adConfig);
                        closeEvent.params.put("video_event", VideoEvent.close);
                        callback.onEvent(closeEvent);
                        // 2. 通知视频播放器层
                        ComponentEvent releaseEvent = new ComponentEvent();
                        releaseEvent.name = "release_player";
                        releaseEvent.params.put("config", adConfig);
                        callback.onEvent(releaseEvent);
                    }
                    break;
                case "muteView":
                    try {
                        // Flips the state first, so the tracking, icon, player event and OMSDK all
                        // receive the new value.
                        muted = !muted;
                        TrackManager.getInstance().track(new TrackEvent("m_sound_click", componentContext)
                                .addData("is_muted", muted));

                        ivVolume.setBackgroundResource(
                                muted ? R.mipmap.vallania_ic_volume_off : R.mipmap.vallania_ic_volume_up);
                        if (callback != null) {
                            //通知音量
                            ComponentEvent muteEvent = new ComponentEvent();
                            muteEvent.name = "video_mute";
                            muteEvent.params.put("config", adConfig);
                            muteEvent.params.put("isMute", muted);
                            muteEvent.params.put("video_event", muted ? VideoEvent.mute : VideoEvent.unmute);
                            callback.onEvent(muteEvent);
                        }
                    } catch (Exception e) {
                        // Any failure in the toggle forces muted back to true, even if the icon
                        // was not updated.
                        muted = true;
                    }
                    // OMSDK gets the new mute state last. A missing context or provider simply
                    // leaves the switch.
                    if (componentContext == null) break;
                    try {
                        OMSDKApiProvider provider = (OMSDKApiProvider) componentContext.get("om_sdk");
                        if (provider == null) break;
                        provider.execute("setMuteState", muted, null,null,  true, null);
                    } catch (Exception e) {
                    }
                    break;
                // Brand taps go only to the choice-click path in trackingClick, which skips
                // adClick and the tracking API.
                case "brandView":
                    //通知点击
                    trackingClick("maticoo_choice_click");
                    break;
            }
        } catch (Exception e) {
        }
    }

    @Override
    public final void onStopped() {
    }

    @Override
    public final void onPaused() {
    }

    @Override
    public final void onResumed() {
        // callback by onActivityResume
        if (impStandard == 0 && callback != null) {
            VallaniaLog.log(CUSTOM, "    >> [TemplatePlayComponent] callback by onActivityResumed!");
            ComponentEvent firstFrameEvent = new ComponentEvent();
            firstFrameEvent.name = "first_frame";
            firstFrameEvent.params.put("config", adConfig);
            callback.onEvent(firstFrameEvent);
        }
    }

    @Override
    public final boolean handleBackPressed() {
        // ===== 按下返回键的处理 =====
        try {
            // Returns true on every path, so the back key is always consumed. Before close is
            // enabled it does nothing else.
            if (!closeEnabled) {
                // 关闭按钮还不显示，禁止返回
                return true;
            }

            // ===== 允许返回，执行清理工作 =====
            if (countDownTask != null) {
                handler.removeCallbacks(countDownTask);
            }
            // 移除所有回调
            handler.removeCallbacksAndMessages(null);
            if (componentContext != null) {
                componentContext.put("reward_available", rewardAvailable);
                if (!rewardAvailable) {
                    componentContext.flow.sendCallback("adSkip", null);
                }
            }
            // 通知停止播放（按下back键）
            ComponentEvent releaseEvent = new ComponentEvent();
            releaseEvent.name = "release_player";
            releaseEvent.params.put("config", adConfig);
            // Unlike the close button, the player is released before trackCloseMetrics calls
            // onComplete and tracks the close.
            callback.onEvent(releaseEvent);
            // 上报 close 事件（含完播率）
            trackCloseMetrics("back_press");
            return true;
        } catch (Exception e) {
            VallaniaLog.log(CUSTOM, LogFormatter.format("    >> [TemplatePlayComponent]  handleBackPressed Failed: ", e));
        }
        return true;
    }

    @Override
    public final void onDestroyed() {

        // Stops both countdowns before the player is released.
        handler.removeCallbacksAndMessages(null);

        //销毁播放器
        ApiProvider provider = ApiRegistry.instance.getProvider("VideoPlayer");
        // The player is released through the registry's VideoPlayer provider with this component's
        // context. Nothing happens if that provider has another type.
        if (provider instanceof VideoPlayerApiProvider) {
            ((VideoPlayerApiProvider) provider).execute("release", null, null, componentContext, false, null);
        }
        //取消注册
        if (receiver != null) {
            receiver.unregister(receiver);
            receiver = null;
        }
    }

    /**
     * A failing adClick callback is only logged, and click_start is still tracked.
     */
    public final void sendAdClick() {
        // ===== 广告点击时的处理 =====
        try {
            // 回调应用层广告被点击
            componentContext.flow.sendCallback("adClick", null);
        } catch (Exception e) {
            VallaniaLog.log(CUSTOM, LogFormatter.format("    >> [TemplatePlayComponent] Failed send ad click: ", e));
        }
        //  上报 click_start 事件
        TrackManager.getInstance().track(new TrackEvent("click_start", componentContext)
                .addData("click_start_time", (Object) System.currentTimeMillis()));
    }

    /**
     * The flag is set before the ad model and settings lookups. If a lookup throws, the failure is
     * logged and the reward is not reported again on a later call.
     */
    public final void trackReward() {
        try {
        if (!rewardTracked) {
            rewardTracked = true;

            AdFlow adModel = (AdFlow) componentContext.get("default_ad_model");
            String unitId = adModel.getUnitId();
            int format = adModel.getAdFormat();
            AdFormat adFormat = AdFormat.fromType(format);
            // Without a unit id only the watch and reward times are sent. With one, the unit's
            // reward id, name and amount are looked up by format and id.
            if (TextUtils.isEmpty(unitId)) {
                TrackManager.getInstance().track(new TrackEvent("reward", componentContext)
                        .addData("watch_duration", watchDuration)
                        .addData("reward_time", adResponse.getRewardTime()));
            } else {
                // 有 unitId 时附带奖励配置
                AdUnitSettingManager settingManager = AdUnitSettingHolder.manager;
                TrackManager.getInstance().track(new TrackEvent("reward", componentContext)
                        .addData("watch_duration", watchDuration)
                        .addData("reward_time", adResponse.getRewardTime())
                        .addData("reward_id", settingManager.getUnitSetting(adFormat, unitId).rewardId)
                        .addData("reward_name", settingManager.getUnitSetting(adFormat, unitId).rewardName)
                        .addData("reward_amount", (Object) settingManager.getUnitSetting(adFormat, unitId).rewardAmount));

            }
        }
        } catch (Exception e) {
            VallaniaLog.log(CUSTOM, LogFormatter.format("    >> [TemplatePlayComponent]  trackReward Failed: ", e));
        }
    }

    /**
     * The choice-click id goes only to the callback and returns. Every other id also attaches a
     * ClickCallback and then reports through the tracking API.
     */
    public final void trackingClick(String eventId) {
        try {
            //先走自己回调
            if (eventId.equals("maticoo_choice_click")) {
                if (callback != null) {
                    ComponentEvent choiceEvent = new ComponentEvent();
                    choiceEvent.name = eventId;
                    choiceEvent.params.put("config", adConfig);
                    callback.onEvent(choiceEvent);
                }
                return;
            }else{
                if (callback != null) {
                    ComponentEvent clickEvent = new ComponentEvent();
                    clickEvent.name = eventId;
                    clickEvent.params.put("config", adConfig);
                    // When the click result is an ApiResult, its click URL is tracked as a click
                    // event. Any other result is ignored.
                    clickEvent.callback = new ClickCallback() {
                        @Override
                        public void onResult(String s, Object result) {
                            try {
                                if (result != null) {
                                    if (result instanceof ApiResult) {
                                        ApiResult apiResult = (ApiResult) result;
                                        TrackManager.getInstance().track(new TrackEvent("click", componentContext)
                                                .addData("click_url", apiResult.clickUrl));
                                    }
                                }
                            } catch (Exception e) {
                                VallaniaLog.log(CUSTOM, LogFormatter.format("    >> [TemplatePlayComponent]  trackingClickFinal Failed: ", e));
                            }
                        }
                    };
                    callback.onEvent(clickEvent);
                }
            }

            //走接口上报
            TrackingApiProvider.track(eventId, componentContext, new ApiResultCallback() {
                @Override
                public void onResult(Object result) {
                    // If the result is not a TrackingInfo, the cast fails and the defaults stay,
                    // but track_click is still sent.
                    boolean isSucc = false;
                    String url = "";
                    try {
                        TrackingInfo trackingInfo = (TrackingInfo) result;
                        isSucc = trackingInfo.success;
                        url = trackingInfo.url;
                    } catch (Exception ignore) {
                    }
                    TrackManager.getInstance().track(new TrackEvent("track_click", componentContext)
                            .addData("tracking_status", isSucc)
                            .addData("track_url", url));
                }
            });
        } catch (Exception e) {
            VallaniaLog.log(CUSTOM, LogFormatter.format("    >> [TemplatePlayComponent]  trackingClick Failed: ", e));
        }
    }

    /**
     * optString returns an empty string for a missing key, so each absent field leaves the
     * layout's own text in place.
     */
    public final void assembleCtaAreaInfo(ComponentContext context, AdResponse adResponse, View normalAdView) {
        if (adResponse == null) return;
        try {
            JSONObject dynamicJson = adResponse.getJsonBody();
            ImageView ivIcon = normalAdView.findViewById(R.id.video_bottom_icon_image);
            if (dynamicJson != null) {
                // 大标题
                String title = dynamicJson.optString("title");
                TextView tvTitle = normalAdView.findViewById(R.id.title);
                if (!TextUtils.isEmpty(title)) {
                    tvTitle.setText(title);
                }

                // 小标题，副标题
                String subTitle = dynamicJson.optString("description");
                TextView tvSubTitle = normalAdView.findViewById(R.id.description);
                if (!TextUtils.isEmpty(subTitle)) {
                    tvSubTitle.setText(subTitle);
                }

                // 按钮文本
                String cta = dynamicJson.optString("cta_text");
                Button btnCta = normalAdView.findViewById(R.id.cta_button);
                if (!TextUtils.isEmpty(cta)) {
                    btnCta.setText(cta);
                }
                String imageUrl = dynamicJson.optString("image_url");
                HashMap<String, Object> params = new HashMap<>();
                params.put("file_url", imageUrl);
                // The image URL is downloaded with no callback, so nothing here uses the result.
                ApiCallConfig downConfig = new ApiCallConfig("@{Storage.downloadFile()}", true);
                downConfig.params = params;
                ApiRegistry.instance.call(downConfig, context, null);

                // 图标
                String iconUrl = dynamicJson.optString("icon_url");
                fillIcon(iconUrl, ivIcon);
            } else {
                // Without a JSON body the no-app card gets fixed button text and the default icon.
                RelativeLayout rLNoAppCta = normalAdView.findViewById(R.id.card_view_no_app);
                Button btnCta = rLNoAppCta.findViewById(R.id.cta_button);
                btnCta.setText("View More");
                ivIcon.setImageResource(R.mipmap.vallania_end_card_app_icon_b);
            }

        } catch (Exception e) {

            VallaniaLog.log(CUSTOM, LogFormatter.format("    >> [TemplatePlayComponent]  assembleCtaAreaInfo Failed: ", e));
        }
    }

    @Override
    public final void onResult(String caseName, Object value) {
        try {
            // Only the closeButton case acts. Any value except Boolean true, including null and
            // false, reports the close button and finishes the activity.
            if ("closeButton".equals(caseName) && activity != null && !(value instanceof Boolean && (boolean) value)) {
                ComponentEvent closeButtonEvent = new ComponentEvent();
                closeButtonEvent.name = "report_closeButton";
                closeButtonEvent.params.put("config", adConfig);
                callback.onEvent(closeButtonEvent);
                activity.finish();
            }
        } catch (Exception e) {
            VallaniaLog.log(CUSTOM, LogFormatter.format("    >> [TemplatePlayComponent]  onResult Failed: ", e));
        }
    }

    /**
     * 结束回调并上报 close 事件，包含关闭类型、奖励状态、观看时长和完播率
     *
     * @param closeType 关闭类型：button_click | back_press
     */
    public final void trackCloseMetrics(String closeType) {
        // onComplete runs before the close event is tracked. Any exception from either call is
        // logged.
        try {
            callback.onComplete();
            TrackManager.getInstance().track(new TrackEvent("close", componentContext)
                    .addData("close_type", closeType)
                    .addData("is_rewarded", rewardAvailable)
                    .addData("watch_duration", watchDuration)
                    .addData("completion_rate", completionRate));
        } catch (Exception e) {
            VallaniaLog.log(CUSTOM, LogFormatter.format("    >> [TemplatePlayComponent]  trackCloseMetrics Failed: ", e));
        }
    }

    @Override
    public final void onCreated() {

    }

    //填充icon
    public final void fillIcon(String iconUrl, ImageView ivIcon) {
        // An empty URL shows the default icon at once. Otherwise the download's IconLoadCallback
        // receives the same default icon as its fallback.
        try {
            if (TextUtils.isEmpty(iconUrl)) {
                ivIcon.setVisibility(View.VISIBLE);
                ivIcon.setImageResource(R.mipmap.vallania_end_card_app_icon_b);
            } else {
                HashMap<String, Object> params = new HashMap<>();
                params.put("file_url", iconUrl);
                ApiCallConfig downConfig = new ApiCallConfig("@{Storage.downloadFile()}", true);
                downConfig.params = params;
                ApiRegistry.instance.call(downConfig, componentContext, new IconLoadCallback(activity, ivIcon, R.mipmap.vallania_end_card_app_icon_b));
            }
        } catch (Exception e) {
            VallaniaLog.log(CUSTOM, LogFormatter.format("    >> [TemplatePlayComponent]  fillIcon Failed: ", e));
        }
    }

    public final void registerControlView(View normalAdView) {

        try {
            // Returning here leaves containerView and closeView null, which the player params and
            // the close countdown then see.
            if (componentContext == null) return;
            ViewControlApiProvider provider = (ViewControlApiProvider) componentContext.get("view_control");
            if (provider == null) return;
            // 📱 第1步: 初始化ViewControl
            JSONObject viewControlConfig = AdFlowConfig.getInstance().getViewControlConfig();
            // The provider is initialised before the listener and the view bindings are set.
            provider.execute("init",viewControlConfig, null, null, false, null);
            // This component's onViewClick receives the taps on the views bound below.
            provider.execute("setClickListener",this, null, null, false, null);

            // 📱 第3步: 注册必需的视图（确保这些view存在于布局中）
            containerView = normalAdView.findViewById(R.id.container_video_view);
            provider.bindView("videoView", "videoView", containerView);
            containerView.setVisibility(View.VISIBLE);

            // 注册视图: 关闭按钮
            closeView = normalAdView.findViewById(R.id.ad_close);
            provider.bindView("closeView", "closeView", closeView);
            // Hidden until countDownTask drives closeCountdown below zero.
            closeView.setVisibility(View.GONE);

            // 注册视图: 音量按钮
            View muteView = normalAdView.findViewById(R.id.volume_fra);
            provider.bindView("muteView", "muteView", muteView);

            // 注册视图: 品牌logo
            View brandView = normalAdView.findViewById(R.id.vallania_icon);
            provider.bindView("brandView", "brandView", brandView);

            View ctaView = null;
            // The CTA card choice matches assembleCtaAreaInfo: card_view when the response has a
            // JSON body, the no-app card otherwise. Without adResponse no CTA view is bound.
            if (adResponse != null) {
                JSONObject dynamicJson = adResponse.getJsonBody();
                if (dynamicJson != null) {
                    ctaView = normalAdView.findViewById(R.id.card_view);
                    componentContext.put("ctaView", ctaView);
                    ctaView.setVisibility(View.VISIBLE);
                    provider.bindView("ctaView", "ctaView", ctaView);
                } else {
                    ctaView = (RelativeLayout) normalAdView.findViewById(R.id.card_view_no_app);
                    componentContext.put("ctaView", ctaView);
                    ctaView.setVisibility(View.VISIBLE);
                    provider.bindView("ctaView", "ctaView", ctaView);
                }
            }
            // The close and volume views are exposed in the context under closeView and
            // volumeView.
            componentContext.put("closeView", closeView);
            componentContext.put("volumeView", muteView);
        } catch (Exception e) {
            VallaniaLog.log(CUSTOM, LogFormatter.format("    >> [TemplatePlayComponent]  registerControlView Failed: ", e));
        }

    }
}
