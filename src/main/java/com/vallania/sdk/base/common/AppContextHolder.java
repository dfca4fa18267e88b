/*
 * A process-wide singleton for the context; the field is volatile so a context set on one thread
 * is seen by the others.
 */
package com.vallania.sdk.base.common;

import android.content.Context;

/**
 * Holds the application context the SDK was initialized with.
 */
public final class AppContextHolder {
    private static final AppContextHolder INSTANCE = new AppContextHolder();

    private volatile Context context;

    public static AppContextHolder getInstance() {
        return INSTANCE;
    }

    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        // Only the application context is kept, so an activity passed in is not retained; null
        // clears the field.
        this.context = context == null ? null : context.getApplicationContext();
    }
}
