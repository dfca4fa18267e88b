/*
 * Shows the second end card inside the ad activity after playback. execute reads the activity, the
 * ad and the broadcast id from the shared ComponentContext, inflates a layout chosen by the ad's
 * orientation, fills it from the ad's JSON body and starts a one-second countdown that reveals the
 * close button. Clicks on the CTA area, the brand view and the close button send callbacks and
 * tracking events, and closing by button or back press calls onComplete on the MainThreadCallback.
 * The handler, timer task and lifecycle receiver are shared state that releaseResources and
 * onDestroyed tear down, and execute must run first because the click handlers and the timer rely
 * on the fields it sets.
 */
package com.vallania.sdk.flow.components;

import android.content.res.Configuration;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.vallania.sdk.R;
import com.vallania.sdk.base.common.logging.VallaniaLog;
import com.vallania.sdk.base.common.model.api.ApiResult;
import com.vallania.sdk.base.network.AdResponse;
import com.vallania.sdk.flow.api.ApiCallConfig;
import com.vallania.sdk.flow.api.ApiRegistry;
import com.vallania.sdk.flow.api.TrackingApiProvider;
import com.vallania.sdk.flow.api.ViewControlApiProvider;
import com.vallania.sdk.flow.callback.IconLoadCallback;
import com.vallania.sdk.flow.config.AdFlowConfig;
import com.vallania.sdk.flow.context.ComponentContext;
import com.vallania.sdk.flow.executor.MainThreadCallback;
import com.vallania.sdk.flow.model.ClickCallback;
import com.vallania.sdk.flow.model.ComponentError;
import com.vallania.sdk.flow.model.ComponentEvent;
import com.vallania.sdk.track.TrackEvent;
import com.vallania.sdk.track.TrackManager;
import com.vallania.sdk.utils.AdUtils;

import java.util.HashMap;

import org.json.JSONObject;

@SceneComponent("endcard2_display")
public class EndCardComponent2 extends BaseViewComponent
        implements ViewControlApiProvider.ViewControlClickListener, AdActivityLifecycleReceiver.Listener {
    /**
     * Ad activity taken from context under activity; its container hosts the end card, and its
     * ready flag gates the show callback.
     */
    public AdActivity activity;
    public Handler handler;
    public View closeView;
    /**
     * Self-reposting countdown task; both releaseResources and the task itself can clear it.
     */
    public Runnable timerTask;
    /**
     * Seconds left before the close button appears, loaded from the ad and decremented once per
     * tick.
     */
    public int countdown;
    public MainThreadCallback callback;
    public ComponentContext context;
    public JSONObject config;
    /**
     * Becomes true only when the countdown reaches zero; until then handleBackPressed does
     * nothing.
     */
    public boolean backPressEnabled = false;
    public AdActivityLifecycleReceiver lifecycleReceiver;
    /**
     * Stays -1 until execute reads broadcast_id, which ShowAdComponent stores as a long.
     */
    public long broadcastId = -1;

    @Override
    public void execute(ComponentContext context, MainThreadCallback callback, JSONObject config) {
        try {
            VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM, "    >> [EndCardComponent2] start");
            this.parameters = config;
            this.config = config;
            this.context = context;
            this.callback = callback;
            // Handler on the main looper, so countdown ticks and view changes run on the UI thread
            // whatever thread execute is called from.
            handler = new Handler(Looper.getMainLooper());

            activity = (AdActivity) context.get("activity");

            if (activity == null) {
                throw new Exception("AdActivity not found or already destroyed");
            }

            AdResponse ad = (AdResponse) context.get("show_ad");
            activity.component = this;
            // The unboxing cast throws if broadcast_id is absent, which lands in the catch below
            // and fails the flow.
            broadcastId = (long) context.get("broadcast_id");
            // At most one receiver per component, so a repeated execute does not register twice;
            // onDestroyed unregisters it and clears the field.
            if (lifecycleReceiver == null) {
                lifecycleReceiver = new AdActivityLifecycleReceiver(broadcastId, this);
                lifecycleReceiver.register(lifecycleReceiver, activity.getApplicationContext());
            }
            ViewGroup container = activity.container;
            // Clears whatever the previous scene put in the container before the end card is
            // added.
            container.removeAllViews();
            if (ad != null) {
                View endCardView;
                int ort = ad.getOrt();
                countdown = ad.getCountdown();
                // ort 2 picks the land_scape layout; 1 and any other value use the default end
                // card layout.
                if (ort == 1) {
                    endCardView = activity.getLayoutInflater().inflate(R.layout.activity_zm_end_card2, null);
                } else if (ort == 2) {
                    endCardView = activity.getLayoutInflater().inflate(R.layout.activity_zm_end_card2_land_scape, null);
                } else {
                    endCardView = activity.getLayoutInflater().inflate(R.layout.activity_zm_end_card2, null);
                }

                container.addView(endCardView);

                // 发送 onEndCardShow 事件
                try {
                    // The activity's ready flag makes onEndCardShow fire at most once per
                    // activity, with endcard_type 2 put in context first; a failure here is only
                    // logged, so the card is still shown.
                    if (!activity.ready) {
                        context.put("endcard_type", 2);
                        context.flow.sendCallback("onEndCardShow", null);
                        activity.ready = true;
                    }
                } catch (Exception e) {
                    VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM,"    >> [EndCardComponent] Failed send show endcard: " + e);
                }

                TrackingApiProvider.track("trackEndCardImpression", context);

                // Must run before the timer starts, because a tick returns early while closeView
                // is still null.
                registerControlView(endCardView);

                timerTask = new Runnable() {
                    @Override
                    public void run() {
                        // A null handler means releaseResources has run, so a tick that was
                        // already queued stops here.
                        if (handler == null) return;
                        if (closeView == null) return;
                        if (activity == null) {
                            if (handler != null) {
                                handler.removeCallbacks(timerTask);
                                timerTask = null;
                                handler.removeCallbacksAndMessages(null);

                            }
                            return;
                        }

                        // Worked example: with countdown 3, ticks at 0 s, 1 s and 2 s take it to
                        // 2, 1 and 0, and the tick at 3 s reveals the close button; a countdown of
                        // 0 or less reveals it on the first, immediate tick.
                        if (countdown > 0) {
                            countdown--;
                            handler.postDelayed(timerTask, 1000);
                        } else {
                            backPressEnabled = true;
                            closeView.setVisibility(View.VISIBLE);
                            closeView.setClickable(true);
                        }
                    }
                };

                // The first tick runs synchronously; later ticks come from postDelayed.
                timerTask.run();

                // Runs after the timer has started, and assembleEndCardInfo catches its own
                // errors, so a binding failure leaves the countdown running.
                assembleEndCardInfo(ad, endCardView);
            }
        } catch (Exception e) {
            VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM_WITH_THROWABLE,"Failed to display endcard", e);
            // Stops any pending ticks before the flow is finished as failed with
            // SHOW_FAILED_INTERNAL_ERROR.
            releaseResources();
            finish(callback, false, ComponentError.createCustomInternalMsg(ComponentError.SHOW_FAILED_INTERNAL_ERROR, "Failed to display endcard2 " + e.getMessage()), context);

        }
    }


    @Override
    public boolean handleBackPressed() {
        // Before the countdown ends a back press is ignored; afterwards it records a back_press
        // close and completes the component, like the close button but without the click tracking.
        try {
            if (backPressEnabled) {
                releaseResources();
                reportClose("back_press");
                callback.onComplete();
            }
        } catch (Exception e) {
            VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM,"    >> [EndCardComponent2] handleBackPressed Failed: " + e);
        }

        return false;
    }

    @Override
    public void onStarted() {

    }

    @Override
    public void onResumed() {

    }

    @Override
    public void onPaused() {
    }

    @Override
    public void onStopped() {
        // Only a finishing activity releases the timer here; a plain stop leaves the countdown
        // posting.
        if (activity != null && activity.isFinishing()) {
            releaseResources();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {

    }

    public void releaseResources() {
        // Removes the task and every remaining message before dropping the handler; after the
        // first call the handler is null, so later calls only log.
        if (handler != null) {
            if (timerTask != null) {
                handler.removeCallbacks(timerTask);
                timerTask = null;
            }
            handler.removeCallbacksAndMessages(null);
        }
        handler = null;
        VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM,"    >> [EndCardComponent2] releaseSource end!");
    }

    public void reportAdClick() {
        // A failing adClick callback is only logged, so click_start is still tracked with the
        // wall-clock time in milliseconds.
        try {
            this.context.flow.sendCallback("adClick", null);
        } catch (Exception e) {
            VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM,"    >> [EndCardComponent2] Failed send ad click: " + e);
        }
        TrackManager.getInstance().track(new TrackEvent("click_start", this.context).addData("click_start_time", (Object) System.currentTimeMillis()));
    }

    /**
     * Fills the icon, title, description and CTA from the ad's JSON body; empty fields keep the
     * layout's own text, and without a body the bundled icon and a View More label are used.
     */
    public void assembleEndCardInfo(AdResponse ad, View endCardView) {
        if (endCardView == null) return;
        String iconUrl = "";
        String description;
        String title;
        String callToAction;
        try {
            // ad must be non-null; execute calls this only inside its ad != null branch. Any
            // exception, such as a view id missing from the layout, is logged and skips the rest
            // of the binding, including the click listeners.
            JSONObject videoBodyObj = ad.getJsonBody();
            ImageView adIcon = endCardView.findViewById(R.id.ed_bottom_icon_image);
            if (videoBodyObj != null) {
                iconUrl = videoBodyObj.optString("icon_url");
                title = videoBodyObj.optString("title");
                TextView textTitle = endCardView.findViewById(R.id.title);
                if (!TextUtils.isEmpty(title)) {
                    textTitle.setText(title);
                }
                description = videoBodyObj.optString("description");
                TextView textDesc = endCardView.findViewById(R.id.description);

                if (!TextUtils.isEmpty(description)) {
                    textDesc.setText(description);
                }
                callToAction = videoBodyObj.optString("cta_text");
                fillIcon(iconUrl, adIcon);

            } else {
                adIcon.setImageResource(R.mipmap.vallania_end_card_app_icon);
                callToAction = "View More";
            }

            Button callToActionBtn = endCardView.findViewById(R.id.cta_button);
            if (callToActionBtn != null && !TextUtils.isEmpty(callToAction)){
                callToActionBtn.setText(callToAction);
            }

            View ctaView = endCardView.findViewById(R.id.ctaView);

            if (ctaView != null) {
                // The CTA area also calls AdUtils.handleClick with the context, while the
                // fra_container listener below only reports and tracks the click.
                ctaView.setOnClickListener(v -> {
                    reportAdClick();
                    AdUtils.handleClick(context);
                    trackClick("endcard2_click");
                });
            }

            View almostWonWeb = endCardView.findViewById(R.id.fra_container);
            if (almostWonWeb != null) {
                almostWonWeb.setOnClickListener(v -> {
                    reportAdClick();
                    trackClick("endcard2_click");
                });
            }

        } catch (Exception e) {
            VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM,"    >> [EndCardComponent2] assembleEndCardInfo Failed: " + e);
        }

    }

    public void reportClose(String closeType) {
        Boolean rewardObject = null;
        // is_rewarded is true only when reward_available holds Boolean true; an absent entry or a
        // null context gives false.
        if (this.context != null) {
            rewardObject = (Boolean) this.context.get("reward_available");
        }
        TrackEvent event = new TrackEvent("close", context)
                .addData("close_type", closeType)
                .addData("is_rewarded", rewardObject != null && rewardObject);
        TrackManager.getInstance().track(event);
    }

    public void fillIcon(final String iconUrl, final ImageView imageView) {
        try {
            // With no URL the bundled icon is shown at once; otherwise the file is fetched through
            // the ApiRegistry storage call, and IconLoadCallback gets the activity, the view and
            // the same icon resource.
            if (TextUtils.isEmpty(iconUrl)) {
                imageView.setVisibility(View.VISIBLE);
                imageView.setImageResource(R.mipmap.vallania_end_card_app_icon);
                return;
            }

            HashMap<String, Object> params = new HashMap<>();
            params.put("file_url", iconUrl);

            final ApiCallConfig apiCallConfig = new ApiCallConfig("@{Storage.downloadFile()}", true);
            apiCallConfig.params = params;

            ApiRegistry.instance.call(apiCallConfig, this.context, new IconLoadCallback(this.activity, imageView, R.mipmap.vallania_end_card_app_icon));
        } catch (Exception e) {
            VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM,"    >> [EndCardComponent2] fillIcon Failed: " + e);
        }

    }

    public void registerControlView(View endCardView) {
        try {
            // view_control is the provider ShowAdComponent stores; when present it is initialised
            // with the flow's view-control config, given this component as its click listener, and
            // the ed_ad_icon view is bound under brandView.
            if (this.context != null && this.context.get("view_control") != null) {
                ViewControlApiProvider api = (ViewControlApiProvider) this.context.get("view_control");
                api.execute("init", AdFlowConfig.getInstance().getViewControlConfig(), null, null, false, result -> {
                });
                api.execute("setClickListener", this, null, null, false, null);
                api.bindView("brandView", "brandView", endCardView.findViewById(R.id.ed_ad_icon));
            }
            // The close button is wired even when no view_control provider exists; it records the
            // close, stops the timer and completes the component.
            closeView = endCardView.findViewById(R.id.ad_close);
            closeView.setOnClickListener(v -> {
                reportClose("button_click");
                trackClick("endcard2_close");
                releaseResources();
                if (callback != null) {
                    callback.onComplete();
                }
            });
        } catch (Exception e) {
            VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM, "    >> [EndCardComponent2] registerControlView Failed: " + e);
        }
    }

    public void trackClick(String urlName) {
        try {
            // The brand-view click name sent by onViewClick gets an event without a ClickCallback
            // and returns early. When a callback is set, any other name gets a ClickCallback that
            // tracks a click event with the clickUrl whenever the result data is an ApiResult.
            if (urlName.equals("maticoo_choice_click")) {
                if (callback != null) {
                    ComponentEvent event = new ComponentEvent();
                    event.name = urlName;
                    event.params.put("config", config);
                    callback.onEvent(event);
                    return;
                }
            }
            if (callback != null) {
                ComponentEvent event = new ComponentEvent();
                event.name = urlName;
                event.params.put("config", config);

                event.callback = new ClickCallback() {
                    @Override
                    public void onResult(String resultName, Object data) {
                        if (data != null) {
                            try {
                                if (data instanceof ApiResult) {
                                    TrackEvent trackEvent = new TrackEvent("click", context)
                                            .addData("click_url", ((ApiResult) data).clickUrl);
                                    TrackManager.getInstance().track(trackEvent);
                                }
                            } catch (Exception e) {
                                VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM, "    >> [EndCardComponent2] trackingClickFinal Failed: " + e);
                            }
                        }
                    }
                };

                callback.onEvent(event);
            }
        } catch (Exception e) {
            VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM, "    >> [EndCardComponent2] trackingClick Failed: " + e);
        }

    }

    @Override
    public void onViewClick(View v, float rawX, float rawY) {
        // Only views tagged brandView act; the tag is compared through String.valueOf, so a tag
        // that is not a String matches by its text.
        if (v == null || v.getTag() == null) return;
        try {
            String tag = String.valueOf(v.getTag());
            if (tag.equals("brandView")) {
                AdUtils.handleClick(context);
                trackClick("maticoo_choice_click");
            }
        } catch (Exception e) {
            VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM,"    >> [EndCardComponent2] onViewClick Failed: " + e);
        }
    }

    @Override
    public void onCreated() {

    }

    @Override
    public void onDestroyed() {
        // Stops the countdown and unregisters the receiver from execute, clearing the field so a
        // later execute registers a fresh one.
        releaseResources();
        if (lifecycleReceiver != null) {
            lifecycleReceiver.unregister(lifecycleReceiver);
            lifecycleReceiver = null;
        }
    }
}
