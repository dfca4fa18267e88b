/*
 * Drives comic 3 through queuing, page counting, completion, display and deletion, checking after
 * each step what DownloadRecords and ChapterNavigator report. The steps share the database rows
 * and must run in this order, since every assertion depends on what the previous step left.
 * Chapter states are compared as the raw numbers 5, 6 and 0.
 */
package app.store;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ng.mangazone.bean.read.GetSectionsBean;
import com.ng.mangazone.bean.read.MangaDownloadBean;
import com.ng.mangazone.bean.read.MangaSectionBean;
import com.ng.mangazone.entity.read.MangaSectionEntity;

import database.DownloadRecords;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The downloads table as the download queue, the download tab and the chapter list use it:
 * chapters queued, their pages counted, completed, shown, paused and deleted.
 */
@RunWith(RobolectricTestRunner.class)
public class DownloadRecordsTest {

    @Test
    public void chaptersAreQueuedCountedCompletedPausedAndDeleted() {
        // Three chapters are saved in offline state 5, and all three come back as section ids in
        // sort order.
        ChapterNavigator.saveSections(3, "Comic", "cover", Arrays.asList(section(31), section(32), section(33)));
        assertArrayEquals(new int[]{31, 32, 33}, DownloadRecords.getSectionIds(3));

        // A total of 20 pages, 20 pages counted and the complete mark together take chapter 31 out
        // of the listed ids.
        ChapterFileCache.setTotalCount(3, 31, 20);
        ChapterFileCache.updateProgress(3, 31, 20);
        ChapterFileCache.markComplete(3, 31);
        assertArrayEquals(new int[]{32, 33}, DownloadRecords.getSectionIds(3));
        MangaDownloadBean summary = ChapterNavigator.getMangaDetail(3);
        assertEquals("Comic", summary.getMangaName());
        // The summary counts one completed chapter and two others.
        assertEquals(1, summary.getDownComplete());
        assertEquals(2, summary.getDownCount());

        GetSectionsBean chapters = new GetSectionsBean();
        MangaSectionBean downloaded = new MangaSectionBean();
        downloaded.setSectionId(31);
        MangaSectionBean online = new MangaSectionBean();
        online.setSectionId(34);
        // Chapter 31 was downloaded, while 34 was never queued.
        chapters.setMangaWords(new ArrayList<>(Arrays.asList(downloaded, online)));
        // getSectionsEntity returns the chapters as entities carrying offline state and page
        // count.
        ArrayList<MangaSectionBean> shown = ChapterNavigator.getSectionsEntity(3, chapters).getMangaWords();
        // The downloaded chapter has state 6 and 20 pages counted; the chapter never queued has
        // state 0.
        assertEquals(6, ((MangaSectionEntity) shown.get(0)).getOfflineState());
        assertEquals(20, ((MangaSectionEntity) shown.get(0)).getCurCount());
        assertEquals(0, ((MangaSectionEntity) shown.get(1)).getOfflineState());

        // Removing 31 and 32 leaves a count of 1.
        DownloadRecords.removeSections(3, new int[]{31, 32});
        assertEquals(1, ChapterNavigator.getMangaDetail(3).getDownCount());
        // After removeManga the count is 0, but the completed count stays 1 and ids 32 and 33 are
        // still listed.
        DownloadRecords.removeManga(3);
        summary = ChapterNavigator.getMangaDetail(3);
        assertEquals(0, summary.getDownCount());
        assertEquals(1, summary.getDownComplete());
        assertArrayEquals(new int[]{32, 33}, DownloadRecords.getSectionIds(3));

        // deleteChapter takes 32 out of the listed ids.
        ChapterNavigator.deleteChapter(3, 32);
        assertArrayEquals(new int[]{33}, DownloadRecords.getSectionIds(3));
        // deleteChapters clears the rest of the comic: no ids, no completed count and no chapter
        // paths.
        ChapterNavigator.deleteChapters(new ArrayList<>(Collections.singletonList(3)));
        assertEquals(0, DownloadRecords.getSectionIds(3).length);
        assertEquals(0, ChapterNavigator.getMangaDetail(3).getDownComplete());
        assertTrue(ChapterNavigator.getChapterPaths(3).isEmpty());
    }

    /**
     * Builds a chapter in offline state 5 whose sort key equals its id, so the saved order follows
     * the ids.
     */
    private static MangaSectionEntity section(int sectionId) {
        MangaSectionEntity section = new MangaSectionEntity();
        section.setSectionId(sectionId);
        section.setSectionName("Ch " + sectionId);
        section.setOfflineState(5);
        section.setSectionSort(sectionId);
        return section;
    }
}
