/*
 * Wraps Context.startActivity so a failure is recorded in map under the intent's action and
 * rethrown carrying the caller's message.
 */
package com.vallania.sdk.base.common.util;

import android.content.Context;
import android.content.Intent;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Starts activities from outside an activity.
 */
public final class IntentUtils {
    /** Error messages of the last failed starts, by action. */
    public static final Map<String, String> map = new ConcurrentHashMap<>();

    /** Starts the activity in a new task; throws with the message when it cannot be started. */
    public static void startActivity(Context context, Intent intent, String errorMessage) throws Exception {
        try {
            // Android needs this flag to start an activity from a context that is not an Activity;
            // it is added to the caller's own intent.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception e) {
            // A null action is stored under the key "null".
            map.put(String.valueOf(intent.getAction()), errorMessage);
            throw new Exception(errorMessage, e);
        }
    }
}
