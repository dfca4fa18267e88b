/*
 * Adapts an API result to the event's own callback, passing the event name along with the result;
 * a null event or a null event callback drops the result silently.
 */
package com.vallania.sdk.flow;

import com.vallania.sdk.flow.api.ApiResultCallback;
import com.vallania.sdk.flow.model.ComponentEvent;

/**
 * Hands the result of an API run for an intermediate event back to the event's callback.
 */
public final class IntermediateCallback implements ApiResultCallback {
    public final ComponentEvent event;

    public IntermediateCallback(ComponentEvent event) {
        this.event = event;
    }

    @Override
    public final void onResult(Object result) {
        if (event != null && event.callback != null) {
            event.callback.onResult(event.name, result);
        }
    }
}
