/*
 * Stand-in for Twitter Kit (com.twitter.sdk.android:twitter-core), which no registry serves.
 * Only the members the app calls. Signing in through it never succeeds: there is no session.
 */
package com.twitter.sdk.android.core;

import android.content.Context;

public class Twitter {

    private static boolean initialized;

    public static void initialize(Context context) {
        // The context is ignored, unlike Twitter Kit, which reads its configuration through it.
        initialized = true;
    }

    public static boolean isInitialized() {
        return initialized;
    }
}
