/*
 * Lets a caller read a result after onResult runs, through one-element arrays it passed in.
 */
package com.vallania.sdk.base.common.util;

import com.vallania.sdk.flow.api.ApiResultCallback;

/**
 * Takes the IsReady provider's answer into the caller's holders: a Boolean is the answer, an
 * Exception the failure.
 */
public final class IsReadyCallback implements ApiResultCallback {
    public final boolean[] isReady;
    public final Exception[] exception;

    public IsReadyCallback(boolean[] isReady, Exception[] exception) {
        this.isReady = isReady;
        this.exception = exception;
    }

    @Override
    public void onResult(Object result) {
        // Each array needs at least one element; results that are neither Boolean nor Exception,
        // including null, leave both untouched.
        if (result instanceof Boolean) {
            isReady[0] = (Boolean) result;
        } else if (result instanceof Exception) {
            exception[0] = (Exception) result;
        }
    }
}
