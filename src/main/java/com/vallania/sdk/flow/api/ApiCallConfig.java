/*
 * One API call of a flow. The expression and the async mode are fixed at construction, while the
 * event, default argument and params can be set afterwards.
 */
package com.vallania.sdk.flow.api;

import com.vallania.sdk.flow.model.ComponentEvent;

import java.util.HashMap;

/**
 * One API call of a flow: the "@{provider.method(key)}" expression and what goes with it.
 */
public final class ApiCallConfig {
    public final String expression;
    public final boolean async;
    public ComponentEvent event;
    /**
     * Passed as the argument when the context holds no value for the expression's key.
     */
    public Object defaultValue;
    public HashMap<String, Object> params;

    public ApiCallConfig(String expression, boolean async) {
        this.expression = expression;
        this.async = async;
    }

    /**
     * Same as the two-argument form, with the triggering event attached.
     */
    public ApiCallConfig(String expression, boolean async, ComponentEvent event) {
        this(expression, async);
        this.event = event;
    }
}
