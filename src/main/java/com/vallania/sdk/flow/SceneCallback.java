/*
 * Connects a top-level scene's component to AdFlowManager. Completion hands the scene to
 * runSubScenes or to a new SubSceneChain. Events go to executeIntermediateState with the manager's
 * context. Errors report failure metrics before the error callback is posted.
 */
package com.vallania.sdk.flow;

import com.vallania.sdk.base.common.logging.VallaniaLog;
import com.vallania.sdk.flow.components.IComponent;
import com.vallania.sdk.flow.model.ComponentError;
import com.vallania.sdk.flow.model.ComponentEvent;

import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Result of a top-level scene's component. On success the scene's sub-scenes run (priority 1
 * first); a scene without sub-scenes runs its "onComplete" APIs and moves on to "nextScene".
 * On error the scene's "onErrorCallback" (default "adError") is posted with the error.
 */
public final class SceneCallback implements IComponent.ComponentCallback {
    public final AdFlowManager manager;
    public final JSONObject scene;
    public final String sceneId;
    /**
     * A scene step reports once: later onComplete/onError calls of the same component are ignored.
     */
    public final AtomicBoolean reported = new AtomicBoolean(false);
    public final JSONObject scenes;

    public SceneCallback(AdFlowManager manager, JSONObject scene, String sceneId, JSONObject scenes) {
        this.manager = manager;
        this.scene = scene;
        this.sceneId = sceneId;
        this.scenes = scenes;
    }

    @Override
    public final void onComplete() {
        // compareAndSet makes the check atomic across threads: if onComplete and onError race,
        // exactly one of them proceeds.
        if (!reported.compareAndSet(false, true)) return;
        try {
            JSONArray subScenes = scene.optJSONArray("subScenes");
            if (subScenes != null && subScenes.length() > 0) {
                // The return keeps the SubSceneChain below from also proceeding, which would
                // advance past this scene twice.
                manager.runSubScenes(subScenes, scene, scenes);
                return;
            }
            // Without sub-scenes, a fresh chain on this scene proceeds at once.
            new SubSceneChain(manager, scene, scenes).proceed();
        } catch (Exception e) {
            VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM_WITH_THROWABLE, "    >> [SceneCallback] onComplete failed", e);
            manager.postCallback(scene.optString("onErrorCallback", "adError"),
                    ComponentError.createCustomInternalMsg(ComponentError.LOAD_FAILED_INTERNAL_ERROR, "scene " + sceneId + " failed: " + e.getMessage()));
        }
    }

    @Override
    public final void onEvent(ComponentEvent event) {
        // Intermediate events use the manager's shared context, whereas SubSceneCallback passes
        // its own.
        manager.executeIntermediateState(event, manager.context);
    }

    @Override
    public final void onError(ComponentError error) {
        if (!reported.compareAndSet(false, true)) return;
        // flowId comes from the context key adFlowId and is null when there is no context; the
        // cast throws if the stored value is not a String.
        String flowId = manager.context == null ? null : (String) manager.context.get("adFlowId");
        // Metrics are reported with success false, using the scene's own sceneId key when present
        // and the constructor's id otherwise.
        manager.reportMetrics(scene, manager.context, scene.optString("sceneId", sceneId), flowId, false);
        VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM, "==================== [Scene: " + sceneId + "] ERROR " + error + " ====================");
        manager.postCallback(scene.optString("onErrorCallback", "adError"), error);
    }
}
