package com.ng.mangazone.utils;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.ng.mangazone.activity.MainActivity;
import com.ng.mangazone.activity.MyApplication;
import com.ng.mangazone.activity.read.MHRWebActivity;

import app.store.UserSession;

/**
 * Checks that decide which way the app goes: the signed-in state, the system's version-dependent
 * paths (permissions, storage, notification channels) and the connection.
 */
public class RouteUtils {

    public static boolean isLoggedIn() {
        return !UserSession.isAnonymous();
    }

    /** Dangerous permissions are asked for at run time from Android 6. */
    public static boolean isRuntimePermissionRequired() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    /** From Android 10 shared storage is reached through document trees. */
    public static boolean isDocumentMode() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
    }

    /** Before Android 10, writing shared storage needs the storage permission. */
    public static boolean needsStoragePermission() {
        return !isDocumentMode();
    }

    /** Notifications go through channels from Android 8. */
    public static boolean isChannelSupported() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;
    }

    /** Notification.Builder (rather than the older constructor) from Android 4.1. */
    public static boolean isBuilderSupported() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN;
    }

    private static NetworkInfo activeNetwork() {
        ConnectivityManager manager = (ConnectivityManager) MyApplication.getInstance()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        return manager == null ? null : manager.getActiveNetworkInfo();
    }

    public static boolean isConnected() {
        NetworkInfo info = activeNetwork();
        return info != null && info.isConnected();
    }

    public static boolean isWifi() {
        NetworkInfo info = activeNetwork();
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    /** Unregisters a receiver that may not be registered. */
    public static void unregisterReceiver(Context context, BroadcastReceiver receiver) {
        try {
            context.unregisterReceiver(receiver);
        } catch (IllegalArgumentException e) {
            // it was not registered
        }
    }

    /**
     * Opens the screen a server route names (a push, a promotion, an upgrade): a web address opens
     * the in-app web page, anything else is an activity's class name (full, or under the app's
     * activity package); routeParams is a JSON object whose values go in as extras.
     */
    public static void openRoute(Context context, String routeUrl, String routeParams) {
        if (context == null || StringUtils.isEmpty(routeUrl)) {
            return;
        }
        try {
            MainActivity.startActivityLogged(context, buildRouteIntent(context, routeUrl, routeParams));
        } catch (ClassNotFoundException e) {
            LogUtils.log("no screen for route " + routeUrl);
        }
    }

    /** The intent of a route; see openRoute. */
    public static Intent buildRouteIntent(Context context, String routeUrl, String routeParams)
            throws ClassNotFoundException {
        JSONObject params = StringUtils.isEmpty(routeParams) ? new JSONObject() : JSON.parseObject(routeParams);
        if (routeUrl.startsWith("http://") || routeUrl.startsWith("https://")) {
            Intent intent = new Intent(context, MHRWebActivity.class);
            intent.putExtra("webType", 2);
            intent.putExtra("webUrl", routeUrl);
            intent.putExtra("webTitle", StringUtils.nullToEmpty(params.getString("title")));
            return intent;
        }
        String name = routeUrl.contains(".") ? routeUrl : "com.ng.mangazone.activity." + routeUrl;
        Intent intent = new Intent(context, Class.forName(name));
        for (String key : params.keySet()) {
            Object value = params.get(key);
            if (value instanceof Integer) {
                intent.putExtra(key, (Integer) value);
            } else if (value instanceof Long) {
                intent.putExtra(key, (Long) value);
            } else if (value instanceof Boolean) {
                intent.putExtra(key, (Boolean) value);
            } else if (value != null) {
                intent.putExtra(key, value.toString());
            }
        }
        return intent;
    }

    /** Opens the activity of the given class name; an unknown name opens nothing. */
    public static void openClass(Context context, String classPath) {
        if (context == null || StringUtils.isEmpty(classPath)) {
            return;
        }
        try {
            MainActivity.startActivityLogged(context, new Intent(context, screenClass(context, classPath)));
        } catch (ClassNotFoundException e) {
            LogUtils.log("no screen " + classPath);
        }
    }

    /** The named class when it is one of this app's own screens; any other name is not found. */
    public static Class<?> screenClass(Context context, String className) throws ClassNotFoundException {
        Class<?> screen = Class.forName(className);
        if (!Activity.class.isAssignableFrom(screen) || !className.startsWith(context.getPackageName() + ".")) {
            throw new ClassNotFoundException(className);
        }
        return screen;
    }

    /** Opens the address in the in-app web page under the title. */
    public static void openWebPage(Context context, String url, String title) {
        if (context == null || StringUtils.isEmpty(url)) {
            return;
        }
        Intent intent = new Intent(context, MHRWebActivity.class);
        intent.putExtra("webType", 2);
        intent.putExtra("webUrl", url);
        intent.putExtra("webTitle", StringUtils.nullToEmpty(title));
        MainActivity.startActivityLogged(context, intent);
    }
}
