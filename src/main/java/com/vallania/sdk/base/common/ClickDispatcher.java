/*
 * Walks the request's actions in order, skipping those that do not support the address and moving
 * on when one throws. It reports exactly one outcome to the listener.
 */
package com.vallania.sdk.base.common;

import android.content.Context;
import android.net.Uri;

import com.vallania.sdk.base.common.logging.VallaniaLog;

/**
 * Opens a clicked address with the first action of the request that supports it and succeeds.
 */
public final class ClickDispatcher {
    public final ClickRequest request;

    public ClickDispatcher(ClickRequest request) {
        this.request = request;
    }

    public void dispatch(Context context, String url) {
        Uri uri = Uri.parse(url);
        UrlAction last = UrlAction.OPEN_NATIVE_BROWSER;
        for (UrlAction action : request.actions) {
            if (!action.supports(uri)) {
                continue;
            }
            last = action;
            try {
                action.open(context, uri);
                if (request.listener != null) {
                    request.listener.onSuccess(url, action);
                }
                return;
            } catch (Exception e) {
                VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM, "click " + action + " failed: " + e);
            }
        }
        if (request.listener != null) {
            request.listener.onFailed(url, last);
        }
    }
}
