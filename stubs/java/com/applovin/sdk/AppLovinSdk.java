package com.applovin.sdk;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

/**
 * Stand-in for AppLovin MAX's SDK object (the ad service is not to be had, and no served version
 * has the one-argument ad constructors the app calls). It keeps the application context for the
 * stand-in ads and the activity in front, where they show full screen. Initialising succeeds at once.
 */
public class AppLovinSdk {

    /** Told once the SDK is initialised. */
    public interface SdkInitializationListener {
        void onSdkInitialized();
    }

    private static AppLovinSdk instance;

    private final Context context;
    private boolean initialized;
    private Activity resumed;

    private AppLovinSdk(Context context) {
        this.context = context;
        if (context instanceof Application) {
            ((Application) context).registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
                @Override public void onActivityCreated(Activity a, Bundle b) { }
                @Override public void onActivityStarted(Activity a) { }
                @Override public void onActivityResumed(Activity a) { resumed = a; }
                @Override public void onActivityPaused(Activity a) { if (resumed == a) resumed = null; }
                @Override public void onActivityStopped(Activity a) { }
                @Override public void onActivitySaveInstanceState(Activity a, Bundle b) { }
                @Override public void onActivityDestroyed(Activity a) { }
            });
        }
    }

    public static synchronized AppLovinSdk getInstance(Context context) {
        if (instance == null) {
            instance = new AppLovinSdk(context.getApplicationContext());
        }
        return instance;
    }

    public boolean isInitialized() {
        return initialized;
    }

    public void initializeSdk(SdkInitializationListener listener) {
        StandInAd.post(() -> {
            initialized = true;
            if (listener != null) listener.onSdkInitialized();
        });
    }

    /** The stand-in ads' context: getInstance must have been called first, as the SDK needs. */
    static Context context() {
        if (instance == null) {
            throw new IllegalStateException("AppLovinSdk.getInstance(context) was not called");
        }
        return instance.context;
    }

    static Activity resumedActivity() {
        return instance == null ? null : instance.resumed;
    }
}
