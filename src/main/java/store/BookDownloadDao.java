/*
 * Passes novel type 1 to OfflineDownloadDao and OfflineSectionDao when saving and deleting.
 * loadBooks passes no type and returns whatever loadAllDownloads gives.
 */
package store;

import app.cachedb.OfflineDownloadDao;
import app.cachedb.OfflineSectionDao;

import com.ng.mangazone.bean.read.MangaDownloadBean;
import com.ng.mangazone.bean.read.TxtDetailBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The download tab's list of downloaded comics and novels (offline type 1 for novels), kept by
 * OfflineDownloadDao and OfflineSectionDao.
 */
public class BookDownloadDao {

    private static final int BOOK = 1;

    public static List<MangaDownloadBean> loadBooks() {
        return OfflineDownloadDao.loadAllDownloads();
    }

    /** Refreshes the name, cover, chapter type and end flag of downloaded novels. */
    public static void saveBooks(ArrayList<TxtDetailBean> books) {
        OfflineDownloadDao.updateTxtDetails(books, BOOK);
    }

    /** Removes every downloaded chapter of each novel. */
    public static void deleteBooks(ArrayList<Integer> bookIds) {
        // A null list is ignored, and an empty one deletes nothing.
        if (bookIds == null) {
            return;
        }
        // Each id is deleted on its own call, so if one call throws, the novels before it stay
        // deleted. A null element fails when it is unboxed to int.
        for (int bookId : bookIds) {
            OfflineSectionDao.deleteCartoon(bookId, BOOK);
        }
    }
}
