/*
 * Covers two cases outside a download's plain path: a section whose image host refuses
 * connections, and a queued section whose pages are already on disk. Each test saves two sections
 * of comic 102 and queues both through DownloadNotifier. It runs the queue with DownloadRunner and
 * waits on DownloadRecords. The checks are that the first section's outcome does not stop the
 * second from downloading.
 */
package com.ng.mangazone.common.service;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;

import com.ng.mangazone.bean.read.ReadChapterBean;
import com.ng.mangazone.entity.read.MangaSectionEntity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.Arrays;

import app.download2.DownloadNotifier;
import app.reader.DownloadPaths;
import app.store.AppConfig2;
import app.store.ChapterNavigator;
import database.DownloadRecords;
import testing.DownloadRunner;
import testing.StandInServer;

/** The download service's rules beyond the plain path. */
@RunWith(RobolectricTestRunner.class)
public class DownloadServiceTest {

    @Rule
    public StandInServer server = new StandInServer();

    @Test
    public void aSectionWhoseImageHostFailsIsMarkedFailedAndTheNextOneStarts() throws Exception {
        // Both tests save the same two sections, so the queue always holds 10201 and then 10202.
        ChapterNavigator.saveSections(102, "Cafe Lumiere", "", Arrays.asList(section(10201), section(10202)));
        // The first chapter's saved section info names an image host where nothing answers.
        ServerSocket closed = new ServerSocket(0);
        closed.close();
        ReadChapterBean stored = new ReadChapterBean();
        stored.setMangaId(102);
        stored.setMangaSectionId(10201);
        stored.setHostList(new ArrayList<>(Arrays.asList("http://127.0.0.1:" + closed.getLocalPort() + "/")));
        stored.setMangaSectionImages(new ArrayList<>(Arrays.asList("img/102/10201/1.png", "img/102/10201/2.png")));
        stored.setQuery("");
        // saveChapter must report success, or the download would not see this section info.
        assertTrue(AppConfig2.saveChapter(stored, 102, 10201));

        Thread.sleep(600); // DownloadNotifier takes one request each 500 ms
        DownloadNotifier.getInstance(RuntimeEnvironment.getApplication()).downloadSections(102, 10201, 10202);
        // Runs the queued download work that the service would otherwise run.
        DownloadRunner.runDownloads();
        // Sections stay in the records until they complete. Waiting for exactly one id means that
        // 10202 has finished while 10201 remains.
        StandInServer.await(() -> DownloadRecords.getSectionIds(102).length == 1);

        assertArrayEquals(new int[]{10201}, DownloadRecords.getSectionIds(102));
        // The failed section has no first page on disk, while the next section reached its fourth
        // page (index 3).
        assertTrue(!new File(DownloadPaths.getChapterFilePath(102, 10201, 0)).exists());
        assertTrue(new File(DownloadPaths.getChapterFilePath(102, 10202, 3)).exists());
        NotificationManager notifications = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        // A notification with id 1010 must have been posted.
        assertNotNull(shadowOf(notifications).getNotification(1010));
    }

    @Test
    public void aQueuedChapterWhosePagesAreAllOnDiskCompletesAndTheNextOneStarts() throws Exception {
        ChapterNavigator.saveSections(102, "Cafe Lumiere", "", Arrays.asList(section(10201), section(10202)));
        // The first chapter's four pages are on disk already, from a download before.
        for (int page = 0; page < 4; page++) {
            File file = new File(DownloadPaths.getChapterFilePath(102, 10201, page));
            file.getParentFile().mkdirs();
            assertTrue(file.createNewFile());
        }

        Thread.sleep(600); // DownloadNotifier takes one request each 500 ms
        DownloadNotifier.getInstance(RuntimeEnvironment.getApplication()).downloadSections(102, 10201, 10202);
        DownloadRunner.runDownloads();
        // Waiting until 10202 leaves the records shows the queue moved past 10201 without fetching
        // it.
        StandInServer.await(() -> Arrays.stream(DownloadRecords.getSectionIds(102)).noneMatch(id -> id == 10202));

        assertTrue(new File(DownloadPaths.getChapterFilePath(102, 10202, 3)).exists());
    }

    /**
     * Builds a section with the given id and offline state 5, the value both tests save.
     */
    private static MangaSectionEntity section(int sectionId) {
        MangaSectionEntity section = new MangaSectionEntity();
        section.setSectionId(sectionId);
        section.setOfflineState(5);
        return section;
    }
}
