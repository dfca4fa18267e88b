/*
 * Runs favourites and reading history against the database Robolectric provides. It covers adding,
 * listing and removing favourites, a server change that must not replace a local favourite, and
 * history that keeps one row per comic until it is marked synced. Rows persist across the cases,
 * so cases that need an empty list use a user id of their own.
 */
package app.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import app.cachedb.CollectCache;
import app.cachedb.ReadhistoryDao2;
import cachedb.BookDownloadDao;

import com.ng.mangazone.bean.read.CollectInfoBean;
import com.ng.mangazone.bean.read.GetCollectBean;
import com.ng.mangazone.entity.read.ChangedReadhistoryEntity;
import com.ng.mangazone.entity.read.CollectInfoEntity;
import com.ng.mangazone.entity.read.ReadhistoryInfoEntity;

import java.util.ArrayList;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Favourites and reading history of comics in the app's database, as the lists show them. */
@RunWith(RobolectricTestRunner.class)
public class FavouritesAndHistoryTest {

    private static final int USER = 11;

    @Test
    public void favouritesAreAddedListedNewestFirstAndRemoved() {
        // The two favourites share an update time and differ only in their timestamp text, "1000"
        // against "9999999999999".
        CollectDao.addCollect(USER, favourite(1, "Older", "2020-01-01 10:00:00", "1000"));
        CollectDao.addCollect(USER, favourite(2, "Newer", "2020-01-01 10:00:00", "9999999999999"));
        assertTrue(CollectDao.isCollected(USER, 1));
        // Favourites are kept per user, so user 12 does not see user 11's comic.
        assertFalse(CollectDao.isCollected(USER + 1, 1));

        ArrayList<CollectInfoEntity> comics = CollectCache.getCollectList(USER);
        assertEquals(2, comics.size());
        // "Newer", added second with the larger timestamp, is listed first.
        assertEquals("Newer", comics.get(0).getMangaName());
        assertEquals("Older", comics.get(1).getMangaName());

        // Only comic 2 is removed; comic 1 stays in the list.
        CollectDao.removeCollect(USER, 2, false);
        assertFalse(CollectDao.isCollected(USER, 2));
        assertEquals(1, CollectCache.getCollectList(USER).size());
    }

    @Test
    public void serverChangeNoNewerThanTheLocalFavouriteLeavesItInPlace() {
        int user = USER + 2; // a list of its own, as the database keeps the other cases' rows
        CollectDao.addCollect(user, favourite(5, "Mine", "2020-01-01 10:00:00", "5000"));
        GetCollectBean changes = new GetCollectBean();
        GetCollectBean.ChangedCollect changed = changes.new ChangedCollect();
        // The server's copy of comic 5 carries timestamp "1000", below the local "5000".
        changed.setMangaCollectInfo(favourite(5, "Server", "2020-01-01 10:00:00", "1000"));
        changes.setChangedCollectInfo(new ArrayList<>(Collections.singletonList(changed)));

        // CollectCache takes the whole change list and the user it applies to.
        CollectCache.applyCollectChanges(changes, user);

        // The local name survives, so the server change was not applied.
        assertEquals("Mine", CollectCache.getCollectList(user).get(0).getMangaName());
    }

    @Test
    public void historyIsSavedUpdatedListedAndDroppedOnceSynced() {
        // Comic 1 is saved at section 10 and again at section 12 with a later read time, while
        // comic 2 sits between them.
        ReadHistoryDao.insert(history(1, "First", 10, "1000"), USER, false);
        ReadHistoryDao.insert(history(2, "Second", 20, "2000"), USER, false);
        ReadHistoryDao.insert(history(1, "First", 12, "3000"), USER, false);

        // The second save for comic 1 replaced the first, leaving section 12.
        assertEquals(12, ReadHistoryDao.findReadhistory(USER, 1).getSectionId());
        ArrayList<ChangedReadhistoryEntity> all = ReadhistoryDao2.getChangedReadhistoryList(USER);
        // One changed entry per comic, not one per save.
        assertEquals(2, all.size());
        assertEquals(1, all.get(0).getMangaReadhistory().getMangaId());
        assertEquals(12, all.get(0).getMangaReadhistory().getSectionId());
        assertEquals(2, all.get(1).getMangaReadhistory().getMangaId());

        // markSynced for comic 1 at time 4000 deletes its history row, and only comic 2 stays in
        // the changed list.
        BookDownloadDao.markSynced(USER, new ArrayList<>(Collections.singletonList(1)), 4000);
        assertNull(ReadHistoryDao.findReadhistory(USER, 1));
        assertEquals(1, ReadhistoryDao2.getChangedReadhistoryList(USER).size());
    }

    /**
     * Builds a favourite whose synced text is the timestamp the cases compare.
     */
    private static CollectInfoBean favourite(int mangaId, String name, String updated, String synced) {
        CollectInfoBean bean = new CollectInfoBean();
        bean.setMangaId(mangaId);
        bean.setMangaName(name);
        bean.setMangaLastUpdatetime(updated);
        bean.setLastUpdateTimestamp(synced);
        return bean;
    }

    /**
     * Builds a history row whose readTime text is stored as its last update time.
     */
    private static ReadhistoryInfoEntity history(int mangaId, String name, int sectionId, String readTime) {
        ReadhistoryInfoEntity entity = new ReadhistoryInfoEntity();
        entity.setMangaId(mangaId);
        entity.setMangaName(name);
        entity.setSectionId(sectionId);
        entity.setLastUpdatetime(readTime);
        return entity;
    }
}
