package app.download2;

import com.brinotor.download.core.DownloadCore;
import com.ng.mangazone.activity.MyApplication;
import com.ng.mangazone.utils.StringUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Observable;
import java.util.concurrent.PriorityBlockingQueue;

/**
 * Download state singleton; its maps are static but recreated by each constructor call.
 */
public class DownloadQueue extends Observable {
    private static LinkedHashMap<String, QueueItem> activeTasks;
    private static DownloadQueue instance;
    private static LinkedHashMap<String, TaskBean> sectionTasks;
    private static LinkedHashMap<String, QueueItem> queuedTasks;
    private static PriorityBlockingQueue<String> waitingQueue;

    public class QueueItem {
        public String comicName = "漫画";
        public int doneSize = 0;
        public int downloadSize = 0;
        public int downloadState = 5;
        public int failureCount = 0;
        public int mangaId = -1;
        public String sectionName = "章节";
        public int sectionId = -1;

        public String toString() {
            return "DownQueueBean [mangaId=" + this.mangaId + ", sectionId=" + this.sectionId + ", doneSize=" + this.doneSize + ", downloadSize=" + this.downloadSize + ", failureCount=" + this.failureCount + ", downloadState=" + this.downloadState + "]";
        }
    }

    public class TaskBean {
        public int downloadSize;
        public int downloadState;
        public int doneSize;
        public int failureCount;
        public ArrayList<String> imageUrls;
        public int mangaId;
        public int retryCount;
        public String savePath;
        public String sectionTitle;
        public String sectionUrl;
        public int sectionId;
        public TaskBean() {
            mangaId = -1;
            sectionId = -1;
            doneSize = 0;
            downloadSize = 0;
            failureCount = 0;
            retryCount = 0;
            downloadState = 5;
        }
    }
    public DownloadQueue() {
        queuedTasks = new LinkedHashMap<>();
        activeTasks = new LinkedHashMap<>();
        sectionTasks = new LinkedHashMap<>();
        waitingQueue = new PriorityBlockingQueue<>();
    }

    /**
     * Key format "mangaId_sectionId", e.g. makeKey(12, 345) gives "12_345". Prefix matches add the
     * underscore so manga 1 does not match "12_...".
     */
    public static String makeKey(int mangaId, long sectionId) {
        return mangaId + "_" + sectionId;
    }

    /**
     * Section keys extend makeKey with "_" and the formatted number; removals match them by the
     * "mangaId_sectionId_" prefix.
     */
    public static String makeSectionKey(int mangaId, int sectionId, int sectionNumber) {
        return makeKey(mangaId, sectionId) + "_" + formatIndex(sectionNumber);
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
     * The priority queue orders keys by natural String order, not insertion order.
     */
    public void enqueue(String str) {
        waitingQueue.add(str);
    }

    public void clearSections() {
        synchronized (sectionTasks) {
            sectionTasks.clear();
        }
    }

    public void clearWaiting() {
        waitingQueue.clear();
    }

    public void clearActive() {
        synchronized (activeTasks) {
            activeTasks.clear();
        }
    }

    public boolean containsTask(String str) {
        return queuedTasks.containsKey(str);
    }

    public boolean isWaiting(String str) {
        return waitingQueue.contains(str);
    }

    public boolean isQueueEmpty() {
        return waitingQueue.isEmpty();
    }

    /**
     * The single active task lives under the fixed "downloading" key; null when none.
     */
    public String getCurrentKey() {
        String str = null;
        QueueItem queueItem = activeTasks.get("downloading");
        if (queueItem != null) {
            str = makeKey(queueItem.mangaId, queueItem.sectionId);
        }
        return str;
    }

    public LinkedHashMap<String, QueueItem> getTaskMap() {
        return queuedTasks;
    }

    public TaskBean getSection(String str) {
        return sectionTasks.get(str);
    }

    public LinkedHashMap<String, TaskBean> getSectionMap() {
        return sectionTasks;
    }

    public PriorityBlockingQueue<String> getWaitingQueue() {
        return waitingQueue;
    }

    public QueueItem getCurrentTask() {
        QueueItem queueItem;
        synchronized (activeTasks) {
            queueItem = activeTasks.get("downloading");
        }
        return queueItem;
    }

    public boolean hasCurrentTask() {
        return activeTasks.get("downloading") != null;
    }

    public void notifyTaskChanged(QueueItem item) {
        setChanged();
        notifyObservers(item);
    }

    /**
     * Clears queued, section, active and waiting state, then the downloader's own state.
     */
    protected void reset() {
        queuedTasks.clear();
        synchronized (sectionTasks) {
            sectionTasks.clear();
        }
        clearActive();
        waitingQueue.clear();
        DownloadCore.getInstance().clearAll();
    }

    protected void removeManga(int i) {
        // iterate over a copy so entries can be removed from the live map
        for (String str : ((LinkedHashMap<String, QueueItem>) queuedTasks.clone()).keySet()) {
            if (str.startsWith(i + "_")) {
                queuedTasks.remove(str);
            }
        }
        // hasCurrentTask is checked first because getCurrentKey returns null when nothing is
        // active.
        if (hasCurrentTask() && getCurrentKey().startsWith(i + "_")) {
            clearActive();
        }
        Iterator<String> it = sectionTasks.keySet().iterator();
        // If the first section key is from this manga, all section work and waiting keys are
        // dropped and the service is asked to look for the next task.
        if (it.hasNext() && it.next().startsWith(i + "_")) {
            synchronized (sectionTasks) {
                sectionTasks.clear();
            }
            waitingQueue.clear();
            DownloadCore.getInstance().removeByPrefix(i + "_");
            DownloadNotifier.getInstance(MyApplication.getInstance()).startDetection();
        }
    }

    /**
     * For each listed section: drop it from the queue, clear it if active, and stop its section
     * work when the first section key matches.
     */
    protected void removeSections(int i, int... iArr) {
        int length = iArr.length;
        for (int i3 = 0; i3 < length; i3++) {
            String makeKey = makeKey(i, iArr[i3]);
            queuedTasks.remove(makeKey);
            if (StringUtils.isEqual(getCurrentKey(), makeKey)) {
                clearActive();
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

    public void putTask(String str, QueueItem item) {
        queuedTasks.put(str, item);
    }

    /**
     * Key creation, storing and enqueueing share one lock so the section map and waiting queue
     * change together.
     */
    public void putSection(int mangaId, int sectionId, int sectionNumber, TaskBean item) {
        synchronized (sectionTasks) {
            String makeSectionKey = makeSectionKey(mangaId, sectionId, sectionNumber);
            sectionTasks.put(makeSectionKey, item);
            enqueue(makeSectionKey);
        }
    }

    public void setCurrentTask(QueueItem item) {
        synchronized (activeTasks) {
            activeTasks.put("downloading", item);
        }
    }

    public void removeTask(String str) {
        queuedTasks.remove(str);
    }
}
