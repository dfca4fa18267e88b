/*
 * Receives the reward tracking result, logs it whatever it is, and records it in the ad's context.
 */
package com.vallania.sdk.base.common;

import com.vallania.sdk.base.common.logging.VallaniaLog;
import com.vallania.sdk.flow.api.ApiResultCallback;
import com.vallania.sdk.flow.context.ComponentContext;

/**
 * Keeps the result of the reward tracking in the ad's context ("reward_track_result").
 */
public final class RewardCallback implements ApiResultCallback {
    public final ComponentContext context;

    public RewardCallback(ComponentContext context) {
        this.context = context;
    }

    @Override
    public void onResult(Object result) {
        VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM, "    >> [AdController] trackAdReward result = " + result);
        // Nothing is stored when the context or the result is null; the log line is still written
        // first.
        if (context != null && result != null) {
            context.put("reward_track_result", result);
        }
    }
}
