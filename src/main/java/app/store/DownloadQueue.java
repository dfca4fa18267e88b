package app.store;

import app.cachedb.SectionReadDao;

/**
 * Only delegates; records that the user read the comic's section.
 */
public class DownloadQueue {
    public static void saveReadProgress(int userId, int originId, int sectionId) {
        SectionReadDao.saveSectionRead(userId, originId, sectionId);
    }
}
