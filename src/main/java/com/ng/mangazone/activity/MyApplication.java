/*
 * Application subclass whose onCreate runs once per process before any activity. It stores itself
 * for static access, reads the app version and heap limit, and copies two stored server times into
 * static strings. It then starts the image loaders, the Facebook SDK, activity logging, analytics
 * pre-init and IntegralWallManager's SDK. The static helpers and the request-header builder read
 * this state later, so they depend on onCreate having run.
 */
package com.ng.mangazone.activity;

import android.app.ActivityManager;
import android.app.Application;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.util.TypedValue;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.ng.mangazone.ad.AppOpenAdManager;
import com.ng.mangazone.ad.IntegralWallManager;
import com.ng.mangazone.base.ActivityLifecycleLogger;
import com.ng.mangazone.bean.account.AccountGlobalConfigBean;
import com.ng.mangazone.config.AppConfig;
import com.ng.mangazone.utils.ScreenUtil;
import com.ng.mangazone.utils.StringUtils;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.umeng.commonsdk.UMConfigure;

import com.brinotor.http.util.FastJsonTools;

import app.storage.Preferences;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The application: sets up the storage folders, the image loaders (Universal Image Loader for
 * the code, Fresco for the layouts' drawee views), the activity registry and analytics, and holds
 * the global config the server sends.
 */
public class MyApplication extends Application {

    /** Analytics key and channel; analytics runs through a stand-in that sends nothing. */
    private static final String UMENG_APP_KEY = "";
    public static final String UMENG_CHANNEL = "google";

    /**
     * Empty when the package info cannot be read or has no version name.
     */
    public static String APP_VERSION = "";
    /** Server time (seconds) of the first reply, kept as the user's assignment time (config store). */
    public static String ASSIGNUSERID_CONFIG = "";
    /** Server time (seconds) at which this version first talked to the server (config store). */
    public static String LASTUSETIME_CONFIG = "";
    /** The heap limit of the device in megabytes. */
    public static int memoryClass;
    /** The config from public/getGlobalConfig. */
    public static AccountGlobalConfigBean mGlobalConfigBean;

    /**
     * Set at the start of onCreate and null before that; the static screen and dp helpers
     * dereference it, so they need onCreate to have run.
     */
    private static MyApplication instance;

    public ImageLoader imageLoader;
    private AppOpenAdManager appOpenAdManager;
    private String latitude = "";
    private String longitude = "";

    public static MyApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Stored before anything else, so code run during the later setup steps can already reach
        // getInstance.
        instance = this;
        try {
            PackageInfo info = getPackageManager().getPackageInfo(getPackageName(), 0);
            APP_VERSION = info.versionName == null ? "" : info.versionName;
        } catch (Exception e) {
            APP_VERSION = "";
        }
        memoryClass = ((ActivityManager) getSystemService(ACTIVITY_SERVICE)).getMemoryClass();
        AppConfig.init(this);
        // Read from the config store after AppConfig.init, into the static fields other classes
        // use.
        ASSIGNUSERID_CONFIG = StringUtils.nullToEmpty(Preferences.getConfigValue("assignUserID_config"));
        LASTUSETIME_CONFIG = StringUtils.nullToEmpty(Preferences.getConfigValue("update_time_config"));
        // The ImageLoader singleton is kept in a field, so callers can reach it through
        // getInstance().imageLoader.
        imageLoader = ImageLoader.getInstance();
        imageLoader.init(ImageLoaderConfiguration.createDefault(this));
        // Fresco must be initialised before any layout with drawee views is inflated, which is why
        // it runs here rather than in an activity.
        Fresco.initialize(this);
        com.facebook.FacebookSdk.sdkInitialize(this); // what the SDK's start-up provider does; Robolectric runs no providers
        registerActivityLifecycleCallbacks(new ActivityLifecycleLogger());
        // preInit only prepares analytics; full start-up waits for initUmeng to call
        // UMConfigure.init.
        UMConfigure.preInit(this, UMENG_APP_KEY, UMENG_CHANNEL);
        IntegralWallManager.initSdk(this);
    }

    /** Loads the hot-start ad (shown on coming back to the app) once the ad SDK is ready; the splash's cold-start loader calls it. */
    public void initAppOpenAdManager() {
        // The manager is created on the first call only, while start runs on every call, so
        // repeated calls reuse one manager.
        if (appOpenAdManager == null) {
            appOpenAdManager = new AppOpenAdManager(this);
        }
        appOpenAdManager.start();
    }

    /** Starts analytics; MainActivity calls it once the user has accepted the privacy policy. */
    public void initUmeng() {
        UMConfigure.init(this, UMENG_APP_KEY, UMENG_CHANNEL, UMConfigure.DEVICE_TYPE_PHONE, "");
    }

    public static int getScreenWidth() {
        return ScreenUtil.getScreenWidth(instance);
    }

    public static int getScreenHeight() {
        return ScreenUtil.getScreenHeight(instance);
    }

    public static float getDpToPx(float dp) {
        // Example: 10 dp on a screen with density 2.5 gives 25.0 px, unrounded.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                instance.getResources().getDisplayMetrics());
    }

    public String getAppPackageName() {
        return getPackageName();
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    /** The client description sent in the x-mk-mkci header of every request, as JSON. */
    public String getYqUserAgentBean() {
        // The LinkedHashMap keeps the fields in the order they are put. Latitude and longitude
        // stay empty strings until their setters are called.
        Map<String, String> client = new LinkedHashMap<>();
        client.put("platform", "android");
        client.put("appVersion", APP_VERSION);
        client.put("packageName", getPackageName());
        client.put("channel", UMENG_CHANNEL);
        client.put("osVersion", Build.VERSION.RELEASE);
        client.put("model", Build.MODEL);
        client.put("latitude", latitude);
        client.put("longitude", longitude);
        return FastJsonTools.toJsonString(client);
    }
}
