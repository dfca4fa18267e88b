/*
 * Runs a started Android service that downloads APK files for ads, shows their progress in
 * notifications, opens the system installer and reports each stage to the matching APIBaseAD.
 * Callers use the static start helpers, which send this service an Intent whose EXTRA_ACTION code
 * onStartCommand dispatches. Each download's listener updates one notification and, at the end,
 * swaps its tap target: tapping then pauses, retries or installs by sending another Intent back to
 * this same service. The url-keyed runningUrls list and pendingStates map carry state across these
 * calls, and DownloadDatabase rows written after a fresh download let HandleApkInstalledTask find
 * the item again once an ACTION_INSTALL arrives.
 */
package com.ap.android.trunk.sdk.ad.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.os.Build;
import android.os.IBinder;

import androidx.annotation.Nullable;

import com.ap.android.trunk.sdk.ad.api.APIBaseAD;
import com.ap.android.trunk.sdk.ad.utils.PackageUtils;
import com.ap.android.trunk.sdk.ad.utils.ToastUtils;
import com.ap.android.trunk.sdk.core.APCore;
import com.ap.android.trunk.sdk.core.utils.ApkFileUtils;
import com.ap.android.trunk.sdk.core.utils.CoreUtils;
import com.ap.android.trunk.sdk.core.utils.DBUtils;
import com.ap.android.trunk.sdk.core.utils.LogUtils;
import com.ap.android.trunk.sdk.core.utils.TaskExecutor;
import com.ap.android.trunk.sdk.downloader.BaseDownloadTask;
import com.ap.android.trunk.sdk.downloader.FileDownloadListener;
import com.ap.android.trunk.sdk.downloader.FileDownloader;
import com.ap.android.trunk.sdk.others.download.DownloadDatabase;
import com.ap.android.trunk.sdk.others.download.DownloadItem;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

/**
 * The service holds no state beyond its fields, so everything a later step needs (id, url, source,
 * origin) travels in Intent extras or in the DownloadDatabase row.
 */
public class DownloadService extends Service {
    // action
    public static final int ACTION_PAUSE = 0;
    /**
     * ACTION_PAUSE is 0, which is also the default onStartCommand uses when an Intent carries no
     * EXTRA_ACTION, so such an Intent takes the pause branch with id 0.
     */
    public static final int ACTION_DOWNLOAD = 1;
    /**
     * Set on the content intent of a finished-download notification; onStartCommand answers it by
     * calling onApkInstalled with the extras it finds.
     */
    public static final int ACTION_INSTALLED = 2;
    /**
     * Handled by running HandleApkInstalledTask off the main thread with the EXTRA_APK_PATH
     * string; sent by startInstallApk.
     */
    public static final int ACTION_INSTALL = 3;
    /**
     * Sent by startNotifyInstalled; onStartCommand posts a single tagged notification for the
     * package named in EXTRA_PACKAGE.
     */
    public static final int ACTION_NOTIFY_INSTALLED = 4;
    /**
     * Sent by startDownloadRetry and by the pause/error notice of the retry path; the task it
     * starts reports completion as a re-download rather than a new one.
     */
    public static final int ACTION_RESUME = 5;

    /**
     * Used both as the channel id and as the channel name when the channel is created on API 26+,
     * and passed to each progress Notification.Builder there.
     */
    public static final String CHANNEL_ID = com.ap.android.trunk.sdk.others.strings.StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String CHANNEL_NAME = com.ap.android.trunk.sdk.others.strings.StringDecoder.decode(new byte[]{}, new byte[]{});
    // intent extras
    public static final String EXTRA_ACTION = com.ap.android.trunk.sdk.others.strings.StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Carries the int returned by BaseDownloadTask.start, which this class uses at once as the
     * FileDownloader task id, the notification id and the PendingIntent request code.
     */
    public static final String EXTRA_ID = com.ap.android.trunk.sdk.others.strings.StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * The download url; besides naming what to fetch it is the key into runningUrls and
     * pendingStates, so two Intents with the same url share one entry.
     */
    public static final String EXTRA_URL = com.ap.android.trunk.sdk.others.strings.StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Read only by the ACTION_INSTALLED and ACTION_NOTIFY_INSTALLED branches.
     */
    public static final String EXTRA_PACKAGE = com.ap.android.trunk.sdk.others.strings.StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Logged and copied into the saved DownloadItem; it plays no part in choosing a branch.
     */
    public static final String EXTRA_SOURCE = com.ap.android.trunk.sdk.others.strings.StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Ad payload copied into the DownloadItem handed to APIBaseAD on completion.
     */
    public static final String EXTRA_AD_DATA = com.ap.android.trunk.sdk.others.strings.StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String EXTRA_TYPE = com.ap.android.trunk.sdk.others.strings.StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Passed through to APIBaseAD callbacks and, for ACTION_INSTALL, handed to
     * HandleApkInstalledTask as its lookup string.
     */
    public static final String EXTRA_APK_PATH = com.ap.android.trunk.sdk.others.strings.StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Key given to APIBaseAD.findByOrigin to pick which ad receives callbacks; when no ad matches,
     * every report method here does nothing.
     */
    public static final String EXTRA_ORIGIN = com.ap.android.trunk.sdk.others.strings.StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Log tag used by the service's own log lines; the listeners pass other tags.
     */
    static final String TAG = com.ap.android.trunk.sdk.others.strings.StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Assigned in onCreate and then used by every notify and cancel, including the cancel made on
     * HandleApkInstalledTask's background thread.
     */
    NotificationManager notificationManager;
    /**
     * Urls whose download is in flight; each start path adds the url before creating a task and
     * skips the request if it is already present, and every pause, error, completion or
     * unreadable-APK exit removes it so the same url can be started again.
     */
    final List<String> runningUrls = new ArrayList<>();
    /**
     * Per-url flag set to TRUE on a task's first pending callback; a later pending seen while TRUE
     * is treated as a resume. The entry is dropped on completion or error but kept across a pause.
     */
    final Map<String, Boolean> pendingStates = new HashMap<>();

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Stores this service as the SDK context so the
        // CoreUtils.getResString(APCore.getContext(), ...) calls in listeners resolve resources
        // even if no other SDK component set it.
        APCore.setContext(this);
        // The returned service object is cast to NotificationManager; the same manager instance
        // posts every notification this service shows.
        notificationManager = (NotificationManager) getSystemService(com.ap.android.trunk.sdk.others.strings.StringDecoder.decode(new byte[]{}, new byte[]{}));
        // From API 26 a notification is shown only on an existing channel, so the channel is
        // created here before any builder refers to CHANNEL_ID.
        if (Build.VERSION.SDK_INT >= 26) {
            NotificationChannel notificationChannel = new NotificationChannel(CHANNEL_ID, CHANNEL_ID, NotificationManager.IMPORTANCE_DEFAULT);
            // Clearing sound and vibration keeps the frequent progress re-posts silent on the
            // channel, matching the setSound(null) and setVibrate(null) on each builder.
            notificationChannel.setSound(null, null);
            notificationChannel.setVibrationPattern(null);
            notificationManager.createNotificationChannel(notificationChannel);
        }
        runningUrls.clear();
        // FileDownloader must be set up before onStartCommand calls FileDownloader.getImpl() to
        // create or pause tasks.
        FileDownloader.setup(this);
        LogUtils.i(TAG, com.ap.android.trunk.sdk.others.strings.StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public int onStartCommand(final Intent intent, int flags, int startId) {
        // A null Intent does nothing and falls straight to START_NOT_STICKY.
        if (intent != null) {
            // Set again on each command so the SDK context points at this running service before
            // any branch reads resources.
            APCore.setContext(this);
            // Missing extras read as ACTION_PAUSE, id 0 and null strings; the branches below use
            // these values without further checks.
            final int action = intent.getIntExtra(EXTRA_ACTION, ACTION_PAUSE);
            final int id = intent.getIntExtra(EXTRA_ID, 0);
            final String adData = intent.getStringExtra(EXTRA_AD_DATA);
            final String url = intent.getStringExtra(EXTRA_URL);
            final String packageName = intent.getStringExtra(EXTRA_PACKAGE);
            final String source = intent.getStringExtra(EXTRA_SOURCE);
            final String apkPath = intent.getStringExtra(EXTRA_APK_PATH);
            final String origin = intent.getStringExtra(EXTRA_ORIGIN);

            // Action codes outside 0 to 5 match no case, so the command is accepted and ignored.
            switch (action) {
                case ACTION_PAUSE: {
                    LogUtils.i(TAG, com.ap.android.trunk.sdk.others.strings.StringDecoder.decode(new byte[]{}, new byte[]{}) + id);
                    // Pauses the FileDownloader task whose id came in EXTRA_ID; that task's
                    // listener later gets paused() and posts its retry notice.
                    FileDownloader.getImpl().pause(id);
                    // Removing the url here, and again in the listener's paused(), lets a later
                    // download or retry Intent for it pass the runningUrls check.
                    runningUrls.remove(url);
                    break;
                }
                // Retry path: downloads the url again with a listener that installs directly and
                // reports a re-download, without saving a DownloadItem.
                case ACTION_RESUME: {
                    LogUtils.i(TAG, com.ap.android.trunk.sdk.others.strings.StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // getExternalFilesDir returns null when shared storage is not available, and
                    // no target path can be built then.
                    File filesDir = getExternalFilesDir(null);
                    if (filesDir == null) {
                        LogUtils.i(TAG, com.ap.android.trunk.sdk.others.strings.StringDecoder.decode(new byte[]{}, new byte[]{}));
                        // Removes the url even though this path never added it, so the list cannot
                        // keep a stale entry for it.
                        runningUrls.remove(url);
                        ToastUtils.showToast(this, CoreUtils.getResString(APCore.getContext(), com.ap.android.trunk.sdk.others.strings.StringDecoder.decode(new byte[]{}, new byte[]{})));
                    } else {
                        // A url already in runningUrls is ignored, so a second tap or Intent
                        // cannot start a duplicate download.
                        if (!runningUrls.contains(url)) {
                            runningUrls.add(url);
                            LogUtils.i(TAG, com.ap.android.trunk.sdk.others.strings.StringDecoder.decode(new byte[]{}, new byte[]{}) + url);

                            Notification.Builder builder;
                            // The two-argument constructor, which takes a channel, exists only
                            // from API 26; older releases use the channel-less one.
                            if (Build.VERSION.SDK_INT >= 26) {
                                builder = new Notification.Builder(this, CHANNEL_ID);
                            } else {
                                builder = new Notification.Builder(this);
                            }

                            //noinspection PointlessArithmeticExpression
                            builder.setContentTitle(CoreUtils.getResString(DownloadService.this, com.ap.android.trunk.sdk.others.strings.StringDecoder.decode(new byte[]{}, new byte[]{})))
                                    .setContentText(String.format(com.ap.android.trunk.sdk.others.strings.StringDecoder.decode(new byte[]{}, new byte[]{}), CoreUtils.getResString(DownloadService.this, com.ap.android.trunk.sdk.others.strings.StringDecoder.decode(new byte[]{}, new byte[]{}))))
                                    .setSmallIcon(android.R.drawable.stat_sys_download)
                                    .setProgress(100, 0 * 1, false)
                                    .setOngoing(false)
                                    .setSound(null)
                                    .setVibrate(null);

                            // A one-element array lets the anonymous listener read the id, since
                            // the value is only known after start() returns and a captured local
                            // must be effectively final.
                            final int notificationId[] = new int[1];
                            // The target file sits in the app-specific external files directory,
                            // so each download of any url writes to the same path built here.
                            final File apkFile = new File(filesDir.getAbsolutePath() + com.ap.android.trunk.sdk.others.strings.StringDecoder.decode(new byte[]{}, new byte[]{}));

                            // The listener below drives the whole lifecycle of this download;
                            // every callback reads url, origin, apkPath and adData from the
                            // enclosing command.
                            final BaseDownloadTask currentTask = FileDownloader.getImpl().create(url)
                                    .setPath(apkFile.getAbsolutePath(), true)
                                    .setListener(new FileDownloadListener() {

                                        // Nothing is tracked on pending in the retry path, unlike
                                        // the ACTION_DOWNLOAD listener.
                                        @Override
                                        public void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                                            // no op
                                        }

                                        @Override
                                        public void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                                            // Percent is the byte ratio scaled to 100, e.g. 512 of
                                            // 2048 bytes gives 0.25 * 100 = 25; a totalBytes of 0
                                            // makes the float ratio infinite or NaN, which the int
                                            // cast turns into Integer.MAX_VALUE or 0.
                                            builder.setProgress(100, (int) ((soFarBytes * 1.0f / totalBytes) * 100), false);
                                            // Re-posting with the same id replaces the existing
                                            // notification rather than adding one per progress
                                            // step.
                                            notificationManager.notify(notificationId[0], builder.build());
                                        }

                                        @Override
                                        public void completed(BaseDownloadTask task) {
                                            String filePath = task.getTargetFilePath();
                                            // Parses the finished file as a package; null means
                                            // the file is not a package the PackageManager can
                                            // read.
                                            PackageInfo packageInfo = PackageUtils.getPackageInfo(DownloadService.this, filePath);
                                            // On an unreadable file the progress notification is
                                            // removed, the url is freed and the ad is told the
                                            // download failed.
                                            if (packageInfo == null) {
                                                LogUtils.i(com.ap.android.trunk.sdk.others.strings.StringDecoder.decode(new byte[]{}, new byte[]{}), com.ap.android.trunk.sdk.others.strings.StringDecoder.decode(new byte[]{}, new byte[]{}));
                                                notificationManager.cancel(notificationId[0]);
                                                runningUrls.remove(url);
                                                reportAdEvent(origin, apkPath, url);
                                                return;
                                            }
                                            LogUtils.i(com.ap.android.trunk.sdk.others.strings.StringDecoder.decode(new byte[]{}, new byte[]{}), com.ap.android.trunk.sdk.others.strings.StringDecoder.decode(new byte[]{}, new byte[]{}) + notificationId[0] + com.ap.android.trunk.sdk.others.strings.StringDecoder.decode(new byte[]{}, new byte[]{}) + filePath);
                                            String appName = (String) getPackageManager().getApplicationLabel(packageInfo.applicationInfo);
                                            // Rewrites the same builder so the notification under
                                            // this id turns from a progress bar into a finished
                                            // entry; setProgress(0, 0, false) hides the bar.
                                            builder.setContentTitle(com.ap.android.trunk.sdk.others.strings.StringDecoder.decode(new byte[]{}, new byte[]{}) + appName + com.ap.android.trunk.sdk.others.strings.StringDecoder.decode(new byte[]{}, new byte[]{}) + CoreUtils.getResString(APCore.getContext(), com.ap.android.trunk.sdk.others.strings.StringDecoder.decode(new byte[]{}, new byte[]{})))
                                                    .setContentText(CoreUtils.getResString(APCore.getContext(), com.ap.android.trunk.sdk.others.strings.StringDecoder.decode(new byte[]{}, new byte[]{})))
                                                    .setSmallIcon(android.R.drawable.stat_sys_download_done)
                                                    .setProgress(0, 0, false);
                                            // Auto-cancel removes the finished notification when
                                            // the user taps it.
                                            builder.setAutoCancel(true);
                                            try {
                                                // loadIcon may return a drawable that is not a
                                                // BitmapDrawable; the cast then throws, the catch
                                                // hands it to CoreUtils, and the notification is
                                                // posted without a large icon.
                                                BitmapDrawable iconBmp = (BitmapDrawable) packageInfo.applicationInfo.loadIcon(getPackageManager());
                                                builder.setLargeIcon(iconBmp.getBitmap());
                                            } catch (Exception e) {
                                                CoreUtils.handleExceptions(e);
                                            }

                                            // The tap target becomes this service again, with the
                                            // file path and ACTION_INSTALLED as extras, so tapping
                                            // the finished notification restarts the install step.
                                            final Intent intent = new Intent(DownloadService.this, DownloadService.class);
                                            intent.putExtra(com.ap.android.trunk.sdk.others.strings.StringDecoder.decode(new byte[]{}, new byte[]{}), filePath);
                                            intent.putExtra(com.ap.android.trunk.sdk.others.strings.StringDecoder.decode(new byte[]{}, new byte[]{}), ACTION_INSTALLED);

                                            // FLAG_IMMUTABLE exists from API 23, and apps
                                            // targeting API 31+ must state mutability on every
                                            // PendingIntent.
                                            if (Build.VERSION.SDK_INT >= 23) {
                                                // Request code is the download id, and PendingIntent
                                                // identity ignores extras, so this matches the pause
                                                // PendingIntent set at start and FLAG_UPDATE_CURRENT
                                                // swaps its extras for the install ones.
                                                builder.setContentIntent(PendingIntent.getService(DownloadService.this, notificationId[0], intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT));
                                            } else {
                                                builder.setContentIntent(PendingIntent.getService(DownloadService.this, notificationId[0], intent, PendingIntent.FLAG_UPDATE_CURRENT));
                                            }
                                            notificationManager.notify(notificationId[0], builder.build());

                                            // The installer opens right away in the retry path;
                                            // onApkInstalled is not called, so
                                            // APIBaseAD.onApkInstallStarted is not sent from here.
                                            ApkFileUtils.installApk(DownloadService.this, filePath);

                                            // The url is freed before the report so the list seen
                                            // by the ad no longer holds it.
                                            runningUrls.remove(url);
                                            String packageNameSuccess = packageInfo.packageName;
                                            DownloadItem downloadItem = new DownloadItem();
                                            downloadItem.packageName = packageNameSuccess;
                                            downloadItem.adData = adData;
                                            // This assigns the service's own list, not a copy, so
                                            // the ad sees every later add or remove made by this
                                            // service.
                                            downloadItem.runningUrls = runningUrls;
                                            // false selects onApkRedownloaded in reportAdDownload;
                                            // only package name and ad data are filled in.
                                            reportAdDownload(origin, downloadItem, false);
                                        }

                                        @Override
                                        public void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                                            LogUtils.i(com.ap.android.trunk.sdk.others.strings.StringDecoder.decode(new byte[]{}, new byte[]{}), com.ap.android.trunk.sdk.others.strings.StringDecoder.decode(new byte[]{}, new byte[]{}));
                                            // Freed on pause so the retry notice can start the url
                                            // again.
                                            runningUrls.remove(url);
                                            // Replaces the progress notification with a non-error
                                            // notice whose tap retries.
                                            showResultNotice(false);
                                        }

                                        @Override
                                        public void error(BaseDownloadTask task, Throwable e) {
                                            LogUtils.i(com.ap.android.trunk.sdk.others.strings.StringDecoder.decode(new byte[]{}, new byte[]{}), com.ap.android.trunk.sdk.others.strings.StringDecoder.decode(new byte[]{}, new byte[]{}) + e.getMessage());
                                            // The retry path does not report a failure to the ad
                                            // on a transfer error; it only frees the url and shows
                                            // the error notice.
                                            runningUrls.remove(url);
                                            showResultNotice(true);
                                        }

                                        // Warnings are ignored.
                                        @Override
                                        public void warn(BaseDownloadTask task) {

                                        }

                                        // Uses a fresh builder, not the shared one, so the old
                                        // progress, auto-cancel and icon settings do not carry
                                        // over, then posts it under the same id to replace the
                                        // progress entry.
                                        private void showResultNotice(boolean error) {
                                            Notification.Builder builder;

                                            if (Build.VERSION.SDK_INT >= 26) {
                                                builder = new Notification.Builder(DownloadService.this, com.ap.android.trunk.sdk.others.strings.StringDecoder.decode(new byte[]{}, new byte[]{}));
                                            } else {
                                                builder = new Notification.Builder(DownloadService.this);
                                            }

                                            // The error flag only picks which resource string
                                            // becomes the title; the text and icon are the same
                                            // for both cases.
                                            builder.setContentTitle(CoreUtils.getResString(APCore.getContext(), error ? com.ap.android.trunk.sdk.others.strings.StringDecoder.decode(new byte[]{}, new byte[]{}) : com.ap.android.trunk.sdk.others.strings.StringDecoder.decode(new byte[]{}, new byte[]{})))
                                                    .setContentText(CoreUtils.getResString(APCore.getContext(), com.ap.android.trunk.sdk.others.strings.StringDecoder.decode(new byte[]{}, new byte[]{})))
                                                    .setSmallIcon(android.R.drawable.stat_sys_download);
                                            // Zero max with zero progress removes the progress bar
                                            // from the notice.
                                            builder.setProgress(0, 0, false);
                                            builder.setOngoing(false);

                                            // Builds a tap Intent back to this service carrying
                                            // ACTION_RESUME, the download id and the url as
                                            // extras.
                                            final Intent intent = new Intent(DownloadService.this, DownloadService.class);
                                            intent.putExtra(com.ap.android.trunk.sdk.others.strings.StringDecoder.decode(new byte[]{}, new byte[]{}), ACTION_RESUME);
                                            intent.putExtra(com.ap.android.trunk.sdk.others.strings.StringDecoder.decode(new byte[]{}, new byte[]{}), notificationId[0]);
                                            intent.putExtra(com.ap.android.trunk.sdk.others.strings.StringDecoder.decode(new byte[]{}, new byte[]{}), url);
                                            LogUtils.i(com.ap.android.trunk.sdk.others.strings.StringDecoder.decode(new byte[]{}, new byte[]{}), com.ap.android.trunk.sdk.others.strings.StringDecoder.decode(new byte[]{}, new byte[]{}) + notificationId[0] + com.ap.android.trunk.sdk.others.strings.StringDecoder.decode(new byte[]{}, new byte[]{}) + url);

                                            // Same request code as the other PendingIntents of
                                            // this download, so FLAG_UPDATE_CURRENT makes the
                                            // notice's tap target replace the earlier one.
                                            if (Build.VERSION.SDK_INT >= 23) {
                                                builder.setContentIntent(PendingIntent.getService(DownloadService.this, notificationId[0], intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT));
                                            } else {
                                                builder.setContentIntent(PendingIntent.getService(DownloadService.this, notificationId[0], intent, PendingIntent.FLAG_UPDATE_CURRENT));
                                            }
                                            notificationManager.notify(notificationId[0], builder.build());
                                        }
                                    });
                            // start() launches the transfer and returns its id; listener callbacks
                            // read the id through notificationId[0], so they see this value once
                            // it is stored.
                            notificationId[0] = currentTask.start();

                            // Initial tap target: pause this task by its id and url through the
                            // ACTION_PAUSE branch.
                            final Intent intent1 = new Intent(this, DownloadService.class);
                            intent1.putExtra(EXTRA_ACTION, ACTION_PAUSE);
                            intent1.putExtra(EXTRA_ID, notificationId[0]);
                            intent1.putExtra(EXTRA_URL, url);
                            if (Build.VERSION.SDK_INT >= 23) {
                                builder.setContentIntent(PendingIntent.getService(DownloadService.this, notificationId[0], intent1, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT));
                            } else {
                                builder.setContentIntent(PendingIntent.getService(DownloadService.this, notificationId[0], intent1, PendingIntent.FLAG_UPDATE_CURRENT));
                            }
                            // First post of the progress notification under the download id; later
                            // updates and result notices reuse this id.
                            notificationManager.notify(notificationId[0], builder.build());

                            LogUtils.i(TAG, com.ap.android.trunk.sdk.others.strings.StringDecoder.decode(new byte[]{}, new byte[]{}) + notificationId[0]);
                        }
                    }
                    break;
                }
                case ACTION_INSTALLED: {
                    // Runs the install step with whatever package name, apk path, url and origin
                    // the tapping Intent carried.
                    onApkInstalled(packageName, apkPath, url, origin);

                    break;
                }

                // Fresh-download path: like the retry path, but it tracks pending state, reports
                // pauses and failures, saves a DownloadItem and reports completion as a new
                // download.
                case ACTION_DOWNLOAD: {
                    // Null when shared storage is unavailable; the user then gets a toast and
                    // nothing starts.
                    File filesDir_resume = getExternalFilesDir(null);
                    if (filesDir_resume == null) {
                        LogUtils.i(TAG, com.ap.android.trunk.sdk.others.strings.StringDecoder.decode(new byte[]{}, new byte[]{}));
                        runningUrls.remove(url);
                        ToastUtils.showToast(this, CoreUtils.getResString(APCore.getContext(), com.ap.android.trunk.sdk.others.strings.StringDecoder.decode(new byte[]{}, new byte[]{})));
                    } else {
                        // Same de-duplication rule as the retry path: one active download per url.
                        if (!runningUrls.contains(url)) {
                            runningUrls.add(url);

                            LogUtils.i(TAG, com.ap.android.trunk.sdk.others.strings.StringDecoder.decode(new byte[]{}, new byte[]{}) + url + com.ap.android.trunk.sdk.others.strings.StringDecoder.decode(new byte[]{}, new byte[]{}) + source);

                            Notification.Builder builder;
                            if (Build.VERSION.SDK_INT >= 26) {
                                builder = new Notification.Builder(this, CHANNEL_ID);
                            } else {
                                builder = new Notification.Builder(this);
                            }

                            //noinspection PointlessArithmeticExpression
                            builder.setContentTitle(CoreUtils.getResString(DownloadService.this, com.ap.android.trunk.sdk.others.strings.StringDecoder.decode(new byte[]{}, new byte[]{})))
                                    .setContentText(String.format(com.ap.android.trunk.sdk.others.strings.StringDecoder.decode(new byte[]{}, new byte[]{}), CoreUtils.getResString(DownloadService.this, com.ap.android.trunk.sdk.others.strings.StringDecoder.decode(new byte[]{}, new byte[]{}))))
                                    .setSmallIcon(android.R.drawable.stat_sys_download)
                                    .setProgress(100, 0 * 1, false)
                                    .setOngoing(false)
                                    .setSound(null)
                                    .setVibrate(null);

                            final int notificationId[] = new int[1];

                            // Same fixed file name under the external files directory as the other
                            // paths.
                            final File apkFile = new File(filesDir_resume.getAbsolutePath() + com.ap.android.trunk.sdk.others.strings.StringDecoder.decode(new byte[]{}, new byte[]{}));

                            final BaseDownloadTask currentTask = FileDownloader.getImpl().create(url)
                                    .setPath(apkFile.getAbsolutePath(), true)
                                    .setListener(new FileDownloadListener() {

                                        @Override
                                        public void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                                            // a second pending for the same url means the download was resumed
                                            if (pendingStates.get(url) != null && pendingStates.get(url)) {
                                                // Logs and reports a resume with the bytes already
                                                // on disk, and returns before setting the flag
                                                // again.
                                                LogUtils.d(com.ap.android.trunk.sdk.others.strings.StringDecoder.decode(new byte[]{}, new byte[]{}), com.ap.android.trunk.sdk.others.strings.StringDecoder.decode(new byte[]{}, new byte[]{}));
                                                // soFarBytes widens from int to float for
                                                // reportProgress.
                                                reportProgress(apkPath, url, origin, soFarBytes);
                                                return;
                                            }
                                            // First pending for this url records TRUE. E.g. start,
                                            // pause, then a new ACTION_DOWNLOAD for the same url:
                                            // the new task's pending finds TRUE and reports a
                                            // resume instead.
                                            pendingStates.put(url, Boolean.TRUE);
                                        }

                                        @Override
                                        public void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                                            // Same percent formula as the retry path.
                                            builder.setProgress(100, (int) ((soFarBytes * 1.0f / totalBytes) * 100), false);
                                            notificationManager.notify(notificationId[0], builder.build());
                                        }

                                        @Override
                                        public void completed(BaseDownloadTask task) {
                                            String filePath = task.getTargetFilePath();
                                            PackageInfo packageInfo = PackageUtils.getPackageInfo(DownloadService.this, filePath);
                                            // Unlike the retry path, an unreadable file here only
                                            // removes the notification and frees the url; no
                                            // failure reaches the ad.
                                            if (packageInfo == null) {
                                                LogUtils.i(com.ap.android.trunk.sdk.others.strings.StringDecoder.decode(new byte[]{}, new byte[]{}), com.ap.android.trunk.sdk.others.strings.StringDecoder.decode(new byte[]{}, new byte[]{}));
                                                notificationManager.cancel(notificationId[0]);
                                                runningUrls.remove(url);
                                                return;
                                            }
                                            LogUtils.i(com.ap.android.trunk.sdk.others.strings.StringDecoder.decode(new byte[]{}, new byte[]{}), com.ap.android.trunk.sdk.others.strings.StringDecoder.decode(new byte[]{}, new byte[]{}) + notificationId[0] + com.ap.android.trunk.sdk.others.strings.StringDecoder.decode(new byte[]{}, new byte[]{}) + filePath);
                                            String appName = (String) getPackageManager().getApplicationLabel(packageInfo.applicationInfo);
                                            builder.setContentTitle(com.ap.android.trunk.sdk.others.strings.StringDecoder.decode(new byte[]{}, new byte[]{}) + appName + com.ap.android.trunk.sdk.others.strings.StringDecoder.decode(new byte[]{}, new byte[]{}) + CoreUtils.getResString(APCore.getContext(), com.ap.android.trunk.sdk.others.strings.StringDecoder.decode(new byte[]{}, new byte[]{})))
                                                    .setContentText(CoreUtils.getResString(APCore.getContext(), com.ap.android.trunk.sdk.others.strings.StringDecoder.decode(new byte[]{}, new byte[]{})))
                                                    .setSmallIcon(android.R.drawable.stat_sys_download_done)
                                                    .setProgress(0, 0, false);
                                            builder.setAutoCancel(true);
                                            try {
                                                BitmapDrawable iconBmp = (BitmapDrawable) packageInfo.applicationInfo.loadIcon(getPackageManager());
                                                builder.setLargeIcon(iconBmp.getBitmap());
                                            } catch (Exception e) {
                                                CoreUtils.handleExceptions(e);
                                            }

                                            // Tap target becomes an install request carrying the
                                            // file path and ACTION_INSTALLED, under the same
                                            // request code as the pause intent.
                                            final Intent intent = new Intent(DownloadService.this, DownloadService.class);
                                            intent.putExtra(com.ap.android.trunk.sdk.others.strings.StringDecoder.decode(new byte[]{}, new byte[]{}), filePath);
                                            intent.putExtra(com.ap.android.trunk.sdk.others.strings.StringDecoder.decode(new byte[]{}, new byte[]{}), ACTION_INSTALLED);

                                            if (Build.VERSION.SDK_INT >= 23) {
                                                builder.setContentIntent(PendingIntent.getService(DownloadService.this, notificationId[0], intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT));
                                            } else {
                                                builder.setContentIntent(PendingIntent.getService(DownloadService.this, notificationId[0], intent, PendingIntent.FLAG_UPDATE_CURRENT));
                                            }
                                            notificationManager.notify(notificationId[0], builder.build());

                                            // Fills every field the database row and
                                            // HandleApkInstalledTask later need: file path to
                                            // delete, package name, notification id to cancel,
                                            // source, origin and ad data.
                                            String packageNameSuccess = packageInfo.packageName;
                                            DownloadItem downloadItem = new DownloadItem();
                                            downloadItem.filePath = filePath;
                                            downloadItem.packageName = packageNameSuccess;
                                            // Stored as text; HandleApkInstalledTask turns it back
                                            // into an int with Integer.parseInt to cancel this
                                            // notification.
                                            downloadItem.notificationId = String.valueOf(notificationId[0]);
                                            downloadItem.source = source;
                                            downloadItem.origin = origin;
                                            downloadItem.adData = adData;
                                            downloadItem.runningUrls = runningUrls;
                                            // true selects onApkDownloaded on the ad found by
                                            // origin.
                                            reportAdDownload(origin, downloadItem, true);
                                            // Tells the ad that installation started, then opens
                                            // the installer for the finished file.
                                            onApkInstalled(packageInfo.packageName, filePath, url, origin);
                                            // The row is written on a background task, so the
                                            // installer may already be showing before the
                                            // DownloadItem is stored.
                                            TaskExecutor.execute(new SaveDownloadItemTask(), new DownloadItem[]{downloadItem});
                                            // Both entries are cleared only after the report,
                                            // install and save steps have been started; a later
                                            // download of the same url then starts with no resume
                                            // flag.
                                            runningUrls.remove(url);
                                            pendingStates.remove(url);
                                        }

                                        @Override
                                        public void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                                            LogUtils.i(com.ap.android.trunk.sdk.others.strings.StringDecoder.decode(new byte[]{}, new byte[]{}), com.ap.android.trunk.sdk.others.strings.StringDecoder.decode(new byte[]{}, new byte[]{}));
                                            // Reports bytes done before freeing the url;
                                            // pendingStates is left as TRUE, which is what marks
                                            // the next pending for this url as a resume.
                                            reportPaused(apkPath, url, origin, soFarBytes, totalBytes);
                                            runningUrls.remove(url);
                                            showResultNotice(false);
                                        }

                                        @Override
                                        public void error(BaseDownloadTask task, Throwable e) {
                                            LogUtils.i(com.ap.android.trunk.sdk.others.strings.StringDecoder.decode(new byte[]{}, new byte[]{}), com.ap.android.trunk.sdk.others.strings.StringDecoder.decode(new byte[]{}, new byte[]{}) + e.getMessage() + com.ap.android.trunk.sdk.others.strings.StringDecoder.decode(new byte[]{}, new byte[]{}));
                                            runningUrls.remove(url);
                                            // Clearing the flag means a download started after an
                                            // error is not reported as a resume.
                                            pendingStates.remove(url);
                                            // Tells the ad about the failure with the apk path
                                            // from the starting Intent.
                                            reportAdEvent(origin, apkPath, url);
                                            showResultNotice(true);
                                        }

                                        @Override
                                        public void warn(BaseDownloadTask task) {

                                        }

                                        // Result notice for the fresh-download path; its tap
                                        // target carries ACTION_DOWNLOAD, id, url, source and
                                        // origin, so a retry starts a new download rather than a
                                        // re-download.
                                        private void showResultNotice(boolean error) {
                                            Notification.Builder newBuilder;

                                            if (Build.VERSION.SDK_INT >= 26) {
                                                newBuilder = new Notification.Builder(DownloadService.this, com.ap.android.trunk.sdk.others.strings.StringDecoder.decode(new byte[]{}, new byte[]{}));
                                            } else {
                                                newBuilder = new Notification.Builder(DownloadService.this);
                                            }

                                            newBuilder.setContentTitle(CoreUtils.getResString(APCore.getContext(), error ? com.ap.android.trunk.sdk.others.strings.StringDecoder.decode(new byte[]{}, new byte[]{}) : com.ap.android.trunk.sdk.others.strings.StringDecoder.decode(new byte[]{}, new byte[]{})))
                                                    .setContentText(CoreUtils.getResString(APCore.getContext(), com.ap.android.trunk.sdk.others.strings.StringDecoder.decode(new byte[]{}, new byte[]{})))
                                                    .setSmallIcon(android.R.drawable.stat_sys_download);
                                            newBuilder.setProgress(0, 0, false);
                                            newBuilder.setOngoing(false);

                                            final Intent intent = new Intent(DownloadService.this, DownloadService.class);
                                            intent.putExtra(com.ap.android.trunk.sdk.others.strings.StringDecoder.decode(new byte[]{}, new byte[]{}), ACTION_DOWNLOAD);
                                            intent.putExtra(com.ap.android.trunk.sdk.others.strings.StringDecoder.decode(new byte[]{}, new byte[]{}), notificationId[0]);
                                            intent.putExtra(com.ap.android.trunk.sdk.others.strings.StringDecoder.decode(new byte[]{}, new byte[]{}), url);
                                            intent.putExtra(com.ap.android.trunk.sdk.others.strings.StringDecoder.decode(new byte[]{}, new byte[]{}), source);
                                            intent.putExtra(com.ap.android.trunk.sdk.others.strings.StringDecoder.decode(new byte[]{}, new byte[]{}), origin);
                                            LogUtils.i(com.ap.android.trunk.sdk.others.strings.StringDecoder.decode(new byte[]{}, new byte[]{}), com.ap.android.trunk.sdk.others.strings.StringDecoder.decode(new byte[]{}, new byte[]{}) + notificationId[0] + com.ap.android.trunk.sdk.others.strings.StringDecoder.decode(new byte[]{}, new byte[]{}) + url + com.ap.android.trunk.sdk.others.strings.StringDecoder.decode(new byte[]{}, new byte[]{}) + source);

                                            if (Build.VERSION.SDK_INT >= 23) {
                                                newBuilder.setContentIntent(PendingIntent.getService(DownloadService.this, notificationId[0], intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT));
                                            } else {
                                                newBuilder.setContentIntent(PendingIntent.getService(DownloadService.this, notificationId[0], intent, PendingIntent.FLAG_UPDATE_CURRENT));
                                            }
                                            notificationManager.notify(notificationId[0], newBuilder.build());
                                        }
                                    });
                            // Same ordering as the retry path: the id is stored after start()
                            // returns and read by callbacks through the array.
                            notificationId[0] = currentTask.start();

                            final Intent intent1 = new Intent(this, DownloadService.class);
                            intent1.putExtra(EXTRA_ACTION, ACTION_PAUSE);
                            intent1.putExtra(EXTRA_ID, notificationId[0]);
                            intent1.putExtra(EXTRA_URL, url);
                            // Unlike the retry path, the pause intent here also carries the
                            // source.
                            intent1.putExtra(EXTRA_SOURCE, source);
                            if (Build.VERSION.SDK_INT >= 23) {
                                builder.setContentIntent(PendingIntent.getService(DownloadService.this, notificationId[0], intent1, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT));
                            } else {
                                builder.setContentIntent(PendingIntent.getService(DownloadService.this, notificationId[0], intent1, PendingIntent.FLAG_UPDATE_CURRENT));
                            }
                            notificationManager.notify(notificationId[0], builder.build());

                            LogUtils.i(TAG, com.ap.android.trunk.sdk.others.strings.StringDecoder.decode(new byte[]{}, new byte[]{}) + notificationId[0]);
                        }
                    }
                    break;
                }

                case ACTION_INSTALL: {
                    // The apk path is handed to HandleApkInstalledTask so the database lookup runs
                    // off the main thread.
                    LogUtils.i(TAG, com.ap.android.trunk.sdk.others.strings.StringDecoder.decode(new byte[]{}, new byte[]{}) + apkPath);

                    AsyncTask task = new HandleApkInstalledTask();
                    //noinspection unchecked
                    TaskExecutor.execute(task, new String[]{apkPath});
                    break;
                }

                // Builds a completed-style notification for a package named in the Intent, with a
                // tap target that sends ACTION_INSTALLED for the same package.
                case ACTION_NOTIFY_INSTALLED: {
                    Notification.Builder builder;
                    if (Build.VERSION.SDK_INT >= 26) {
                        builder = new Notification.Builder(this, CHANNEL_ID);
                    } else {
                        builder = new Notification.Builder(this);
                    }

                    // A null result only logs; no notification is posted.
                    PackageInfo packageInfo = PackageUtils.getPackageInfo(this, packageName);
                    if (packageInfo == null) {
                        LogUtils.i(TAG, com.ap.android.trunk.sdk.others.strings.StringDecoder.decode(new byte[]{}, new byte[]{}));
                    } else {
                        String appName_installed = (String) getPackageManager().getApplicationLabel(packageInfo.applicationInfo);
                        builder.setContentTitle(com.ap.android.trunk.sdk.others.strings.StringDecoder.decode(new byte[]{}, new byte[]{}) + appName_installed + com.ap.android.trunk.sdk.others.strings.StringDecoder.decode(new byte[]{}, new byte[]{}) + CoreUtils.getResString(APCore.getContext(), com.ap.android.trunk.sdk.others.strings.StringDecoder.decode(new byte[]{}, new byte[]{})))
                                .setContentText(CoreUtils.getResString(APCore.getContext(), com.ap.android.trunk.sdk.others.strings.StringDecoder.decode(new byte[]{}, new byte[]{})))
                                .setSmallIcon(android.R.drawable.stat_sys_download_done)
                                .setProgress(0, 0, false);
                        // Auto-cancel clears the entry on tap.
                        builder.setAutoCancel(true);
                        try {
                            // A non-bitmap icon throws on the cast; the exception goes to
                            // CoreUtils and the notification shows without a large icon.
                            BitmapDrawable iconBmp_installed = (BitmapDrawable) packageInfo.applicationInfo.loadIcon(getPackageManager());
                            builder.setLargeIcon(iconBmp_installed.getBitmap());
                        } catch (Exception e) {
                            CoreUtils.handleExceptions(e);
                        }

                        final Intent intent1 = new Intent(this, DownloadService.class);
                        intent1.putExtra(EXTRA_PACKAGE, packageName);
                        intent1.putExtra(EXTRA_ACTION, ACTION_INSTALLED);

                        if (Build.VERSION.SDK_INT >= 23) {
                            // A random request code keeps this PendingIntent apart from those
                            // keyed by download ids, so FLAG_UPDATE_CURRENT does not rewrite
                            // another notification's extras.
                            builder.setContentIntent(PendingIntent.getService(this, new Random().nextInt(), intent1, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT));
                        } else {
                            builder.setContentIntent(PendingIntent.getService(this, new Random().nextInt(), intent1, PendingIntent.FLAG_UPDATE_CURRENT));
                        }

                        // Tag plus fixed id gives one notification per package name; a second call
                        // for the same package replaces the first.
                        notificationManager.notify(packageName, 10086, builder.build());
                    }

                    break;
                }
            }
        }
        // START_NOT_STICKY keeps the system from restarting the service with a null Intent after
        // it is killed; unfinished downloads are not resumed on their own.
        return START_NOT_STICKY;
    }

    /**
     * Sends ACTION_NOTIFY_INSTALLED with the package name to a running or newly started service.
     */
    private static void startNotifyInstalled(Context context, String packageName) {
        Intent intent = new Intent(context, DownloadService.class);
        intent.putExtra(EXTRA_ACTION, ACTION_NOTIFY_INSTALLED);
        intent.putExtra(EXTRA_PACKAGE, packageName);
        context.startService(intent);
    }

    /**
     * Entry point for a new download: the service handles it in the ACTION_DOWNLOAD branch; no apk
     * path or id is sent.
     */
    public static void startDownload(Context context, String adData, String apkUrl, String source, String origin) {
        LogUtils.d(TAG, com.ap.android.trunk.sdk.others.strings.StringDecoder.decode(new byte[]{}, new byte[]{}));

        Intent intent = new Intent(context, DownloadService.class);
        intent.putExtra(EXTRA_ACTION, ACTION_DOWNLOAD);
        intent.putExtra(EXTRA_URL, apkUrl);
        intent.putExtra(EXTRA_SOURCE, source);
        intent.putExtra(EXTRA_AD_DATA, adData);
        intent.putExtra(EXTRA_ORIGIN, origin);
        context.startService(intent);
    }

    /**
     * Failure report; when origin matches no ad the call does nothing.
     */
    private static void reportAdEvent(String origin, String apkPath, String url) {
        APIBaseAD ad = APIBaseAD.findByOrigin(origin);
        if (ad != null) {
            ad.onApkDownloadFailed(apkPath, url);
        }
    }

    /**
     * Routes a completed download to onApkDownloaded for fresh downloads or onApkRedownloaded for
     * retries, and does nothing when origin matches no ad.
     */
    private static void reportAdDownload(String origin, DownloadItem downloadItem, boolean isNewDownload) {
        APIBaseAD ad = APIBaseAD.findByOrigin(origin);
        if (ad != null) {
            if (isNewDownload) {
                ad.onApkDownloaded(downloadItem);
            } else {
                ad.onApkRedownloaded(downloadItem);
            }
        }
    }

    /**
     * Entry point for a retry: sends ACTION_RESUME with url, ad data and origin, but no source.
     */
    public static void startDownloadRetry(Context context, String adData, String apkUrl, String origin) {
        LogUtils.d(TAG, com.ap.android.trunk.sdk.others.strings.StringDecoder.decode(new byte[]{}, new byte[]{}));

        final Intent intent = new Intent(context, DownloadService.class);
        intent.putExtra(EXTRA_ACTION, ACTION_RESUME);
        intent.putExtra(EXTRA_URL, apkUrl);
        intent.putExtra(EXTRA_AD_DATA, adData);
        intent.putExtra(EXTRA_ORIGIN, origin);
        context.startService(intent);
    }

    /**
     * Logs done and total bytes but passes only the bytes done to the ad, and only when an ad
     * matches origin.
     */
    private static void reportPaused(String apkPath, String url, String origin, int progress, int total) {
        APIBaseAD ad = APIBaseAD.findByOrigin(origin);
        if (ad != null) {
            LogUtils.w(TAG, com.ap.android.trunk.sdk.others.strings.StringDecoder.decode(new byte[]{}, new byte[]{}) + progress + com.ap.android.trunk.sdk.others.strings.StringDecoder.decode(new byte[]{}, new byte[]{}) + total + com.ap.android.trunk.sdk.others.strings.StringDecoder.decode(new byte[]{}, new byte[]{}) + progress);
            ad.onApkDownloadPaused(apkPath, url, progress);
        }
    }

    /**
     * The float parameter receives the int byte count from pending(), so the ad gets bytes on
     * disk, not a percentage.
     */
    private static void reportProgress(String apkPath, String url, String origin, float progress) {
        APIBaseAD ad = APIBaseAD.findByOrigin(origin);
        if (ad != null) {
            ad.onApkDownloadResumed(apkPath, url, progress);
        }
    }

    /**
     * Sends ACTION_INSTALL so the stored item for this apk path is processed in the background.
     */
    public static void startInstallApk(Context context, String apkPath) {
        LogUtils.i(TAG, com.ap.android.trunk.sdk.others.strings.StringDecoder.decode(new byte[]{}, new byte[]{}));

        Intent intent = new Intent(context, DownloadService.class);
        intent.putExtra(EXTRA_ACTION, ACTION_INSTALL);
        intent.putExtra(EXTRA_APK_PATH, apkPath);
        context.startService(intent);
    }

    /**
     * Same work as the ACTION_INSTALL branch: run HandleApkInstalledTask on the apk path off the
     * main thread.
     */
    private void handleInstalledApk(String apkPath) {
        LogUtils.i(TAG, com.ap.android.trunk.sdk.others.strings.StringDecoder.decode(new byte[]{}, new byte[]{}) + apkPath);

        AsyncTask task = new HandleApkInstalledTask();
        //noinspection unchecked
        TaskExecutor.execute(task, new String[]{apkPath});
    }

    /**
     * The ad callback runs only when origin matches an ad, but the installer is opened for the
     * file in every case.
     */
    private void onApkInstalled(String packageName, String apkFilePath, String url, String origin) {
        APIBaseAD ad = APIBaseAD.findByOrigin(origin);
        LogUtils.i(TAG, com.ap.android.trunk.sdk.others.strings.StringDecoder.decode(new byte[]{}, new byte[]{}) + ad + com.ap.android.trunk.sdk.others.strings.StringDecoder.decode(new byte[]{}, new byte[]{}) + origin + com.ap.android.trunk.sdk.others.strings.StringDecoder.decode(new byte[]{}, new byte[]{}) + apkFilePath);
        if (ad != null) {
            ad.onApkInstallStarted(packageName, origin, url);
        }
        ApkFileUtils.installApk(this, apkFilePath);
    }

    /**
     * Same steps as the ACTION_RESUME branch, written with early returns: the storage check runs
     * before the duplicate check, so a missing directory frees the url even for an active
     * download.
     */
    private void resumeDownload(String adData, String url, String apkPath, String origin) {
        LogUtils.i(TAG, com.ap.android.trunk.sdk.others.strings.StringDecoder.decode(new byte[]{}, new byte[]{}));
        File filesDir = getExternalFilesDir(null);
        if (filesDir == null) {
            LogUtils.i(TAG, com.ap.android.trunk.sdk.others.strings.StringDecoder.decode(new byte[]{}, new byte[]{}));
            runningUrls.remove(url);
            ToastUtils.showToast(this, CoreUtils.getResString(APCore.getContext(), com.ap.android.trunk.sdk.others.strings.StringDecoder.decode(new byte[]{}, new byte[]{})));
            return;
        }
        if (runningUrls.contains(url)) {
            return;
        }
        runningUrls.add(url);
        LogUtils.i(TAG, com.ap.android.trunk.sdk.others.strings.StringDecoder.decode(new byte[]{}, new byte[]{}) + url);

        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= 26) {
            builder = new Notification.Builder(this, CHANNEL_ID);
        } else {
            builder = new Notification.Builder(this);
        }

        builder.setContentTitle(CoreUtils.getResString(this, com.ap.android.trunk.sdk.others.strings.StringDecoder.decode(new byte[]{}, new byte[]{})))
                .setContentText(String.format(com.ap.android.trunk.sdk.others.strings.StringDecoder.decode(new byte[]{}, new byte[]{}), CoreUtils.getResString(this, com.ap.android.trunk.sdk.others.strings.StringDecoder.decode(new byte[]{}, new byte[]{}))))
                .setSmallIcon(android.R.drawable.stat_sys_download)
                .setProgress(100, 0, false)
                .setOngoing(false)
                .setSound(null)
                .setVibrate(null);

        final int notificationId[] = new int[1];
        // Target file built the same way as in the other download paths.
        final File apkFile = new File(filesDir.getAbsolutePath() + com.ap.android.trunk.sdk.others.strings.StringDecoder.decode(new byte[]{}, new byte[]{}));

        // start() is called at the end of the builder chain and its returned id is stored for the
        // callbacks and the pause intent below.
        notificationId[0] = FileDownloader.getImpl().create(url)
                .setPath(apkFile.getAbsolutePath(), true)
                .setListener(new FileDownloadListener() {

                    @Override
                    public void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                        // no op
                    }

                    @Override
                    public void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                        // Same percent formula; e.g. 300 of 1200 bytes sets the bar to 25.
                        builder.setProgress(100, (int) ((soFarBytes * 1.0f / totalBytes) * 100), false);
                        notificationManager.notify(notificationId[0], builder.build());
                    }

                    @Override
                    public void completed(BaseDownloadTask task) {
                        String filePath = task.getTargetFilePath();
                        PackageInfo packageInfo = PackageUtils.getPackageInfo(DownloadService.this, filePath);
                        // An unreadable file cancels the notification, frees the url and reports a
                        // failure to the ad.
                        if (packageInfo == null) {
                            LogUtils.i(com.ap.android.trunk.sdk.others.strings.StringDecoder.decode(new byte[]{}, new byte[]{}), com.ap.android.trunk.sdk.others.strings.StringDecoder.decode(new byte[]{}, new byte[]{}));
                            notificationManager.cancel(notificationId[0]);
                            runningUrls.remove(url);
                            reportAdEvent(origin, apkPath, url);
                            return;
                        }
                        LogUtils.i(com.ap.android.trunk.sdk.others.strings.StringDecoder.decode(new byte[]{}, new byte[]{}), com.ap.android.trunk.sdk.others.strings.StringDecoder.decode(new byte[]{}, new byte[]{}) + notificationId[0] + com.ap.android.trunk.sdk.others.strings.StringDecoder.decode(new byte[]{}, new byte[]{}) + filePath);
                        String appName = (String) getPackageManager().getApplicationLabel(packageInfo.applicationInfo);
                        builder.setContentTitle(com.ap.android.trunk.sdk.others.strings.StringDecoder.decode(new byte[]{}, new byte[]{}) + appName + com.ap.android.trunk.sdk.others.strings.StringDecoder.decode(new byte[]{}, new byte[]{}) + CoreUtils.getResString(APCore.getContext(), com.ap.android.trunk.sdk.others.strings.StringDecoder.decode(new byte[]{}, new byte[]{})))
                                .setContentText(CoreUtils.getResString(APCore.getContext(), com.ap.android.trunk.sdk.others.strings.StringDecoder.decode(new byte[]{}, new byte[]{})))
                                .setSmallIcon(android.R.drawable.stat_sys_download_done)
                                .setProgress(0, 0, false);
                        builder.setAutoCancel(true);
                        try {
                            BitmapDrawable iconBmp = (BitmapDrawable) packageInfo.applicationInfo.loadIcon(getPackageManager());
                            builder.setLargeIcon(iconBmp.getBitmap());
                        } catch (Exception e) {
                            CoreUtils.handleExceptions(e);
                        }

                        final Intent intent = new Intent(DownloadService.this, DownloadService.class);
                        // Tap target becomes an install request for the finished file.
                        intent.putExtra(com.ap.android.trunk.sdk.others.strings.StringDecoder.decode(new byte[]{}, new byte[]{}), filePath);
                        intent.putExtra(com.ap.android.trunk.sdk.others.strings.StringDecoder.decode(new byte[]{}, new byte[]{}), ACTION_INSTALLED);

                        if (Build.VERSION.SDK_INT >= 23) {
                            builder.setContentIntent(PendingIntent.getService(DownloadService.this, notificationId[0], intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT));
                        } else {
                            builder.setContentIntent(PendingIntent.getService(DownloadService.this, notificationId[0], intent, PendingIntent.FLAG_UPDATE_CURRENT));
                        }
                        notificationManager.notify(notificationId[0], builder.build());

                        // Opens the installer directly, as in the ACTION_RESUME branch.
                        ApkFileUtils.installApk(DownloadService.this, filePath);

                        runningUrls.remove(url);
                        String packageNameSuccess = packageInfo.packageName;
                        DownloadItem downloadItem = new DownloadItem();
                        downloadItem.packageName = packageNameSuccess;
                        downloadItem.adData = adData;
                        // Same list object as the service field, not a copy.
                        downloadItem.runningUrls = runningUrls;
                        // Reported as a re-download.
                        reportAdDownload(origin, downloadItem, false);
                    }

                    @Override
                    public void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                        LogUtils.i(com.ap.android.trunk.sdk.others.strings.StringDecoder.decode(new byte[]{}, new byte[]{}), com.ap.android.trunk.sdk.others.strings.StringDecoder.decode(new byte[]{}, new byte[]{}));
                        // Frees the url so the retry notice can restart it.
                        runningUrls.remove(url);
                        showResultNotice(false);
                    }

                    @Override
                    public void error(BaseDownloadTask task, Throwable e) {
                        LogUtils.i(com.ap.android.trunk.sdk.others.strings.StringDecoder.decode(new byte[]{}, new byte[]{}), com.ap.android.trunk.sdk.others.strings.StringDecoder.decode(new byte[]{}, new byte[]{}) + e.getMessage());
                        // On error only the url is freed and the error notice is shown; the ad is
                        // not told.
                        runningUrls.remove(url);
                        showResultNotice(true);
                    }

                    @Override
                    public void warn(BaseDownloadTask task) {

                    }

                    // Fresh builder posted under the same id, with a tap target of ACTION_RESUME,
                    // id and url.
                    private void showResultNotice(boolean error) {
                        Notification.Builder builder;

                        if (Build.VERSION.SDK_INT >= 26) {
                            builder = new Notification.Builder(DownloadService.this, com.ap.android.trunk.sdk.others.strings.StringDecoder.decode(new byte[]{}, new byte[]{}));
                        } else {
                            builder = new Notification.Builder(DownloadService.this);
                        }

                        builder.setContentTitle(CoreUtils.getResString(APCore.getContext(), error ? com.ap.android.trunk.sdk.others.strings.StringDecoder.decode(new byte[]{}, new byte[]{}) : com.ap.android.trunk.sdk.others.strings.StringDecoder.decode(new byte[]{}, new byte[]{})))
                                .setContentText(CoreUtils.getResString(APCore.getContext(), com.ap.android.trunk.sdk.others.strings.StringDecoder.decode(new byte[]{}, new byte[]{})))
                                .setSmallIcon(android.R.drawable.stat_sys_download);
                        builder.setProgress(0, 0, false);
                        builder.setOngoing(false);

                        final Intent intent = new Intent(DownloadService.this, DownloadService.class);
                        intent.putExtra(com.ap.android.trunk.sdk.others.strings.StringDecoder.decode(new byte[]{}, new byte[]{}), ACTION_RESUME);
                        intent.putExtra(com.ap.android.trunk.sdk.others.strings.StringDecoder.decode(new byte[]{}, new byte[]{}), notificationId[0]);
                        intent.putExtra(com.ap.android.trunk.sdk.others.strings.StringDecoder.decode(new byte[]{}, new byte[]{}), url);
                        LogUtils.i(com.ap.android.trunk.sdk.others.strings.StringDecoder.decode(new byte[]{}, new byte[]{}), com.ap.android.trunk.sdk.others.strings.StringDecoder.decode(new byte[]{}, new byte[]{}) + notificationId[0] + com.ap.android.trunk.sdk.others.strings.StringDecoder.decode(new byte[]{}, new byte[]{}) + url);

                        if (Build.VERSION.SDK_INT >= 23) {
                            builder.setContentIntent(PendingIntent.getService(DownloadService.this, notificationId[0], intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT));
                        } else {
                            builder.setContentIntent(PendingIntent.getService(DownloadService.this, notificationId[0], intent, PendingIntent.FLAG_UPDATE_CURRENT));
                        }
                        notificationManager.notify(notificationId[0], builder.build());
                    }
                }).start();

        // Initial tap target pauses this task through ACTION_PAUSE.
        final Intent intent = new Intent(this, DownloadService.class);
        intent.putExtra(EXTRA_ACTION, ACTION_PAUSE);
        intent.putExtra(EXTRA_ID, notificationId[0]);
        intent.putExtra(EXTRA_URL, url);
        if (Build.VERSION.SDK_INT >= 23) {
            builder.setContentIntent(PendingIntent.getService(this, notificationId[0], intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT));
        } else {
            builder.setContentIntent(PendingIntent.getService(this, notificationId[0], intent, PendingIntent.FLAG_UPDATE_CURRENT));
        }
        // First post under the id that start() returned.
        notificationManager.notify(notificationId[0], builder.build());
        LogUtils.i(TAG, com.ap.android.trunk.sdk.others.strings.StringDecoder.decode(new byte[]{}, new byte[]{}) + notificationId[0]);
    }

    /**
     * Same notification as the ACTION_NOTIFY_INSTALLED branch, with an early return when the
     * package is not found.
     */
    private void showInstalledNotification(String packageName) {
        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= 26) {
            builder = new Notification.Builder(this, CHANNEL_ID);
        } else {
            builder = new Notification.Builder(this);
        }

        PackageInfo packageInfo = PackageUtils.getPackageInfo(this, packageName);
        if (packageInfo == null) {
            LogUtils.i(TAG, com.ap.android.trunk.sdk.others.strings.StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        String appName = (String) getPackageManager().getApplicationLabel(packageInfo.applicationInfo);
        builder.setContentTitle(com.ap.android.trunk.sdk.others.strings.StringDecoder.decode(new byte[]{}, new byte[]{}) + appName + com.ap.android.trunk.sdk.others.strings.StringDecoder.decode(new byte[]{}, new byte[]{}) + CoreUtils.getResString(APCore.getContext(), com.ap.android.trunk.sdk.others.strings.StringDecoder.decode(new byte[]{}, new byte[]{})))
                .setContentText(CoreUtils.getResString(APCore.getContext(), com.ap.android.trunk.sdk.others.strings.StringDecoder.decode(new byte[]{}, new byte[]{})))
                .setSmallIcon(android.R.drawable.stat_sys_download_done)
                .setProgress(0, 0, false);
        builder.setAutoCancel(true);
        try {
            BitmapDrawable iconBmp = (BitmapDrawable) packageInfo.applicationInfo.loadIcon(getPackageManager());
            builder.setLargeIcon(iconBmp.getBitmap());
        } catch (Exception e) {
            CoreUtils.handleExceptions(e);
        }

        final Intent intent = new Intent(this, DownloadService.class);
        intent.putExtra(EXTRA_PACKAGE, packageName);
        intent.putExtra(EXTRA_ACTION, ACTION_INSTALLED);

        if (Build.VERSION.SDK_INT >= 23) {
            builder.setContentIntent(PendingIntent.getService(this, new Random().nextInt(), intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT));
        } else {
            builder.setContentIntent(PendingIntent.getService(this, new Random().nextInt(), intent, PendingIntent.FLAG_UPDATE_CURRENT));
        }
        // Tag is the package name, so each package keeps one entry that a repeat call replaces.
        notificationManager.notify(packageName, 10086, builder.build());
    }

    /**
     * Same work as the ACTION_PAUSE branch.
     */
    private void pauseDownload(int id, String url) {
        LogUtils.i(TAG, com.ap.android.trunk.sdk.others.strings.StringDecoder.decode(new byte[]{}, new byte[]{}) + id);
        FileDownloader.getImpl().pause(id);
        runningUrls.remove(url);
    }

    /**
     * Same steps as the ACTION_DOWNLOAD branch with early returns; the storage check comes first,
     * so a missing directory frees the url even if a download for it is active.
     */
    private void startDownloadTask(String adData, String url, String apkPath, String source, String origin) {
        File filesDir = getExternalFilesDir(null);
        if (filesDir == null) {
            LogUtils.i(TAG, com.ap.android.trunk.sdk.others.strings.StringDecoder.decode(new byte[]{}, new byte[]{}));
            runningUrls.remove(url);
            ToastUtils.showToast(this, CoreUtils.getResString(APCore.getContext(), com.ap.android.trunk.sdk.others.strings.StringDecoder.decode(new byte[]{}, new byte[]{})));
            return;
        }
        if (runningUrls.contains(url)) {
            return;
        }
        runningUrls.add(url);
        LogUtils.i(TAG, com.ap.android.trunk.sdk.others.strings.StringDecoder.decode(new byte[]{}, new byte[]{}) + url + com.ap.android.trunk.sdk.others.strings.StringDecoder.decode(new byte[]{}, new byte[]{}) + source);

        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= 26) {
            builder = new Notification.Builder(this, CHANNEL_ID);
        } else {
            builder = new Notification.Builder(this);
        }

        builder.setContentTitle(CoreUtils.getResString(this, com.ap.android.trunk.sdk.others.strings.StringDecoder.decode(new byte[]{}, new byte[]{})))
                .setContentText(String.format(com.ap.android.trunk.sdk.others.strings.StringDecoder.decode(new byte[]{}, new byte[]{}), CoreUtils.getResString(this, com.ap.android.trunk.sdk.others.strings.StringDecoder.decode(new byte[]{}, new byte[]{}))))
                .setSmallIcon(android.R.drawable.stat_sys_download)
                .setProgress(100, 0, false)
                .setOngoing(false)
                .setSound(null)
                .setVibrate(null);

        final int notificationId[] = new int[1];
        // Target file built the same way as in the other download paths.
        final File apkFile = new File(filesDir.getAbsolutePath() + com.ap.android.trunk.sdk.others.strings.StringDecoder.decode(new byte[]{}, new byte[]{}));

        // The id returned by start() is stored for callbacks, the pause intent and the saved
        // DownloadItem.
        notificationId[0] = FileDownloader.getImpl().create(url)
                .setPath(apkFile.getAbsolutePath(), true)
                .setListener(new FileDownloadListener() {

                    @Override
                    public void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                        // a second pending for the same url means the download was resumed
                        if (pendingStates.get(url) != null && pendingStates.get(url)) {
                            LogUtils.d(com.ap.android.trunk.sdk.others.strings.StringDecoder.decode(new byte[]{}, new byte[]{}), com.ap.android.trunk.sdk.others.strings.StringDecoder.decode(new byte[]{}, new byte[]{}));
                            reportProgress(apkPath, url, origin, soFarBytes);
                            return;
                        }
                        // First pending for this url records TRUE; completed and error remove it,
                        // paused keeps it.
                        pendingStates.put(url, Boolean.TRUE);
                    }

                    @Override
                    public void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                        // Percent of bytes done, e.g. 750 of 1000 gives 75.
                        builder.setProgress(100, (int) ((soFarBytes * 1.0f / totalBytes) * 100), false);
                        notificationManager.notify(notificationId[0], builder.build());
                    }

                    @Override
                    public void completed(BaseDownloadTask task) {
                        String filePath = task.getTargetFilePath();
                        PackageInfo packageInfo = PackageUtils.getPackageInfo(DownloadService.this, filePath);
                        // An unreadable file only cancels the notification and frees the url here;
                        // no failure is reported.
                        if (packageInfo == null) {
                            LogUtils.i(com.ap.android.trunk.sdk.others.strings.StringDecoder.decode(new byte[]{}, new byte[]{}), com.ap.android.trunk.sdk.others.strings.StringDecoder.decode(new byte[]{}, new byte[]{}));
                            notificationManager.cancel(notificationId[0]);
                            runningUrls.remove(url);
                            return;
                        }
                        LogUtils.i(com.ap.android.trunk.sdk.others.strings.StringDecoder.decode(new byte[]{}, new byte[]{}), com.ap.android.trunk.sdk.others.strings.StringDecoder.decode(new byte[]{}, new byte[]{}) + notificationId[0] + com.ap.android.trunk.sdk.others.strings.StringDecoder.decode(new byte[]{}, new byte[]{}) + filePath);
                        String appName = (String) getPackageManager().getApplicationLabel(packageInfo.applicationInfo);
                        builder.setContentTitle(com.ap.android.trunk.sdk.others.strings.StringDecoder.decode(new byte[]{}, new byte[]{}) + appName + com.ap.android.trunk.sdk.others.strings.StringDecoder.decode(new byte[]{}, new byte[]{}) + CoreUtils.getResString(APCore.getContext(), com.ap.android.trunk.sdk.others.strings.StringDecoder.decode(new byte[]{}, new byte[]{})))
                                .setContentText(CoreUtils.getResString(APCore.getContext(), com.ap.android.trunk.sdk.others.strings.StringDecoder.decode(new byte[]{}, new byte[]{})))
                                .setSmallIcon(android.R.drawable.stat_sys_download_done)
                                .setProgress(0, 0, false);
                        builder.setAutoCancel(true);
                        try {
                            BitmapDrawable iconBmp = (BitmapDrawable) packageInfo.applicationInfo.loadIcon(getPackageManager());
                            builder.setLargeIcon(iconBmp.getBitmap());
                        } catch (Exception e) {
                            CoreUtils.handleExceptions(e);
                        }

                        final Intent intent = new Intent(DownloadService.this, DownloadService.class);
                        intent.putExtra(com.ap.android.trunk.sdk.others.strings.StringDecoder.decode(new byte[]{}, new byte[]{}), filePath);
                        intent.putExtra(com.ap.android.trunk.sdk.others.strings.StringDecoder.decode(new byte[]{}, new byte[]{}), ACTION_INSTALLED);

                        if (Build.VERSION.SDK_INT >= 23) {
                            builder.setContentIntent(PendingIntent.getService(DownloadService.this, notificationId[0], intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT));
                        } else {
                            builder.setContentIntent(PendingIntent.getService(DownloadService.this, notificationId[0], intent, PendingIntent.FLAG_UPDATE_CURRENT));
                        }
                        notificationManager.notify(notificationId[0], builder.build());

                        // Fills the DownloadItem with everything the database row and the later
                        // install handling read back.
                        String packageNameSuccess = packageInfo.packageName;
                        DownloadItem downloadItem = new DownloadItem();
                        downloadItem.filePath = filePath;
                        downloadItem.packageName = packageNameSuccess;
                        // Text form of the id; HandleApkInstalledTask parses it back to cancel the
                        // notification.
                        downloadItem.notificationId = String.valueOf(notificationId[0]);
                        downloadItem.source = source;
                        downloadItem.origin = origin;
                        downloadItem.adData = adData;
                        downloadItem.runningUrls = runningUrls;
                        // Reported as a new download before the install step starts.
                        reportAdDownload(origin, downloadItem, true);
                        // Ad callback first, then the installer.
                        onApkInstalled(packageInfo.packageName, filePath, url, origin);
                        // Saves the item off the main thread so ACTION_INSTALL can find it later.
                        TaskExecutor.execute(new SaveDownloadItemTask(), new DownloadItem[]{downloadItem});
                        // Clearing both lets a later download of this url start fresh.
                        runningUrls.remove(url);
                        pendingStates.remove(url);
                    }

                    @Override
                    public void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                        LogUtils.i(com.ap.android.trunk.sdk.others.strings.StringDecoder.decode(new byte[]{}, new byte[]{}), com.ap.android.trunk.sdk.others.strings.StringDecoder.decode(new byte[]{}, new byte[]{}));
                        // Reports progress at the pause; the kept pendingStates entry marks the
                        // next start of this url as a resume.
                        reportPaused(apkPath, url, origin, soFarBytes, totalBytes);
                        runningUrls.remove(url);
                        showResultNotice(false);
                    }

                    @Override
                    public void error(BaseDownloadTask task, Throwable e) {
                        LogUtils.i(com.ap.android.trunk.sdk.others.strings.StringDecoder.decode(new byte[]{}, new byte[]{}), com.ap.android.trunk.sdk.others.strings.StringDecoder.decode(new byte[]{}, new byte[]{}) + e.getMessage() + com.ap.android.trunk.sdk.others.strings.StringDecoder.decode(new byte[]{}, new byte[]{}));
                        runningUrls.remove(url);
                        // A later start after an error is not treated as a resume.
                        pendingStates.remove(url);
                        // Failure goes to the ad matched by origin.
                        reportAdEvent(origin, apkPath, url);
                        showResultNotice(true);
                    }

                    @Override
                    public void warn(BaseDownloadTask task) {

                    }

                    // Notice whose tap target carries ACTION_DOWNLOAD, id, url, source and origin,
                    // posted under the download's id.
                    private void showResultNotice(boolean error) {
                        Notification.Builder newBuilder;

                        if (Build.VERSION.SDK_INT >= 26) {
                            newBuilder = new Notification.Builder(DownloadService.this, com.ap.android.trunk.sdk.others.strings.StringDecoder.decode(new byte[]{}, new byte[]{}));
                        } else {
                            newBuilder = new Notification.Builder(DownloadService.this);
                        }

                        newBuilder.setContentTitle(CoreUtils.getResString(APCore.getContext(), error ? com.ap.android.trunk.sdk.others.strings.StringDecoder.decode(new byte[]{}, new byte[]{}) : com.ap.android.trunk.sdk.others.strings.StringDecoder.decode(new byte[]{}, new byte[]{})))
                                .setContentText(CoreUtils.getResString(APCore.getContext(), com.ap.android.trunk.sdk.others.strings.StringDecoder.decode(new byte[]{}, new byte[]{})))
                                .setSmallIcon(android.R.drawable.stat_sys_download);
                        newBuilder.setProgress(0, 0, false);
                        newBuilder.setOngoing(false);

                        final Intent intent = new Intent(DownloadService.this, DownloadService.class);
                        intent.putExtra(com.ap.android.trunk.sdk.others.strings.StringDecoder.decode(new byte[]{}, new byte[]{}), ACTION_DOWNLOAD);
                        intent.putExtra(com.ap.android.trunk.sdk.others.strings.StringDecoder.decode(new byte[]{}, new byte[]{}), notificationId[0]);
                        intent.putExtra(com.ap.android.trunk.sdk.others.strings.StringDecoder.decode(new byte[]{}, new byte[]{}), url);
                        intent.putExtra(com.ap.android.trunk.sdk.others.strings.StringDecoder.decode(new byte[]{}, new byte[]{}), source);
                        intent.putExtra(com.ap.android.trunk.sdk.others.strings.StringDecoder.decode(new byte[]{}, new byte[]{}), origin);
                        LogUtils.i(com.ap.android.trunk.sdk.others.strings.StringDecoder.decode(new byte[]{}, new byte[]{}), com.ap.android.trunk.sdk.others.strings.StringDecoder.decode(new byte[]{}, new byte[]{}) + notificationId[0] + com.ap.android.trunk.sdk.others.strings.StringDecoder.decode(new byte[]{}, new byte[]{}) + url + com.ap.android.trunk.sdk.others.strings.StringDecoder.decode(new byte[]{}, new byte[]{}) + source);

                        if (Build.VERSION.SDK_INT >= 23) {
                            newBuilder.setContentIntent(PendingIntent.getService(DownloadService.this, notificationId[0], intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT));
                        } else {
                            newBuilder.setContentIntent(PendingIntent.getService(DownloadService.this, notificationId[0], intent, PendingIntent.FLAG_UPDATE_CURRENT));
                        }
                        notificationManager.notify(notificationId[0], newBuilder.build());
                    }
                }).start();

        // Initial tap target pauses the task; it carries the source as well as id and url.
        final Intent intent = new Intent(this, DownloadService.class);
        intent.putExtra(EXTRA_ACTION, ACTION_PAUSE);
        intent.putExtra(EXTRA_ID, notificationId[0]);
        intent.putExtra(EXTRA_URL, url);
        intent.putExtra(EXTRA_SOURCE, source);
        if (Build.VERSION.SDK_INT >= 23) {
            builder.setContentIntent(PendingIntent.getService(this, notificationId[0], intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT));
        } else {
            builder.setContentIntent(PendingIntent.getService(this, notificationId[0], intent, PendingIntent.FLAG_UPDATE_CURRENT));
        }
        // First post under the download id; progress updates and the result notice replace it.
        notificationManager.notify(notificationId[0], builder.build());
        LogUtils.i(TAG, com.ap.android.trunk.sdk.others.strings.StringDecoder.decode(new byte[]{}, new byte[]{}) + notificationId[0]);
    }

    /**
     * Runs on an AsyncTask thread: finds the stored item for the given string, tells its ad the
     * APK was installed, deletes the file and the row, and cancels the item's notification.
     */
    class HandleApkInstalledTask extends AsyncTask<String, Void, Void> {

        private HandleApkInstalledTask() {
        }

        @Override
        protected Void doInBackground(String... strings) {
            // The database singleton is shared with SaveDownloadItemTask, which writes the rows
            // read here.
            DownloadDatabase downloadDatabase = DownloadDatabase.getInstance();
            String apkPath = strings[0];
            // The single argument is passed straight to findByPackageName as the lookup key.
            List<DownloadItem> items = downloadDatabase.findByPackageName(apkPath);
            // No match only logs; nothing is deleted or cancelled.
            if (items.size() == 0) {
                LogUtils.i(com.ap.android.trunk.sdk.others.strings.StringDecoder.decode(new byte[]{}, new byte[]{}), com.ap.android.trunk.sdk.others.strings.StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                // Only the first match is handled; any further matching rows stay in the database.
                DownloadItem item = items.get(0);
                LogUtils.i(com.ap.android.trunk.sdk.others.strings.StringDecoder.decode(new byte[]{}, new byte[]{}), com.ap.android.trunk.sdk.others.strings.StringDecoder.decode(new byte[]{}, new byte[]{}) + item);

                APIBaseAD ad = APIBaseAD.findByOrigin(item.origin);
                LogUtils.i(com.ap.android.trunk.sdk.others.strings.StringDecoder.decode(new byte[]{}, new byte[]{}), com.ap.android.trunk.sdk.others.strings.StringDecoder.decode(new byte[]{}, new byte[]{}) + ad + com.ap.android.trunk.sdk.others.strings.StringDecoder.decode(new byte[]{}, new byte[]{}) + item.origin);
                if (ad != null) {
                    // The ad callback runs on this background thread, not the main thread.
                    ad.onApkInstalled(item.source, item.origin, item.packageName, item.adData);
                }
                File file = new File(item.filePath);
                // The delete result is only logged; a failed delete still goes on to remove the
                // row.
                boolean deleted = file.delete();
                LogUtils.i(com.ap.android.trunk.sdk.others.strings.StringDecoder.decode(new byte[]{}, new byte[]{}), com.ap.android.trunk.sdk.others.strings.StringDecoder.decode(new byte[]{}, new byte[]{}) + file.getAbsolutePath() + com.ap.android.trunk.sdk.others.strings.StringDecoder.decode(new byte[]{}, new byte[]{}) + deleted);
                LogUtils.i(com.ap.android.trunk.sdk.others.strings.StringDecoder.decode(new byte[]{}, new byte[]{}), com.ap.android.trunk.sdk.others.strings.StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Removes the row so a repeated ACTION_INSTALL for the same key finds nothing.
                DownloadDatabase.getInstance().deleteItem(item);
                // Queries all remaining rows just to log them.
                LogUtils.i(com.ap.android.trunk.sdk.others.strings.StringDecoder.decode(new byte[]{}, new byte[]{}), com.ap.android.trunk.sdk.others.strings.StringDecoder.decode(new byte[]{}, new byte[]{}) + DownloadDatabase.getInstance().queryAllItems());

                // cancel notification
                notificationManager.cancel(Integer.parseInt(item.notificationId));
            }
            return null;
        }
    }

    /**
     * Writes one DownloadItem as a database row on an AsyncTask thread, called after a fresh
     * download completes.
     */
    class SaveDownloadItemTask extends AsyncTask<DownloadItem, Void, Void> {

        @Override
        protected Void doInBackground(DownloadItem... downloadItems) {
            // The check only decides whether the item is logged.
            if (downloadItems != null && downloadItems.length > 0) {
                LogUtils.i(com.ap.android.trunk.sdk.others.strings.StringDecoder.decode(new byte[]{}, new byte[]{}), com.ap.android.trunk.sdk.others.strings.StringDecoder.decode(new byte[]{}, new byte[]{}) + downloadItems[0]);
            }

            // Inserts six values taken from the first item, in the order file path, package name,
            // notification id, extra info, source and origin; ad data and url are not among them.
            DBUtils.doInsert(APCore.getContext(), DownloadDatabase.getInstance(), DownloadDatabase.TABLE_NAME,
                    DBUtils.buildContentValues(new String[]{},
                            new String[]{
                                    downloadItems[0].filePath,
                                    downloadItems[0].packageName,
                                    downloadItems[0].notificationId,
                                    downloadItems[0].extraInfo,
                                    downloadItems[0].source,
                                    downloadItems[0].origin}));

            return null;
        }

    }

}
