package app.store;

import app.cachedb.OfflineSectionDao;

/**
 * The downloaded comic chapters (offline type 0) as the screens and the reader see them, kept by
 * OfflineSectionDao.
 */
public class ChapterNavigator {

    private static final int COMIC = 0;

    /** The folder that holds the chapter's downloaded pages. */
    public static String getChapterDir(int mangaId, int sectionId) {
        return OfflineSectionDao.getLocalUrl(mangaId, sectionId, COMIC);
    }
}
