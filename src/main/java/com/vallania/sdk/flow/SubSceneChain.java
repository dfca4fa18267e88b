/*
 * Finishes a parent scene after its sub-scenes. proceed looks up the scene's key in the scenes map
 * and runs the scene's onComplete APIs against the manager's shared context. It then reports
 * metrics using the flow id read from that context and hands off to onSceneSuccess. Any exception
 * on the way is logged and becomes an internal-error callback, named by the scene's
 * onErrorCallback or adError when that is absent.
 */
package com.vallania.sdk.flow;

import com.vallania.sdk.base.common.logging.VallaniaLog;
import com.vallania.sdk.flow.model.ComponentError;

import java.util.Iterator;

import org.json.JSONObject;

/**
 * The main chain a run of sub-scenes returns to: once the last sub-scene is done, the parent
 * scene runs its "onComplete" APIs, reports its metrics and succeeds (onSuccessCallback,
 * nextScene).
 */
public final class SubSceneChain {
    public final AdFlowManager manager;
    public final JSONObject scene;
    public final JSONObject scenes;

    public SubSceneChain(AdFlowManager manager, JSONObject scene, JSONObject scenes) {
        this.manager = manager;
        this.scene = scene;
        this.scenes = scenes;
    }

    public final void proceed() {
        // The map key, not the sceneId field, is what onSceneSuccess and the error message get;
        // the metric uses the scene's own sceneId when it has one.
        String sceneId = keyOf(scene);
        try {
            AdFlowManager.runOnCompleteApis(scene, manager.context);
            String flowId = (String) manager.context.get("adFlowId");
            manager.reportMetrics(scene, manager.context, scene.optString("sceneId", sceneId), flowId, true);
            manager.onSceneSuccess(scene, sceneId, scenes);
        } catch (Exception e) {
            VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM_WITH_THROWABLE, "    >> [SubSceneChain] proceed failed", e);
            manager.postCallback(scene.optString("onErrorCallback", "adError"),
                    ComponentError.createCustomInternalMsg(ComponentError.LOAD_FAILED_INTERNAL_ERROR, "scene " + sceneId + " failed: " + e.getMessage()));
        }
    }

    /**
     * The key the scene stands under in scenes; the scene's own "sceneId" if it is not found.
     */
    public final String keyOf(JSONObject target) {
        Iterator<String> keys = scenes.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            // The comparison is by identity, not equals, so only the very object stored in scenes
            // matches.
            if (scenes.opt(key) == target) {
                return key;
            }
        }
        return target.optString("sceneId");
    }
}
