/*
 * Handles package-install broadcasts. It takes the installed package name from the intent data and
 * ignores a repeat for the same package that arrives within two seconds. It then finds the
 * matching download record, tells the owning ad that the app was installed, deletes the downloaded
 * file and the record, and cancels the record's notification. On Android 8.0 and later, this
 * cleanup runs as HandleApkInstalledTask through TaskExecutor. Below 8.0 it is first handed to
 * DownloadService, and the task runs instead if that call throws. The duplicate-check state is
 * static, so every receiver instance in the process shares it.
 */
package com.ap.android.trunk.sdk.ad.receiver;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Build;

import com.ap.android.trunk.sdk.ad.api.APIBaseAD;
import com.ap.android.trunk.sdk.ad.service.DownloadService;
import com.ap.android.trunk.sdk.core.APCore;
import com.ap.android.trunk.sdk.core.utils.LogUtils;
import com.ap.android.trunk.sdk.core.utils.TaskExecutor;
import com.ap.android.trunk.sdk.others.download.DownloadDatabase;
import com.ap.android.trunk.sdk.others.download.DownloadItem;
import com.ap.android.trunk.sdk.others.strings.StringDecoder;

import java.io.File;
import java.util.List;

public class APKInstallReceiver extends BroadcastReceiver {
    private final static String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});
    private final static int DUPLICATE_INSTALL_WINDOW_MS = 2000; // 去重时间窗口
    /**
     * These are static so that the duplicate check covers broadcasts delivered to any receiver
     * instance in the process.
     */
    private static long lastInstallTime = 0; // 上次处理安装广播的时间戳
    private static String lastPackageName; // 上次安装的包名
    /**
     * Both fields are overwritten on each onReceive. The background task reads notificationManager
     * from this same instance.
     */
    private Context context;
    private NotificationManager notificationManager;

    @Override
    // 接收并判断广播消息后的重载函数
    public void onReceive(Context context, Intent intent) {
        // The package name is the scheme-specific part of the data URI. For example,
        // package:com.example.app gives com.example.app.
        String packageName = intent.getData().getSchemeSpecificPart();
        LogUtils.i(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + packageName);
        this.context = context;
        APCore.setContext(context);
        notificationManager = (NotificationManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));

        // 去重逻辑
        long currentTime = System.currentTimeMillis();
        // 检查是否在时间窗口内收到相同包名的安装广播
        if (lastPackageName != null && lastPackageName.equals(packageName)
            && lastInstallTime < currentTime && (currentTime - lastInstallTime) <= DUPLICATE_INSTALL_WINDOW_MS) {
            // Worked example: a second broadcast for the same package 1500 ms after the first is
            // dropped here. One arriving after 2500 ms is processed. So is one where the stored
            // time is not earlier than now.
            LogUtils.i(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;  // 忽略重复的安装广播
        }
        // 更新最近一次处理的时间和包名
        APKInstallReceiver.lastInstallTime = currentTime;
        // The timestamp and package name are updated before the work is dispatched. A duplicate
        // that arrives while the first broadcast is still being handled is therefore still
        // dropped.
        APKInstallReceiver.lastPackageName = packageName;
        // Android 8.0 及以上直接在异步任务中处理
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            LogUtils.i(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            // The package name is the task's only parameter, and doInBackground reads it as
            // params[0].
            TaskExecutor.execute(new HandleApkInstalledTask(), new String[]{packageName});
        } else {
            // Android 8.0 以下先交给 DownloadService 处理，失败时退回异步任务
            LogUtils.i(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            try {
                // Any exception from starting the service is caught and logged. The task then runs
                // instead, so the install is still handled.
                DownloadService.startInstallApk(context, packageName);
            } catch (Exception e) {
                LogUtils.w(logTag, e.toString());
                LogUtils.i(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                TaskExecutor.execute(new HandleApkInstalledTask(), new String[]{packageName});
            }
        }
    }

    /**
     * This is an inner, non-static class so that it can reach the enclosing receiver's
     * notificationManager when it cancels the notification.
     */
    class HandleApkInstalledTask extends AsyncTask<String, Void, Void> {

        private HandleApkInstalledTask() {
        }

        @Override
        protected Void doInBackground(String... params) {
            DownloadDatabase downloadDatabase = DownloadDatabase.getInstance();
            // Without a database instance there is no record to look up, so the task ends without
            // doing anything.
            if (downloadDatabase == null) {
                return null;
            }
            List<DownloadItem> downloadItemList = downloadDatabase.findByPackageName(params[0]);
            if (downloadItemList.size() == 0) {
                LogUtils.i(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                return null;
            }
            // Only the first record found for the package is handled. Any other records with the
            // same package name stay in the database.
            DownloadItem itemDetectList = downloadItemList.get(0);
            LogUtils.i(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + itemDetectList);
            APIBaseAD api = APIBaseAD.getAd(itemDetectList.adId);
            LogUtils.i(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + api + StringDecoder.decode(new byte[]{}, new byte[]{}) + itemDetectList.adId);
            if (api != null) {
                // The ad is notified only if it can still be found by adId. The file and the
                // record are cleaned up either way.
                api.onApkInstalled(itemDetectList.placementId, itemDetectList.adId, itemDetectList.downloadUrl, itemDetectList.extraInfo);
            }
            File file = new File(itemDetectList.filePath);
            // The result of file.delete() is only logged. A failed delete does not stop the record
            // from being removed.
            LogUtils.i(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + file.getAbsolutePath() + StringDecoder.decode(new byte[]{}, new byte[]{}) + file.delete());
            LogUtils.i(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            // The record is removed after the file, which is why the filePath read above was still
            // available.
            DownloadDatabase.getInstance().deleteItem(itemDetectList);
            LogUtils.i(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})
                    + DownloadDatabase.getInstance().queryAllItems());
            // notificationId is stored as a string and parsed to an int before cancelling. A value
            // that is not a number throws NumberFormatException.
            APKInstallReceiver.this.notificationManager.cancel(Integer.parseInt(itemDetectList.notificationId));
            return null;
        }
    }
}
