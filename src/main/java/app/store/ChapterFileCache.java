/*
 * Static forwarders with no state of their own: each call passes the manga id, the section id and
 * a number straight to OfflineCartoonDao. The two earlier-version entries reuse setTotalCount and
 * updateProgress and pass the same values through unchanged, so either path writes the same row.
 */
package app.store;

import app.cachedb.OfflineCartoonDao;

/**
 * A downloading chapter's state in the downloads table: its page count, the pages done and its
 * completion, kept by OfflineCartoonDao.
 */
public class ChapterFileCache {

    public static void markComplete(int mangaId, int sectionId) {
        OfflineCartoonDao.markCompleted(mangaId, sectionId);
    }

    public static void setTotalCount(int mangaId, int sectionId, int count) {
        OfflineCartoonDao.updateCount(mangaId, sectionId, count);
    }

    public static void updateProgress(int mangaId, int sectionId, int curCount) {
        OfflineCartoonDao.updateCurCount(mangaId, sectionId, curCount);
    }

    /** The page count as the earlier version's download history gives it. */
    public static void saveTotalUrl(int mangaId, int sectionId, int count) {
        setTotalCount(mangaId, sectionId, count);
    }

    /** The pages done as the earlier version's download history gives them. */
    public static void saveCurrentUrl(int mangaId, int sectionId, int curCount) {
        updateProgress(mangaId, sectionId, curCount);
    }
}
