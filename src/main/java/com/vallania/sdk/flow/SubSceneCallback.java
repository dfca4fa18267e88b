/*
 * Drives one step of a sub-scene chain. All steps share the same subScenes array, chain and
 * context. On completion the order matters: the step's trace is closed and its onComplete APIs run
 * before the next step starts. Errors from the component and exceptions thrown while advancing
 * both end in reportError, so the parent scene's error callback is posted on either path.
 */
package com.vallania.sdk.flow;

import com.vallania.sdk.base.common.logging.VallaniaLog;
import com.vallania.sdk.flow.components.IComponent;
import com.vallania.sdk.flow.context.ComponentContext;
import com.vallania.sdk.flow.model.ComponentError;
import com.vallania.sdk.flow.model.ComponentEvent;

import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Result of a sub-scene's component. On success its "onComplete" APIs run and the sub-scene with
 * the next higher priority runs; after the last one the chain proceeds. On error the parent
 * scene's "onErrorCallback" (default "adError") is posted and the chain stops.
 */
public final class SubSceneCallback implements IComponent.ComponentCallback {
    public final AdFlowManager manager;
    public final JSONObject subScene;
    public final JSONArray subScenes;
    public final SubSceneChain chain;
    public final ComponentContext context;
    public final String parentSceneId;
    public final String sceneId;
    /**
     * A scene step reports once: later onComplete/onError calls of the same component are ignored.
     */
    public final AtomicBoolean reported = new AtomicBoolean(false);
    public final String sceneName;

    public SubSceneCallback(AdFlowManager manager, JSONObject subScene, JSONArray subScenes, SubSceneChain chain,
                            ComponentContext context, String parentSceneId, String sceneId, String sceneName) {
        this.manager = manager;
        this.subScene = subScene;
        this.subScenes = subScenes;
        this.chain = chain;
        this.context = context;
        this.parentSceneId = parentSceneId;
        this.sceneId = sceneId;
        this.sceneName = sceneName;
    }

    @Override
    public final void onComplete() {
        // The first report wins; for example, an onError after onComplete is dropped even if the
        // next step has not started yet.
        if (!reported.compareAndSet(false, true)) return;
        VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM, "---- [SubScene: " + sceneName + "] END ----");
        try {
            // Telemetry is switched on per sub-scene by its JSON; the trace is ended with
            // parentSceneId and sceneId in that argument order.
            if (AdFlowManager.isTelemetryEnabled(subScene)) {
                manager.telemetry.endTrace(parentSceneId, sceneId, "success");
            }
            AdFlowManager.runOnCompleteApis(subScene, context);
            // The next step is found by priority on every call rather than by array position, so
            // the array's order does not matter.
            JSONObject next = nextSubScene();
            if (next != null) {
                manager.executeSubScene(next, subScenes, chain);
            } else {
                chain.proceed();
            }
        } catch (Exception e) {
            // reportError is called directly, not onError, because reported is already true and
            // onError would return at once.
            reportError(ComponentError.createCustomInternalMsg(ComponentError.LOAD_FAILED_INTERNAL_ERROR, "sub scene " + sceneId + " failed: " + e.getMessage()));
        }
    }

    @Override
    public final void onEvent(ComponentEvent event) {
        // Events use this step's context, which can differ from the manager's.
        manager.executeIntermediateState(event, context);
    }

    @Override
    public final void onError(ComponentError error) {
        if (!reported.compareAndSet(false, true)) return;
        reportError(error);
    }

    public final void reportError(ComponentError error) {
        VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM, "---- [SubScene: " + sceneName + "] ERROR " + error + " ----");
        try {
            // A telemetry failure is swallowed so that the error callback below is always posted.
            if (AdFlowManager.isTelemetryEnabled(subScene)) {
                manager.telemetry.endTrace(parentSceneId, sceneId, "error");
            }
        } catch (Exception ignored) {
        }
        // The callback name comes from the chain's scene, the parent, not from this sub-scene.
        manager.postCallback(chain.scene.optString("onErrorCallback", "adError"), error);
    }

    /**
     * The sub-scene with the smallest priority above this one's, or null.
     */
    public final JSONObject nextSubScene() {
        // A missing priority counts as 0. Example: with priorities 1, 3 and 2 and current 1, both
        // 3 and 2 are above 1 and 2 is smaller, so 2 is next; from 3 nothing is above, so the
        // result is null.
        int current = subScene.optInt("priority", 0);
        JSONObject next = null;
        for (int i = 0; i < subScenes.length(); i++) {
            JSONObject candidate = subScenes.optJSONObject(i);
            // Elements that are not JSON objects are skipped.
            if (candidate == null) continue;
            int priority = candidate.optInt("priority", 0);
            // The comparison is strict, so sub-scenes that share this one's priority are never
            // chosen, and among equal higher priorities the first in array order wins.
            if (priority > current && (next == null || priority < next.optInt("priority", 0))) {
                next = candidate;
            }
        }
        return next;
    }
}
