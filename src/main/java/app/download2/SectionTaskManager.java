/*
 * Keeps an ordered map of pending whole-section downloads keyed by DownloadQueue.sectionKey.
 * nextTask hands them out oldest first, and the shared lock object guards the map. It also builds
 * disk paths: "<storage dir>/book/<mangaId>/" for a book and ".../<mangaId>/<sectionId>" for a
 * section, with the root cached after the first call. Observers receive whatever SectionTask is
 * passed to update.
 */
package app.download2;

import android.content.Context;

import com.ng.mangazone.utils.StringUtils;

import storage.StorageDirectoryProvider;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.Observable;

public class SectionTaskManager extends Observable {
    private static SectionTaskManager instance = null;
    private static Object lock = new Object();
    private static String rootPath = "";
    private static LinkedHashMap<String, SectionTask> pendingTasks;

    public SectionTaskManager() {
        pendingTasks = new LinkedHashMap<>();
    }

    public static SectionTaskManager getInstance() {
        if (instance == null) {
             synchronized (SectionTaskManager.class) {
                if (instance == null) {
                    instance = new SectionTaskManager();
                }
            }
        }
        return instance;
    }

    /**
     * rootPath is computed once from the first context given and reused afterwards. Example: a
     * storage dir of /x gives "/x/book/12/" for manga 12.
     */
    public String getBookDirectory(Context context, int mangaId) {
        if (StringUtils.isEmpty(rootPath)) {
            String str = StorageDirectoryProvider.getStorageDir(context).getAbsolutePath() + File.separator + "book" + File.separator;
            rootPath = str;
        }
        return rootPath + mangaId + File.separator;
    }

    public String getSavePath(Context context, int mangaId, long sectionId) {
        if (StringUtils.isEmpty(rootPath)) {
            String str = StorageDirectoryProvider.getStorageDir(context).getAbsolutePath() + File.separator + "book" + File.separator;
            rootPath = str;
        }
        // No trailing separator here, unlike getBookDirectory. Section 345 of manga 12 gives
        // ".../book/12/345".
        return rootPath + mangaId + File.separator + sectionId;
    }

    public SectionTask nextTask() {
        synchronized (lock) {
            if (!pendingTasks.isEmpty()) {
                // LinkedHashMap iterates from the oldest insertion, so tasks come out in the order
                // their keys were first added.
                String taskKey = pendingTasks.entrySet().iterator().next().getKey();
                SectionTask pendingTask = pendingTasks.get(taskKey);
                pendingTasks.remove(taskKey);
                return pendingTask;
            }
        }
        return null;
    }

    public void update(SectionTask pendingTask) {
        setChanged();
        notifyObservers(pendingTask);
    }

    public void addTasks(int mangaId, long... sectionIds) {
        if (sectionIds != null) {
            for (long sectionId : sectionIds) {
                String makeKey = DownloadQueue.sectionKey(mangaId, sectionId);
                SectionTask pendingTask = new SectionTask();
                pendingTask.bookId = mangaId;
                pendingTask.sectionId = sectionId;
                synchronized (lock) {
                    // A duplicate key swaps in a fresh task (state 5, doneSize 0) but keeps the
                    // old position.
                    pendingTasks.put(makeKey, pendingTask);
                }
            }
        }
    }

    public class SectionTask {
        public int state;
        public int doneSize;
        public int bookId;
        public long sectionId;
        public SectionTask() {
            state = 5;
            doneSize = 0;
        }
    }
}
