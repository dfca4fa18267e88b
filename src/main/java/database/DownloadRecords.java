/*
 * Static facade over OfflineCartoonDao for the download queue. Each method makes exactly one DAO
 * call and keeps no state of its own.
 */
package database;

import app.cachedb.OfflineCartoonDao;

/**
 * The download queue's chapters as the downloads table keeps them: those still to download, and
 * the pause of chapters, of a comic or of all, kept by OfflineCartoonDao.
 */
public class DownloadRecords {

    /** The comic's chapters not yet completed, in ascending order; null on error. */
    public static int[] getSectionIds(int mangaId) {
        // Callers must check for null before iterating.
        return OfflineCartoonDao.getSectionIdsNotCompleted(mangaId);
    }

    /** Pauses the chapters unless they are completed. */
    public static void removeSections(int mangaId, int[] sectionIds) {
        // Both ids are passed through unchanged; which chapters match is decided by the DAO.
        OfflineCartoonDao.markSectionsPaused(mangaId, sectionIds);
    }

    /** Pauses every chapter of the comic that is not completed. */
    public static void removeManga(int mangaId) {
        OfflineCartoonDao.resetCartoonStates(mangaId);
    }

    /** Pauses every chapter that is waiting or downloading. */
    public static void removeAll() {
        OfflineCartoonDao.resetDownloadingStates();
    }
}
