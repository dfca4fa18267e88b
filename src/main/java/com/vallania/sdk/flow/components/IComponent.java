/*
 * Defines the entry point an executor calls on a component, passing the shared ComponentContext, a
 * MainThreadCallback and JSON parameters, along with a nested callback type for completion, event
 * and error notices.
 */
package com.vallania.sdk.flow.components;

import com.vallania.sdk.flow.context.ComponentContext;
import com.vallania.sdk.flow.executor.MainThreadCallback;
import com.vallania.sdk.flow.model.ComponentError;
import com.vallania.sdk.flow.model.ComponentEvent;

import org.json.JSONObject;

/**
 * 所有组件的基接口
 */
public interface IComponent {
    
    /**
     * 组件处理方法，由执行器调用
     * @param context 执行上下文
     * @param callback 完成回调，组件完成后调用
     * @param parameters 参数对象
     */
    void execute(ComponentContext context, MainThreadCallback callback, JSONObject parameters);

    /**
     * 组件执行过程中的回调接口
     */
    interface ComponentCallback {
        void onComplete();
        void onEvent(ComponentEvent event);
        void onError(ComponentError error);
    }
}
