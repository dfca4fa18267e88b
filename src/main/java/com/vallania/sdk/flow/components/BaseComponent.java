/*
 * Common base for flow components. It stores the scene JSON and turns a success flag plus an
 * optional error into one callback call.
 */
package com.vallania.sdk.flow.components;

import com.vallania.sdk.base.common.logging.VallaniaLog;
import com.vallania.sdk.flow.context.ComponentContext;
import com.vallania.sdk.flow.model.ComponentError;

import org.json.JSONObject;

/**
 * Base of every flow component: keeps the scene JSON it was started with and reports its result.
 */
public abstract class BaseComponent implements IComponent {

    /**
     * The scene (or sub-scene) JSON handed to execute.
     */
    public JSONObject parameters;

    /**
     * Reports the component result once: onComplete on success, otherwise onError with the error.
     */
    public void finish(ComponentCallback callback, boolean success, ComponentError error, ComponentContext context) {
        // With no callback there is nothing to report, and the result is dropped without notice.
        if (callback == null) {
            return;
        }
        try {
            if (success) {
                callback.onComplete();
            } else {
                // A failure without an error object still reports, as LOAD_FAILED_INTERNAL_ERROR.
                callback.onError(error != null ? error : ComponentError.create(ComponentError.LOAD_FAILED_INTERNAL_ERROR));
            }
        } catch (Exception e) {
            // An exception thrown by the callback is logged, not rethrown, so the component's own
            // code keeps running.
            VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM_WITH_THROWABLE, "    >> [BaseComponent] finish failed", e);
        }
    }
}
