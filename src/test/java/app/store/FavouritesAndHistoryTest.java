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
import com.ng.mangazone.bean.read.GetReadhistoryBean;
import com.ng.mangazone.bean.read.TxtCollectInfoBean;
import com.ng.mangazone.bean.read.TxtReadhistoryInfoBean;
import com.ng.mangazone.entity.read.ChangedCollectEntity;
import com.ng.mangazone.entity.read.ChangedReadhistoryEntity;
import com.ng.mangazone.entity.read.CollectInfoEntity;
import com.ng.mangazone.entity.read.ReadhistoryInfoEntity;

import java.util.ArrayList;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Favourites and reading history in the app's database, comics on their own and merged with
 * novels as the lists show them.
 */
@RunWith(RobolectricTestRunner.class)
public class FavouritesAndHistoryTest {

    private static final int USER = 11;

    @Test
    public void favouritesAreAddedListedNewestFirstMergedWithNovelsAndRemoved() {
        CollectDao.addCollect(USER, favourite(1, "Older", "2020-01-01 10:00:00", "1000"));
        CollectDao.addCollect(USER, favourite(2, "Newer", "2020-01-01 10:00:00", "9999999999999"));
        assertTrue(CollectDao.isCollected(USER, 1));
        assertFalse(CollectDao.isCollected(USER + 1, 1));

        ArrayList<CollectInfoEntity> comics = CollectCache.getCollectList(USER);
        assertEquals(2, comics.size());
        assertEquals("Newer", comics.get(0).getMangaName());
        assertEquals("Older", comics.get(1).getMangaName());

        GetCollectBean reply = new GetCollectBean();
        GetCollectBean.ChangedCollect book = reply.new ChangedCollect();
        TxtCollectInfoBean bookInfo = new TxtCollectInfoBean();
        bookInfo.setBookId(5);
        bookInfo.setBookName("Novel");
        bookInfo.setLastUpdateTimestamp("500");
        bookInfo.setBookLastUpdatetime("2020-01-01 10:00:00");
        bookInfo.setSortTimestamp("5000000000000");
        book.setCollectType(1);
        book.setBookCollectInfo(bookInfo);
        reply.setChangedCollectInfo(new ArrayList<>(Collections.singletonList(book)));
        app.cachedb.CollectDao.syncCollects(reply, USER);

        ArrayList<ChangedCollectEntity> all = app.cachedb.CollectDao.getChangedCollects(USER);
        assertEquals(3, all.size());
        assertEquals("Newer", all.get(0).getMangaCollectInfo().getMangaName());
        assertEquals("Novel", all.get(1).getBookCollectInfo().getBookName());
        assertEquals("Older", all.get(2).getMangaCollectInfo().getMangaName());

        CollectDao.removeCollect(USER, 2, false);
        assertFalse(CollectDao.isCollected(USER, 2));
        assertEquals(1, CollectCache.getCollectList(USER).size());
        assertEquals(2, app.cachedb.CollectDao.getChangedCollects(USER).size());
    }

    @Test
    public void historyIsSavedUpdatedListedMergedWithNovelsAndDeleted() {
        ReadHistoryDao.insert(history(1, "First", 10, "1000"), USER, false);
        ReadHistoryDao.insert(history(2, "Second", 20, "2000"), USER, false);
        ReadHistoryDao.insert(history(1, "First", 12, "3000"), USER, false);

        assertEquals(12, ReadHistoryDao.findReadhistory(USER, 1).getSectionId());
        ArrayList<ReadhistoryInfoEntity> comics = BookDownloadDao.listEntries(USER);
        assertEquals(2, comics.size());
        assertEquals(1, comics.get(0).getMangaId());
        assertEquals(2, comics.get(1).getMangaId());

        GetReadhistoryBean reply = new GetReadhistoryBean();
        GetReadhistoryBean.ChangedReadhistory book = new GetReadhistoryBean.ChangedReadhistory();
        TxtReadhistoryInfoBean bookInfo = new TxtReadhistoryInfoBean();
        bookInfo.setBookId(5);
        bookInfo.setBookName("Novel");
        bookInfo.setSectionId(7);
        bookInfo.setLastUpdateTimestamp("2500");
        book.setReadhistoryType(1);
        book.setBookReadhistory(bookInfo);
        reply.setChangedReadhistoryInfo(new ArrayList<>(Collections.singletonList(book)));
        ReadhistoryDao2.saveChangedReadhistory(reply, USER);

        ArrayList<ChangedReadhistoryEntity> all = ReadhistoryDao2.getChangedReadhistoryList(USER);
        assertEquals(3, all.size());
        assertEquals(1, all.get(0).getMangaReadhistory().getMangaId());
        assertEquals(12, all.get(0).getMangaReadhistory().getSectionId());
        assertEquals("Novel", all.get(1).getBookReadhistory().getBookName());
        assertEquals(2, all.get(2).getMangaReadhistory().getMangaId());

        BookDownloadDao.markSynced(USER, new ArrayList<>(Collections.singletonList(1)), 4000);
        assertNull(ReadHistoryDao.findReadhistory(USER, 1));
        assertEquals(2, ReadhistoryDao2.getChangedReadhistoryList(USER).size());

        BookDownloadDao.clearByUser(USER);
        ReadhistoryCache.clearReadhistory(USER);
        assertTrue(ReadhistoryDao2.getChangedReadhistoryList(USER).isEmpty());
    }

    private static CollectInfoBean favourite(int mangaId, String name, String updated, String synced) {
        CollectInfoBean bean = new CollectInfoBean();
        bean.setMangaId(mangaId);
        bean.setMangaName(name);
        bean.setMangaLastUpdatetime(updated);
        bean.setLastUpdateTimestamp(synced);
        return bean;
    }

    private static ReadhistoryInfoEntity history(int mangaId, String name, int sectionId, String readTime) {
        ReadhistoryInfoEntity entity = new ReadhistoryInfoEntity();
        entity.setMangaId(mangaId);
        entity.setMangaName(name);
        entity.setSectionId(sectionId);
        entity.setLastUpdatetime(readTime);
        return entity;
    }
}
