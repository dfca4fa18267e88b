/*
 * Receives activity lifecycle callbacks from the platform once registered through
 * Application.registerActivityLifecycleCallbacks, and writes one log line per event tagged with
 * the activity's simple class name. Create and start go through LogUtils.logStart, while pause,
 * save-state and stop all go through logPause. Only create and destroy do more than log: they add
 * and remove the activity in DownloadManager, so that list follows each activity from creation to
 * destruction.
 */
package com.ng.mangazone.base;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.ng.mangazone.utils.LogUtils;

import manager.DownloadManager;

/**
 * Name: ActivityLifecycleLogger
 * Description: Activity生命周期的监听的回调
 */

public class ActivityLifecycleLogger implements Application.ActivityLifecycleCallbacks {

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        LogUtils.logStart("onActivityCreated: " + activity.getClass().getSimpleName());
        // Paired with removeActivity in onActivityDestroyed, so each activity instance is added
        // once and removed once.
        DownloadManager.addActivity(activity);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        LogUtils.logDestroy("onActivityDestroyed: " + activity.getClass().getSimpleName());
        // Runs after the log line, mirroring the add in onActivityCreated.
        DownloadManager.removeActivity(activity);

    }

    @Override
    public void onActivityPaused(Activity activity) {
        LogUtils.logPause("onActivityPaused: " + activity.getClass().getSimpleName());
    }

    @Override
    public void onActivityResumed(Activity activity) {
        LogUtils.logResume("onActivityResumed: " + activity.getClass().getSimpleName());
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, @NonNull Bundle outState) {
        LogUtils.logPause("onActivitySaveInstanceState: " + activity.getClass().getSimpleName());
    }

    @Override
    public void onActivityStarted(Activity activity) {
        LogUtils.logStart("onActivityStarted: " + activity.getClass().getSimpleName());
    }

    @Override
    public void onActivityStopped(Activity activity) {
        LogUtils.logPause("onActivityStopped: " + activity.getClass().getSimpleName());
    }
}
