/*
 * Forwards reading history lookups, saves and the merge between users to BookDownloadDao, per user
 * and comic.
 */
package app.store;

import cachedb.BookDownloadDao;

import com.ng.mangazone.entity.read.ReadhistoryInfoEntity;

/**
 * A user's reading history of comics (history_table), kept by cachedb.BookDownloadDao.
 */
public class ReadHistoryDao {

    /** The user's history of the comic; null when there is none. */
    public static ReadhistoryInfoEntity findReadhistory(int userId, int mangaId) {
        return BookDownloadDao.findEntry(userId, mangaId);
    }

    /** Saves the place the user reached in the comic, to be uploaded. */
    public static void insert(ReadhistoryInfoEntity entity, int userId, boolean isMoment) {
        // BookDownloadDao.saveEntry takes the user id before the entity, the reverse of this
        // method's order; isMoment passes through unchanged.
        BookDownloadDao.saveEntry(userId, entity, isMoment);
    }

    /** Copies the history of one user (the guest) onto another (the signed-in account). */
    public static void mergeUser(int fromUserId, int toUserId) {
        BookDownloadDao.mergeEntries(fromUserId, toUserId);
    }
}
