package app.store;

import app.cachedb.SectionReadDao;

/**
 * Only delegates; count is stored unchanged for the section.
 */
public class DownloadQueue {
    public static void saveReadProgress(int originId, int sectionId, int count) {
        SectionReadDao.saveSectionRead(originId, sectionId, count);
    }
}
