package testing;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;

import com.ng.mangazone.common.service.DownloadService;
import com.ng.mangazone.entity.read.MangaSectionEntity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowStatFs;

import java.util.Collections;

import app.download2.DownloadNotifier;
import app.store.ChapterNavigator;
import database.DownloadRecords;

/**
 * Runs the download service for each start the app asked for: Robolectric records a started
 * service but runs none. The device first gets a mounted card with free room (Robolectric's
 * default has neither, and the service refuses to download without them).
 */
public class DownloadRunner {

    /** Queues one chapter as the download screen does, runs the service and waits for the chapter to complete. */
    public static void download(int mangaId, int sectionId) throws Exception {
        MangaSectionEntity section = new MangaSectionEntity();
        section.setSectionId(sectionId);
        section.setSectionName("Chapter " + sectionId);
        section.setOfflineState(5);
        ChapterNavigator.saveSections(mangaId, "Comic " + mangaId, "", Collections.singletonList(section));
        Thread.sleep(600); // DownloadNotifier takes one request each 500 ms
        DownloadNotifier.getInstance(RuntimeEnvironment.getApplication()).downloadSections(mangaId, sectionId);
        runDownloads();
        StandInServer.await(() -> DownloadRecords.getSectionIds(mangaId).length == 0);
    }

    public static void runDownloads() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ShadowStatFs.registerStats("/", 1 << 20, 1 << 19, 1 << 19);
        Intent start;
        while ((start = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
            Robolectric.buildService(DownloadService.class, start).create().startCommand(0, 1);
        }
    }
}
