/*
 * Runs a full-screen template ad inside an AdActivity. execute reads the activity, broadcast id
 * and ad response from the ComponentContext, inflates the layout and sets the screen orientation.
 * It then loads either an MRAID view or an HTML banner state into the web container and schedules
 * the close button to appear after the response's countdown. Both controllers get this component
 * as their listener, so the callbackAd*, onLoadStart and onRenderProcessGone methods receive their
 * signals, send tracking events and forward events through the MainThreadCallback. Activity
 * lifecycle callbacks attach, detach and tear down the controller, while loadStartTime,
 * orientation and closeButtonShown carry state between these callbacks.
 */
package com.vallania.sdk.flow.components;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.RenderProcessGoneDetail;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.vallania.sdk.R;
import com.vallania.sdk.base.common.LogFormatter;
import com.vallania.sdk.base.common.AppContextHolder;
import com.vallania.sdk.base.common.banner.BannerAdCallback;
import com.vallania.sdk.base.common.banner.BannerAdState;
import com.vallania.sdk.base.common.logging.VallaniaLog;
import com.vallania.sdk.base.common.mraid.MraidAdView;
import com.vallania.sdk.base.common.model.api.ApiResult;
import com.vallania.sdk.base.common.model.api.TrackingInfo;
import com.vallania.sdk.base.common.view.WebViewHost;
import com.vallania.sdk.base.network.AdResponse;
import com.vallania.sdk.flow.api.OMSDKApiProvider;
import com.vallania.sdk.flow.api.TrackingApiProvider;
import com.vallania.sdk.flow.api.ViewControlApiProvider;
import com.vallania.sdk.flow.config.AdFlowConfig;
import com.vallania.sdk.flow.context.ComponentContext;
import com.vallania.sdk.flow.executor.MainThreadCallback;
import com.vallania.sdk.flow.model.ClickCallback;
import com.vallania.sdk.flow.model.ComponentError;
import com.vallania.sdk.flow.model.ComponentEvent;
import com.vallania.sdk.track.TrackEvent;
import com.vallania.sdk.track.TrackManager;

import org.json.JSONObject;

/**
 * 模版 Component
 **/
@SceneComponent("template_banner")
public class TemplateBannerComponent extends BaseViewComponent implements BannerAdCallback, ViewControlApiProvider.ViewControlClickListener, AdActivityLifecycleReceiver.Listener {
    /**
     * Holds whichever controller execute built, MraidAdView or BannerAdState; the lifecycle,
     * show-error and configuration handlers all go through it and skip it while null.
     */
    public WebViewHost adViewController;
    /**
     * Only read from the context when null, so a repeated execute keeps the earlier activity;
     * onDestroyed clears it so the next execute reads it again.
     */
    public AdActivity activity;
    /**
     * The same object as the input passed to execute; it is attached as "config" to the
     * banner_show and template_click events.
     */
    public JSONObject config;
    public ComponentContext adFlowContext;
    public MainThreadCallback callback;
    /**
     * Set only by registerControlView after the view_control provider is found; if it stays null,
     * the countdown runnable does nothing and closeButtonShown never turns true.
     */
    public ImageView closeButton;
    public AdResponse adResponse;

    /**
     * Both views are looked up from the inflated layout after it is added; handleShowError swaps
     * the first for the second.
     */
    public FrameLayout webviewContainer;
    public ImageView safetyImage;
    // 广播
    public AdActivityLifecycleReceiver lifecycleReceiver;
    // 广播ID
    public long broadcastId = -1;
    // 是否已显示关闭按钮
    public boolean closeButtonShown = false;
    // 关闭按钮延时显示的秒数
    public long countdown;
    // 关闭按钮延时显示的计时器
    public final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public final void execute(ComponentContext context, MainThreadCallback callback, JSONObject input) {
        try {
            VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM, "    >> [TemplateBannerComponent] start");
            this.parameters = input;
            this.adFlowContext = context;
            this.callback = callback;
            this.config = input;

            // 1. 获取 Activity
            if (this.activity == null) {
                // context.get returns Object, so a value of another type fails this cast and lands
                // in the outer catch.
                this.activity = (AdActivity) context.get("activity");
            }
            // The cast unboxes the value, so a missing broadcast_id throws NullPointerException
            // here, and the catch below turns that into a show error.
            broadcastId = (long) context.get("broadcast_id");

            if (this.activity == null) {
                try {
                    // Reports the missing activity at once; the thrown exception then reaches the
                    // outer catch, which dispatches onShowError again with the internal-error code
                    // and finishes the component.
                    this.adFlowContext.flow.dispatchEvent("onShowError", ComponentError.create(ComponentError.SHOW_FAILED_MISSING_ACTIVITY));
                } catch (Exception ex) {
                    VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM, "    >> [TemplateBannerComponent] Missing Activity: " + ex);
                }
                throw new Exception("AdActivity not found or already destroyed");
            }

            // 2.绑定组件引用
            this.activity.component = this;

            // 3.注册广播接收器
            if (this.lifecycleReceiver == null) {
                // Created and registered only once per component; onDestroyed unregisters it and
                // nulls the field, so a later execute registers a fresh one.
                AdActivityLifecycleReceiver receiver = new AdActivityLifecycleReceiver(broadcastId, this);
                this.lifecycleReceiver = receiver;
                receiver.register(receiver, this.activity.getApplicationContext());
            }

            // 4.安全清理并加载布局
            ViewGroup container = this.activity.container;
            // Clears whatever the activity container held before, so the new layout becomes its
            // only content.
            container.removeAllViews();

            //获取AdResponse
            adResponse = (AdResponse) context.get("show_ad");
            // The exact message text is compared in the catch below to choose
            // SHOW_FAILED_AD_INVALID, so changing the string changes the reported error code.
            if (adResponse == null) {
                throw new RuntimeException("adResponse is null");
            }

            View view = this.activity.getLayoutInflater().inflate(R.layout.activity_zm_fullscreen_banner_vertical, null);

            //设置横竖屏
            int ort = adResponse.getOrt();
            // MRAID ads skip this block because their orientation comes from the MRAID controller
            // further down; for HTML, ort 2 gives landscape and any other value, such as 0 or 3,
            // gives portrait.
            if (!adResponse.isMraid()) {
                switch (ort) {
                    case 1:
                        this.activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                        break;
                    case 2:
                        this.activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                        break;
                    default:
                        this.activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                        break;
                }
            }

            // Runs before the view is attached but after adFlowContext is set, so the view_control
            // lookup can succeed; it hides the count and volume frames and takes the close button.
            registerControlView(view);
            container.addView(view);

            webviewContainer = view.findViewById(R.id.layout_webview_container);
            safetyImage = view.findViewById(R.id.img_safety);


            VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM, " interstitial banner isMraid=" + adResponse.isMraid());
            // Recorded here so onConfigurationChanged can tell a real orientation change from any
            // other configuration change.
            orientation = this.activity.getResources().getConfiguration().orientation;
            if (adResponse.isMraid()) {
                // Built with the application context, then given the activity through setContext
                // before load.
                MraidAdView controller = new MraidAdView(AppContextHolder.getInstance().getContext(), adResponse);
                controller.setContext(this.activity);
                controller.setAdViewListener(this);
                controller.load();
                webviewContainer.addView(controller.getAdView());
                adViewController = controller;

                // Applies the orientation the MRAID controller asks for; callbackAdLoad applies it
                // again once the ad has loaded.
                this.activity.setRequestedOrientation(controller.getRequestedOrientation());

            } else {
                // The HTML controller receives the container itself rather than returning a view
                // to add.
                BannerAdState controller = new BannerAdState(webviewContainer, adResponse);
                controller.listener = this;
                adViewController = controller;
                controller.load();
            }


            // 5.显示关闭按钮
            countdown = adResponse.getCountdown();
            // The delay is countdown seconds converted to milliseconds, so a countdown of 5 shows
            // the button after 5000 ms and 0 posts it for the next main-loop turn; onDestroyed and
            // the failure path remove it.
            handler.postDelayed(() -> {
                if (closeButton != null) {
                    closeButtonShown = true;
                    closeButton.setVisibility(View.VISIBLE);
                    TrackManager.getInstance().track(new TrackEvent("close_button_show", adFlowContext));
                }
            }, countdown * 1000L);

        } catch (Exception e) {
            // Any exception raised during this cleanup is swallowed, so a failure here can leave
            // the flow without its finish call.
            try {
                // 清理定时器
                handler.removeCallbacksAndMessages(null);

                // 安全结束 Activity
                if (this.activity != null) {
                    this.activity.finish();
                }
                // Only the "adResponse is null" case is reported as an invalid ad; every other
                // failure, including a missing activity or broadcast id, counts as an internal
                // error.
                int errorCode = ComponentError.SHOW_FAILED_INTERNAL_ERROR;
                if ("adResponse is null".equals(e.getMessage())) {
                    errorCode = ComponentError.SHOW_FAILED_AD_INVALID;
                }
                adFlowContext.flow.dispatchEvent("onShowError", ComponentError.create(errorCode));

                VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM_WITH_THROWABLE, "Failed to play template", e);

                String msg = "templateBannerPlayComponent failed to play " + e.getMessage();
                // finish always receives SHOW_FAILED_INTERNAL_ERROR, whatever code was dispatched
                // above, together with the exception message.
                finish(callback, false, ComponentError.createCustomInternalMsg(ComponentError.SHOW_FAILED_INTERNAL_ERROR, msg), context);
            } catch (Exception ex) {
                // 忽略清理阶段的异常
            }
        }
    }

    @Override
    public final void onCreated() {

    }

    @Override
    public final void onStarted() {

    }

    @Override
    public final void onResumed() {
        // Re-attaches the controller each time the activity resumes, pairing with the detach in
        // onPaused.
        if (adViewController != null) {
            adViewController.attach(activity);
        }
    }

    @Override
    public final void onPaused() {
        if (adViewController != null) {
            adViewController.detach(activity);
        }
    }

    @Override
    public final void onStopped() {

    }

    @Override
    public final void onDestroyed() {
        VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM, "    >> [TemplateBannerComponent] onDestroy ");
        try {
            // Cancels the close-button runnable first, so it cannot touch views after the
            // container is emptied below.
            handler.removeCallbacksAndMessages(null);

            if (adViewController != null) {
                adViewController.onHide();
            }
            if (lifecycleReceiver != null) {
                // Unregisters and then nulls the receiver, which lets a later execute register
                // again.
                lifecycleReceiver.unregister(lifecycleReceiver);
                lifecycleReceiver = null;
            }
            if (activity != null) {
                activity.container.removeAllViews();
            }
            activity = null;


        } catch (Exception e) {
            VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM, LogFormatter.format("    >> [TemplateBannerComponent]  onDestroyed Failed: ", e));

        }
    }


    /**
     * 安全处理返回键
     */
    @Override
    public final boolean handleBackPressed() {
        // Every path returns true, so the back key is always consumed; before the close button has
        // appeared it does nothing, and after that each press tracks a close and calls onComplete
        // again.
        try {
            if (closeButtonShown) {
                // 仅当按钮已显示时，才允许用户通过返回键关闭页面
                TrackManager.getInstance().track(new TrackEvent("close", adFlowContext)
                        .addData("close_type", "back_press")
                        .addData("is_rewarded", false));

                // 通知流程管理器：广告被用户主动关闭
                if (callback != null) {
                    callback.onComplete();
                }
                return true;
            }
        } catch (Exception e) {
            VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM, LogFormatter.format("    >> [TemplateBannerComponent]  handleBackPressed Failed: ", e));
        }
        // 默认拦截返回键
        return true;
    }

    /**
     * Reapplies the MRAID orientation and reports load duration as elapsedRealtime minus
     * loadStartTime; if onLoadStart never ran, loadStartTime is 0 and the duration equals the time
     * since boot.
     */
    public final void callbackAdLoad() {
        try {
            // 设置横竖屏方向
            if (activity != null && adViewController != null && adViewController instanceof MraidAdView) {
                activity.setRequestedOrientation(((MraidAdView) adViewController).getRequestedOrientation());
            }

            //通知加载成功
            TrackManager.getInstance().track(new TrackEvent("web_load_success", adFlowContext)
                            .addData("web_load_type", adResponse.isMraid() ? "mraid" : "html")
                            .addData("duration", SystemClock.elapsedRealtime() - loadStartTime)
            );

        } catch (Exception e) {
            VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM, LogFormatter.format("    >> [TemplateBannerComponent]  callbackAdLoad Failed: ", e));
        }

        VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM, "    >> [TemplateBannerComponent] callbackAdLoad");
    }

    /**
     * Sends web_ad_show, forwards a banner_show event carrying the config, then starts OM SDK
     * viewability on the controller's WebView; a null adViewController throws here and is logged
     * by the outer catch.
     */
    public final void callbackAdShow() {
        try {
            VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM, "    >> [TemplateBannerComponent] callbackAdShow");

            TrackManager.getInstance().track(new TrackEvent("web_ad_show", adFlowContext));

            if (callback != null) {
                VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM, "    >> [TemplateBannerComponent] callback by onActivityResumed!");
                ComponentEvent event = new ComponentEvent();
                event.name = "banner_show";
                event.params.put("config", config);

                // 执行回调
                callback.onEvent(event);
            }
            //获取 WebView
            WebView webView = adViewController.getWebView();
            //开始viewability跟踪
            try {
                // The returns below end the whole method quietly when no context or om_sdk
                // provider exists, and any error from the provider is ignored.
                ComponentContext context = this.adFlowContext;
                if (context == null) return;
                OMSDKApiProvider omSDKApiProvider = (OMSDKApiProvider) context.get("om_sdk");
                if (omSDKApiProvider == null) {
                    return;
                }
                omSDKApiProvider.execute("start_html", webView, null, context, true, null);
            } catch (Exception ignored) {
            }

        } catch (Exception e) {
            VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM, LogFormatter.format("    >> [TemplateBannerComponent]  callbackAdShow Failed: ", e));
        }

    }

    /**
     * The flow dispatch is guarded, but the click_start tracking after it is not, so its
     * exceptions propagate to the caller; callbackTemplateClick catches them.
     */
    public final void callbackAdClick() {
        //通知流程：广告已被点击
        try {
            adFlowContext.flow.dispatchEvent("adClick", null);
        } catch (Exception e) {
            VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM, LogFormatter.format("    >> [TemplateBannerComponent] Failed send ad click: ", e));
        }

        //TrackManager 上报点击数据
        TrackManager.getInstance().track(new TrackEvent("click_start", adFlowContext)
                .addData("click_start_time", System.currentTimeMillis()));

    }


    /**
     * onShowError is dispatched only when the ad is not already showing; in both cases the web
     * content is stopped and replaced by the safety image, and the close button is shown.
     */
    public final void handleShowError(ComponentError error, boolean isAdShowing) {
        try {
            if (!isAdShowing) {
                adFlowContext.flow.dispatchEvent("onShowError", error);
            }
            // 停止网页
            if (adViewController != null) {
                adViewController.onHide();
            }
            // 隐藏 WebView 容器
            if (webviewContainer != null) {
                webviewContainer.setVisibility(View.GONE);
            }
            // 显示“安全图”占位
            if (safetyImage != null) {
                safetyImage.setVisibility(View.VISIBLE);
                // 设置默认图片
                safetyImage.setImageResource(R.mipmap.endcard_img);
            }
            // Makes the button visible without setting closeButtonShown, so after this path the
            // back key still does not close the ad.
            if (closeButton != null) {
                closeButton.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM, LogFormatter.format("    >> [TemplateBannerComponent] failedHandler failed, e:", e));
        }
    }

    /**
     * Applies the same fallback as handleShowError, then, when an ad response exists, tracks
     * web_native_safety and web_load_failed, with the duration measured from loadStartTime.
     */
    public final void callbackAdShowFailed(ComponentError error, boolean isAdShowing) {
        //1.错误处理
        try {
            VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM, "    >> [TemplateBannerComponent] callbackAdShowFailed error=" + error.toString() + ", isShowing=" + isAdShowing);
            handleShowError(error, isAdShowing);
            //2. 埋点
            if (adResponse != null) {
                String templateUrl = adResponse.getTemplateUrl();
                VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM, "    >> [TemplateBannerComponent] callbackAdShowFailed templateUrl=" + templateUrl);
                //安全图
                TrackManager.getInstance().track(new TrackEvent("web_native_safety", adFlowContext)
                        .addData("web_load_type", adResponse.isMraid() ? "mraid" : "html")
                );
                //加载失败
                TrackManager.getInstance().track(new TrackEvent("web_load_failed", adFlowContext)
                        .addData("web_load_type", adResponse.isMraid() ? "mraid" : "html")
                        .addData("duration", SystemClock.elapsedRealtime() - loadStartTime)
                );
            }
        } catch (Exception e) {
            VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM, LogFormatter.format("    >> [TemplateBannerComponent] callbackAdShowFailed failed, e:", e));
        }

    }

    /**
     * Records the click through callbackAdClick, then hands the URL to the flow in a
     * template_click event whose ClickCallback tracks the outcome.
     */
    public final void callbackTemplateClick(String clickUrl) {
        try {
            callbackAdClick();
            if (callback != null) {
                ComponentEvent event = new ComponentEvent();
                event.name = "template_click";
                event.params.put("config", config);
                event.params.put("clickUrl", clickUrl);
                event.callback = new ClickCallback() {
                    @Override
                    public void onResult(String trackingUrl, Object result) {
                        // An ApiResult is tracked as a click with its click URL, a TrackingInfo as
                        // track_click with its status and URL; null and any other result type are
                        // ignored.
                        if (result != null) {
                            try {
                                if (result instanceof ApiResult) {
                                    ApiResult apiResult = (ApiResult) result;
                                    TrackManager.getInstance().track(new TrackEvent("click", adFlowContext)
                                            .addData("click_url", apiResult.clickUrl)
                                    );
                                } else if (result instanceof TrackingInfo) {
                                    TrackingInfo trackingInfo = (TrackingInfo) result;
                                    boolean status = trackingInfo.success;
                                    String trackTemUrl = trackingInfo.url;
                                    TrackManager.getInstance().track(new TrackEvent("track_click", adFlowContext)
                                            .addData("tracking_status", status)
                                            .addData("track_url", trackTemUrl));
                                }

                            } catch (Exception e) {
                                VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM, LogFormatter.format("    >> [TemplateBannerComponent]  trackingClickFinal Failed: ", e));
                            }
                        }
                    }
                };

                // 执行回调
                callback.onEvent(event);
            }
        } catch (Exception e) {
            VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM, LogFormatter.format("    >> [TemplateBannerComponent]  callbackAdClick Failed: ", e));
        }

    }

    /**
     * Stamped in elapsedRealtime milliseconds by onLoadStart; callbackAdLoad and
     * callbackAdShowFailed subtract it to get the load duration.
     */
    public long loadStartTime; //加载开始时间

    /**
     * A null adResponse throws before trackAdLoad is triggered; the exception is logged and
     * loadStartTime keeps the value already set.
     */
    public final void onLoadStart() {
        try {
            loadStartTime = SystemClock.elapsedRealtime();
            TrackManager.getInstance().track(new TrackEvent("web_load_start", adFlowContext)
                    .addData("web_load_type", adResponse.isMraid() ? "mraid" : "html")
                    .addData("start_time", loadStartTime)
            );

            TrackingApiProvider.trigger("trackAdLoad", adFlowContext);
        } catch (Exception e) {
            VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM, LogFormatter.format("    >> [TemplateBannerComponent]  onLoadStart Failed: ", e));
        }
    }

    /**
     * The count and volume frames are hidden first, so they stay hidden even when the method
     * returns early because the context or the view_control provider is missing.
     */
    public final void registerControlView(View view) {
        try {
            View count_fra = view.findViewById(R.id.count_fra);
            count_fra.setVisibility(View.GONE);
            View volume_fra = view.findViewById(R.id.volume_fra);
            volume_fra.setVisibility(View.GONE);
            ComponentContext context = this.adFlowContext;
            if (context == null) return;
            ViewControlApiProvider viewControlApiProvider = (ViewControlApiProvider) context.get("view_control");
            if (viewControlApiProvider == null) {
                return;
            }
            // 1. 初始化
            viewControlApiProvider.execute("init", AdFlowConfig.getInstance().getViewControlConfig(), null, null, false, null);

            // 2. 注册 Controller 本身
            viewControlApiProvider.execute("setClickListener", this, null, null, false, null);

            // 3. 注册控件
            ImageView zmClose = view.findViewById(R.id.ad_close);
            // bindView registers it under "closeView", the same string onViewClick compares the
            // clicked view's tag against.
            closeButton = zmClose;
            viewControlApiProvider.bindView("closeView", "closeView", zmClose);


            //一开始隐藏
            zmClose.setVisibility(View.GONE);

        } catch (Exception e) {
            VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM, LogFormatter.format("    >> [TemplateBannerComponent] registerControlView Failed: ", e));
        }
    }

    /**
     * Clicks on a null view, or on a view with no tag, are ignored; only the "closeView" tag
     * triggers the close, with onComplete called before the close is tracked.
     */
    @Override
    public final void onViewClick(View view, float x, float y) {
        if (view == null || view.getTag() == null) {
            return;
        }
        try {
            String tag = String.valueOf(view.getTag());
            switch (tag) {
                case "closeView":
                    // 通知流程管理器：广告被用户主动关闭
                    if (callback != null) {
                        callback.onComplete();
                    }
                    TrackManager.getInstance().track(new TrackEvent("close", adFlowContext)
                            .addData("close_type", "button_click")
                            .addData("is_rewarded", false));
                    break;
            }
        } catch (Exception e) {
            VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM, LogFormatter.format("    >> [TemplateBannerComponent] onViewClick Failed: ", e));
        }
    }

    /**
     * On API 26 and above, detail.didCrash is read for the log without a null check; below that
     * level the status stays "unknown".
     */
    public final void onRenderProcessGone(RenderProcessGoneDetail detail, boolean isAdShowing) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM, "    >> [TemplateBannerComponent] onRenderProcessGone isCrash: " + detail.didCrash());
        }
        //1.处理失败事件
        handleShowError(new ComponentError(ComponentError.CODE_RENDER_PROCESS_GONE), isAdShowing);

        //2.埋点
        String status = "unknown";
        // status becomes "crash" when the renderer crashed and "system" when it was stopped for
        // another reason, while ad_is_showing is sent as false whatever isAdShowing is.
        if (detail != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (detail.didCrash()) {
                status = "crash";
            } else {
                status = "system";
            }
        }
        TrackManager.getInstance().track(new TrackEvent("web_render_gone", adFlowContext)
                .addData("web_load_type", adResponse.isMraid() ? "mraid" : "html")
                .addData("status", status)
                .addData("ad_is_showing", false)
        );
    }

    // 当前屏幕方向
    public int orientation;

    /**
     * Only an actual orientation change re-attaches the controller. For example, portrait (1) to
     * landscape (2) re-attaches it and stores 2, while a change of other settings with the same
     * orientation does nothing.
     */
    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        try {
            if (orientation != newConfig.orientation) {
                if (adViewController != null) {
                    adViewController.attach(activity);
                }
                //切换方向
                orientation = newConfig.orientation;
            }
        } catch (Exception e) {
            VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM, LogFormatter.format("    >> [TemplateBannerComponent]  onConfigurationChanged Failed: ", e));

        }

    }
}
