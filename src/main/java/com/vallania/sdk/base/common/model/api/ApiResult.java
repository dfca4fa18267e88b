/*
 * Immutable click outcome with two constructors: the two-argument one makes a failure with
 * clickUrl and message only, the three-argument one a success with action and finalUrl and no
 * message.
 */
package com.vallania.sdk.base.common.model.api;

/**
 * Result of a click handled by ClickHandlerApiProvider: the URL clicked, and either the action
 * that opened it with the URL finally reached, or the error message.
 */
public final class ApiResult {
    public final String action;
    public final String clickUrl;
    public final String finalUrl;
    public final String message;
    public final boolean success;

    public ApiResult(String clickUrl, String message) {
        this.action = null;
        this.clickUrl = clickUrl;
        this.finalUrl = null;
        this.message = message;
        this.success = false;
    }

    public ApiResult(String action, String clickUrl, String finalUrl) {
        this.action = action;
        this.clickUrl = clickUrl;
        this.finalUrl = finalUrl;
        this.message = null;
        this.success = true;
    }

    @Override
    public String toString() {
        // Prints every field, nulls included, for logs.
        return "ApiResult{action=" + action + ", clickUrl=" + clickUrl + ", finalUrl=" + finalUrl
                + ", message=" + message + ", success=" + success + "}";
    }
}
