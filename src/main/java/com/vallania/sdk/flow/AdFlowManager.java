/*
 * Runs a JSON-configured rewarded-video ad flow. startFlow reads the flow config, runs the loadAd
 * scene and arms a load timeout. Each scene's component is looked up in ComponentRegistry and
 * handed to ComponentExecutor, on the main thread or elsewhere according to its SceneComponent
 * annotation. onSceneSuccess moves on to the scene named by nextScene, and runSubScenes starts a
 * priority-1 sub-scene through a SubSceneChain, optionally under a per-component timer. Outward
 * callbacks go through postCallback, which defers dispatchEvent to the main looper; there,
 * one-shot flags kept in the shared ComponentContext stop load, show and reward callbacks from
 * firing twice.
 */
package com.vallania.sdk.flow;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.vallania.sdk.base.common.AdController;
import com.vallania.sdk.base.common.ErrorMessageFormatter;
import com.vallania.sdk.base.common.LogFormatter;
import com.vallania.sdk.base.common.TemplateFormatter;
import com.vallania.sdk.base.common.logging.VallaniaLog;
import com.vallania.sdk.base.common.util.AssetDownloadUtil;
import com.vallania.sdk.base.telemetry.TelemetryReporter;
import com.vallania.sdk.callbacks.AdEventListener;
import com.vallania.sdk.flow.api.ApiCallConfig;
import com.vallania.sdk.flow.api.ApiRegistry;
import com.vallania.sdk.flow.api.ApiResultCallback;
import com.vallania.sdk.flow.components.IComponent;
import com.vallania.sdk.flow.components.SceneComponent;
import com.vallania.sdk.flow.config.AdFlowConfig;
import com.vallania.sdk.flow.context.ComponentContext;
import com.vallania.sdk.flow.executor.ComponentExecutor;
import com.vallania.sdk.flow.model.ComponentError;
import com.vallania.sdk.flow.model.ComponentEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Objects;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

// 广告流程管理
public final class AdFlowManager {

    /**
     * Load timer armed by startFlow; the first adComplete or adError to pass its flag check
     * removes it from mainHandler and nulls it, so it cannot fire after the load has finished.
     */
    public TimeoutTask timeoutTask;
    /**
     * Key of the most recently started top-level scene; executeSubScene uses it as the parent id
     * of a sub-scene trace, so executeScene must have set it first.
     */
    public String currentSceneId;
    public int counter = 0;
    /**
     * Callbacks and load timers are posted here, so dispatchEvent and the timeout runnables run
     * one at a time on the main looper.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    // 核心依赖
    public final AdFlowConfig flowConfig;
    /**
     * Owned by this manager and shut down by shutdownExecutor whenever an adError other than a
     * component timeout is dispatched.
     */
    public final ComponentExecutor componentExecutor;

    // 运行状态
    public Object defaultAdModel;
    /**
     * One context shared by every scene and sub-scene: its json field is overwritten with
     * whichever scene runs next, and dispatchEvent keeps its one-shot flags in it. It is never
     * assigned in this class, so the owner must set it before startFlow.
     */
    public ComponentContext context;
    /**
     * Assigned here only in startFlow; scenes with telemetry enabled and the adStart dispatch call
     * it, so they need a started flow.
     */
    public TelemetryReporter telemetry;
    /**
     * When null, postCallback drops every callback.
     */
    public AdController adCallbacks;

    /**
     * flowConfig comes from AdFlowConfig.getInstance, while the executor is created for this
     * manager alone.
     */
    public AdFlowManager() {
        flowConfig = AdFlowConfig.getInstance();
        componentExecutor = new ComponentExecutor();
    }

    // ==================== 核心流程阶段 ====================

    /**
     * 阶段1：启动广告流程
     */
    public final void startFlow() {
        // Any failure below, such as a missing scenes object, a missing loadAd scene or a null
        // context, ends in one adError callback instead of an exception.
        try {
            // 获取流程配置
            JSONObject adFlowConfig = flowConfig.getAdFlowConfig();
            // Without a config there is nothing to run, so the flow fails before adStart is
            // posted.
            if (adFlowConfig == null) {
                String errorMsg = "flow config is null";
                postCallback("adError", ComponentError.createCustomInternalMsg(ComponentError.LOAD_FAILED_INTERNAL_ERROR, errorMsg));
                return;
            }

            String flowId = adFlowConfig.optString("flowId");
            // Only this flow id is accepted; any other or empty flowId fails with adError before
            // telemetry exists or adStart is posted.
            if (!"reward_video_flow".equals(flowId)) {
                String errorMsg = "flowId is error";
                postCallback("adError", ComponentError.createCustomInternalMsg(ComponentError.LOAD_FAILED_INTERNAL_ERROR, errorMsg));
                return;
            }

            // Created before any scene runs because executeScene and the adStart dispatch both use
            // it.
            telemetry = new TelemetryReporter();

            // 获取场景列表
            JSONObject scenes = adFlowConfig.getJSONObject("scenes");
            // Stored before adStart is posted and before loadAd runs, so the default model is in
            // the context for every scene of this flow.
            context.put("default_ad_model", defaultAdModel);
            // adStart, which opens the loadAdCallBack trace, is posted to the main looper rather
            // than handled inline.
            postCallback("adStart", null);

            // 执行 loadAd 场景
            JSONObject scene = executeScene("loadAd", scenes);
            // The timeout comes from the loadAd scene and is resolved against the context; e.g.
            // "timeout": 8000 gives 8000 ms, and 1500.7 truncates to 1500.
            Object timeoutObj = AssetDownloadUtil.resolveValue(scene.opt("timeout"), context);
            // Anything that does not resolve to a Number falls back to 50000 ms.
            final int timeout = (timeoutObj instanceof Number ? ((Number) timeoutObj).intValue() : 50000);

            // 初始化超时任务
            if (mainHandler != null) {
                // Drops a timer left by an earlier run of this manager so only the newest one can
                // fire.
                mainHandler.removeCallbacks(timeoutTask);
            }
            timeoutTask = new TimeoutTask(this);
            assert mainHandler != null;
            // The load timer starts only after executeScene has returned, so the time spent
            // starting loadAd is not counted.
            mainHandler.postDelayed(timeoutTask, timeout);

        } catch (Exception e) {
            Log.e("AdFlowManager", "Failed to execute flow", e);
            String errorMsg = "Failed to execute flow config  " + e.getMessage();
            postCallback("adError", ComponentError.createCustomInternalMsg(ComponentError.LOAD_FAILED_INTERNAL_ERROR, errorMsg));
        }
    }

    // ==================== 回调处理 ====================

    /**
     * 通过主线程 Handler 触发回调
     */
    public final void postCallback(String callbackName, ComponentError error) {
        // With no listener nothing is posted, so the dispatchEvent work for that callback (flags,
        // telemetry, timer removal) is skipped too.
        if (adCallbacks == null) {
            return;
        }
        // Posted even from the main thread, so dispatch is always asynchronous and follows post
        // order.
        mainHandler.post(() -> dispatchEvent(callbackName, error));
    }

    /**
     * 处理广告事件
     */
    public final void sendCallback(String callbackName, ComponentError error) {
        // Both branches pass the error through unchanged, so null and non-null errors reach
        // postCallback the same way.
        if (Objects.nonNull(error)) {
            postCallback(callbackName, error);
            return;
        }
        postCallback(callbackName, null);
    }

    /**
     * Called from dispatchEvent for every adError except a component timeout; a failure while
     * shutting down is only logged.
     */
    public final void shutdownExecutor() {
        try {
            // 关闭组件执行器
            VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM, "Shutting down component executor after load flow completion");
            if (componentExecutor != null) {
                componentExecutor.shutdown();
            }
        } catch (Exception e) {
            VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM_WITH_THROWABLE, "Error shutting down component executor", e);
        }
    }

    /**
     * 执行单个场景
     */
    public final JSONObject executeScene(String sceneId, JSONObject scenes) throws JSONException {
        // Set before the lookup, so currentSceneId names the requested key even if the lookup
        // below throws.
        currentSceneId = sceneId;
        // Throws JSONException when the key is absent; each caller in this class turns that into
        // an adError.
        JSONObject scene = scenes.getJSONObject(sceneId);
        // The context handed to the executor below carries this scene as its json.
        context.json = scene;
        // The trace id is the scene's own sceneId field, falling back to the key; e.g. key
        // "loadAd" holding "sceneId":"fetch" traces as "fetch".
        String publicSceneId = scene.optString("sceneId", currentSceneId);
        String flowId = (String) context.get("adFlowId");
        // The matching endTrace is in onSceneSuccess, which uses the same id rule.
        if (isTelemetryEnabled(scene)) {
            // 开始埋点跟踪
            telemetry.startTrace(publicSceneId, flowId);
        }
        VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM, "==================== [Scene: " + currentSceneId + "] START ====================");

        // 执行场景组件
        String componentId = scene.getString("sceneId");
        // SceneCallback holds scene, sceneId and scenes, the same arguments onSceneSuccess takes
        // to close this scene and move on.
        SceneCallback callback = new SceneCallback(this, scene, sceneId, scenes);

        ComponentContext currentContext = context;
        // The component is looked up by the scene's sceneId field, read just above with getString,
        // which throws if that field is absent; the map key is not used.
        Class<IComponent> componentClass = ComponentRegistry.getInstance().getComponent(componentId);
        if (componentClass != null) {
            try {
                IComponent component = componentClass.newInstance();
                SceneComponent sceneComponent = componentClass.getAnnotation(SceneComponent.class);
                // A class without a SceneComponent annotation runs on the main thread; only an
                // explicit non-MAIN threadMode runs elsewhere.
                boolean isMainThread = sceneComponent == null || sceneComponent.threadMode() == SceneComponent.ThreadMode.MAIN;
                // executeScene never reads the outcome itself; it arrives only through callback.
                componentExecutor.execute(component, currentContext, callback, isMainThread, scene);
            } catch (Exception e) {
                Log.e("AdFlowManager", "Failed to execute component: " + componentId, e);
                String errorMsg = "Failed to execute component: " + componentId + " " + e.getMessage();
                postCallback("adError", ComponentError.createCustomInternalMsg(ComponentError.LOAD_FAILED_INTERNAL_ERROR, errorMsg));
            }
        } else {
            Log.e("AdFlowManager", "Component not found for ID: " + componentId);
            String errorMsg = "Component not found for ID: " + componentId;
            postCallback("adError", ComponentError.createCustomInternalMsg(ComponentError.LOAD_FAILED_INTERNAL_ERROR, errorMsg));

        }
        // Returned even when the component was missing or failed, so startFlow still arms the load
        // timer from it.
        return scene;
    }

    /**
     * 场景成功回调
     */
    public final void onSceneSuccess(JSONObject scene, String sceneId, JSONObject scenes) {
        // Same id rule as executeScene, so endTrace closes the trace that startTrace opened.
        String publicSceneId = scene.optString("sceneId", sceneId);
        String flowId = (String) context.get("adFlowId");
        if (isTelemetryEnabled(scene)) {
            // 结束场景
            telemetry.endTrace(publicSceneId, flowId, "success");
        }
        VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM, TemplateFormatter.format("==================== [Scene: ", sceneId, "] END ===================="));

        // 处理成功回调
        String onSuccessCallback = scene.optString("onSuccessCallback", null);
        VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM, "handleSuccessCallbackIfNeeded: 场景[" + scene.optString("sceneId", "unknown") + "] 结束，onSuccessCallback=" + onSuccessCallback);
        // optString with a null fallback yields null when onSuccessCallback is absent, and then
        // nothing is posted.
        if (!TextUtils.isEmpty(onSuccessCallback)) {
            // The value is used as a callback name, so it must match a dispatchEvent case; an
            // unknown name reaches the default case and does nothing.
            postCallback(onSuccessCallback, null);
        }

        // 执行下一个场景
        if (scene.has("nextScene")) {
            // Without nextScene the chain ends here; with one, executeScene for the next scene is
            // called directly from this method.
            try {
                // A nextScene key that is not in scenes throws here and is reported as adError.
                executeScene(scene.getString("nextScene"), scenes);
            } catch (JSONException e) {
                VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM_WITH_THROWABLE, "Failed to get next scene", e);
                String errorMsg = "Failed to get next scene " + e.getMessage();
                postCallback("adError", ComponentError.createCustomInternalMsg(ComponentError.LOAD_FAILED_INTERNAL_ERROR, errorMsg));
            }
        }
    }

    /**
     * 执行子场景
     */
    public final void executeSubScene(JSONObject subScene, JSONArray subScenes, SubSceneChain chain) {
        // Exceptions not routed through the sub-scene callback, such as a missing sceneId, are
        // only logged by the outer catch; no adError is posted for them.
        try {
            String sceneId = subScene.getString("sceneId");
            // sceneName defaults to sceneId and is used in logs and handed to the callback.
            String sceneName = subScene.optString("sceneName", sceneId);

            VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM, "====================");
            VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM, "---- [SubScene: " + sceneName + "] START ----");

            if (isTelemetryEnabled(subScene)) {
                // Sub-scene traces are keyed by the parent scene id and the sub-scene id, whereas
                // top-level traces use the scene id and flow id.
                telemetry.startTrace(currentSceneId, sceneId);
            }
            // Replaces the parent scene in context.json so the component runs with the sub-scene's
            // config.
            context.json = subScene;
            Object timeoutConfig = subScene.opt("timeout");
            SubSceneCallback callback = new SubSceneCallback(
                    this, subScene, subScenes, chain,
                    context, currentSceneId, sceneId, sceneName
            );
            // Only a sub-scene with a timeout key runs under a timer; without one no timer is set
            // for its component.
            if (timeoutConfig != null) {
                Object timeoutObj = AssetDownloadUtil.resolveValue(timeoutConfig, context);
                // Same fallback as the load timer: a value that does not resolve to a Number
                // becomes 50000 ms.
                final int timeout = (timeoutObj instanceof Number ? ((Number) timeoutObj).intValue() : 50000);
                executeWithTimeout(sceneId, context, callback, timeout, subScene);
            } else {
                // 无超时配置：直接执行组件
                Class<IComponent> componentClass = ComponentRegistry.getInstance().getComponent(sceneId);
                // A missing component is reported through the sub-scene callback rather than being
                // posted as adError.
                if (componentClass == null) {
                    String errorMsg = "Component not found: " + sceneId;
                    callback.onError(ComponentError.createCustomInternalMsg(ComponentError.LOAD_FAILED_INTERNAL_ERROR, errorMsg));
                    return;
                }

                try {
                    IComponent component = componentClass.newInstance();
                    SceneComponent sceneComponent = componentClass.getAnnotation(SceneComponent.class);
                    boolean isMainThread = (sceneComponent == null || sceneComponent.threadMode() == SceneComponent.ThreadMode.MAIN);

                    componentExecutor.execute(component, context, callback, isMainThread, subScene);
                } catch (Exception e) {
                    String errorMsg = "Failed to create component";
                    callback.onError(ComponentError.createCustomInternalMsg(ComponentError.LOAD_FAILED_INTERNAL_ERROR, errorMsg));
                }
            }
        } catch (Exception e) {
            VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM, LogFormatter.format("    >> [AdFlowManager]  executeSubScene Failed: ", e));
        }

    }

    /**
     * 执行所有 onComplete 配置的 API
     */
    public static void runOnCompleteApis(JSONObject scene, ComponentContext context) throws JSONException {
        // With no onComplete key nothing runs.
        if (scene.has("onComplete")) {
            Object onComplete = scene.get("onComplete");
            // A string value is called only when wrapped as @{...}; any other string is ignored.
            if (onComplete instanceof String) {
                String oc = (String) onComplete;
                if (oc.startsWith("@{") && oc.endsWith("}")) {
                    ApiRegistry registry = ApiRegistry.instance;
                    // The string form is always marked async.
                    ApiCallConfig config = new ApiCallConfig(oc, true);
                    registry.call(config, context, null);
                    return;
                }
            } else if (onComplete instanceof JSONArray) {
                JSONArray onCompleteApis = (JSONArray) onComplete;
                // Entries are called in array order; an element that is not an object or has no
                // api key throws out of this method, and later entries are not called.
                for (int i = 0; i < onCompleteApis.length(); i++) {
                    JSONObject apiObj = onCompleteApis.getJSONObject(i);
                    String api = apiObj.getString("api");
                    // onComplete entries default to async, whereas intermediate-state entries
                    // default to sync.
                    boolean async = apiObj.optBoolean("async", true);
                    ApiCallConfig config = new ApiCallConfig(api, async);
                    JSONObject parameters = apiObj.optJSONObject("parameters");
                    if (parameters != null) {
                        // Parameters are copied key by key into a plain map; a key whose read
                        // fails is skipped and the others are still copied.
                        HashMap<String, Object> params = new HashMap<>();
                        try {
                            Iterator<String> keys = parameters.keys();
                            while (keys.hasNext()) {
                                try {
                                    String key = keys.next();
                                    Object value = parameters.get(key);
                                    params.put(key, value);
                                } catch (Exception ex) {
                                    // ignore single field
                                }
                            }
                        } catch (Exception ex) {
                            // ignore children traversal errors
                        }
                        // Set only when a parameters object exists; otherwise config.params stays
                        // as the constructor left it.
                        config.params = params;
                    }
                    ApiRegistry registry = ApiRegistry.instance;
                    // No result callback is passed, so the outcome of these calls is not observed
                    // here.
                    registry.call(config, context, null);
                }
            }
        }
    }

    /**
     * Records the metrics listed under scene.telemetry.metrics and then stops the trace, only when
     * telemetry is enabled for the scene; any failure is logged, not thrown.
     */
    public final void reportMetrics(JSONObject scene, ComponentContext context, String publicSceneId, String flowId, boolean success) {
        try {
            if (isTelemetryEnabled(scene)) {
                JSONArray metrics = null;
                if (scene.has("telemetry")) {
                    // This local JSONObject hides the telemetry field only inside this block;
                    // recordMetric and stopTrace below use the reporter field.
                    JSONObject telemetry = scene.getJSONObject("telemetry");
                    if (telemetry.has("metrics")) {
                        metrics = telemetry.getJSONArray("metrics");
                    }
                }

                // An absent or empty list records just a status metric; in both cases stopTrace
                // then closes the trace.
                if (metrics != null && metrics.length() > 0) {
                    for (int i = 0; i < metrics.length(); i++) {
                        String metric = metrics.getString(i);
                        Object value = null;
                        // duration is never recorded here and is not read from the context.
                        if ("duration".equals(metric)) {
                            continue;
                        } else if ("status".equals(metric)) {
                            // status 由调用方决定
                            value = success ? "success" : "error";
                        } else {
                            // Other names are read from the context and skipped when null; e.g.
                            // ["status","someKey"] with success=false records status "error", and
                            // someKey only if the context holds it.
                            value = context.get(metric);
                        }
                        if (value != null) {
                            telemetry.recordMetric(publicSceneId, flowId, metric, value);
                        }
                    }
                } else {
                    telemetry.recordMetric(publicSceneId, flowId, "status", success ? "success" : "error");
                }
                // 结束跟踪
                telemetry.stopTrace(publicSceneId, flowId);
            }
        } catch (Exception e) {
            VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM_WITH_THROWABLE, "Failed to collect/report metrics", e);
        }
    }

    /**
     * 执行子场景
     */
    public final void runSubScenes(JSONArray subScenes, JSONObject scene, JSONObject scenes) throws JSONException {
        // Only the first entry with priority 1 is started here; e.g. priorities [2, 1, 1] pick
        // index 1, and executeSubScene receives the whole array.
        JSONObject firstSubScene = null;
        for (int i = 0; i < subScenes.length(); i++) {
            JSONObject subScene = subScenes.getJSONObject(i);
            // optInt turns a missing or non-numeric priority into 0, so such an entry is never
            // chosen.
            if (subScene.optInt("priority", 0) == 1) { // priority=1 为最高优先级
                firstSubScene = subScene;
                break;
            }
        }

        // 未找到最高优先级子场景时触发展示错误
        if (firstSubScene == null) {
            // With no priority-1 entry, onShowError is posted and the chain still proceeds, so the
            // main chain goes on after the show failure is reported.
            String errorMsg = "firstSubScene is null";
            postCallback("onShowError", ComponentError.createCustomInternalMsg(ComponentError.SHOW_FAILED_INTERNAL_ERROR, errorMsg));
        }

        // 创建链式执行器
        SubSceneChain chain = new SubSceneChain(this, scene, scenes);
        // 执行最高优先级子场景
        if (firstSubScene != null) {
            VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM, "Starting sub-scenes execution");
            executeSubScene(firstSubScene, subScenes, chain);
        } else {
            // 未找到子场景，直接继续主链
            chain.proceed();
        }
    }

    /**
     * Runs one sub-scene component under a main-looper timer. The timer reports a timeout error
     * only if it is first to set the shared finished flag, which is also handed to the
     * TimeoutCallback wrapper; lookup and creation failures go straight to realCallback.onError.
     */
    public final void executeWithTimeout(String sceneId,
                                           ComponentContext context,
                                           SubSceneCallback realCallback,
                                           int timeoutMs,
                                           JSONObject subScene) {
        Class<IComponent> componentClass = ComponentRegistry.getInstance().getComponent(sceneId);
        if (componentClass == null) {
            String errorMsg = "Component not found: " + sceneId;
            realCallback.onError(ComponentError.createCustomInternalMsg(ComponentError.LOAD_FAILED_INTERNAL_ERROR, errorMsg));
            return;
        }

        try {
            IComponent component = componentClass.newInstance();
            Handler timeoutHandler = new Handler(Looper.getMainLooper());
            // Shared by the timer and the wrapper so the timeout error is raised at most once, and
            // only while the flag is unset.
            final AtomicBoolean finished = new AtomicBoolean(false);

            Runnable timeoutRunnable = () -> {
                // If the flag is already set the timer does nothing; e.g. timeoutMs 3000 with the
                // flag set at 2000 ms reports no timeout.
                if (finished.compareAndSet(false, true)) {
                    String errorMsg = "Component timeout: " + sceneId + ", timeoutMs=" + timeoutMs;
                    realCallback.onError(ComponentError.createCustomInternalMsg(ComponentError.LOAD_FAILED_INTERNAL_ERROR, errorMsg));
                }
            };

            IComponent.ComponentCallback wrapper = new TimeoutCallback(finished, timeoutHandler, timeoutRunnable, realCallback);
            // The timer starts before execute, so handing the component to the executor counts
            // against timeoutMs.
            timeoutHandler.postDelayed(timeoutRunnable, timeoutMs);

            SceneComponent sceneComponent = componentClass.getAnnotation(SceneComponent.class);
            boolean isMainThread = (sceneComponent == null || sceneComponent.threadMode() == SceneComponent.ThreadMode.MAIN);

            // The wrapper, not realCallback, goes to the executor, so the component's result
            // passes through TimeoutCallback first.
            componentExecutor.execute(component, context, wrapper, isMainThread, subScene);

        } catch (Exception e) {
            Log.e("AdFlowManager", "Failed to execute component: " + sceneId, e);
            realCallback.onError(ComponentError.createCustomInternalMsg(ComponentError.LOAD_FAILED_INTERNAL_ERROR, "Component exception: " + sceneId));
        }
    }


    public final void dispatchEvent(String callbackName, ComponentError error) {
        try {
            // Without a context a random UUID is used as the flow id, so trace calls still get
            // one.
            String flowId = context != null ? (String) context.get("adFlowId") : UUID.randomUUID().toString();
            switch (callbackName) {
                case "adStart":
                    // Opens the load trace that adComplete ends with "success" and adError ends
                    // with "false".
                    telemetry.startTrace("loadAdCallBack", flowId);
                    VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM, "触发回调: adStart " + Thread.currentThread().getName());
                    break;
                case "adComplete":
                    // hasLoadFinishCallback is shared with adError, so only the first of
                    // adComplete and adError reaches the listener.
                    Boolean hasLoadFinished = (Boolean) context.get("hasLoadFinishCallback");
                    if (hasLoadFinished == null || !hasLoadFinished) {
                        telemetry.endTrace("loadAdCallBack", flowId, "success");
                        context.put("hasLoadFinishCallback", true);
                        if (timeoutTask != null) {
                            mainHandler.removeCallbacks(timeoutTask);
                            timeoutTask = null;
                        }
                        adCallbacks.notifyAdComplete(context);
                    }
                    break;
                case "adError":
                    // With no context there are no flags to check, so the error goes straight to
                    // the listener with a null context and without telemetry or executor shutdown.
                    if (context == null && adCallbacks != null) {
                        adCallbacks.notifyLoadError(error, null);
                        return;
                    }
                    // The shutdown happens before the flag check, so even an adError that arrives
                    // after the load has finished shuts the executor down unless it is a component
                    // timeout.
                    if (error != null && error.getErrorCode() != ComponentError.LOAD_FAILED_COMPONENT_TIME_OUT) {
                        shutdownExecutor();
                    }

                    if (adCallbacks != null) {
                        hasLoadFinished = (Boolean) context.get("hasLoadFinishCallback");
                        if (hasLoadFinished == null || !hasLoadFinished) {
                            VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM, "触发回调: adError 但是hasMoreAds为false");
                            context.put("hasLoadFinishCallback", true);
                            if (telemetry != null) {
                                telemetry.endTrace("loadAdCallBack", flowId, "false");
                            }
                            if (timeoutTask != null) {
                                mainHandler.removeCallbacks(timeoutTask);
                                timeoutTask = null;
                            }
                            adCallbacks.notifyLoadError(error, context);
                        }
                    }
                    break;
                case "adClick":
                    VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM, "触发回调: adClick");
                    // adClick, adSkip and onVideoComplete have no one-shot flag, so each post
                    // reaches a non-null listener.
                    AdEventListener listener = adCallbacks.listener;
                    if (listener != null) {
                        listener.onAdClick(adCallbacks.placementId);
                    }
                    break;
                case "adSkip":
                    VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM, "触发回调: adSkip");
                    listener = adCallbacks.listener;
                    if (listener != null) {
                        listener.onAdSkip(adCallbacks.placementId);
                    }
                    break;
                case "adReward":
                    // The reward is delivered at most once per context.
                    Boolean hasReward = (Boolean) context.get("hasRewardCallback");
                    if (hasReward == null || !hasReward) {
                        context.put("hasRewardCallback", true);
                        VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM, "触发回调: adReward");
                        adCallbacks.notifyAdReward(context);
                    }
                    break;
                case "onVideoComplete":
                    VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM, "触发回调: onVideoComplete");
                    listener = adCallbacks.listener;
                    if (listener != null) {
                        listener.onVideoComplete(adCallbacks.placementId);
                    }
                    break;
                case "onAdShow":
                    // hasShowCallback is shared with onShowError: whichever of onAdShow and
                    // onShowError comes first wins, and the other is dropped.
                    Boolean hasShow = (Boolean) context.get("hasShowCallback");
                    if (hasShow == null || !hasShow) {
                        context.put("hasShowCallback", true);
                        // Clearing hasShowErrorCallback lets onAdClose and onEndCardShow through
                        // after a successful show.
                        context.put("hasShowErrorCallback", false);
                        VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM, "触发回调: onAdShow");
                        adCallbacks.notifyAdShow(context);
                    }
                    break;
                case "onShowError":
                    hasShow = (Boolean) context.get("hasShowCallback");
                    if (hasShow == null || !hasShow) {
                        context.put("hasShowCallback", true);
                        // Marks the show as failed, which suppresses later onAdClose and
                        // onEndCardShow; e.g. onShowError followed by onAdClose delivers only the
                        // error.
                        context.put("hasShowErrorCallback", true);
                        VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM, "触发回调: onShowError");
                        adCallbacks.notifyShowError(error, context);
                    }
                    break;
                case "onAdClose":
                    hasShow = (Boolean) context.get("hasShowErrorCallback");
                    if (hasShow == null || !hasShow) {
                        VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM, "触发回调: onAdClose");
                        adCallbacks.notifyAdClose(context);
                    }
                    break;
                case "onEndCardShow":
                    hasShow = (Boolean) context.get("hasShowErrorCallback");
                    if (hasShow == null || !hasShow) {
                        VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM, "触发回调: onEndCardShow");
                        adCallbacks.notifyEndCardShow(context);
                    }
                    break;
                // Unknown names, including ones forwarded from onSuccessCallback or this-calls,
                // are ignored.
                default:
                    break;
            }
        } catch (Exception e) {
            // A failure in any branch, such as a ClassCastException from a non-Boolean flag or a
            // null telemetry reporter, is only logged.
            VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM_WITH_THROWABLE, ErrorMessageFormatter.format("Failed to trigger callback: ", callbackName), e);
        }
    }

    /**
     * 通过 sceneId 直接执行指定场景
     * 支持顶级场景和子场景
     *
     * @param targetSceneId 要执行的场景ID
     */
    public final void executeSceneById(String targetSceneId) {
        // A failure here becomes an adError, but a targetSceneId that matches neither a top-level
        // key nor any sub-scene sceneId does nothing at all.
        try {
            // 获取流程配置
            JSONObject adFlowConfig = flowConfig.getAdFlowConfig();
            if (adFlowConfig == null) {
                throw new Exception("Ad flow config not found");
            }

            // 获取场景列表
            JSONObject scenes = adFlowConfig.getJSONObject("scenes");

            // 首先尝试作为顶级场景执行
            if (scenes.has(targetSceneId)) {
                // Top-level keys win: if a scene key equals a sub-scene's sceneId, the top-level
                // scene runs.
                executeScene(targetSceneId, scenes);
                return;
            }

            // 遍历所有顶级场景，查找子场景
            Iterator<String> sceneKeys = scenes.keys();
            // The search follows the JSONObject's key order, and the first matching sub-scene is
            // used.
            while (sceneKeys.hasNext()) {
                String sceneKey = sceneKeys.next();
                JSONObject scene = scenes.getJSONObject(sceneKey);

                // 检查是否有子场景
                if (scene.has("subScenes")) {
                    JSONArray subScenes = scene.getJSONArray("subScenes");

                    // 查找匹配的子场景
                    for (int i = 0; i < subScenes.length(); i++) {
                        JSONObject subScene = subScenes.getJSONObject(i);
                        if (targetSceneId.equals(subScene.optString("sceneId"))) {
                            // The sub-scene runs with a new SubSceneChain for its parent scene,
                            // built the same way runSubScenes builds one.
                            context.json = subScene;

                            // 执行这个子场景
                            executeSubScene(subScene, subScenes, new SubSceneChain(this, scene, scenes));
                            return;
                        }
                    }
                }
            }

        } catch (Exception e) {
            Log.e("AdFlowManager", "Failed to execute scene by id", e);
            String errorMsg = "Failed to execute scene by id " + e.getMessage();
            postCallback("adError", ComponentError.createCustomInternalMsg(ComponentError.LOAD_FAILED_INTERNAL_ERROR, errorMsg));
        }
    }

    /**
     * 检查场景是否启用埋点
     */
    public static boolean isTelemetryEnabled(JSONObject scene) {
        try {
            // A missing telemetry object or a missing or unreadable enabled value counts as
            // disabled.
            return scene.has("telemetry") && scene.getJSONObject("telemetry").getBoolean("enabled");
        } catch (JSONException e) {
            return false;
        }
    }

    /**
     * 处理中间状态事件
     * 根据事件名称匹配中间状态配置并触发对应的 API
     */
    public final void executeIntermediateState(ComponentEvent componentEvent, ComponentContext context) {
        try {
            VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM, "    >> [AdFlowManager] Handling intermediate state: " + componentEvent.name);

            // 从事件数据中获取配置
            JSONObject config = (JSONObject) componentEvent.params.get("config");
            // The config must be a JSONObject under params "config"; if it is null, nothing runs
            // and nothing is logged beyond the opening line, and any other type is caught and
            // logged.
            if (config != null) {
                // 读取中间状态配置
                JSONArray intermediateStates = config.optJSONArray("IntermediateState");
                if (intermediateStates == null) {
                    VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM, "    >> [AdFlowManager] No intermediate state config found");
                    return;
                }

                ArrayList<ApiEntry> entries = new ArrayList<>();
                for (int i = 0; i < intermediateStates.length(); i++) {
                    JSONObject state = intermediateStates.getJSONObject(i);
                    // Only states whose non-empty apikey equals the event name are used.
                    String apikey = state.optString("apikey");
                    // 检查当前事件是否匹配
                    if (TextUtils.isEmpty(apikey) || !componentEvent.name.equals(apikey)) {
                        continue;
                    }

                    // 处理单个 api
                    if (state.has("api")) {
                        // A single api wins: when a state has both api and apis, apis is ignored.
                        String api = state.optString("api");
                        // Intermediate APIs default to sync, unlike onComplete entries.
                        boolean async = state.optBoolean("async", false);
                        // Unlike entries from apis, an empty single api is still collected; the
                        // loop below skips it because it does not start with @{.
                        entries.add(new ApiEntry(api, async));
                    }
                    // 处理 apis 数组
                    else if (state.has("apis")) {
                        JSONArray apis = state.optJSONArray("apis");
                        if (apis != null) {
                            for (int j = 0; j < apis.length(); j++) {
                                JSONObject apiObj = apis.getJSONObject(j);
                                String api = apiObj.optString("api");
                                boolean async = apiObj.optBoolean("async", false);

                                if (!TextUtils.isEmpty(api)) {
                                    entries.add(new ApiEntry(api, async));
                                }
                            }
                        }
                    }
                }

                for (ApiEntry entry : entries) {
                    // Only @{...} expressions are executed; other collected entries are skipped
                    // without a log.
                    if (entry.api.startsWith("@{")) {
                        // 特殊处理 this 调用 - 在 AdFlowManager 中执行
                        if (entry.api.contains("@{this.")) {
                            // An expression containing @{this. becomes a flow callback here and
                            // does not go through ApiRegistry.
                            executeThisCall(entry.api, componentEvent);
                        } else {
                            // 执行普通 API 调用
                            try {
                                ApiCallConfig apiConfig = new ApiCallConfig(entry.api, entry.async, componentEvent);
                                ApiRegistry registry = ApiRegistry.instance;
                                // Each call gets its own IntermediateCallback for the event; if
                                // one call throws, it is logged and the loop goes on.
                                registry.call(apiConfig, context, new IntermediateCallback(componentEvent));
                            } catch (Exception e) {
                                VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM_WITH_THROWABLE, "Failed to execute API", e);
                            }
                        }
                    }
                }

                // The count covers every collected entry, including any that were skipped.
                VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM, "    >> [AdFlowManager] Executed " + entries.size() + " APIs for key: " + componentEvent.name);
            }
        } catch (Exception e) {
            VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM_WITH_THROWABLE, "Failed to handle intermediate state", e);
        }
    }

    /**
     * 执行 this 调用
     * 格式: @{this.callbackName(...)}
     */
    public final void executeThisCall(String api, ComponentEvent event) {
        try {
            // 解析 this 调用
            String content = api.substring(2, api.length() - 1); // 去掉 @{ 和 }
            // Example: "@{this.adReward()}" gives content "this.adReward()", parts
            // ["this.adReward", ")"] and methodName "adReward".
            String[] parts = content.split("\\(");

            // A second "(" gives more than two parts, e.g. "@{this.a(b())}", and the call is
            // rejected with a false result.
            if (parts.length != 2) {
                throw new IllegalArgumentException("Invalid this call format: " + api);
            }

            // Drops the first five characters, the "this." prefix; a shorter first part throws and
            // is reported as false.
            String methodName = parts[0].substring(5); // 去掉 "this."
            String params = parts[1].replace(")", "");

            VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM, "Executing this call: " + api + " -> triggerCallback(" + methodName + ")");

            // The method name is used directly as a dispatchEvent callback name, so it must match
            // one of its cases to have any effect.
            postCallback( methodName, null);
            // true is reported once the callback is posted, before dispatchEvent has run on the
            // main looper.
            if (event.callback != null) {
                event.callback.onResult(event.name, true);
            }
        } catch (Exception e) {
            VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM_WITH_THROWABLE, ErrorMessageFormatter.format("Failed to handle this call: ", api), e);
            if (event.callback != null) {
                event.callback.onResult(event.name, false);
            }
        }
    }

    /**
     * 处理自定义事件
     */
    public final void handleCustomEvent(HashMap data) {
        VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM, "AdFlowManager received event: custom_event, data: " + data);
        try {
            // Only custom_obtain_current_ad_sessions is handled: it needs an ApiResultCallback
            // under custom_params, which is answered on the calling thread with
            // adCallbacks.getResponseIds().
            Object eventName = data.get("custom_event");
            if (eventName instanceof String) {
                Object eventData = data.get("custom_params");
                // Without adCallbacks the event is dropped and the callback is never answered.
                if (adCallbacks != null) {
                    try {
                        switch ((String) eventName) {
                            case "custom_obtain_current_ad_sessions":
                                if (eventData instanceof ApiResultCallback) {
                                    ((ApiResultCallback) eventData).onResult(adCallbacks.getResponseIds());
                                }
                                break;
                            default:
                                break;
                        }
                    } catch (Exception e) {
                        VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM, LogFormatter.format("    >> [AdController] onCustomEvent Exception: ", e));
                    }
                }
            }
        } catch (Exception ex) {
            VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM_WITH_THROWABLE, "handleCustomEvent exception ", ex);
        }
    }
}
