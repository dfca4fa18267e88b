/*
 * Static helper layer for an ad SDK, giving its other code device and app info, screen metrics,
 * permission checks, preferences, network calls, view helpers and file downloads through one
 * class. Many methods pass straight through to a specialised helper such as NetworkRequest,
 * AppUtils, ScreenUtils, PrefsHelper, PermissionUtils or ViewHelper, adding null guards that
 * return -1, false or null instead of throwing. Shared state is small: one Random, a log tag, and
 * a device id cached in DeviceIdCache. The @Keep annotations stop code shrinking from removing or
 * renaming those members, so they stay callable by name.
 */
package com.ap.android.trunk.sdk.core.utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Keep;
import androidx.core.app.ActivityCompat;

import com.ap.android.trunk.sdk.core.APCore;
import com.ap.android.trunk.sdk.core.config.Config;
import com.ap.android.trunk.sdk.downloader.BaseDownloadTask;
import com.ap.android.trunk.sdk.downloader.FileDownloadListener;
import com.ap.android.trunk.sdk.downloader.FileDownloader;
import com.ap.android.trunk.sdk.others.codec.StringCodec;
import com.ap.android.trunk.sdk.others.net.FileLoader;
import com.ap.android.trunk.sdk.others.net.NetworkRequest;
import com.ap.android.trunk.sdk.others.net.RequestCallback;
import com.ap.android.trunk.sdk.others.notch.NotchHelper;
import com.safedk.android.utils.Logger;

import java.io.File;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;

import org.json.JSONObject;

public class CoreUtils {

    /**
     * Log tag used for the warnings this class writes itself.
     */
    private static final String TAG = StringCodec.decode(new byte[]{}, new byte[]{});
    /**
     * One shared generator for both getRandom overloads; java.util.Random is safe to call from
     * several threads.
     */
    private static final Random random = new Random();

    @Keep
    public static String getAPI(Context context, String apiKey) {
        // The context argument is not used, so this gives the same result as getUrlByAPIKey.
        return NetworkRequest.getUrlByKey(apiKey);
    }

    @Keep
    public static String getUrlByAPIKey(String apiKey) {
        return NetworkRequest.getUrlByKey(apiKey);
    }

    @Keep
    public static void requestAPIWithoutCommonParams(String apiKey, Map<String, Object> body, RequestCallback callback) {
        NetworkRequest.requestWithoutCommonParams(apiKey, body, callback);
    }

    public static void requestAPI(String api, Map<String, Object> body, RequestCallback callback) {
        NetworkRequest.request(api, body, callback);
    }

    /**
     * Same path as requestAPI, but goes through requestWithOptions with both of its boolean
     * options fixed to true.
     */
    public static void requestAPIWithOptions(String api, Map<String, Object> body, RequestCallback callback) {
        NetworkRequest.requestWithOptions(api, body, true, true, callback);
    }

    public static String getSystemInfo(Context context) {
        return SystemInfoUtils.getInfo(context);
    }

    @Keep
    public static String splicing(String adPoId) {
        return Config.splicing(adPoId);
    }

    @Keep
    public static boolean isActivityFullScreen(Activity act) {
        // A null activity counts as not full screen rather than throwing.
        if (null == act) {
            return false;
        }
        int flag = act.getWindow().getAttributes().flags;
        // Tests bit 1024 of the window flags, which is WindowManager.LayoutParams.FLAG_FULLSCREEN;
        // other flags set alongside it do not change the result.
        return (1024 == (flag & 1024)) ? true : false;
    }

    @Keep
    public static int getScreenWidth(Context context) {
        return ScreenUtils.getRealWidth(context);
    }

    @Keep
    public static int getRandom(int base, int center) {
        // Shifts a draw from 0..(center - base) up by base, e.g. base 10 and center 20 give 10 to
        // 20 inclusive. When center is below base, the inner call gets a negative bound, falls
        // back to 0, and base is returned.
        return getRandom(center - base) + base;
    }

    @Keep
    public static int getRandom(int max) {
        int n = 0;
        try {
            // nextInt excludes its bound, so max + 1 makes max itself reachable: max 5 gives 0 to
            // 5. If max + 1 is zero or negative, nextInt throws and 0 is returned; this includes
            // max of -1, negative max, and Integer.MAX_VALUE, where max + 1 overflows.
            n = random.nextInt(max + 1);
        } catch (Exception e) {
            LogUtils.w(TAG, e.toString());
            handleExceptions(e);
        }
        return n;
    }

    @Keep
    public static void wlog(String tag, String log) {
        LogUtils.w(tag, log);
    }

    @Keep
    public static void wlog(String tag, String log, Throwable e) {
        LogUtils.w(tag, log, e);
    }

    @Keep
    public static void dlog(String tag, String log) {
        LogUtils.d(tag, log);
    }

    @Keep
    public static void exitGame(Context context) {
        try {
            if (null != context) {
                ActivityManager activityManager = (ActivityManager) context.getSystemService(StringCodec.decode(new byte[]{}, new byte[]{}));
                List<ActivityManager.RunningAppProcessInfo> appProcesses = activityManager.getRunningAppProcesses();
                String curProcessName = context.getPackageName();

                // Matches only processes whose name equals the package name exactly, so processes
                // named with a suffix after the package are not collected.
                List<Integer> pids = new ArrayList<Integer>();
                for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
                    if (appProcess.processName.equals(curProcessName)) {
                        pids.add(appProcess.pid);
                    }
                }
                // The activity is asked to finish before any process is killed, because killing
                // this process's own pid ends execution at that point.
                if ((context instanceof Activity) && (!((Activity) context).isFinishing())) {
                    ((Activity) context).finish();
                }

                for (Integer pid : pids) {
                    android.os.Process.killProcess(pid);
                }
            }
        } catch (Exception e) {
            LogUtils.w(TAG, e.toString());
            handleExceptions(e);
        }
        // Runs whether the context was null, no pid matched, or an exception was thrown, for
        // example when getRunningAppProcesses gives null and the loop fails.
        System.exit(0);
    }

    @Keep
    public static int getIDIdentifier(Context context, String targetId) {
        try {
            if (context == null || null == targetId) {
                return -1;
            }
            // Any exception from the lookup is turned into -1, the same value used for null
            // arguments.
            return IdentifierGetter.getIDIdentifier(context, targetId);
        } catch (Exception e) {
            return -1;
        }
    }

    @Keep
    public static int getDrawableIdentifier(Context context, String identifier) {
        if (null == context || null == identifier) {
            return -1;
        }
        // Resources.getIdentifier returns 0 when nothing matches, while null arguments give -1, so
        // callers must treat both values as "not found".
        return context.getResources().getIdentifier(identifier, StringCodec.decode(new byte[]{}, new byte[]{}), context.getPackageName());
    }

    @Keep
    public static String getAndroidID(Context context) {
        if (null == context) {
            return null;
        }
        return AppUtils.getAndroidId(context);
    }

    @Keep
    public static String getIMEI(Context context) {
        if (null == context) {
            return null;
        }
        // The id is read only after the permission check passes; otherwise, and for a null
        // context, the result is null.
        if (isPermissionGranted(context, StringCodec.decode(new byte[]{}, new byte[]{}))) {
            return AppUtils.getImei();
        }
        return null;
    }

    @Keep
    public static String getOAID(Context context) {
        if (null == context) {
            return null;
        }
        return DeviceInfoHelper.getOaid(context);
    }

    @Keep
    public static String md5(String str) {
        return EncryptUtils.md5(str);
    }

    @Keep
    public static boolean isPhoneInLandscape(Context context) {
        return AppUtils.isLandscape(context);
    }

    @Keep
    public static int getScreenHeight(Context context) {
        return ScreenUtils.getRealHeight(context);
    }

    @Keep
    public static boolean isEmpty(Object o) {
        return ObjectUtils.isEmpty(o);
    }

    @Keep
    public static boolean isNotEmpty(Object o) {
        return !ObjectUtils.isEmpty(o);
    }

    private static String getAppTitle(Context context) {
        return AppInfoHelper.getAppName(context, context.getPackageName());
    }

    private static void setCoreContext(Context context) {
        APCore.setContext(context);
    }

    @Keep
    public static Bitmap getAppIcon(Context context) {
        if (null == context) {
            return null;
        }
        return AppInfoHelper.getAppIcon(context);
    }

    @Keep
    public static String getAppVersionName(Context context) {
        if (null == context) {
            return null;
        }
        return AppInfoHelper.getVersionName(context, context.getPackageName());
    }

    @Keep
    public static boolean isClassExist(String className) {
        try {
            // forName also runs the class's static initialiser. Catching Throwable turns linkage
            // and initialiser errors into false as well, not just a missing class.
            Class.forName(className);
            return true;
        } catch (Throwable ignored) {
            return false;
        }
    }

    @Keep
    public static boolean isAppinstalled(Context context, String packageName) {
        boolean result = true;
        // A null or empty name is rejected before the package manager is asked.
        if (null == packageName || packageName.isEmpty()) {
            return false;
        }

        PackageInfo packageInfo = null;
        try {
            // getPackageInfo throws when the package is absent. A null context fails inside the
            // same try, so both cases leave packageInfo null and give false.
            packageInfo = context.getPackageManager().getPackageInfo(packageName, 0);
        } catch (Exception e) {
            handleExceptions(e);
        }
        if (null == packageInfo) {
            result = false;
        }

        return result;
    }

    @Keep
    public static int getAppScreenWidth(Context context) {
        return ScreenUtils.getAppWidth(context);
    }

    @Keep
    public static int getAppScreenHeight(Context context) {
        return ScreenUtils.getAppHeight(context);
    }

    @Keep
    public static void removeSPValue(Context context, String spName) {
        PrefsHelper prefsHelper = new PrefsHelper(context);
        prefsHelper.remove(spName);
    }

    @Keep
    public static void setSPValue(Context context, String spName, Object value) {
        PrefsHelper prefsHelper = new PrefsHelper(context);
        // Only String, Integer and Float values are written; any other type, and null, is ignored
        // without error.
        if (value instanceof java.lang.String) {
            prefsHelper.putString(spName, (String) value, false);
        } else if (value instanceof Integer) {
            prefsHelper.putInt(spName, (int) value);
        } else if (value instanceof Float) {
            prefsHelper.putFloat(spName, (float) value);
        }

    }

    @Keep
    public static String getSPValue2String(Context context, String spName) {
        PrefsHelper prefsHelper = new PrefsHelper(context);
        // Passes "" as the default, so a missing key reads as an empty string rather than null.
        return prefsHelper.getString(spName, "", false);
    }

    @Keep
    public static void startActivity(Context context, Intent intent) {
        try {
            // Starting an activity from a context that is not an Activity requires
            // FLAG_ACTIVITY_NEW_TASK; without it the platform throws.
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            // With a non-Activity context a null intent already fails at addFlags and lands in the
            // catch; with an Activity the helper below simply returns.
            safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(context, intent);
        } catch (Throwable ignore) {
            LogUtils.e(StringCodec.decode(new byte[]{}, new byte[]{}),
                    StringCodec.decode(new byte[]{}, new byte[]{}), ignore);
        }
    }

    @Keep
    public static void handleExceptions(Throwable e) {
    }

    @Keep
    public static void removeAllViews(ViewGroup container) {
        ViewHelper.removeAllViews(container);

    }

    @Keep
    public static void removeSelfFromParent(View v) {
        ViewHelper.removeFromParent(v);
    }

    @Keep
    public static String processUrl(String url) {
        return NetworkRequest.processUrl(url);
    }

    private static Map<String, Object> jsonToMap(JSONObject jsonObject) {
        try {
            return JsonUtils.toMap(jsonObject);
        } catch (Exception e) {
            return null;
        }
    }

    @Keep
    public static String buildJson(String[] keys, Object[] values) {
        // Null arrays or arrays of different lengths give null rather than a partial object.
        if (keys == null || values == null || keys.length != values.length) {
            return null;
        }

        Map<String, Object> params = EventParamsUtils.buildMap(keys, values);
        return new JSONObject(params).toString();
    }

    public static Map<String, Object> buildMap(String[] keys, Object[] values) {
        return EventParamsUtils.buildMap(keys, values);
    }

    @Keep
    public static String getResString(Context context, String string) {
        // Unlike the lookups above, this has no null guard or catch, so any exception from the
        // identifier lookup or from getString reaches the caller.
        return context.getString(IdentifierGetter.getStringIdentifier(context, string));
    }

    @Keep
    public static Drawable getInstalledAppIcon(Context context, String packageName) {
        // Null context, null package and empty package all short-circuit to null.
        if (null == context || null == packageName || packageName.equals("")) {
            return null;
        }
        return AppInfoHelper.getAppIcon(context, packageName);
    }

    @Keep
    public static String getInstalledAppTitle(Context context, String packageName) {
        if (null == context || null == packageName || packageName.equals("")) {
            return null;
        }
        return AppInfoHelper.getAppName(context, packageName);
    }

    @Keep
    public static View heavyDrawViewByAspectRation(
            Object adBean, float adWidth, float adHeight) {
        return ViewHelper.applyAspectRatio(adBean, adWidth, adHeight);
    }

    @Keep
    public static int getMeasuredHeight(View view) {
        return ViewHelper.getMeasuredHeight(view);
    }

    @Keep
    public static int getMeasuredWidth(View view) {
        return ViewHelper.getMeasuredWidth(view);
    }

    @Keep
    public static String getMac(Context context) {
        return "";
    }

    @Keep
    public static boolean isThisNetworkAvailableToDoThisEvent(String appId, String posId, String requestId, String eventType) {
        return NetworkLimitUtils.isNetworkAvailable(appId, posId, requestId, eventType);
    }

    @Keep
    public static void requestLimitConfig(String appId, NetworkLimitUtils.LimitConfigListener listener, String... eventTypes) {
        NetworkLimitUtils.requestLimitConfig(appId, listener, eventTypes);
    }

    @Keep
    public static String limit2Float(float valueDouble) {
        // Uses fixed symbols from Locale.SIMPLIFIED_CHINESE, so the separators in the output do
        // not change with the device's locale.
        DecimalFormat format = new DecimalFormat(StringCodec.decode(new byte[]{}, new byte[]{}), DecimalFormatSymbols.getInstance(Locale.SIMPLIFIED_CHINESE));
        String value = format.format(valueDouble);
        String[] split = value.split(StringCodec.decode(new byte[]{}, new byte[]{}));
        // A "0" is prepended when the split gives a single piece or an empty first piece, meaning
        // nothing was printed before the separator.
        if (split.length == 1 || split[0].equals("")) {
            value = "0" + value;
        }
        return value;
    }

    @Keep
    public static void setTouchDelegate(View view, int minTouchSize) {
        ViewHelper.setTouchDelegate(view, minTouchSize);
    }

    @Keep
    public static void setFullScreenDontUseStatus(Activity activity) {
        // Both full-screen setters go through the same NotchHelper singleton that getNotchUtils
        // returns, passing null as the second argument.
        getNotchUtils().setDontUseStatus(activity, null);
    }

    @Keep
    public static void setFullScreenUseStatus(Activity activity) {
        getNotchUtils().setUseStatus(activity, null);
    }

    public static void adaptNotchDialog(Dialog dialog) {
        NotchHelper.getInstance().adaptDialog(dialog);
    }

    // Looks up the device id once and caches it for later calls
    public static String getCachedDeviceId(Context context) {
        // While the cached value is null or empty, the lookup runs again on every call, so an
        // empty result is retried rather than kept.
        if (TextUtils.isEmpty(DeviceIdCache.deviceId)) {
            DeviceIdCache.deviceId = AppUtils.getDeviceId(context);
        }
        return DeviceIdCache.deviceId;
    }


    @Keep
    public static void reportTickRequestEvent(String adPoId, String reqId, String pd) {
        try {

            // Both the class and the method are reached by reflection with names decoded at run
            // time. The method is looked up by its three String parameters, matching the three
            // values passed on the next line.
            Class<?> tickUtilCls = RefUtils.getClass(CoreUtils.splicing(StringCodec.decode(new byte[]{}, new byte[]{})));
            RefUtils.invokeMethod(tickUtilCls, RefUtils.getMethod(tickUtilCls, StringCodec.decode(new byte[]{}, new byte[]{}), String.class, String.class, String.class), adPoId, reqId, pd);

        } catch (Exception e) {
            // Any failure in lookup or invocation, including a missing class, ends here and is not
            // rethrown to the caller.
            CoreUtils.handleExceptions(e);
        }
    }

    @Keep
    public static void downloadFile(Context context, String url, final SmallFileLoadListener callback) {
        // 设置环境
        FileDownloader.setup(context);

        // 获取文件的目标路径
        File externalFilesDir = context.getExternalFilesDir(null);
        if (externalFilesDir != null) {
            // The target is a subdirectory of the app's external files directory, created first so
            // the downloader has a place to write.
            File downloadDir = new File(externalFilesDir.getAbsolutePath() + StringCodec.decode(new byte[]{}, new byte[]{}));
            downloadDir.mkdirs();
            // 开始下载
            FileDownloader.getImpl().create(url).setPath(downloadDir.getAbsolutePath(), true).setListener(new FileDownloadListener() {

                @Override
                public final void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {

                }

                // A pause is reported as a failure, so a paused download never reaches success
                // through this listener.
                @Override
                public final void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                    // 暂停

                    notifyFailure(StringCodec.decode(new byte[]{}, new byte[]{}), task);
                }

                @Override
                public final void completed(BaseDownloadTask task) {
                    // 完成

                    if (task != null && !TextUtils.isEmpty(task.getTargetFilePath())) {
                        notifySuccess(task);
                    } else {
                        notifyFailure(StringCodec.decode(new byte[]{}, new byte[]{}), task);
                    }
                }

                @Override
                public final void error(BaseDownloadTask task, Throwable e) {
                    // 错误
                    notifyFailure(StringCodec.decode(new byte[]{}, new byte[]{}), task);

                }

                @Override
                public final void warn(BaseDownloadTask task) {
                    // 警告
                    notifyFailure(StringCodec.decode(new byte[]{}, new byte[]{}), task);
                }


                @Override
                public final void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                    // 进度

                }


                // 通知下载成功
                private void notifySuccess(BaseDownloadTask baseDownloadTask) {
                    // The finished flag is set before the callback runs, so any later event for
                    // the same task cannot report a second outcome.
                    if (null != callback && null != baseDownloadTask && !TextUtils.isEmpty(baseDownloadTask.getTargetFilePath())) {
                        if (!finished) {
                            File file = new File(baseDownloadTask.getTargetFilePath());
                            finished = true;
                            callback.success(file);
                        }
                    }
                }

                // 文件下载完成标志
                boolean finished = false;

                // 通知下载失败
                private void notifyFailure(String error, BaseDownloadTask baseDownloadTask) {
                    // Reports at most one outcome, shared with notifySuccess through the finished
                    // flag.
                    if (null != callback && !finished) {
                        finished = true;
                        callback.failed(error);
                    }
                    // The partial file is deleted on every failure event, even after an outcome
                    // was already reported. Delete errors are ignored.
                    if (baseDownloadTask != null && !TextUtils.isEmpty(baseDownloadTask.getTargetFilePath())) {
                        try {
                            new File(baseDownloadTask.getTargetFilePath()).delete();
                        } catch (Exception e) {
                        }
                    }
                }
            }).start();
        } else {
            // With no external storage directory, no task is created and the failure is reported
            // at once.
            if (callback != null) {
                callback.failed(StringCodec.decode(new byte[]{}, new byte[]{}));
            }
        }

    }

    @Keep
    public static void downloadFile(String url, String path, String fileName, final FileLoadListener listener) {
        // 设置环境
        FileDownloader.setup(APCore.getContext());

        File localFile = new File(path, fileName);
        // The listener is called without a null check, and onStsrt fires before the download is
        // even queued.
        listener.onStsrt();
        // Here the path is the full file path and the flag is false, unlike the directory form
        // used by the other overload.
        FileDownloader.getImpl().create(url).setPath(localFile.getAbsolutePath(), false).setListener(new FileDownloadListener() {
            @Override
            public final void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {

            }

            // Pause and warn events are not forwarded, so in those cases the listener gets neither
            // onFinished nor onFailed.
            @Override
            public final void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {

            }

            @Override
            public final void completed(BaseDownloadTask task) {


                listener.onFinished();

            }

            @Override
            public final void error(BaseDownloadTask task, Throwable e) {
                listener.onFailed();
            }

            @Override
            public final void warn(BaseDownloadTask task) {

            }

            @Override
            public final void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                // Percent is computed in float, e.g. 512 of 2048 bytes gives 25. With totalBytes
                // 0, the cast yields 0 when soFarBytes is also 0 and Integer.MAX_VALUE otherwise;
                // a negative total gives a negative percent.
                listener.onProgress(soFarBytes, totalBytes, (int) (soFarBytes * 1f / totalBytes * 100f));
            }
        }).start();


    }

    @Keep
    public static void loadSmallFile(String url, final String md5, final SmallFileLoadListener listener) {
        // The expected digest and the listener travel together in one FileLoadCallback, so the
        // result handling sees both.
        FileLoader.load(url, new FileLoadCallback(md5, listener));
    }

    @Keep
    public static NotchHelper getNotchUtils() {
        return NotchHelper.getInstance();
    }

    /**
     * 判断是否有指定的权限
     *
     * @param permission 权限
     * @return {@code true}: 是<br>{@code false}: 否
     */
    @Keep
    public static boolean isPermissionGranted(Context context, final String permission) {
        // A null context or null permission counts as not granted.
        if (null != context && null != permission) {
            return PermissionUtils.isGranted(context, permission);
        }

        return false;
    }

    @Keep
    public static boolean isPermissionSlienceDenied(Activity activity, final String permission) {
        if (isEmpty(activity) || isEmpty(permission)) {
            return false;
        }
        // denied, and the system no longer asks the user for it
        return !PermissionUtils.isGranted(activity, permission)
                && !ActivityCompat.shouldShowRequestPermissionRationale(activity, permission);

    }

    @Keep
    public static boolean isAllPermissionsGranted(Context context, String... permissions) {
        if (context == null || permissions == null) {
            return false;
        }
        // An empty list is treated as all granted, while a null list or null context gives false.
        if (permissions.length == 0) {
            return true;
        }
        String[] deniedPermissions = CoreUtils.getDeniedPermissions(context, permissions);
        return deniedPermissions.length == 0;
    }

    public static void openUrl(Context context, String downloadUrl) {
        ApkFileUtils.install(context, downloadUrl);
    }

    public static byte[] encryptBytes(byte[] bytes, String key, String iv) {
        return EncryptUtils.encrypt(bytes, key, iv);
    }

    public static byte[] decryptBytes(byte[] bytes, String key, String iv) {
        return EncryptUtils.decrypt(bytes, key, iv);
    }

    public static String getConfigValue() {
        return ConfigManager.getInstance().configValue;
    }

    public static int[] getDisplaySize(Context context) {
        return AppUtils.getScreenSize(context);
    }

    private static String[] getDevicePermissionInfo(Context context) {
        if (context == null) {
            return null;
        }

        if (isPermissionGranted(context, StringCodec.decode(new byte[]{}, new byte[]{}))) {
            return AppUtils.getPermissionList();
        }
        return null;
    }

    @Keep
    public static Activity getCurrentResumedActivity() {
        return ActivityHandler.getCurrentResumedActivity();
    }

    @Keep
    public static boolean isActivityPortrait(Context context) {
        // A null context counts as not portrait.
        if (context == null) {
            return false;
        }

        int orientation = context.getResources().getConfiguration().orientation;
        // Only an explicit landscape orientation gives false; portrait and undefined both count as
        // portrait.
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            return false;
        }

        return true;
    }

    public static boolean isDeviceFlagSet(Context context) {
        return AppUtils.isFlagSet(context);
    }

    private static String[] getDeniedPermissions(Context context, String... permissions) {
        if (context == null) {
            // Without a context every requested permission is reported as denied.
            return permissions;
        }
        return PermissionUtils.getDeniedPermissions(context, permissions);
    }

    @Keep
    public static String getNetName(Context context) {
        return AppUtils.getNetworkName(context);
    }


    public static void safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        // A null intent is dropped silently after the debug log, so nothing is started and nothing
        // is thrown.
        if (intent == null) {
            return;
        }

        context.startActivity(intent);
    }
}
