/*
 * Checks that chapters queued for one comic are downloaded by the download service, leave the
 * pending table when done, and end up as page files on disk.
 */
package com.ng.mangazone.activity.download;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ng.mangazone.bean.read.MangaDownloadBean;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

import app.reader.DownloadPaths;
import app.store.ChapterNavigator;
import database.DownloadRecords;
import testing.DownloadRunner;
import testing.StandInServer;

/** Choosing chapters of a comic and downloading them through the download service. */
@RunWith(RobolectricTestRunner.class)
public class DownloadActivityTest {

    @Rule
    public StandInServer server = new StandInServer();

    @Test
    public void chaptersQueuedHereEndUpCompleteOnDiskAndInTheDownloadsTable() throws Exception {
        DownloadRunner.queue(102);
        // Queuing comic 102 records both of its chapters, 10201 and 10202, as pending.
        assertArrayEquals(new int[]{10201, 10202}, DownloadRecords.getSectionIds(102));

        DownloadRunner.runDownloads();
        // A chapter's record is removed once it has finished, so an empty list means both are
        // done.
        StandInServer.await(() -> DownloadRecords.getSectionIds(102).length == 0);
        MangaDownloadBean shelf = ChapterNavigator.getMangaDetail(102);
        // Both chapters are counted as complete.
        assertEquals(2, shelf.getDownComplete());
        // Each of chapter 10202's four pages must be on disk and non-empty.
        for (int page = 0; page < 4; page++) {
            assertTrue(new File(DownloadPaths.getChapterFilePath(102, 10202, page)).length() > 0);
        }
    }
}
