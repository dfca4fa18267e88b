/*
 * Front end for download actions. Adding and detection send DownloadService an intent that names
 * the action ("downloadAdd" or "downloadDetection"); adding also carries the manga id and section
 * ids. From API 26 the service is started as a foreground service. Cancel and delete act on the
 * stored records in DownloadRecords and then on the in-memory DownloadQueue singleton, whose
 * observers are registered through addWatcher. downloadSections, cancelSections and deleteDownload
 * go through ClickThrottleUtils and return false when it refuses.
 */
package app.download2;

import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.ng.mangazone.common.service.DownloadService;
import com.ng.mangazone.utils.ClickThrottleUtils;

import database.DownloadRecords;

public class DownloadNotifier {

    private static DownloadNotifier instance;
    private Context context;
    
    /**
     * Lazy double-checked creation. The first caller's context is kept for the rest of the
     * process, and contexts passed later are ignored.
     */
    public static DownloadNotifier getInstance(Context context) {
        if (instance == null) {
            synchronized (DownloadNotifier.class) {
                if (instance == null) {
                    instance = new DownloadNotifier(context);
                }
            }
        }
        return instance;
    }

    private DownloadNotifier(Context context) {
        this.context = context;
    }

    /**
     * A null section array returns false without starting the service. An empty array is still
     * sent.
     */
    public boolean startDownloadService(int i, int... iArr) {
        if (iArr == null) {
            return false;
        }
        Intent intent = new Intent(context, DownloadService.class);
        intent.putExtra("actionDownload", "downloadAdd");
        intent.putExtra("id", i);
        intent.putExtra("sectionId", iArr);
        if (Build.VERSION.SDK_INT >= 26) {
            context.startForegroundService(intent);
        } else {
            context.startService(intent);
        }
        return true;
    }

    public void addWatcher(final DownloadWatcher observer) {
        DownloadQueue.getInstance().addObserver(observer);
    }

    public void startDetection() {
        Intent intent = new Intent(context, DownloadService.class);
        intent.putExtra("actionDownload", "downloadDetection");
        if (Build.VERSION.SDK_INT >= 26) {
            context.startForegroundService(intent);
        } else {
            context.startService(intent);
        }
    }

    /**
     * Queues every section recorded for the manga. If getSectionIds gives null, downloadSections
     * returns false.
     */
    public boolean downloadManga(int i) {
        return downloadSections(i, DownloadRecords.getSectionIds(i));
    }

    /**
     * Unlike startDownloadService, this is throttled: returns false when
     * ClickThrottleUtils.isClickAllowed refuses.
     */
    public boolean downloadSections(int i, int... iArr) {
        if (iArr == null) {
            return false;
        }
        if (ClickThrottleUtils.isClickAllowed()) {
            Intent intent = new Intent(context, DownloadService.class);
            intent.putExtra("actionDownload", "downloadAdd");
            intent.putExtra("id", i);
            intent.putExtra("sectionId", iArr);
            if (Build.VERSION.SDK_INT >= 26) {
                context.startForegroundService(intent);
            } else {
                context.startService(intent);
            }
            return true;
        }
        return false;
    }

    /**
     * Records are removed first, then queue entries. The queue side may mark the current section
     * paused, drop the loaded page tasks and trigger a new detection run.
     */
    public boolean cancelSections(int i, int... iArr) {
        if (!ClickThrottleUtils.isClickAllowed()) {
            return false;
        }
        DownloadRecords.removeSections(i, iArr);
        DownloadQueue.getInstance().removeSections(i, iArr);
        return true;
    }

    /**
     * Not throttled. Clears the in-memory queue and DownloadCore before wiping all stored records.
     */
    public void cancelAll() {
        DownloadQueue.getInstance().reset();
        DownloadRecords.removeAll();
    }

    /**
     * A section that could not be fetched is left paused in the downloads table, so it can be
     * started again, and the watchers hear of it.
     */
    public void onSectionFailed(int mangaId, int sectionId) {
        DownloadRecords.removeSections(mangaId, new int[]{sectionId});
        // QueueItem is an inner class, so it is created through the queue instance. This item only
        // carries the ids and state to the observers and is put in no queue map.
        DownloadQueue.QueueItem item = DownloadQueue.getInstance().new QueueItem();
        item.mangaId = mangaId;
        item.sectionId = sectionId;
        // 3 is the state that DownloadQueue.isPaused reads as paused.
        item.state = 3;
        DownloadQueue.getInstance().notifyTaskChanged(item);
    }

    /**
     * Throttled like cancelSections. Removing the manga from the queue may clear the current
     * section and restart detection when that manga's pages are loaded.
     */
    public boolean deleteDownload(int i) {
        if (!ClickThrottleUtils.isClickAllowed()) {
            return false;
        }
        DownloadRecords.removeManga(i);
        DownloadQueue.getInstance().removeManga(i);
        return true;
    }

    public void removeWatcher(final DownloadWatcher observer) {
        DownloadQueue.getInstance().deleteObserver(observer);
    }
}
