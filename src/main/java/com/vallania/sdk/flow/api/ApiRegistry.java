/*
 * Resolves API calls written as "@{object.method(key)}" to a registered provider and runs them
 * through one shared registry. call parses the expression and picks the provider by its object
 * name. It then looks up the argument in the component context and hands everything to that
 * provider's execute. Any failure along the way is logged and reported to the callback as a null
 * result.
 */
package com.vallania.sdk.flow.api;

import com.vallania.sdk.base.common.LogFormatter;
import com.vallania.sdk.base.common.logging.VallaniaLog;
import com.vallania.sdk.flow.context.ComponentContext;

import java.util.HashMap;

public class ApiRegistry {
    /**
     * Keyed by the object part of a call expression. Values are cast to ApiProvider when read, so
     * a value of another type makes the lookup throw.
     */
    public final HashMap providers = new HashMap();

    public static final ApiRegistry instance = new ApiRegistry();

    private ApiRegistry() {
    }

    public final ApiProvider getProvider(String str) {
        try {
            // A value that is not an ApiProvider throws ClassCastException, which ends as null,
            // the same result an unknown name gives.
            return (ApiProvider) this.providers.get(str);
        } catch (Exception e) {
            VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM, LogFormatter.format("    >> [ApiRegistry] getApiProvider failed: ", e));
            return null;
        }
    }

    public final void call(ApiCallConfig apiCallHelperParams, ComponentContext componentContext, ApiResultCallback apiResultCallback) {
        try {
            String expression = apiCallHelperParams.expression;
            if (!expression.startsWith("@{") || !expression.endsWith("}")) {
                throw new IllegalArgumentException("Invalid API call format: ".concat(expression));
            }
            // Example: "@{activity.finish(x)}" leaves "activity.finish(x)", which splits into
            // "activity" and "finish(x)", then into method "finish" and key "x". A dot inside the
            // key gives three parts and is rejected.
            String expr = expression.substring(2, expression.length() - 1);
            String[] parts = expr.split("\\.");
            if (parts.length != 2) {
                throw new IllegalArgumentException("Invalid API call format: ".concat(expr));
            }
            String objekt = parts[0];
            String[] function = parts[1].split("\\(");
            if (function.length != 2) {
                throw new IllegalArgumentException("Invalid API call format: ".concat(expr));
            }
            String methodName = function[0];
            // "finish()" splits into "finish" and ")", so the key becomes empty. "finish(" splits
            // into a single part, because Java drops trailing empty strings, and is rejected
            // above.
            String argKey = function[1].replace(")", "");
            ApiProvider apiProvider = (ApiProvider) this.providers.get(objekt);
            if (apiProvider == null) {
                throw new IllegalArgumentException("Unknown API provider: ".concat(objekt));
            }
            // If the context has no value for the key, the call's params map (or else the configured
            // default) is passed instead.
            // This means a stored null and an absent key cannot be told apart.
            Object arg = componentContext.get(argKey);
            if (arg == null) {
                arg = apiCallHelperParams.params != null ? apiCallHelperParams.params : apiCallHelperParams.defaultValue;
            }
            apiProvider.execute(methodName, arg, apiCallHelperParams.event, componentContext, apiCallHelperParams.async, apiResultCallback);
        } catch (Exception e) {
            VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM_WITH_THROWABLE, "Failed to execute API call: " + apiCallHelperParams.expression, e);
            if (apiResultCallback != null) {
                apiResultCallback.onResult(null);
            }
        }
    }
}
