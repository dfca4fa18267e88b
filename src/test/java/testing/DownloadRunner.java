/*
 * Helpers that queue a comic's chapters on DownloadActivity and then run DownloadService by hand.
 * queue works through the screen the way a user would, and ends once the download records list the
 * chosen sections. download then runs the recorded service starts and waits until those records
 * are empty, which is how completion is observed.
 */
package testing;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.widget.GridView;
import android.widget.LinearLayout;

import com.ng.mangazone.R;
import com.ng.mangazone.activity.download.DownloadActivity;
import com.ng.mangazone.common.service.DownloadService;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowStatFs;

import database.DownloadRecords;

/**
 * Runs the download service for each start the app asked for: Robolectric records a started
 * service but runs none. The device first gets a mounted card with free room (Robolectric's
 * default has neither, and the service refuses to download without them).
 */
public class DownloadRunner {

    /** Chooses all the comic's chapters on its download screen and confirms, as a user does. */
    public static void queue(int mangaId) throws Exception {
        // The download screen needs the comic's id, name and picture extras; the name and the
        // empty picture are placeholders here.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DownloadActivity.class)
                .putExtra("id", mangaId).putExtra("mangaName", "comic").putExtra("mangaPic", "");
        DownloadActivity screen = Robolectric.buildActivity(DownloadActivity.class, intent).setup().get();
        // The chapter grid is the first child of ll_content, and it fills only after the chapter
        // list arrives.
        GridView chapters = (GridView) ((LinearLayout) screen.findViewById(R.id.ll_content)).getChildAt(0);
        StandInServer.await(() -> chapters.getCount() > 0);
        Thread.sleep(600); // DownloadNotifier takes one request each 500 ms
        // Selects every chapter, then confirms the download.
        screen.findViewById(R.id.dtv_select).performClick();
        screen.findViewById(R.id.dtv_confirm_download).performClick();
        // The records list the queued sections once the confirmation is stored, so runDownloads
        // afterwards finds the service start.
        StandInServer.await(() -> DownloadRecords.getSectionIds(mangaId).length > 0);
    }

    /** Queues the comic's chapters, runs the service and waits for them to complete. */
    public static void download(int mangaId) throws Exception {
        queue(mangaId);
        runDownloads();
        // Finished sections leave the records, so an empty list means every chapter completed.
        StandInServer.await(() -> DownloadRecords.getSectionIds(mangaId).length == 0);
    }

    /**
     * The mounted card and free space must be set before the first start, as the service checks
     * them when it runs.
     */
    public static void runDownloads() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // Registers stats for "/" of 1<<20 blocks in total, with 1<<19 free and 1<<19 available,
        // which is half the card.
        ShadowStatFs.registerStats("/", 1 << 20, 1 << 19, 1 << 19);
        Intent start;
        // Each getNextStartedService call consumes one recorded start, and the loop repeats until
        // none are left, so starts issued while it runs are also picked up.
        while ((start = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
            // Creates the service and delivers the start with flags 0 and start id 1.
            Robolectric.buildService(DownloadService.class, start).create().startCommand(0, 1);
        }
    }
}
