/*
 * Closes the hosting Activity on request: for the method name "finish", the Activity stored in the
 * component context under "activity" is finished. Every other method name does nothing. Failures,
 * such as a context value of the wrong type, are only logged, and this provider sends no result
 * through the callback.
 */
package com.vallania.sdk.flow.api;

import android.app.Activity;

import com.vallania.sdk.base.common.LogFormatter;
import com.vallania.sdk.base.common.logging.VallaniaLog;
import com.vallania.sdk.flow.context.ComponentContext;
import com.vallania.sdk.flow.model.ComponentEvent;

public class ActivityLifecycleApiProvider implements ApiProvider {

    @Override
    public final void execute(String methodName, Object arg, ComponentEvent inputEvent,
                             ComponentContext context, boolean challenged, ApiResultCallback callback) {
        try {
            if ("finish".equals(methodName)) {
                Activity activity = (Activity) context.get("activity");
                if (activity != null) {
                    activity.finish();
                }
            }
        } catch (Exception e) {
            VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM, LogFormatter.format("    >> [ActivityLifecycleApiProvider] finishAdActivity failed: ", e));
        }
    }
}
