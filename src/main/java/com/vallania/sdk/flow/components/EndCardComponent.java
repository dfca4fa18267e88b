/*
 * Shows an ad's end card inside an AdActivity and reports what the user does with it. execute
 * reads the activity, ad response and broadcast id from the shared ComponentContext, inflates a
 * portrait or landscape layout into the activity's container, then fills title, description, icon,
 * image and CTA text from the response's JSON body. Taps on the image or CTA send an "adClick"
 * callback, a "click_start" track event and an "endcard_click" event to the flow listener, whose
 * callback result becomes a "click" track event. Closing by button, or by back press when
 * closeOnBackPress is set, records a "close" event and completes the flow, and releaseResources
 * clears the main-thread Handler on close, stop-while-finishing, destroy and failed setup.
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
import com.vallania.sdk.base.common.LogFormatter;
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

/**
 * End Card组件 - 显示结束卡片
 * 用于显示广告的相关信息和交互，如跳转链接、关闭按钮等
 */
@SceneComponent("endcard1_display")
public class EndCardComponent extends BaseViewComponent implements ViewControlApiProvider.ViewControlClickListener,AdActivityLifecycleReceiver.Listener {

    /**
     * Shared key-value flow state, set in execute; this class reads "activity", "show_ad",
     * "broadcast_id", "view_control" and "reward_available" from it and writes "endcard_type".
     */
    public ComponentContext flowContext;
    public JSONObject config;
    /**
     * Created on the main looper in execute and set back to null by releaseResources, so a null
     * handler means nothing of this component is still queued.
     */
    public Handler mainHandler;
    public MainThreadCallback flowListener;
    /**
     * Copied from AdResponse.getCountdown() in execute before the countdown runnable's first run.
     */
    public int countdown;

    public AdActivity adActivity;
    public View closeView;
    /**
     * Removed from mainHandler and nulled in releaseResources so no later tick runs after close.
     */
    public Runnable countDownRunnable;
    /**
     * Stays -1 until execute reads "broadcast_id"; that value builds the lifecycle receiver.
     */
    public long broadcastId = -1;
    /**
     * Created and registered at most once per component because of the null check in execute;
     * onDestroyed unregisters it and clears the field.
     */
    public AdActivityLifecycleReceiver lifecycleReceiver;
    /**
     * Starts false; only when true does handleBackPressed close the end card.
     */
    public boolean closeOnBackPress = false;

    /**
     * These lifecycle callbacks need no work here.
     */
    @Override
    public final void onCreated() {}
    @Override
    public final void onStarted() {}
    @Override
    public final void onResumed() {}
    @Override
    public final void onPaused() {}
    @Override
    public final void onConfigurationChanged(Configuration configuration) {}
    /**
     * When closeOnBackPress is set, stops handler work, records a "back_press" close and completes
     * the flow; it returns false in every case, and any exception is only logged.
     */
    @Override
    public final boolean handleBackPressed() {
        try {
            if(closeOnBackPress) {
                releaseResources();
                reportClose("back_press");
                flowListener.onComplete();
            }
        } catch (Exception e) {
            VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM, LogFormatter.format("    >> [EndCardComponent] handleBackPressed Failed: ", e));
        }
        return false;
    }
    /**
     * Releases the handler only when the activity is finishing, so a stop while the activity stays
     * alive keeps posted callbacks queued.
     */
    @Override
    public final void onStopped() {
        if(adActivity != null && adActivity.isFinishing()){
            releaseResources();
        }
    }
    @Override
    public final void onDestroyed() {
        // Runs even if a close already released resources; a second call only clears an
        // already-null handler and logs.
        releaseResources();
        if(lifecycleReceiver !=null) {
            lifecycleReceiver.unregister(lifecycleReceiver);
            lifecycleReceiver = null;
        }
    }



    //初始化数据
    @Override
    public final void execute(ComponentContext context, MainThreadCallback listener, JSONObject adconfig) {
        // Any exception in setup lands in the outer catch, which releases the handler and finishes
        // the component with SHOW_FAILED_INTERNAL_ERROR and the exception message.
        try {
            VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM,"    >> [EndCardComponent] start");
            // The same JSON goes to the base-class parameters and to config; config is what gets
            // attached to every outgoing ComponentEvent.
            this.parameters = adconfig;
            this.config = adconfig;
            this.flowContext = context;
            this.flowListener = listener;
            this.mainHandler = new Handler(Looper.getMainLooper());

            AdActivity activity = (AdActivity) context.get("activity");
            // Throwing here routes a missing activity into the common failure path instead of a
            // later null dereference.
            if(activity == null){
                throw new Exception("AdActivity not found or already destroyed");
            }
            this.adActivity = activity;
            AdResponse adResponse = (AdResponse) context.get("show_ad");
            activity.component=this;
            // The cast unboxes the stored value, so a missing "broadcast_id" throws and also ends
            // in the failure path.
            broadcastId = (long) context.get("broadcast_id");
            if (lifecycleReceiver == null) {
                lifecycleReceiver = new AdActivityLifecycleReceiver(broadcastId, this);
                lifecycleReceiver.register(lifecycleReceiver,activity.getApplicationContext());
            }

            ViewGroup container = activity.container;
            // Clears whatever the container held before so only this end card's layout is shown.
            container.removeAllViews();
            // With no ad response the container is left empty and no tracking, click wiring or
            // countdown is set up.
            if(adResponse!=null){
                this.countdown = adResponse.getCountdown();
                View view;
                // Orientation picks the layout: ort 2 gives the landscape file, while 1 and any
                // other value, for example 0, give the portrait file.
                switch (adResponse.getOrt()){
                    case 1:
                        view=activity.getLayoutInflater().inflate(R.layout.activity_zm_end_card1, null);;
                        break;
                    case 2:
                        view=activity.getLayoutInflater().inflate(R.layout.activity_zm_end_card1_land_scape, null);;
                        break;
                    default:
                        view=activity.getLayoutInflater().inflate(R.layout.activity_zm_end_card1, null);;
                        break;
                }
                container.addView(view);
                try {
                    // The ready flag on the activity makes "onEndCardShow" and endcard_type 1 go
                    // out once per activity; a later execute on the same activity skips them, and
                    // a failure here is logged without stopping the display.
                    if(!activity.ready){
                        this.flowContext.put("endcard_type", 1);
                        this.flowContext.flow.sendCallback("onEndCardShow",null);
                        activity.ready = true;
                    }
                } catch (Exception e){
                    VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM,"    >> [EndCardComponent] Failed send show endcard: " + e);
                }
                // endcard impression 上报
                TrackingApiProvider.track("trackEndCardImpression",context);
                // Click handlers are bound before the countdown starts, so the close button works
                // from the first tick.
                registerControlView(view);
                try {
                    countDownRunnable=new CountdownRunnable(this);
                    // The first run is a direct call on the current thread rather than a post to
                    // mainHandler.
                    countDownRunnable.run();
                } catch (Exception e){
                    VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM,"    >> [EndCardComponent]  assembleCountDownRunnable Failed: " + e);
                }
                // Text and images are filled last; a failure inside is caught there and leaves the
                // already-visible layout and handlers in place.
                assembleEndCardInfo(adResponse,view);
            }
        } catch (Exception e) {
            releaseResources();
            VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM_WITH_THROWABLE, "Failed to display endcard", e);
            finish(listener, false,  ComponentError.createCustomInternalMsg(ComponentError.SHOW_FAILED_INTERNAL_ERROR,"Failed to display endcard "+e.getMessage()), context);
        }
    }

    /**
     * With a JSON body, title and description replace the layout's text only when non-empty, and
     * icon and large image load through the storage download API; without a body the CTA text
     * becomes "View More" and the default icon is set. Any exception is logged, leaving whatever
     * was filled so far.
     */
    public final void assembleEndCardInfo(AdResponse adResponse,View contentView) {
        if(contentView != null){
            try {
                JSONObject json = adResponse.getJsonBody();
                String ctaBtnTx;
                ImageView imageView =contentView.findViewById(R.id.ed_bottom_icon_image);
                if(json!=null){
                    String title =json.optString("title");
                    TextView appName = contentView.findViewById(R.id.title);
                    if (!TextUtils.isEmpty(title)){
                        appName.setText(title);
                    }
                    String description = json.optString("description");
                    TextView text = contentView.findViewById(R.id.description);
                    if (!TextUtils.isEmpty(description)){
                        text.setText(description);
                    }
                    // optString returns an empty string for a missing key, which later keeps the
                    // button's layout text.
                    ctaBtnTx = json.optString("cta_text");
                    fillIcon(json.optString("icon_url"),imageView);
                    ImageView styleImg = contentView.findViewById(R.id.endcard_container_img);
                    // A tap on the large image reports the ad click and emits an endcard_click
                    // event.
                    styleImg.setOnClickListener(v -> {
                        reportAdClick();
                        trackingClick("endcard_click");
                    });
                    fillImage(json.optString("image_url"),styleImg);

                }else{
                    ctaBtnTx = "View More";
                    imageView.setImageResource( R.mipmap.vallania_end_card_app_icon_b);
                }

                // The CTA view, unlike the image, also calls AdUtils.trackClick with the flow
                // context after the same two reports.
                View ctaView = contentView.findViewById(R.id.ctaView);
                if (ctaView != null) {
                    ctaView.setOnClickListener(v-> {
                        reportAdClick();
                        trackingClick("endcard_click"); 
                        AdUtils.trackClick(flowContext);
                    });
                }
                Button ctaBtn = contentView.findViewById(R.id.cta_button);
                if (ctaBtn != null) {
                    if (!TextUtils.isEmpty(ctaBtnTx)){
                        ctaBtn.setText(ctaBtnTx);
                    }
                }
            } catch (Exception e){
                VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM,LogFormatter.format("    >> [EndCardComponent] assembleEndCardInfo Failed: ",e));
            }
        }
    }
    /**
     * An empty or null URL shows the view and sets the bundled icon at once; otherwise the
     * download runs through ApiRegistry and IconLoadCallback receives the same bundled icon as its
     * fallback resource.
     */
    public final void fillIcon(String iconUrl,ImageView  imageView){
        try {
            if(TextUtils.isEmpty(iconUrl)){
                imageView.setVisibility(View.VISIBLE);
                imageView.setImageResource(R.mipmap.vallania_end_card_app_icon_b) ;
                return;
            }
            HashMap<String, Object> hashMap = new HashMap<>();
            hashMap.put("file_url", iconUrl);
            ApiCallConfig apiCallConfig = new ApiCallConfig("@{Storage.downloadFile()}", true);
            apiCallConfig.params = hashMap;
            ApiRegistry.instance.call(apiCallConfig, flowContext,new IconLoadCallback(adActivity,imageView,R.mipmap.vallania_end_card_app_icon_b));
        } catch (Exception e){
            VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM,LogFormatter.format("    >> [EndCardComponent] fillIcon Failed: ",e));
        }
    }
    /**
     * Same flow as fillIcon with the endcard_img resource as default and fallback, except that the
     * view's visibility is left unchanged.
     */
    public final void fillImage(String imageUrl,ImageView  imageView){
        try {
            if(TextUtils.isEmpty(imageUrl)){
                imageView.setImageResource(R.mipmap.endcard_img) ;
                return;
            }
            HashMap<String, Object> hashMap = new HashMap<>();
            hashMap.put("file_url", imageUrl);
            ApiCallConfig apiCallConfig = new ApiCallConfig("@{Storage.downloadFile()}", true);
            apiCallConfig.params = hashMap;
            ApiRegistry.instance.call(apiCallConfig, flowContext,new IconLoadCallback(adActivity,imageView,R.mipmap.endcard_img));
        } catch (Exception e){
            VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM,LogFormatter.format("    >> [EndCardComponent] fillImage Failed: ",e));
        }
    }

    // 关闭按钮事件处理
    public final void onCloseClick(View view) {
        reportClose("button_click");
        if(flowListener != null) {
            ComponentEvent event = new ComponentEvent();
            event.name = "endcard_close";
            event.params.put("config", config);
            flowListener.onEvent(event);
            flowListener.onComplete();
        }
        releaseResources();
    }

    /**
     * A failing "adClick" callback is logged and does not stop the click_start track event, which
     * is stamped with the current wall-clock time.
     */
    public final void reportAdClick(){
        try {
            this.flowContext.flow.sendCallback("adClick",null);
        } catch (Exception e){
            VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM,LogFormatter.format("    >> [EndCardComponent] Failed send ad click: ",e));
        }
        TrackManager.getInstance().track(new TrackEvent("click_start", flowContext).addData("click_start_time", System.currentTimeMillis()));
    }

    /**
     * The choice-click event carries no callback; any other name gets a ClickCallback whose result
     * is passed to trackingClickFinal. A null eventName throws inside the try and is only logged.
     */
    public final void trackingClick(String eventName){
        try {
            if(eventName.equals("maticoo_choice_click")){
                if(flowListener != null) {
                    ComponentEvent event = new ComponentEvent();
                    event.name = eventName;
                    event.params.put("config", config);
                    flowListener.onEvent(event);
                }
            }else{
                if(flowListener != null) {
                    ComponentEvent event = new ComponentEvent();
                    event.name = eventName;
                    event.params.put("config", config);
                    event.callback = new ClickCallback() {
                        @Override
                        public void onResult(final String name, Object obj) {
                            trackingClickFinal(obj);
                        }
                    };
                    flowListener.onEvent(event);
                }
            }
        } catch (Exception e){
            VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM,LogFormatter.format("    >> [EndCardComponent] trackingClick Failed: ",e));
        }
    }
    /**
     * Only an ApiResult produces a "click" track event with its clickUrl; null or any other type
     * is ignored, since instanceof is false for null.
     */
    private void trackingClickFinal(Object obj){
        try {
            if(obj instanceof ApiResult){
                ApiResult apiResult = (ApiResult) obj;
                if (apiResult != null) {
                    TrackEvent event = new TrackEvent("click", flowContext)
                            .addData("click_url", apiResult.clickUrl);
                    TrackManager.getInstance().track(event);
                }
            }
        } catch (Exception e){
            VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM,LogFormatter.format("    >> [EndCardComponent] trackingClickFinal Failed: ",e));
        }
    }

    /**
     * is_rewarded is true only when "reward_available" holds Boolean.TRUE; a missing key, a false
     * value or a null flowContext all give false.
     */
    public final void reportClose(String method) {
        Boolean isRewarded = null;
        if(flowContext != null) {
            isRewarded = (Boolean) flowContext.get("reward_available");
        }

        TrackManager.getInstance().track(new TrackEvent("close", flowContext)
                .addData("close_type",method)
                .addData("is_rewarded",isRewarded != null && isRewarded));
    }

    //释放资源
    public final void releaseResources() {
        // removeCallbacks drops the countdown first, then removeCallbacksAndMessages(null) clears
        // anything else posted to this handler. Nulling the handler makes repeat calls, such as
        // close followed by onDestroyed, do nothing but log.
        try {
            if(mainHandler != null){
                if(countDownRunnable != null){
                    mainHandler.removeCallbacks(countDownRunnable);
                    countDownRunnable=null;
                }
                mainHandler.removeCallbacksAndMessages(null);
            }
            mainHandler = null;
            VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM,"    >> [EndCardComponent] releaseSource end!");
        } catch (Exception e) {
            VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM,LogFormatter.format("    >> [EndCardComponent] releaseSource failed:",e));
        }
    }




    /**
     * Views with no tag are ignored; the tag is compared through String.valueOf, so only a tag
     * equal to "brandView" tracks the click and sends the choice-click event. The touch
     * coordinates are not used.
     */
    @Override
    public final void onViewClick(View view, float x, float y) {
        if(view == null || view.getTag() == null) return;
        try {
            String type = String.valueOf(view.getTag());
            switch (type){
                case "brandView":
                    AdUtils.trackClick(flowContext);
                    trackingClick("maticoo_choice_click");
                default:
                    break;
            }

        } catch (Exception e) {
            VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM,LogFormatter.format("    >> [EndCardComponent] onViewClick Failed: ",e));
        }
    }
    /**
     * Sets up the view-control provider with the global view-control config, makes this component
     * its click listener and binds the layout's ed_ad_icon view as "brandView", the value
     * onViewClick checks for.
     */
    public final void registerControlView(View view){
        try {
            // Binding is skipped when the context has no "view_control" provider, or stops when it
            // throws; the close button is still wired up below.
            if (flowContext != null && flowContext.get("view_control") != null) {
                ViewControlApiProvider mViewControlApi = (ViewControlApiProvider) flowContext.get("view_control");
                mViewControlApi.execute("init", AdFlowConfig.getInstance().getViewControlConfig(), null, null,false,null);
                mViewControlApi.execute("setClickListener", this, null, null,false,null);
                mViewControlApi.bindView("brandView","brandView",view.findViewById(R.id.ed_ad_icon));
            }
        } catch (Exception e) {
            VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM,LogFormatter.format("    >> [EndCardComponent] registerControlView Failed: ",e));
        }
        try {
            // If the layout has no ad_close view, the resulting exception is logged and the close
            // button gets no listener.
            closeView = view.findViewById(R.id.ad_close);
            closeView.setOnClickListener(this::onCloseClick);
        } catch (Exception e) {
            VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM,LogFormatter.format("    >> [EndCardComponent] registerControlView Failed: ",e));
        }
    }

}
