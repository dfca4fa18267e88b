/*
 * Logs every impression tracking result and stores it in the ad's context under imp_track_result.
 */
package com.vallania.sdk.base.common;

import com.vallania.sdk.base.common.logging.VallaniaLog;
import com.vallania.sdk.flow.api.ApiResultCallback;
import com.vallania.sdk.flow.context.ComponentContext;

/**
 * Keeps the result of the impression tracking in the ad's context ("imp_track_result").
 */
public final class ImpressionCallback implements ApiResultCallback {
    public final ComponentContext context;

    public ImpressionCallback(ComponentContext context) {
        this.context = context;
    }

    @Override
    public void onResult(Object result) {
        VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM, "    >> [AdController] trackAdImpression result = " + result);
        // A null result or a missing context is logged but stored nowhere, so any result stored
        // earlier stays.
        if (context != null && result != null) {
            context.put("imp_track_result", result);
        }
    }
}
