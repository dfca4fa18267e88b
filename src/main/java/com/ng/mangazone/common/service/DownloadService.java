/*
 * Downloads comic chapters in the background as an Android started service and reports progress
 * through notifications. A "downloadAdd" request puts chapter sections on the DownloadQueue
 * singleton, and one section at a time becomes current. For the current section the service
 * fetches section info, which holds the image list and hosts. It copies images that are already
 * cached on the device and hands the rest to the shared DownloadEvent downloader as per-image
 * tasks. When every task of the section is in state 6, the next waiting section starts, and the
 * service stops itself once nothing waits. A "downloadAddBook" request takes a separate path: it
 * downloads section-info JSON through SectionTaskManager and records the result in OfflineCache.
 * Both paths keep one downloader slot free, using max task count minus one as their limit.
 */
package com.ng.mangazone.common.service;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import android.Manifest;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.net.Uri;
import android.os.Build;
import android.os.IBinder;
import android.text.TextUtils;
import android.widget.RemoteViews;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;
import androidx.core.app.ServiceCompat;
import androidx.core.content.ContextCompat;
import androidx.documentfile.provider.DocumentFile;

import com.brinotor.download.core.DownloadFileConfiguration;
import com.brinotor.download.core.DownloadEvent;
import com.brinotor.download.entities.DownloadEntity;
import com.brinotor.download.exception.DownloadException;
import com.brinotor.http.exception.HttpException;
import com.ng.mangazone.R;
import com.ng.mangazone.activity.MainActivity;
import com.ng.mangazone.activity.MyApplication;
import com.ng.mangazone.bean.read.DownUrlBean;
import com.ng.mangazone.bean.read.ReadChapterBean;
import com.ng.mangazone.bean.read.TxtOfflineBean;
import com.ng.mangazone.config.AppConfig;
import com.ng.mangazone.request.ApiRequests;
import com.ng.mangazone.request.callback.MHRCallbackListener;
import com.ng.mangazone.utils.ToastUtils;
import com.ng.mangazone.utils.LocalizedText;
import com.ng.mangazone.utils.StorageUtils;
import com.ng.mangazone.utils.RouteUtils;
import com.ng.mangazone.broadcast.NetWorkBroadcast;
import com.ng.mangazone.utils.AuthUtils;
import com.ng.mangazone.utils.DiskSpaceUtil;
import com.ng.mangazone.utils.StringUtils;
import com.ng.mangazone.utils.TimeUtils;
import com.ng.mangazone.utils.DateUtils;
import com.ng.mangazone.utils.FileUtils2;

import app.store.AppConfig2;
import app.store.OfflineCache;
import app.store.UserSession;
import app.store.ChapterFileCache;

import app.reader.DownloadPaths;

import com.brinotor.download.listener.DownloadListener;

import app.download2.DownloadNotifier;
import app.download2.DownloadQueue;
import app.download2.DebugLog;
import app.download2.SectionTaskManager;

import java.io.File;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.UUID;


import params.RequestParams;

import signing.RequestSigner;

import app.document.DocumentStore;

import config.ServerConfig;

public class DownloadService extends Service {
    /**
     * Shared downloader obtained in onCreate; its running and maximum task counts decide how many
     * section or image tasks this service adds at once.
     */
    private DownloadEvent downloader;
    /**
     * Static and assigned in onCreate; some paths check it for null before cancelling, others use
     * it directly.
     */
    private static NotificationManager notificationManager;
    /**
     * The ongoing progress notification built by showDownloadNotification;
     * updateProgressNotification returns early while it is null and rewrites its contentView
     * otherwise.
     */
    private Notification notification;
    /**
     * Time of the last progress notification refresh, used to throttle refreshes; being static, it
     * is shared across service instances.
     */
    private static long lastProgressTime;
    /**
     * The "actionDownload" extra of the latest start command; startNextTask reads it to skip the
     * completion toast for "downloadDetection" runs.
     */
    private String action;
    /**
     * Serializes the read-modify-write of OfflineCache entries done by concurrent section-info
     * completions.
     */
    private Object lock = new Object();

    /**
     * Appends the query string of params to baseUrl, using "&" when baseUrl already contains "?"
     * and "?" otherwise, e.g. "base/path" with "a=1" gives "base/path?a=1". A null params or an
     * empty query string returns baseUrl unchanged.
     */
    private String appendQuery(String baseUrl, RequestParams params) {
        if (params != null) {
            String qs = params.getQueryString();
            if (qs != null && !TextUtils.isEmpty(qs)) {
                if (baseUrl.contains("?")) {
                    return baseUrl + "&" + qs;
                } else {
                    return baseUrl + "?" + qs;
                }
            }
        }
        return baseUrl;
    }

    /**
     * Re-runs a failed image task on the next host in its host list, for example index 2 of 3
     * hosts wraps to 0. The id must be present in the task map, because the bean is used without a
     * null check. The caller sets the state to 4 before calling, and only a bean in state 4 is
     * restarted. It starts at once when a slot is free; otherwise its id waits in the pending
     * queue, where refillQueue or scheduleImageDownloads picks it up later.
     */
    private synchronized void retryTask(String id) {
        DownloadQueue.TaskBean bean =
                DownloadQueue.getInstance().getTask(id);
        // switch to the next image host, wrapping around to the first one
        if (bean.hostIndex < bean.hostList.size() - 1) {
            ++bean.hostIndex;
        } else {
            bean.hostIndex = 0;
        }
        DebugLog.log("重新下载======" + (bean.state == 4));
        if (bean.state == 4) {
            // One slot stays free: with a maximum of 5 and 3 running, 3 < 4 and the task starts
            // now; with 4 running, the id is queued as pending instead.
            if (this.downloader.getRunningTaskCount() < this.downloader.getMaxTaskCount() - 1) {
                enqueueImageDownload(bean);
            } else if (!DownloadQueue.getInstance().containsPendingTaskId(id)) {
                DownloadQueue.getInstance().addPendingTaskId(id);
            }
        } else {
            DebugLog.log("重======不等于" + (bean.state != 4));
        }
    }

    /**
     * Returns false and shows a toast when the SD card is unavailable or has less than 400 * 1024
     * = 409,600 bytes free; callers then return without queueing anything.
     */
    private boolean checkStorage() {
        if (!DiskSpaceUtil.isSdCardAvailable()) {
            ToastUtils.show(
                    LocalizedText.localize("Check SD Card"));
            return false;
        }
        if (DiskSpaceUtil.getAvailableBytes() < 400 * 1024) {
            ToastUtils.show(
                    LocalizedText.localize("SD Card Space Not Enough"));
            return false;
        }
        return true;
    }

    /**
     * Returns true when downloading must not go on, so the meaning is inverted compared with
     * checkStorage. As a side effect it stores the current network type in AppConfig.networkType,
     * which enqueueSectionDownload later sends as "netType".
     */
    private boolean checkNetwork() {
        AppConfig.networkType = NetWorkBroadcast.getNetworkType(this);
        // A network type of -1 means no connection; the progress notification and DownloadNotifier
        // notifications are cancelled before refusing.
        if (AppConfig.networkType == -1) {
            ToastUtils.show(LocalizedText.localize("No Internet"));

            Intent intentSelf = new Intent(this, MainActivity.class);
            intentSelf.putExtra("actionHome", "actionSelf");
            DownloadNotifier.getInstance(MyApplication.getInstance()).cancelAll();
            if (notificationManager != null) {
                notificationManager.cancel(R.string.app_name);
            }
            return true;
        }
        if (!AppConfig.mobileDownloadAllowed) {
            // With mobile downloads disallowed and Wi-Fi-only set, any network type other than 1
            // is refused, because -1 has already returned above.
            if (AppConfig.wifiOnlyDownload && AppConfig.networkType != 1 && AppConfig.networkType != -1) {
                ToastUtils.show(LocalizedText.localize("Download over WiFi Only"));
                DownloadNotifier.getInstance(MyApplication.getInstance()).cancelAll();
                if (notificationManager != null) {
                    notificationManager.cancel(R.string.app_name);
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Builds a low-priority notification on the given channel; null title or text become empty
     * strings, and the notification does not dismiss itself when tapped.
     */
    private Notification buildChannelNotification(Context context, String channelId, String title, String contentText, PendingIntent contentIntent) {
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, channelId);
        builder.setSmallIcon(R.mipmap.icon_down_sign);
        builder.setTicker(context.getString(R.string.app_name));
        builder.setContentTitle(StringUtils.nullToEmpty(title));
        builder.setContentText(StringUtils.nullToEmpty(contentText));
        builder.setWhen(System.currentTimeMillis());
        builder.setContentIntent(contentIntent);
        builder.setAutoCancel(false);
        builder.setPriority(NotificationCompat.PRIORITY_LOW);
        return builder.build();
    }

    /**
     * Same as buildChannelNotification but always uses channel "10020" and keeps the default
     * priority; used on the pre-channel path and for failure notices.
     */
    private Notification buildNotification(Context context, String title, String contentText, PendingIntent contentIntent) {
        String channelID = "10020";
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, channelID);
        builder.setSmallIcon(R.mipmap.icon_down_sign);
        builder.setTicker(context.getString(R.string.app_name));
        builder.setContentTitle(StringUtils.nullToEmpty(title));
        builder.setContentText(StringUtils.nullToEmpty(contentText));
        builder.setWhen(System.currentTimeMillis());
        builder.setContentIntent(contentIntent);
        builder.setAutoCancel(false);
        return builder.build();
    }

    /**
     * Starts pending image tasks of the current section up to the free capacity, which is max
     * minus one minus running; e.g. max 4 with 1 running polls 2 ids. A null poll, which happens
     * when the pending queue is empty, starts nothing.
     */
    private synchronized void refillQueue() {
        if (this.downloader.getRunningTaskCount() < this.downloader.getMaxTaskCount() - 1) {
            int available = this.downloader.getMaxTaskCount() - 1 - this.downloader.getRunningTaskCount();
            for (int i = 0; i < available; i++) {
                String taskId = DownloadQueue.getInstance().getPendingTaskIds().poll();
                String current = DownloadQueue.getInstance().getCurrentKey();
                // Pending ids that belong to a section other than the current one are polled and
                // dropped, not re-queued. They are matched by prefix against the current section
                // key and its "_", so stale retries from an earlier section never start.
                if (current != null && taskId != null && taskId.startsWith(current + "_")) {
                    this.enqueueImageDownload(
                            DownloadQueue.getInstance().getTask(taskId));
                }
            }
        }
    }

    /**
     * Promotes the first waiting section, in the waiting map's iteration order, to current when
     * the queue is not running. It marks that section state 4, persists it and requests its
     * section info; the listener's onSuccess then continues into onSectionBeanLoaded. If nothing
     * is waiting, the current key becomes null and the service shuts down.
     */
    private synchronized void startNextTask() {
        if (!DownloadQueue.getInstance().isRunning()) {
            Map<String, DownloadQueue.QueueItem> map = DownloadQueue.getInstance().getWaitingMap();
            String next = null;
            Iterator<Map.Entry<String, DownloadQueue.QueueItem>> iterator = map.entrySet().iterator();
            if (iterator.hasNext()) {
                Map.Entry<String, DownloadQueue.QueueItem> entry = iterator.next();
                DownloadQueue.QueueItem queueItem = entry.getValue();
                queueItem.state = 4;
                DownloadQueue.getInstance().saveQueueItem(queueItem);
                DownloadQueue.getInstance().setCurrentItem(queueItem);
                next = entry.getKey();
                DebugLog.log("开始添加" + next);
                int bookId = queueItem.mangaId;
                int sectionId = queueItem.sectionId;
                // The request completes asynchronously, so the current key is set below before any
                // response can compare against it.
                ApiRequests.requestDownloadInfo(bookId, sectionId, createSectionListener(bookId, sectionId));
            }
            DownloadQueue.getInstance().setCurrentKey(next);

            // Reached with an empty waiting map and an idle queue, which means every queued
            // section has been handled: all notifications are cleared and the service stops.
            if (DownloadQueue.getInstance().getWaitingMap().isEmpty() && !DownloadQueue.getInstance().isRunning()) {
                notificationManager.cancel(R.string.app_name);
                DownloadNotifier.getInstance(MyApplication.getInstance()).cancelAll();
                // When storage permission is needed but neither authorized nor granted, a long
                // toast is added before stopping.
                if (RouteUtils.needsStoragePermission()) {
                    if (!AuthUtils.isAuthorized() && ContextCompat.checkSelfPermission(this,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                        ToastUtils.show(LocalizedText.localize("No SD Card Access Auth"), Toast.LENGTH_LONG);

                    }
                }
                // "downloadDetection" runs only resume leftover work, so the "all downloaded"
                // toast is shown just for other actions.
                if (!StringUtils.isEqual("downloadDetection", this.action)) {
                    ToastUtils.show(
                            LocalizedText.localize("Comics All Downloaded"));

                }
                this.stopService(new Intent(this, DownloadService.class));
            }
        }
    }

    /**
     * Posts a tap-to-open notice under id 1010, separate from the progress notification id
     * R.string.app_name, so it does not replace it. Assigning flags drops whatever the builder set
     * and leaves only auto-cancel.
     */
    private void showFailureNotification(Context context,String text,Intent intentTap) {
        String title = this.getResources().getString(R.string.app_name);
        PendingIntent contentIntent = PendingIntent.getActivity(context, 1010, intentTap,
                PendingIntent.FLAG_IMMUTABLE );
        NotificationManager notifyManager = (NotificationManager) context
                .getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notifyDefault;
        notifyDefault = buildNotification(context, title, text, contentIntent);
        notifyDefault.flags = Notification.FLAG_AUTO_CANCEL;
        notifyManager.notify(1010,notifyDefault);
    }

    /**
     * Puts an image found in a local cache into the chapter download path for bean.imageIndex,
     * first by rename and then by copy. On success it only raises queueItem.progress, and the
     * observer sees it at the final emit; if both attempts fail, the image is registered with
     * DownloadQueue.addTask for a network download instead.
     */
    private void moveDownloadedFile(final int bookId, final int sectionId, final DownloadQueue.TaskBean bean, final DownloadQueue.QueueItem queueItem, final int imageSort, final String filepath) {
        String dstName = DownloadPaths.getChapterFilePath(bookId, sectionId, bean.imageIndex);
        if (new File(filepath).renameTo(new File(dstName)) || FileUtils2.copyFile(filepath, dstName)) {
            ++queueItem.progress;
        } else {
            DownloadQueue.getInstance().addTask(bookId,sectionId,imageSort,bean);
        }
    }

    /**
     * Builds the ongoing progress notification on the notifi_download layout and keeps it in the
     * field so updateProgressNotification can refresh it. Tapping it opens the given intent.
     */
    private void showDownloadNotification(Intent intent) {
        PendingIntent contentIntent = PendingIntent.getActivity(this, R.string.app_name, intent,
                PendingIntent.FLAG_IMMUTABLE);

        RemoteViews remoteViews = new RemoteViews(this.getPackageName(), R.layout.notifi_download);
        if (RouteUtils.isChannelSupported()) {
            String channelID = "10020";
            // Creating a channel with an existing id does not add a second channel, so repeating
            // this on each call is harmless.
            NotificationChannel mChannel = new NotificationChannel(channelID, "Comic download"
                    , NotificationManager.IMPORTANCE_DEFAULT);
            mChannel.enableVibration(false);
            mChannel.setSound(null, null);
            mChannel.enableLights(false);
            notificationManager.createNotificationChannel(mChannel);
            notification = buildChannelNotification(this, channelID, "Cartoon", "Downloading comics", contentIntent);
        } else if (RouteUtils.isBuilderSupported()) {
            notification = buildNotification(this, "Cartoon", "Downloading comics", contentIntent);
        } else {
            // Fallback for platforms where RouteUtils reports no builder support; it uses the
            // plain Notification constructor.
            notification = new Notification(R.mipmap.icon_down_sign, "Cartoon", System.currentTimeMillis());
        }
        // Setting flags here replaces all earlier flags with the ongoing flag, so the user cannot
        // swipe the notification away while downloads run.
        notification.flags = Notification.FLAG_ONGOING_EVENT;
        notification.contentView = remoteViews;
        notification.contentIntent = contentIntent;
        notificationManager.notify(R.string.app_name, notification);
    }

    /**
     * Queues a download of the section-info JSON for one book section, saved to
     * SectionTaskManager's save path. The entity id is the section key, not an image task key. A
     * null section, for example when nextTask has nothing left, is ignored.
     */
    private void enqueueSectionDownload(final SectionTaskManager.SectionTask section) {
        if (section == null) {
            return;
        }
        DownloadFileConfiguration configuration = new DownloadFileConfiguration();
        DownloadEntity entity = new DownloadEntity();
        // Each request carries the user's identity headers and a fresh random request id.
        Map headers = new HashMap<>();
        headers.put("x-mk-mkci", MyApplication.getInstance().getYqUserAgentBean());
        headers.put("X-Yq-Key", "" + UserSession.getUserId());
        headers.put("Authorization", UserSession.getTokenString());
        headers.put("yq_is_anonymous", UserSession.getUserType() == 0 ? "1" : "0");
        headers.put("x-request-id", StringUtils.nullToEmpty(UUID.randomUUID()));
        entity.setId(DownloadQueue.sectionKey(section.bookId, section.sectionId));
        RequestParams params = new RequestParams();
        params.putParam("bookId", section.bookId + "");
        params.putParam("bookSectionId", section.sectionId + "");
        params.putParam("netType", AppConfig.networkType + "");
        // 预签名参数
        params.putSignParam("gsm", "md5");
        params.putSignParam("gft", "json");
        params.putSignParam("gts", TimeUtils.currentTime() + "");
        params.putSignParam("gak", "android_mk");
        params.putSignParam("gat", "");
        params.putSignParam("gaui", "" + UserSession.getAnonymousUserId());
        params.putSignParam("gui", "" + UserSession.getUserId());
        params.putSignParam("gut", "" + UserSession.getUserType());
        // The signature is computed over the sign params before "gsn" is added, so the signature
        // is not part of its own input.
        String gsn = RequestSigner.sign(params.getSignParams());
        params.putSignParam("gsn", gsn);

        String url = ServerConfig.mangaBaseUrl + "v2/book/getSectionDownloadInfo";
        String fullUrl = appendQuery(url, params);
        // Characters that structure a URL, and existing percent escapes, are listed as allowed and
        // left as they are; anything else is percent-encoded, e.g. a space becomes "%20".
        entity.setUrl(Uri.encode(fullUrl, "@#&=*+-_.,:!?()/~'%"));
        entity.setHeaders(headers);
        entity.setJson(true);
        entity.setPath(SectionTaskManager.getInstance().getSavePath(this,section.bookId,section.sectionId));
        configuration.setDownloadEntity(entity);

        configuration.setDownloadListener(new DownloadListener() {
            @Override
            public void onPrepared(DownloadFileConfiguration downloadFileConfiguration, long l) {
            }

            @Override
            public void onPaused(DownloadFileConfiguration downloadFileConfiguration, int i) {
            }

            @Override
            public void onFailed(DownloadFileConfiguration downloadFileConfiguration, DownloadException e) {
                // A failed section-info download is marked state 8 and persisted through
                // SectionTaskManager.
                section.state = 8;
                SectionTaskManager.getInstance().update(section);
            }

            @Override
            public void onProgress(DownloadFileConfiguration downloadFileConfiguration, long l, long l1) {
            }

            @Override
            public void onCanceled(DownloadFileConfiguration downloadFileConfiguration, int i) {
            }

            @Override
            public void onCompleted(DownloadFileConfiguration downloadFileConfiguration, int i) {
                // A result code of 4 is handled as a finished download; any other code drops the
                // offline record for the section.
                if (i == 4) {
                    section.state = 6;
                    // No subscribeOn is given, so the update runs on the thread that calls
                    // onCompleted; observeOn affects only downstream events, and none are emitted.
                    Observable.create(new ObservableOnSubscribe<String> () {
                        @Override
                        public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                            synchronized (section) {
                                SectionTaskManager.getInstance().update(section);
                            }
                        }
                    }).observeOn(AndroidSchedulers.mainThread()).subscribe();
                    // Frees the slot this task used for the next section from SectionTaskManager
                    // before the offline record is updated.
                    fillSectionQueue();
                    synchronized (lock) {
                        // The offline map of the book is read, changed and written back under the
                        // lock so that two sections finishing together do not overwrite each
                        // other's state.
                        HashMap<Long, TxtOfflineBean> readHashMap = OfflineCache.getOfflineBooks(section.bookId);
                        if (readHashMap != null) {
                            TxtOfflineBean chapterBean = readHashMap.get(section.sectionId);
                            if (chapterBean != null) {
                                chapterBean.setDownloadState(6);
                            }
                            readHashMap.put(section.sectionId, chapterBean);
                            OfflineCache.saveOfflineChapters(section.bookId, readHashMap, true);
                        }
                    }
                } else {
                    // The next section is queued even when this one did not finish.
                    fillSectionQueue();
                    synchronized (lock) {
                        OfflineCache.removeOfflineChapters(section.bookId, section.sectionId);
                    }
                }
            }

            @Override
            public void onResumed(DownloadFileConfiguration downloadFileConfiguration, long l, long l1) {
            }
        });
        this.downloader.addTask(configuration);
    }

    /**
     * Starts a network download of one image. The URL is the selected host plus imagePath plus
     * query, the referer is hostKey, and the file is named "." + imageIndex + ".mhr", e.g.
     * ".12.mhr". Because retryTask advances hostIndex before calling again, each retry reads from
     * another host.
     */
    private void enqueueImageDownload(final DownloadQueue.TaskBean bean) {
        if (bean == null) {
            return;
        }
        DownloadFileConfiguration configuration = new DownloadFileConfiguration();
        configuration.setReferer(bean.hostKey);
        DownloadEntity entity = new DownloadEntity();
        entity.setUserId(UserSession.getUserId() + "");
        entity.setId(DownloadQueue.taskKey(bean.mangaId, bean.sectionId, bean.imageIndex));
        String downPath = DownloadPaths.getBaseDir(bean.mangaId, bean.sectionId);
        entity.setPath(DownloadPaths.buildChapterFilePath(downPath, bean.mangaId, bean.sectionId, bean.imageIndex));
        entity.setSdcardDown(downPath);
        entity.setMangaId(bean.mangaId);
        entity.setSectionId(bean.sectionId);
        entity.setUri(StorageUtils.getSdCardUri(MyApplication.getInstance()));
        entity.setName("." + bean.imageIndex + ".mhr");
        entity.setUrl(bean.hostList.get(bean.hostIndex) + bean.imagePath + bean.query);
        configuration.setDownloadEntity(entity);

        configuration.setDownloadListener(new DownloadListener() {
            @Override
            public void onPrepared(DownloadFileConfiguration downloadFileConfiguration, long l) {
            }

            @Override
            public void onPaused(DownloadFileConfiguration downloadFileConfiguration, int i) {
                // Pausing only logs the code; no queue state changes.
                DebugLog.error(i+"======================");
            }

            @Override
            public void onFailed(DownloadFileConfiguration configuration1, DownloadException e) {
                // The bean is looked up again by entity id, so retry counts and state are read
                // from the task map's entry rather than from the captured bean.
                String id = configuration1.getDownloadEntity().getId();
                DownloadQueue.TaskBean modifiedBean = DownloadQueue.getInstance().getTask(id);
                // Exception type 4 is not retried: the retry count is set straight to the limit of
                // 3 and the whole section fails. A toast is shown only when the device is
                // connected but not on Wi-Fi.
                if (e!=null && e.getExceptionType() == 4) {
                    if (modifiedBean != null) {
                        modifiedBean.retryCount = 3;
                        markFailed(bean);
                    }
                    if (RouteUtils.isConnected()) {
                        if (!RouteUtils.isWifi()) {
                            ToastUtils.show(LocalizedText.localize("Download Failed Try Again"));
                        }
                    }

                } else if (modifiedBean != null) {
                    // Counts 0, 1 and 2 lead to another attempt, and count 3 fails the section, so
                    // an image gets at most four attempts.
                    if (modifiedBean.retryCount < 3) {
                        modifiedBean.retryCount += 1;
                        DebugLog.log("onException====" + id + "=========" + e.getExceptionType() + "===" + e.getLocalizedMessage());
                        modifiedBean.state = 4;
                        retryTask(id);
                    } else {
                        markFailed(bean);
                    }
                }
            }

            // Fails the section only when the image belongs to the current section; images from an
            // earlier section are ignored. The queue item is marked 8, a failure notice is posted,
            // and the queue moves on to the next waiting section.
            private void markFailed(DownloadQueue.TaskBean bean) {
                String current = DownloadQueue.sectionKey(bean.mangaId, bean.sectionId);
                if (StringUtils.isEqual(DownloadQueue.getInstance().getCurrentKey(), current)) {
                    DownloadQueue.QueueItem queueBean = DownloadQueue.getInstance().getCurrentItem();
                    queueBean.state = 8;
                    DownloadQueue.getInstance().saveQueueItem(queueBean);
                    showFailureNotification(DownloadService.this,"下载图片失败",new Intent(DownloadService.this, MainActivity.class));
                    DownloadQueue.getInstance().clearCurrent();
                    startNextTask();
                }
            }

            @Override
            public void onProgress(DownloadFileConfiguration downloadFileConfiguration, long l, long l1) {
            }

            @Override
            public void onCanceled(DownloadFileConfiguration downloadFileConfiguration, int i) {
            }

            @Override
            public void onCompleted(DownloadFileConfiguration configuration1, int i) {
                // Only result code 4 counts as a finished image; other codes leave the task as it
                // is.
                if (i == 4) {
                    String id = configuration1.getDownloadEntity().getId();
                    DownloadQueue.TaskBean modifiedBean = DownloadQueue.getInstance().getTask(id);
                    DebugLog.log("onAsyncFinish=======" + id);
                    if (modifiedBean != null) {
                        DebugLog.log("onAsyncFinish=======null!=bean===" + id);
                        // State 6 on every task of the section is what finishTask requires before
                        // it closes the section.
                        modifiedBean.state = 6;
                        String current = DownloadQueue.sectionKey(bean.mangaId, bean.sectionId);
                        if (StringUtils.isEqual(DownloadQueue.getInstance().getCurrentKey(), current)) {
                            DownloadQueue.QueueItem queueBean = DownloadQueue.getInstance().getCurrentItem();
                            if (queueBean != null) {
                                DebugLog.log("onAsyncFinish=======queueBean" + id);
                                // Progress rises once per finished image; the notification refresh
                                // itself is throttled to 500 ms.
                                ++queueBean.progress;
                                updateProgressNotification();
                                ChapterFileCache.updateProgress(queueBean.mangaId, queueBean.sectionId, queueBean.progress);
                                // subscribeOn the main thread makes the save and finishTask run
                                // there, one after another, for each completed image.
                                Observable.create(new ObservableOnSubscribe<String> () {
                                    @Override
                                    public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                                        DebugLog.log("是UI么=======queueBean" + id);
                                        synchronized (queueBean) {
                                            DownloadQueue.getInstance().saveQueueItem(queueBean);
                                        }
                                        // task ids are the section key followed by a 6-character image suffix
                                        finishTask(id.substring(0, id.length() - 6));
                                    }
                                }).subscribeOn(AndroidSchedulers.mainThread()).subscribe();

                            }
                        }
                    }
                    // Runs after every finished image, whether or not it belonged to the current
                    // section, to keep the downloader filled from pending ids.
                    refillQueue();
                }
            }

            @Override
            public void onResumed(DownloadFileConfiguration downloadFileConfiguration, long l, long l1) {
            }
        });
        this.downloader.addTask(configuration);
    }

    /**
     * Shows the progress notification with a tap intent that opens MainActivity with actionHome
     * set to "actionDownload".
     */
    private void showHomeNotification() {
        Intent intent = new Intent(this, MainActivity.class);
        intent.putExtra("actionHome", "actionDownload");
        showDownloadNotification(intent);
    }

    /**
     * Refreshes the progress notification at most once per 500 ms: after a refresh at t=1000, a
     * call at t=1300 returns early and one at t=1600 proceeds. The timestamp is stored before the
     * null check, so a call made while no notification exists still starts a new window.
     */
    private void updateProgressNotification() {
        long currentTime = System.currentTimeMillis();
        if (currentTime - lastProgressTime < 500) {
            return;
        }
        lastProgressTime = currentTime;
        if (notification == null) {
            return;
        }
        try {
            DownloadQueue.QueueItem queue =
                    DownloadQueue.getInstance().getCurrentItem();
            if (queue != null) {
                // A total of 0 would give the progress bar a maximum of 0, so an empty 0/100 bar
                // is shown instead.
                if (queue.total != 0) {
                    notification.contentView.setProgressBar(R.id.pb_progress, queue.total,
                            queue.progress, false);
                } else {
                    notification.contentView.setProgressBar(R.id.pb_progress, 100, 0, false);
                }
                notification.contentView.setTextViewText(R.id.tv_state, stateLabel(queue.state));
                notification.contentView.setTextViewText(R.id.tv_size, "/" + queue.total);
                notification.contentView.setTextViewText(R.id.tv_progress, queue.progress + "");
                notification.contentView.setTextViewText(R.id.tv_name, queue.mangaName);
                notification.contentView.setTextViewText(R.id.tv_section, queue.sectionName);
                notification.contentView.setTextViewText(R.id.tv_show_time,
                        DateUtils.format(new Date()));
                notification.flags = Notification.FLAG_ONGOING_EVENT;
                // Notifying again under the same id replaces the visible notification rather than
                // adding one.
                notificationManager.notify(R.string.app_name, notification);
            }
        } catch (Exception e) {
            // progress updates are best effort
        }
    }

    /**
     * Starts section-info downloads from SectionTaskManager up to the free capacity, computed as
     * in refillQueue; a null next task simply starts nothing.
     */
    private void fillSectionQueue() {
        if (this.downloader.getRunningTaskCount() < this.downloader.getMaxTaskCount() - 1) {
            int available = this.downloader.getMaxTaskCount() - 1 - this.downloader.getRunningTaskCount();
            for (int i = 0; i < available; i++) {
                SectionTaskManager.SectionTask taskBean = SectionTaskManager.getInstance().nextTask();
                enqueueSectionDownload(taskBean);
            }
        }
    }

    /**
     * Handles loaded section info for the current section only, so a late response for a section
     * that is no longer current is dropped. It clears the previous section's tasks and pending
     * ids, records the image count, resets progress to 0 and schedules the images.
     */
    private synchronized void onSectionBeanLoaded(int bookId, int sectionId, ReadChapterBean sectionBean) {
        if (!StringUtils.isEqual(DownloadQueue.getInstance().getCurrentKey(), DownloadQueue.sectionKey(bookId, sectionId))) {
            return;
        }
        DownloadQueue.getInstance().clearTasks();
        DownloadQueue.getInstance().clearPendingTaskIds();
        List<String> list = sectionBean.getMangaSectionImages();
        // A null image list counts as 0 images. Then scheduleImageDownloads finds progress 0 equal
        // to length 0, marks the section complete and moves on.
        int length = list != null ? list.size() : 0;
        ChapterFileCache.setTotalCount(bookId, sectionId, length);

        final DownloadQueue.QueueItem queueItem =
                DownloadQueue.getInstance().getCurrentItem();
        queueItem.mangaName = sectionBean.getMangaName();
        queueItem.sectionName = sectionBean.getMangaSectionName();
        // The names are stored before this check, so the current item gets them even when its ids
        // differ and no scheduling follows.
        if (!(queueItem.mangaId == bookId && queueItem.sectionId == sectionId)) {
            return;
        }
        queueItem.total = length;
        queueItem.progress = 0;
        scheduleImageDownloads(bookId, sectionId, sectionBean, length, queueItem);
    }

    /**
     * On an io thread, walks the image indexes of a section. An image already on disk is counted;
     * one found in the reader cache or the image loader's disk cache is copied or moved into
     * place; any other image becomes a network task. Progress is then emitted, and if every image
     * was handled locally the section completes here. Otherwise completion comes later through
     * finishTask. The observer runs on the main thread: onNext refreshes and saves progress, and
     * onComplete starts the next section.
     */
    private void scheduleImageDownloads(final int bookId, final int sectionId, final ReadChapterBean sectionBean, final int length, final DownloadQueue.QueueItem queueItem){
        Observer<DownloadQueue.QueueItem> observer = new Observer<DownloadQueue.QueueItem>() {
            @Override
            public void onSubscribe(Disposable b) {
            }

            @Override
            public void onNext(DownloadQueue.QueueItem queueBean) {
                updateProgressNotification();
                DownloadQueue.getInstance().saveQueueItem(queueBean);
            }

            @Override
            public void onError(Throwable e) {
                DebugLog.log("copyNewCache====onFailure");
                e.printStackTrace();
            }

            @Override
            public void onComplete() {
                startNextTask();
            }
        };
        Observable.create(new ObservableOnSubscribe<DownloadQueue.QueueItem> () {
            @Override
            public void subscribe(ObservableEmitter<DownloadQueue.QueueItem> emitter) throws Exception {
                Uri sdUri = StorageUtils.getSdCardUri(MyApplication.getInstance());
                String downloadDir = DownloadPaths.getBaseDir(bookId, sectionId);
                DocumentFile docFile;
                if (sdUri != null) {
                    // With an SD card tree Uri set, cached images are written through a
                    // DocumentFile directory for the section; without one, docFile stays null and
                    // plain file moves are used.
                    docFile = DocumentStore.getSectionDirectory(downloadDir,DocumentStore.getRootDocument(sdUri), sdUri, bookId, sectionId);
                } else {
                    docFile = null;
                }

                for (int i = 0; i < length; i++) {
                    if (!DownloadPaths.chapterFileExists(bookId,sectionId,i)) {
                        // TaskBean is an inner class, so each instance is created through the
                        // DownloadQueue instance.
                        DownloadQueue.TaskBean modifiedBean = DownloadQueue.getInstance().new TaskBean();
                        modifiedBean.imageIndex = i;
                        modifiedBean.hostIndex = 0;
                        modifiedBean.imageCount = length;
                        modifiedBean.mangaId = bookId;
                        modifiedBean.sectionId = sectionId;
                        modifiedBean.query = sectionBean.getQuery();
                        modifiedBean.hostKey = sectionBean.getHostKey();
                        modifiedBean.hostList = sectionBean.getHostList();
                        modifiedBean.imagePath = sectionBean.getMangaSectionImages().get(i);
                        String localFile = DownloadPaths.getCachedImagePath(sectionId, modifiedBean.imagePath);
                        // fall back to the image loader's disk cache when the reader cache has no copy
                        if (!FileUtils2.isRegularFile(localFile)) {
                            String url;
                            if (sectionBean.getHostList() != null && sectionBean.getHostList().size() > 0) {
                                url = sectionBean.getHostList().get(0) + modifiedBean.imagePath + sectionBean.getQuery();
                                File cacheFile = MyApplication.getInstance().imageLoader.getDiskCache().get(url);
                                if (cacheFile != null && cacheFile.exists()) {
                                    localFile = cacheFile.getAbsolutePath();
                                }
                            }
                        }
                        if (FileUtils2.isRegularFile(localFile)) {
                            if (docFile != null) {
                                // Written into the document directory under the name i + ".mhr",
                                // e.g. "3.mhr"; when that copy fails, the plain move or copy path
                                // is tried next.
                                final boolean fileExist = DocumentStore.copyFile(localFile, docFile, i + ".mhr");
                                if (fileExist) {
                                    // Only this path emits per image; images placed by
                                    // moveDownloadedFile appear in the emit after the loop.
                                    ++queueItem.progress;
                                    emitter.onNext(queueItem);
                                } else {
                                    moveDownloadedFile(bookId, sectionId, modifiedBean, queueItem, i, localFile);

                                }


                            }else {
                                moveDownloadedFile(bookId, sectionId, modifiedBean, queueItem, i, localFile);
                            }
                        } else {
                            // No local copy exists, so the image is handed to
                            // DownloadQueue.addTask and downloaded over the network later.
                            DownloadQueue.getInstance().addTask(bookId,sectionId,i,modifiedBean);
                        }
                    }else {
                        // An image already present counts as done, and progress is capped at total
                        // so a count that was not reset cannot exceed it.
                        if (++queueItem.progress > queueItem.total){
                            queueItem.progress = queueItem.total;
                        }
                    }
                }
                emitter.onNext(queueItem);
                ChapterFileCache.updateProgress(bookId, sectionId, queueItem.progress);
                // Equality means every image was present or copied locally. The section is then
                // finished here, and onComplete on the main thread calls startNextTask.
                if (length == queueItem.progress) {
                    queueItem.state = 6;
                    ChapterFileCache.markComplete(bookId, sectionId);
                    DownloadQueue.getInstance().clearCurrent();
                    emitter.onComplete();
                }
                // Free capacity is max minus one minus running, or 0 when the downloader is at or
                // above that limit.
                int available = DownloadService.this.downloader.getRunningTaskCount() < DownloadService.this.downloader.getMaxTaskCount() - 1 ? DownloadService.this.downloader.getMaxTaskCount() - 1 - DownloadService.this.downloader.getRunningTaskCount() : 0;
                // Stops early while DownloadQueue reports paused. The ids are not checked by
                // prefix here, because onSectionBeanLoaded cleared the pending ids just before
                // scheduling.
                for (int i = 0; i < available && !DownloadQueue.getInstance().isPaused(); i++) {
                    String taskId = DownloadQueue.getInstance().getPendingTaskIds().poll();
                    if (taskId != null) {
                        DownloadService.this.enqueueImageDownload(
                                DownloadQueue.getInstance().getTask(taskId));
                    }
                }

            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }

    /**
     * Closes the current section when every task in the task map has state 6. id is the section
     * key, as produced from a task id in onCompleted. A mismatch with the current key, an empty
     * task map, any task key that does not start with id + "_", or any task not in state 6 returns
     * without change.
     */
    private synchronized void finishTask(String id) {
        if (!StringUtils.isEqual(DownloadQueue.getInstance().getCurrentKey(), id)) {
            return;
        }
        if (DownloadQueue.getInstance().getTaskMap().size() == 0) {
            return;
        }
        Iterator<Map.Entry<String, DownloadQueue.TaskBean>> iterator =
                DownloadQueue.getInstance().getTaskMap().entrySet().iterator();
        // the section is finished only when every one of its tasks has finished
        while (iterator.hasNext()) {
            Map.Entry<String, DownloadQueue.TaskBean> entry = iterator.next();
            if (id != null && !entry.getKey().startsWith(id + "_")) {
                return;
            }
            if (entry.getValue().state == 7) {
                return;
            }
            if (!(entry.getValue().state == 6)) {
                return;
            }
        }
        DownloadQueue.QueueItem queue = DownloadQueue.getInstance().getCurrentItem();
        if (queue != null) {
            queue.state = 6;
            // Progress is set to total, so the section is then recorded as complete in
            // ChapterFileCache.
            if (queue.progress != queue.total) {
                queue.progress = queue.total;
            }

            if (queue.progress == queue.total) {
                ChapterFileCache.markComplete(queue.mangaId, queue.sectionId);
            } else if (queue.progress > queue.total) {
                queue.progress = queue.total;
                ChapterFileCache.updateProgress(queue.mangaId, queue.sectionId, queue.total);
            }
            DownloadQueue.getInstance().saveQueueItem(queue);
        }
        updateProgressNotification();
        DebugLog.log("完成=======" + DownloadQueue.getInstance().getCurrentKey());
        // The current section is cleared before startNextTask, which only picks a new section when
        // DownloadQueue reports that it is not running.
        DownloadQueue.getInstance().clearCurrent();
        startNextTask();
    }

    /**
     * Builds the callbacks for one section-info request, bound to bookId and sectionId.
     * onAsyncPreRequest offers section info already stored on the device, and onAsyncPreSuccess
     * saves the chapter data. onSuccess continues the download of the current section, and the
     * error callbacks retry, report or move on to the next section.
     */
    @NonNull
    private MHRCallbackListener<DownUrlBean> createSectionListener(int bookId, int sectionId) {
        MHRCallbackListener<DownUrlBean> listener = new MHRCallbackListener<DownUrlBean>() {
            @Override
            public boolean onAsyncIsNetWork() {
                return false;
            }

            @Override
            public void onCustomException(String type, String errorMessage) {
                // Type "00002" cancels the progress notification and DownloadNotifier
                // notifications, then reports the server message as a toast and as a failure
                // notice.
                if ("00002".equals(type)) {
                    if (notificationManager != null) {
                        notificationManager.cancel(R.string.app_name);
                    }
                    ToastUtils.show(StringUtils.nullToEmpty(errorMessage));
                    DownloadNotifier.getInstance(MyApplication.getInstance()).cancelAll();
                    DebugLog.log("00002========errorMessage:" + errorMessage);
                    showFailureNotification(DownloadService.this, StringUtils.nullToEmpty(errorMessage), new Intent(DownloadService.this, MainActivity.class));

                } else if ("00001".equals(type)){
                    ToastUtils.show(StringUtils.nullToEmpty(errorMessage));
                    DebugLog.log("00001===" + errorMessage);
                }else if ("ServerCodeException".equals(type)){
                    // A server code error skips retries and goes directly to onTaskError, which
                    // moves on to the next waiting section.
                    onTaskError(bookId,sectionId,StringUtils.nullToEmpty(errorMessage));
                    DebugLog.log("ServerCodeException===" + errorMessage);
                } else {
                    // Any other error retries the request for the current section while its
                    // retryCount is below 3, so at most three retries follow the first attempt;
                    // after that the section is marked 8 and reported.
                    DebugLog.log("===errorCode:" + type + "========errorMessage:" + errorMessage);
                    String current = DownloadQueue.sectionKey(bookId, sectionId);
                    if (StringUtils.isEqual(DownloadQueue.getInstance().getCurrentKey(), current)) {
                        DownloadQueue.QueueItem queueBean = DownloadQueue.getInstance().getCurrentItem();
                        if (queueBean != null) {
                            if (queueBean.mangaId == bookId) {
                                if (queueBean.sectionId == sectionId) {
                                    if (queueBean.retryCount < 3) {
                                        queueBean.retryCount += 1;
                                        // Each retry builds a new listener; the retry count lives
                                        // on the queue item, so it is kept across listeners.
                                        ApiRequests.requestDownloadInfo(bookId, sectionId, createSectionListener(bookId, sectionId));
                                    } else {
                                        queueBean.state = 8;
                                        DownloadQueue.getInstance().saveQueueItem(queueBean);
                                        onTaskError(bookId, sectionId, getString(R.string.str_download_failure));
                                    }
                                }
                            }
                        }
                    }
                }
            }

            @Override
            public void onFailure(HttpException error) {
                // A transport failure is not retried; the section fails at once and the queue
                // moves on.
                onTaskError(bookId, sectionId, getString(R.string.str_download_failure));
            }

            @Override
            public DownUrlBean onAsyncPreRequest() {
                // Tries the primary section-info file, then the backup one; returns null when
                // neither exists or can be read.
                String filePath = DownloadPaths.getSectionInfoPath(bookId, sectionId);
                DownUrlBean bean;
                if ((bean = loadLocalBean(filePath)) != null) {
                    return bean;
                }
                filePath = DownloadPaths.getBackupSectionInfoPath(bookId, sectionId);
                if ((bean = loadLocalBean(filePath)) != null) {
                    return bean;
                }
                return null;
            }

            @Override
            public void onAsyncPreSuccess(DownUrlBean bean) {
                if (bean == null) {
                    return;
                }

                ReadChapterBean sectionBean = bean.getSectionItem();
                if (sectionBean == null) {
                    return;
                }
                Uri sdUri = StorageUtils.getSdCardUri(MyApplication.getInstance());
                // The permission check applies only when storage permission is needed and an SD
                // card Uri is set. Without permission the chapter is not saved, and the toast is
                // posted through an Observable subscribed on the main thread so it shows from this
                // callback.
                if (RouteUtils.needsStoragePermission() && sdUri != null) {
                    if (!AuthUtils.isAuthorized() && ContextCompat.checkSelfPermission(DownloadService.this,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                        Observable.create(new ObservableOnSubscribe<String>() {
                            @Override
                            public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                                ToastUtils.show(LocalizedText.localize("No SD Card Access Auth"), Toast.LENGTH_LONG);
                            }
                        }).subscribeOn(AndroidSchedulers.mainThread()).subscribe();

                        return;
                    }
                }

                DebugLog.log(sectionBean.toString());

                // Stores the bean's mdi value and the chapter data for this book section.
                AppConfig2.setMdi(bean.getMdi());
                AppConfig2.saveChapter(sectionBean, bookId, sectionId);

            }

            @Override
            public void onSuccess(DownUrlBean bean) {
                // A null bean fails the section. A bean without a section item returns silently,
                // and a response for a section that is no longer current is ignored.
                if (bean == null) {
                    onTaskError(bookId, sectionId, getString(R.string.str_download_failure));
                    return;
                }
                final ReadChapterBean sectionBean = bean.getSectionItem();
                if (sectionBean == null) {
                    return;
                }
                String current = DownloadQueue.sectionKey(bookId, sectionId);
                if (!StringUtils.isEqual(current, DownloadQueue.getInstance().getCurrentKey())) {
                    return;
                }
                DownloadQueue.QueueItem queueBean = DownloadQueue.getInstance().getCurrentItem();
                if (queueBean != null) {
                    // The item is saved as state 4 before image scheduling resets its total and
                    // progress.
                    queueBean.state = 4;
                    DownloadQueue.getInstance().saveQueueItem(queueBean);
                    onSectionBeanLoaded(bookId, sectionId, sectionBean);
                }
            }
        };
        return listener;
    }

    /**
     * Reads the book id from "id" and the section ids from the int array "sectionId"; a missing
     * array or an id of -1 queues nothing. A section requested while the queue is not running
     * becomes current and its info is requested immediately. A section requested while the queue
     * runs is added as waiting with state 5, unless it is already waiting or current, so
     * duplicates are skipped.
     */
    private int handleDownloadAdd(Intent intent, int flags, int startId) {
        if (!checkStorage()) {
            return super.onStartCommand(intent, flags, startId);
        }
        int bookId = intent.getIntExtra("id", -1);
        int[] sectionIds;
        sectionIds = intent.getIntArrayExtra("sectionId");
        if (sectionIds == null || bookId == -1) {
            return super.onStartCommand(intent, flags, startId);
        }
        for (int i = 0; i < sectionIds.length; i++) {
            int sectionId = sectionIds[i];
            DownloadQueue.QueueItem queueBean =
                    DownloadQueue.getInstance().new QueueItem();
            queueBean.mangaId = bookId;
            queueBean.sectionId = sectionId;
            String id = DownloadQueue.sectionKey(bookId, sectionId);
            if (!DownloadQueue.getInstance().isRunning()) {
                queueBean.state = 4;
                DebugLog.log("下载===========" + bookId + "_" + sectionId);
                DownloadQueue.getInstance().setCurrentItem(queueBean);
                DownloadQueue.getInstance().saveQueueItem(queueBean);
                ApiRequests.requestDownloadInfo(bookId, sectionId, createSectionListener(bookId, sectionId));
            } else if (!DownloadQueue.getInstance().isWaiting(id) && !StringUtils.isEqual(DownloadQueue.getInstance().getCurrentKey(), id)) {
                queueBean.state = 5;
                DebugLog.log("添加===========" + bookId + "_" + sectionId);
                DownloadQueue.getInstance().addWaiting(id, queueBean);
            }
        }
        // On success the superclass result is returned with flags passed as 0.
        return super.onStartCommand(intent, 0, startId);
    }

    /**
     * Reads "bookId" and the long array "bookSectionId", hands the sections to SectionTaskManager
     * and starts as many section-info downloads as free capacity allows.
     */
    private int handleBookAdd(Intent intent, int flags, int startId) {
        if (!checkStorage()) {
            return super.onStartCommand(intent, flags, startId);
        }
        int bookId = intent.getIntExtra("bookId", -1);
        long[] bookSectionId;
        bookSectionId = intent.getLongArrayExtra("bookSectionId");
        if (bookSectionId == null || bookId == -1) {
            return super.onStartCommand(intent, flags, startId);
        }
        SectionTaskManager.getInstance().addTasks(bookId, bookSectionId);
        fillSectionQueue();
        return super.onStartCommand(intent, 0, startId);
    }

    /**
     * Abandons the failed section and keeps the queue moving. The progress notification is
     * cancelled, the current section is cleared, DownloadNotifier is told which section failed,
     * and the next waiting section starts before the failure notice and toast appear.
     */
    private void onTaskError(int bookId, int sectionId, String message) {
        if (notificationManager != null) {
            notificationManager.cancel(R.string.app_name);
        }
        DownloadQueue.getInstance().clearCurrent();
        DownloadNotifier.getInstance(MyApplication.getInstance()).onSectionFailed(bookId, sectionId);
        startNextTask();
        showFailureNotification(this, message, new Intent(this, MainActivity.class));
        ToastUtils.show(message);
    }

    /**
     * Wraps a ReadChapterBean read from filePath in a new DownUrlBean; returns null when the file
     * is missing or cannot be read as a section.
     */
    @Nullable
    private DownUrlBean loadLocalBean(String filePath) {
        if (DownloadPaths.fileExists(filePath)) {
            ReadChapterBean sectionBean = DownloadPaths.readSection(filePath);
            if (sectionBean != null) {
                DownUrlBean bean = new DownUrlBean();
                bean.setSectionItem(sectionBean);
                return bean;
            }
        }
        return null;
    }

    /**
     * Maps queue states to notification labels; any state not listed, including the failure state
     * 8, shows as "Suspended".
     */
    private String stateLabel(int state) {
        switch (state) {
            case 3:
                return "Suspended";
            case 4:
                return "Downloading";
            case 5:
                return "Wait";
            case 6:
                return "Completed";
        }
        return "Suspended";
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * Initializes the shared downloader with the application context and sets the notification
     * manager before any start command is handled.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        this.downloader = DownloadEvent.getInstance();
        this.downloader.init(getApplicationContext());
        notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
    }

    @Override
    public void onDestroy() {
        // Clears DownloadNotifier's notifications when the service ends; the queue state is left
        // as it is.
        super.onDestroy();
        DownloadNotifier.getInstance(MyApplication.getInstance()).cancelAll();
    }

    /**
     * A null intent, which the system passes when it restarts a sticky service, returns
     * START_STICKY without doing anything. On platforms with notification channels, the service
     * first posts an ongoing notification and enters the foreground. It then checks the network
     * and dispatches on the "actionDownload" extra.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent == null) {
            return START_STICKY;
        }
        if (RouteUtils.isChannelSupported()) {
            PendingIntent mContentIntent = PendingIntent.getActivity(this, R.string.app_name,
                    intent, PendingIntent.FLAG_IMMUTABLE);
            RemoteViews mRemoteViews = new RemoteViews(this.getPackageName(), R.layout.notifi_download_channel);
            Notification mBuilder = buildChannelNotification(this, "10020", "Cartoon", "Downloading comics", mContentIntent);
            mBuilder.flags = Notification.FLAG_ONGOING_EVENT;
            mBuilder.contentView = mRemoteViews;
            mBuilder.contentIntent = mContentIntent;
            String channelID = "10020";
            NotificationChannel mChannel = new NotificationChannel(channelID, "Comic download"
                    , NotificationManager.IMPORTANCE_DEFAULT);
            mChannel.enableVibration(false);
            mChannel.setSound(null, null);
            mChannel.enableLights(false);
            notificationManager.createNotificationChannel(mChannel);
            notificationManager.notify(R.string.app_name, mBuilder);

            // Below API 29 the type is 0 and the two-argument startForeground is used; from API 29
            // on, the service declares the data sync type.
            int foregroundType = Build.VERSION.SDK_INT < 29 ? 0 : ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC;
            if (foregroundType != 0) {
                startForeground(StringUtils.toInt("10020"), mBuilder, foregroundType);
            } else {
                startForeground(StringUtils.toInt("10020"), mBuilder);
            }
        }

        // A refused network state ends the command here, after the foreground notification has
        // already been posted.
        if (checkNetwork()) {
            return super.onStartCommand(intent, flags, startId);
        }
        this.action = intent.getStringExtra("actionDownload");
        if ("downloadAdd".equals(this.action)) {
            showHomeNotification();
            return handleDownloadAdd(intent, flags, startId);
        } else if ("downloadDetection".equals(this.action)) {
            // A "downloadDetection" start resumes waiting sections only when no section is
            // currently running.
            if (!DownloadQueue.getInstance().isRunning()) {
                startNextTask();
            }
        } else if ("downloadAddBook".equals(this.action)) {
            return handleBookAdd(intent, flags, startId);
        }
        // Unrecognized actions do nothing beyond the superclass handling.
        return super.onStartCommand(intent, flags, startId);
    }
}
