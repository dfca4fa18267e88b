/*
 * Contract for providers: method names the operation, arg is the resolved argument, and the result
 * goes back through callback.
 */
package com.vallania.sdk.flow.api;

import com.vallania.sdk.flow.context.ComponentContext;
import com.vallania.sdk.flow.model.ComponentEvent;

/**
 * A named provider that flow expressions "@{name.method(arg)}" reach through ApiRegistry.
 */
public interface ApiProvider {
    void execute(String method, Object arg, ComponentEvent event, ComponentContext context, boolean async, ApiResultCallback callback);
}
