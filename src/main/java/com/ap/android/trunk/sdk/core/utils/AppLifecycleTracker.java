/*
 * Tracks whether the app is in the foreground, in the background or gone by counting started
 * activities through Application lifecycle callbacks that track() registers. The start and stop
 * callbacks update a shared static counter, hash-code set and background flag. On each
 * foreground/background switch they tell every registered AppRunningStateMonitor, and they send
 * APP_FOREGROUND, APP_BACKGROUND and APP_KILLED analytics events. Resume and pause keep a
 * most-recent-first list that getCurrentlyResumedActivity() reads. Activities started before
 * track() is called are not counted.
 */
package com.ap.android.trunk.sdk.core.utils;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import androidx.annotation.Keep;

import com.ap.android.trunk.sdk.core.APCore;
import com.ap.android.trunk.sdk.core.analytics.AnalyticsReporter;
import com.ap.android.trunk.sdk.core.analytics.EventType;
import com.ap.android.trunk.sdk.others.strings.StringDecoder;

import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 跟踪App前后台状态和App是否被kill。
 */
@Keep
public class AppLifecycleTracker {
    private static final String TAG = StringDecoder.decrypt(new byte[]{}, new byte[]{});
    private static int bkgActivityHashCode; // App退出后台（刚进入后台）时对应Activity的HashCode
    /**
     * Single kill listener: a new registration replaces the old one, and it is cleared after being
     * notified once.
     */
    private static AppKillMonitor appKillMonitor;
    private static final AtomicInteger startedActivityCount = new AtomicInteger(0); // 当前启动的Activity个数

    /**
     * App当前是否处于后台（App当前所有Activity的onStop方法都被调用）。
     */
    private static final AtomicBoolean isAppRunningInBackground = new AtomicBoolean(false);
    /**
     * Lets onActivityStopped decrement the counter only for activities whose start was seen, so
     * stops of activities started before track() do not move the count.
     */
    private static final HashSet<Integer> startedActivityHashCodes = new HashSet<>(); // 当前启动的Activity的HashCode集合
    /**
     * Keyed by monitor name, so registering a name again replaces its monitor. The concurrent map
     * lets the callback loops iterate while monitors are registered or unregistered.
     */
    private static final Map<String, AppRunningStateMonitor> appRunningStateMonitorsMap = new ConcurrentHashMap<>();

    /**
     * The most recently resumed activity sits at index 0. Collections.synchronizedList locks on
     * the list itself, so the synchronized block in getCurrentlyResumedActivity makes its size
     * check and read atomic with the callbacks' add and remove.
     */
    private static final List<Activity> resumedActivityList = Collections.synchronizedList(new LinkedList<Activity>());

    /**
     * 返回最近一次onResume且尚未onPause的Activity。<br>
     * 注意：
     * <li>
     * 在App后台时，返回null。
     */
    public static Activity getCurrentlyResumedActivity() {
        synchronized (resumedActivityList) {
            try {
                if (isAppRunningInBackground()) {
                    return null;
                }
                int size = resumedActivityList.size();
                if (size > 0) {
                    return resumedActivityList.get(0);
                } else {
                    // 补账
                    Activity lostActivity = ActivityHandler.getCurrentResumedActivity();
                    // When nothing has been recorded, for example because resumes happened before
                    // track(), the activity found by ActivityHandler is put at the head so later
                    // calls find it directly.
                    if (lostActivity != null) {
                        resumedActivityList.add(0, lostActivity);
                    }
                    return lostActivity;
                }
            } catch (Throwable ignored) {
                // Any failure, including one from the fallback lookup, yields null rather than an
                // exception.
                return null;
            }
        }
    }

    /**
     * App当前是否处于后台。
     */
    public static boolean isAppRunningInBackground() {
        return isAppRunningInBackground.get();
    }

    public static void registerAppKillMonitor(AppKillMonitor monitor) {
        appKillMonitor = monitor;
    }

    /**
     * A null name or monitor is ignored; the current monitor count and names are logged either
     * way.
     */
    public static void registerAppRunningStateMonitor(String monitorName, AppRunningStateMonitor appRunningStateMonitor) {
        if (monitorName != null && appRunningStateMonitor != null) {
            appRunningStateMonitorsMap.put(monitorName, appRunningStateMonitor);
        }
        LogUtils.i(TAG, StringDecoder.decrypt(new byte[]{}, new byte[]{}) + appRunningStateMonitorsMap.keySet().size() + StringDecoder.decrypt(new byte[]{}, new byte[]{}) + appRunningStateMonitorsMap.keySet());
    }

    /**
     * 开始跟踪App前后台状态。
     *
     * @param context 通常是Application对象
     */
    public static void track(Context context) {
        LogUtils.i(TAG, StringDecoder.decrypt(new byte[]{}, new byte[]{}) + context);

        // An Application is used directly; otherwise its application context is cast to
        // Application. A null context registers nothing.
        if (context instanceof Application) {
            ((Application) context).registerActivityLifecycleCallbacks(lifecycleCallbacks);
        } else if (context != null && context.getApplicationContext() != null) {
            ((Application) context.getApplicationContext()).registerActivityLifecycleCallbacks(lifecycleCallbacks);
        }
    }

    private static final Application.ActivityLifecycleCallbacks lifecycleCallbacks = new Application.ActivityLifecycleCallbacks() {

        @Override
        public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public final void onActivityStarted(Activity activity) {
            LogUtils.i(TAG, StringDecoder.decrypt(new byte[]{}, new byte[]{}) + activity);
            if (activity == null) {
                return;
            }
            // Worked case: with A and B started the count is 2, and stopping both brings it to 0
            // and marks the background. The next start then returns 1 here and flips the flag
            // back.
            if (startedActivityCount.incrementAndGet() > 0) {
                // getAndSet makes monitors fire only on a real background-to-foreground switch.
                // The flag starts false, so the first start after launch notifies no one.
                if (isAppRunningInBackground.getAndSet(false)) {
                    Set<String> keys = appRunningStateMonitorsMap.keySet();
                    AppRunningStateMonitor monitor;
                    for (String key : keys) {
                        monitor = appRunningStateMonitorsMap.get(key);
                        if (monitor != null) {
                            monitor.onEnterForeground();
                        }
                    }
                }
                // APP_FOREGROUND is sent only when the activity coming back is the one whose stop
                // sent the app to the background. If a different activity starts first, monitors
                // are told but no report goes out.
                if (bkgActivityHashCode == activity.hashCode()) {
                    //从后台进入，发送切换前台的报表
                    LogUtils.d(TAG, StringDecoder.decrypt(new byte[]{}, new byte[]{}));
                    AnalyticsReporter.report(EventType.APP_FOREGROUND,
                            EventParamsUtils.buildParams(new String[]{}, new Object[]{CoreUtils.getSystemInfo(APCore.getContext())}));
                    // Reset so that a later start of the same activity without a background switch
                    // is not reported again.
                    bkgActivityHashCode = -1;
                }
            }
            startedActivityHashCodes.add(activity.hashCode());
        }

        @Override
        public final void onActivityResumed(Activity activity) {
            if (activity != null) {
                // Inserted at the head so index 0 is the latest resume; pause removes the activity
                // wherever it is in the list.
                resumedActivityList.add(0, activity);
            }
        }

        @Override
        public final void onActivityPaused(Activity activity) {
            if (activity != null) {
                resumedActivityList.remove(activity);
            }
        }

        @Override
        public final void onActivityStopped(Activity activity) {
            LogUtils.i(TAG, StringDecoder.decrypt(new byte[]{}, new byte[]{}) + activity);
            if (activity == null) {
                return;
            }
            // Only activities whose start was counted decrement the counter.
            if (startedActivityHashCodes.contains(activity.hashCode())) {
                if (startedActivityCount.decrementAndGet() <= 0) {
                    // Monitors hear onEnterBackground once per switch, but the hash is recorded
                    // and APP_BACKGROUND is reported whenever the count reaches zero or below.
                    if (!isAppRunningInBackground.getAndSet(true)) {
                        Set<String> keys = appRunningStateMonitorsMap.keySet();
                        AppRunningStateMonitor monitor;
                        for (String key : keys) {
                            monitor = appRunningStateMonitorsMap.get(key);
                            if (monitor != null) {
                                monitor.onEnterBackground();
                            }
                        }
                    }
                    bkgActivityHashCode = activity.hashCode();
                    LogUtils.d(TAG, StringDecoder.decrypt(new byte[]{}, new byte[]{}));
                    AnalyticsReporter.report(EventType.APP_BACKGROUND,
                            EventParamsUtils.buildParams(new String[]{}, new Object[]{CoreUtils.getSystemInfo(APCore.getContext())}));
                    LogUtils.i(TAG, StringDecoder.decrypt(new byte[]{}, new byte[]{}));
                }
                startedActivityHashCodes.remove(activity.hashCode());
            } else if (startedActivityCount.get() == 0) {
                // A stop of an activity never seen starting, while nothing is counted, still marks
                // the background and reports it. It notifies no monitors and records no hash.
                isAppRunningInBackground.set(true);
                LogUtils.d(TAG, StringDecoder.decrypt(new byte[]{}, new byte[]{}));
                AnalyticsReporter.report(EventType.APP_BACKGROUND,
                        EventParamsUtils.buildParams(new String[]{}, new Object[]{CoreUtils.getSystemInfo(APCore.getContext())}));
            }
        }

        @Override
        public final void onActivitySaveInstanceState(final Activity activity, Bundle outState) {
        }


        @Override
        public final void onActivityDestroyed(Activity activity) {
            // an activity recreated for a configuration change starts again at once
            if (startedActivityHashCodes.size() == 0 && !activity.isChangingConfigurations()) {
                LogUtils.d(TAG, StringDecoder.decrypt(new byte[]{}, new byte[]{}));
                // Reached only when no started activity remains and the destroy is not a
                // configuration change. The hash is reset so a later start is not treated as a
                // return from background.
                AnalyticsReporter.report(EventType.APP_KILLED,
                        EventParamsUtils.buildParams(new String[]{}, new Object[]{CoreUtils.getSystemInfo(APCore.getContext())}));
                bkgActivityHashCode = -1;
                // The kill monitor is notified at most once and then dropped, so it must be
                // registered again to hear a later kill.
                if (appKillMonitor != null) {
                    appKillMonitor.onAppKilled();
                    appKillMonitor = null;
                }
            }
        }
    };

    /**
     * Single-slot listener set by registerAppKillMonitor and invoked from onActivityDestroyed.
     */
    public interface AppKillMonitor {
        void onAppKilled();
    }

    /**
     * Called from the start and stop callbacks when the background flag switches.
     */
    public interface AppRunningStateMonitor {
        void onEnterBackground();

        void onEnterForeground();
    }

    /**
     * Removing a null or unknown name changes nothing; the remaining monitors are logged either
     * way.
     */
    public static void unregisterAppRunningStateMonitor(String monitorName) {
        if (monitorName != null) {
            appRunningStateMonitorsMap.remove(monitorName);
        }
        LogUtils.i(TAG,
                StringDecoder.decrypt(new byte[]{},
                        new byte[]{}) + appRunningStateMonitorsMap.keySet().size() + StringDecoder.decrypt(new byte[]{}, new byte[]{}) + appRunningStateMonitorsMap.keySet());
    }
}
