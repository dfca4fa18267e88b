/*
 * Holds the in-memory download state in one Observable singleton over static maps. queuedTasks
 * holds waiting sections by "mangaId_sectionId" key. activeTasks holds the current section under
 * the single key "downloading". sectionTasks holds page tasks keyed by taskKey, and waitingQueue
 * holds those task keys ordered by string comparison. addTask fills sectionTasks and waitingQueue
 * together; the removal methods clear both together and then call DownloadCore and a detection
 * run. Observers receive a QueueItem on each notifyTaskChanged, which includes every
 * saveQueueItem.
 */
package app.download2;

import com.brinotor.download.core.DownloadCore;
import com.ng.mangazone.activity.MyApplication;
import com.ng.mangazone.utils.StringUtils;

import app.cachedb.OfflineCartoonDao;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Observable;
import java.util.concurrent.PriorityBlockingQueue;

public class DownloadQueue extends Observable {
    private static LinkedHashMap<String, QueueItem> activeTasks;
    private static DownloadQueue instance;
    private static LinkedHashMap<String, TaskBean> sectionTasks;
    private static LinkedHashMap<String, QueueItem> queuedTasks;
    private static PriorityBlockingQueue<String> waitingQueue;

    /**
     * Section-level record passed to observers. state starts at 5; isPaused and the cancel paths
     * use 3.
     */
    public class QueueItem {
        public String mangaName = "漫画";
        public int progress = 0;
        public int total = 0;
        public int state = 5;
        public int retryCount = 0;
        public int mangaId = -1;
        public String sectionName = "章节";
        public int sectionId = -1;

        public String toString() {
            return "DownQueueBean [mangaId=" + this.mangaId + ", sectionId=" + this.sectionId + ", progress=" + this.progress + ", total=" + this.total + ", retryCount=" + this.retryCount + ", state=" + this.state + "]";
        }
    }

    /** One page image of the current section: where it is fetched from and its state. */
    public class TaskBean {
        public int imageIndex;
        public int imageCount;
        public int state;
        public int hostIndex;
        public List<String> hostList;
        public String hostKey;
        public String imagePath;
        public String query;
        public int mangaId;
        public int retryCount;
        public int sectionId;
        public TaskBean() {
            mangaId = -1;
            sectionId = -1;
            retryCount = 0;
            state = 5;
        }
    }
    /**
     * The maps are static but are created here, so they exist only after an instance is built, and
     * any new instance replaces them for everyone.
     */
    public DownloadQueue() {
        queuedTasks = new LinkedHashMap<>();
        activeTasks = new LinkedHashMap<>();
        sectionTasks = new LinkedHashMap<>();
        waitingQueue = new PriorityBlockingQueue<>();
    }

    /**
     * Key format "mangaId_sectionId", e.g. sectionKey(12, 345) gives "12_345". Prefix matches add the
     * underscore so manga 1 does not match "12_...".
     */
    public static String sectionKey(int mangaId, long sectionId) {
        return mangaId + "_" + sectionId;
    }

    /**
     * Task keys extend sectionKey with "_" and the formatted number; removals match them by the
     * "mangaId_sectionId_" prefix.
     */
    public static String taskKey(int mangaId, int sectionId, int sectionNumber) {
        return sectionKey(mangaId, sectionId) + "_" + formatIndex(sectionNumber);
    }

    public static DownloadQueue getInstance() {
        if (instance == null) {
             synchronized (DownloadQueue.class) {
                if (instance == null) {
                    instance = new DownloadQueue();
                }
            }
        }
        return instance;
    }

    private static String formatIndex(int i) {
        return StringUtils.padNumber(5, i);
    }

    /**
     * PriorityBlockingQueue orders ids by String.compareTo, not by the order they were added.
     */
    public void addPendingTaskId(String taskId) {
        waitingQueue.add(taskId);
    }

    public void clearTasks() {
        synchronized (sectionTasks) {
            sectionTasks.clear();
        }
    }

    public void clearPendingTaskIds() {
        waitingQueue.clear();
    }

    public void clearCurrent() {
        synchronized (activeTasks) {
            activeTasks.clear();
        }
    }

    /**
     * Checks the waiting-section map; containsPendingTaskId is the check for page task ids.
     */
    public boolean isWaiting(String key) {
        return queuedTasks.containsKey(key);
    }

    public boolean containsPendingTaskId(String taskId) {
        return waitingQueue.contains(taskId);
    }

    /**
     * Looks only at page task ids, not at waiting sections.
     */
    public boolean isQueueEmpty() {
        return waitingQueue.isEmpty();
    }

    public String getCurrentKey() {
        String key = null;
        // "downloading" is the only key ever written to activeTasks, so it holds at most one item.
        QueueItem queueItem = activeTasks.get("downloading");
        if (queueItem != null) {
            key = sectionKey(queueItem.mangaId, queueItem.sectionId);
        }
        return key;
    }

    /**
     * Returns the live static map, not a copy, so a caller's changes show up in the queue.
     */
    public LinkedHashMap<String, QueueItem> getWaitingMap() {
        return queuedTasks;
    }

    public TaskBean getTask(String taskId) {
        return sectionTasks.get(taskId);
    }

    public LinkedHashMap<String, TaskBean> getTaskMap() {
        return sectionTasks;
    }

    public PriorityBlockingQueue<String> getPendingTaskIds() {
        return waitingQueue;
    }

    public QueueItem getCurrentItem() {
        QueueItem queueItem;
        synchronized (activeTasks) {
            queueItem = activeTasks.get("downloading");
        }
        return queueItem;
    }

    public boolean isRunning() {
        return activeTasks.get("downloading") != null;
    }

    /**
     * setChanged must come before each notifyObservers, or Observable sends nothing.
     */
    public void notifyTaskChanged(QueueItem item) {
        setChanged();
        notifyObservers(item);
    }

    /**
     * Order: waiting sections, page tasks, the current item, pending ids, and finally
     * DownloadCore's own work.
     */
    protected void reset() {
        queuedTasks.clear();
        synchronized (sectionTasks) {
            sectionTasks.clear();
        }
        clearCurrent();
        waitingQueue.clear();
        DownloadCore.getInstance().clearAll();
    }

    protected void removeManga(int mangaId) {
        // iterate over a copy so entries can be removed from the live map
        for (String key : ((LinkedHashMap<String, QueueItem>) queuedTasks.clone()).keySet()) {
            if (key.startsWith(mangaId + "_")) {
                queuedTasks.remove(key);
            }
        }
        // isRunning is checked first because getCurrentKey returns null when nothing is
        // active.
        if (isRunning() && getCurrentKey().startsWith(mangaId + "_")) {
            clearCurrent();
        }
        // Only the first key in sectionTasks is tested. When it belongs to the manga, every page
        // task and pending id is dropped, not just the matching ones, and DownloadCore drops work
        // with the "mangaId_" prefix.
        Iterator<String> it = sectionTasks.keySet().iterator();
        if (it.hasNext() && it.next().startsWith(mangaId + "_")) {
            synchronized (sectionTasks) {
                sectionTasks.clear();
            }
            waitingQueue.clear();
            // Once the page tasks are gone, DownloadService is sent the downloadDetection action.
            DownloadCore.getInstance().removeByPrefix(mangaId + "_");
            DownloadNotifier.getInstance(MyApplication.getInstance()).startDetection();
        }
    }

    /**
     * Runs once for each id. It drops the section from the waiting map and pauses and clears it if
     * it is current. Like removeManga, it then clears all page tasks when the first task key
     * starts with "mangaId_sectionId_". An empty array does nothing, and a null array throws at
     * length.
     */
    protected void removeSections(int mangaId, int... sectionIds) {
        int length = sectionIds.length;
        for (int index = 0; index < length; index++) {
            String makeKey = sectionKey(mangaId, sectionIds[index]);
            queuedTasks.remove(makeKey);
            if (StringUtils.isEqual(getCurrentKey(), makeKey)) {
                // The state is set before clearCurrent drops the item, so anyone still holding the
                // object sees 3.
                getCurrentItem().state = 3;
                clearCurrent();
            }
            Iterator<String> it = sectionTasks.keySet().iterator();
            if (it.hasNext() && it.next().startsWith(makeKey + "_")) {
                synchronized (sectionTasks) {
                    sectionTasks.clear();
                }
                waitingQueue.clear();
                DownloadCore.getInstance().removeByPrefix(makeKey + "_");
                DownloadNotifier.getInstance(MyApplication.getInstance()).startDetection();
            }
        }
    }

    /**
     * Also persists the state and notifies observers through saveQueueItem. Re-adding a key
     * replaces the item but keeps the key's original place in the LinkedHashMap.
     */
    public void addWaiting(String key, QueueItem item) {
        queuedTasks.put(key, item);
        saveQueueItem(item);
    }

    /**
     * Example: addTask(12, 345, 7, t) stores t under "12_345_" followed by formatIndex(7) and
     * queues the same key. Both steps run under the sectionTasks lock.
     */
    public void addTask(int mangaId, int sectionId, int sectionNumber, TaskBean item) {
        synchronized (sectionTasks) {
            String makeSectionKey = taskKey(mangaId, sectionId, sectionNumber);
            sectionTasks.put(makeSectionKey, item);
            addPendingTaskId(makeSectionKey);
        }
    }

    public void setCurrentItem(QueueItem item) {
        synchronized (activeTasks) {
            activeTasks.put("downloading", item);
        }
        // the current section is no longer waiting
        queuedTasks.remove(sectionKey(item.mangaId, item.sectionId));
    }

    /** The current key follows the current item; a null key clears it. */
    public void setCurrentKey(String key) {
        if (key == null) {
            clearCurrent();
        }
    }

    /** True when no section is current or the current one was paused. */
    public boolean isPaused() {
        QueueItem item = getCurrentItem();
        return item == null || item.state == 3;
    }

    /** Writes the section's state to the downloads table and tells the watchers. */
    public void saveQueueItem(QueueItem item) {
        // A null item is ignored and nothing is written or sent.
        if (item == null) {
            return;
        }
        OfflineCartoonDao.saveSectionState(item.mangaId, item.sectionId, item.state);
        notifyTaskChanged(item);
    }

    /**
     * Removes only from the waiting-section map; page tasks in sectionTasks and waitingQueue stay.
     */
    public void removeTask(String key) {
        queuedTasks.remove(key);
    }
}
