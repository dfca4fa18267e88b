/*
 * Finds the app's foreground Activity by reflecting into a framework class named by a decoded
 * string and reading an activity-record map from the object one of its methods returns.
 * getTopActivity tries three strategies in order: the first record whose paused flag is false,
 * then the first Activity whose resumed field is true, then (API 23 and up) the top class name of
 * the app's task matched against the collected activities. Each strategy logs and swallows its own
 * failures, so callers get null instead of an exception. getActivityFromView works on its own by
 * unwrapping a view's Context chain.
 */
package com.ap.android.trunk.sdk.core.utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Build;
import android.view.View;

import androidx.annotation.Keep;
import androidx.annotation.Nullable;

import com.ap.android.trunk.sdk.core.APCore;
import com.ap.android.trunk.sdk.others.strings.StringFog;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

@Keep
public class ActivityHandler {
    private static final String TAG = StringFog.decode(new byte[]{}, new byte[]{});

    /**
     * Returns null when the record object is empty or any reflection step throws, and an empty
     * list when the object is not a Map; otherwise one Activity per record value.
     */
    private static List<Activity> getActivities() {
        try {
            Object obj = getActivityThreadActivities();
            if (CoreUtils.isEmpty(obj)) {
                return null;
            }
            List<Activity> activities = new ArrayList<Activity>();
            if (obj instanceof Map) {
                Map activities1 = (Map) obj;
                Set<Map.Entry<Object, Object>> entries = activities1.entrySet();
                for (Map.Entry<Object, Object> entry : entries) {
                    Object value = entry.getValue();
                    Class<?> clazz = value.getClass();
                    // getDeclaredField only sees fields declared on the record's own class, and a
                    // missing field on any record makes the whole collection return null.
                    Field activityField = clazz.getDeclaredField(StringFog.decode(new byte[]{}, new byte[]{}));
                    activityField.setAccessible(true);
                    Activity activity = (Activity) activityField.get(value);
                    activities.add(activity);
                }
            }
            return activities;
        } catch (Throwable e) {
            LogUtils.e(TAG, StringFog.decode(new byte[]{}, new byte[]{}), e);
        }
        return null;
    }

    @SuppressWarnings("unused")
    public static Activity getActivity() {
        return getTopActivity();
    }

    @Nullable
    public static Activity getActivityFromView(@Nullable View view) {
        if (null != view) {
            // Each step unwraps one ContextWrapper layer, so an Activity nested under themed
            // wrappers is still found; the loop ends with null once the base context is not a
            // wrapper.
            for (Context context = view.getContext(); context instanceof ContextWrapper; context = ((ContextWrapper) context).getBaseContext()) {
                if (context instanceof Activity) {
                    return (Activity) context;
                }
            }
        }
        return null;
    }

    /**
     * Returns null if the class or method lookup fails or the field read throws; the method is
     * invoked through RefUtils with the class itself passed as target.
     */
    private static Object getActivityThreadActivities() {
        Class<?> activityThread = RefUtils.getClass(StringFog.decode(new byte[]{}, new byte[]{}));
        if (CoreUtils.isNotEmpty(activityThread)) {
            Method thread = RefUtils.getMethod(activityThread, StringFog.decode(new byte[]{}, new byte[]{}));
            if (CoreUtils.isNotEmpty(thread)) {
                Object at = RefUtils.invokeMethod(activityThread, thread);
                try {
                    Field activityFields = activityThread.getDeclaredField(StringFog.decode(new byte[]{}, new byte[]{}));
                    // Accessibility is only changed when the field is not already accessible.
                    if (!activityFields.isAccessible()) {
                        activityFields.setAccessible(true);
                    }
                    return activityFields.get(at);
                } catch (Throwable e) {
                    LogUtils.e(TAG, StringFog.decode(new byte[]{}, new byte[]{}), e);
                }
            }
        }
        return null;
    }

    /**
     * 返回第一个未处于暂停状态的 Activity
     */
    @SuppressWarnings("unused")
    public static Activity getCurrentResumedActivity() {
        return getTopActivityByRecordPaused();
    }

    /**
     * Searches the class and then each superclass, so a field declared in a framework base class
     * is found from an app subclass; once the superclass is null, the last NoSuchFieldException is
     * rethrown.
     */
    private static Field getField(Class<?> clazz, String fieldName) throws NoSuchFieldException {
        Class<?> currentClass = clazz;
        while (true) {
            try {
                return currentClass.getDeclaredField(fieldName);
            } catch (NoSuchFieldException e) {
                currentClass = currentClass.getSuperclass();
                if (currentClass == null) {
                    throw e;
                }
            }
        }
    }

    private static Activity getTopActivity() {
        // The list is built up front even though the first strategy in getTopActivity reads the
        // record map directly.
        List<Activity> activities = getActivities();
        return getTopActivity(activities);
    }

    /**
     * Returns null below API 23, because targetClassName is only set on newer platforms.
     */
    private static Activity getTopActivityByActivityManager(Application application, List<Activity> activities) {
        ActivityManager am = (ActivityManager) application.getSystemService(StringFog.decode(new byte[]{}, new byte[]{}));
        String anyAppPackageName = application.getPackageName();

        Activity targetActivity = null;
        String targetClassName = null;
        // Set by the first Activity whose class matches, so that a second instance of the same
        // class is treated as ambiguous.
        boolean hasUnMatchedResult = false;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            List<ActivityManager.AppTask> taskInfos = am.getAppTasks();
            // app 任务栈的数量
            int appTasksSize = taskInfos.size();
            ActivityManager.RecentTaskInfo task;
            // Tasks are visited from last to first and each one based in this package overwrites
            // targetClassName, so the lowest-indexed match wins; with matching tasks [A, B], B is
            // read first and A's top class remains.
            for (int appTasksIndex = 0; appTasksIndex < appTasksSize; appTasksIndex++) {
                task = taskInfos.get(appTasksSize - 1 - appTasksIndex).getTaskInfo();
                if (anyAppPackageName.equals(task.baseActivity.getPackageName())) {
                    targetClassName = task.topActivity.getClassName();
                }
            }
        }
        if (CoreUtils.isEmpty(targetClassName)) {
            LogUtils.i(TAG, StringFog.decode(new byte[]{}, new byte[]{}));
            return null;
        }
        if (activities != null) {
            for (Activity activity : activities) {
                if (targetClassName.equals(activity.getClass().getName())) {
                    if (!hasUnMatchedResult) {
                        hasUnMatchedResult = true;
                        targetActivity = activity;
                    } else {
                        LogUtils.i(TAG, StringFog.decode(new byte[]{}, new byte[]{}));
                        // Two live instances of the top class cannot be told apart by name, so no
                        // Activity is returned.
                        return null;
                    }
                }
            }
        }
        if (null == targetActivity) {
            LogUtils.w(TAG, StringFog.decode(new byte[]{}, new byte[]{}));
        } else {
            LogUtils.i(TAG, StringFog.decode(new byte[]{}, new byte[]{}));
        }
        return targetActivity;
    }

    /**
     * Returns the Activity of the first record, in the map's iteration order, whose paused flag is
     * false. A missing map or field lands in the catch block, which logs, passes the error to
     * CoreUtils.handleExceptions and falls through to null.
     */
    private static Activity getTopActivityByRecordPaused() {
        try {
            Map activityRecords = (Map) getActivityThreadActivities();
            for (Object activityRecord : activityRecords.values()) {
                Class<?> activityRecordClass = activityRecord.getClass();
                Field pausedFiled = activityRecordClass.getDeclaredField(StringFog.decode(new byte[]{}, new byte[]{}));
                if (!pausedFiled.isAccessible()) {
                    pausedFiled.setAccessible(true);
                }
                // getBoolean needs a primitive boolean field; any other type throws and ends the
                // scan.
                if (!pausedFiled.getBoolean(activityRecord)) {
                    Field activityFiled = activityRecordClass.getDeclaredField(StringFog.decode(new byte[]{}, new byte[]{}));
                    activityFiled.setAccessible(true);
                    Activity activity = (Activity) activityFiled.get(activityRecord);
                    LogUtils.i(TAG, StringFog.decode(new byte[]{}, new byte[]{}));
                    return activity;
                }
            }
        } catch (Throwable e) {
            LogUtils.e(TAG, StringFog.decode(new byte[]{}, new byte[]{}), e);
            CoreUtils.handleExceptions(e);
        }
        return null;
    }

    /**
     * A failure on one Activity is logged and the loop moves on to the next. A null Boolean field
     * value fails on unboxing and is handled the same way.
     */
    private static Activity getTopActivityByResume(List<Activity> activities) {
        for (Activity activity : activities) {
            try {
                // getField is used here rather than getDeclaredField because the field may be
                // declared on a framework superclass, not on the app's Activity subclass.
                Field field = getField(activity.getClass(), StringFog.decode(new byte[]{}, new byte[]{}));
                if (CoreUtils.isNotEmpty(field)) {
                    if (!field.isAccessible()) {
                        field.setAccessible(true);
                    }
                    Boolean onResume = (Boolean) field.get(activity);
                    if (onResume) {
                        LogUtils.i(TAG, StringFog.decode(new byte[]{}, new byte[]{}));
                        return activity;
                    }
                }
            } catch (Throwable e) {
                LogUtils.e(TAG, StringFog.decode(new byte[]{}, new byte[]{}), e);
            }
        }
        LogUtils.i(TAG, StringFog.decode(new byte[]{}, new byte[]{}));
        return null;
    }

    /**
     * The record-map strategy runs whether or not the list is empty. The resumed-field and
     * ActivityManager strategies only run for a non-empty list, since both pick from it.
     */
    private static Activity getTopActivity(List<Activity> activities) {
        try {
            Activity targetActivity = getTopActivityByRecordPaused();
            if (CoreUtils.isNotEmpty(targetActivity)) {
                return targetActivity;
            }
        } catch (Throwable e) {
            LogUtils.e(TAG, StringFog.decode(new byte[]{}, new byte[]{}), e);
        }
        if (CoreUtils.isNotEmpty(activities)) {
            try {
                Activity targetActivity = getTopActivityByResume(activities);
                if (CoreUtils.isNotEmpty(targetActivity)) {
                    return targetActivity;
                }
            } catch (Throwable e) {
                LogUtils.e(TAG, StringFog.decode(new byte[]{}, new byte[]{}), e);
            }
            try {
                // The application context is cast to Application; if that or the context lookup
                // throws, the error is logged and null is returned.
                Application currentApplication = (Application) APCore.getContext().getApplicationContext();
                Activity activity = getTopActivityByActivityManager(currentApplication, activities);
                if (null != activity) {
                    return activity;
                }
            } catch (Throwable e) {
                LogUtils.e(TAG, StringFog.decode(new byte[]{}, new byte[]{}), e);
            }
        }
        return null;
    }
}
