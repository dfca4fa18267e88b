/*
 * Runs the load-ad scene step: it stores its parameters, logs the session id, marks
 * load_campaign_status as doing in the shared context and completes immediately without loading
 * anything itself.
 */
package com.vallania.sdk.flow.components;

import com.vallania.sdk.base.common.logging.VallaniaLog;
import com.vallania.sdk.flow.context.ComponentContext;
import com.vallania.sdk.flow.executor.MainThreadCallback;
import com.vallania.sdk.flow.model.ComponentError;

import org.json.JSONObject;

@SceneComponent("load_ad_scene")
public class LoadAdComponent extends BaseComponent {

    @Override
    public void execute(ComponentContext context, MainThreadCallback callback, JSONObject parameters) {
        try {
            VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM,"    >> [LoadAdComponent] start");
            VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM, "start LoadAdComponent");
            this.parameters = parameters;
            VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM, "LoadAdComponent onComplete");

            // 记录入口日志
            if (context != null) {
                VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM,"广告加载流程开始，adSessionId=" + context.get("adSessionId"));
            }

            // 设置加载状态为进行中
            context.put("load_campaign_status", "doing");
            
            // 直接返回成功状态
            callback.onComplete();
            
        } catch (Exception e) {
            VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM_WITH_THROWABLE,"Failed to execute load ad scene", e);
            // Any exception, including a null context that gets past the logging check and fails
            // at the put call, is reported through onError with LOAD_FAILED_INTERNAL_ERROR and the
            // exception message instead of completing.
            callback.onError(ComponentError.createCustomInternalMsg(ComponentError.LOAD_FAILED_INTERNAL_ERROR, "Failed to execute load ad scene " + e.getMessage()));
        }
    }
}
