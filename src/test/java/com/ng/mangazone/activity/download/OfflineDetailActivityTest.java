/*
 * Checks one comic's offline detail screen: a downloaded chapter opens in the reader with the
 * server stopped, and a paused chapter can be started again and finishes. The open helper builds
 * the screen for a comic id and runs the main looper's queued work, so the chapter grid is filled
 * before the test reads it.
 */
package com.ng.mangazone.activity.download;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.GridView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ng.mangazone.R;
import com.ng.mangazone.activity.read.ReadActivity;
import com.ng.mangazone.entity.read.MangaSectionEntity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

import app.download2.DownloadNotifier;
import app.store.ChapterNavigator;
import database.DownloadRecords;
import testing.DownloadRunner;
import testing.StandInServer;

/** One comic's downloaded chapters: read offline, paused and started again. */
@RunWith(RobolectricTestRunner.class)
public class OfflineDetailActivityTest {

    @Rule
    public StandInServer server = new StandInServer();

    @Test
    public void aDownloadedChapterOpensInTheReaderWithTheServerStopped() throws Exception {
        DownloadRunner.download(102);
        // With the server stopped after the download, the reader can only get its pages from disk.
        server.server.stop();

        OfflineDetailActivity detail = open(102);
        GridView grid = detail.findViewById(R.id.gv_download_detail);
        // Comic 102's two downloaded chapters are shown in the grid.
        assertEquals(2, grid.getCount());
        grid.getChildAt(0).findViewById(R.id.iv_show_cover).performClick();

        Intent read = shadowOf(detail).getNextStartedActivity();
        assertEquals(ReadActivity.class.getName(), read.getComponent().getClassName());
        ReadActivity reader = Robolectric.buildActivity(ReadActivity.class, read).setup().get();
        RecyclerView pages = reader.findViewById(R.id.view_top_down_recycler);
        StandInServer.await(() -> pages.getAdapter().getItemCount() == 6); // a head, the four pages, a foot
    }

    @Test
    public void aPausedChapterStartsAgainAndFinishes() throws Exception {
        MangaSectionEntity section = new MangaSectionEntity();
        section.setSectionId(10101);
        section.setOfflineState(5);
        // The chapter is saved for comic 101 directly, so a download record exists for it without
        // using the detail screen.
        ChapterNavigator.saveSections(101, "Dragon Road", "", Collections.singletonList(section));
        Thread.sleep(600); // DownloadNotifier takes one request each 500 ms
        // Cancelling the chapter leaves it paused, so the screen offers "Start all".
        DownloadNotifier.getInstance(RuntimeEnvironment.getApplication()).cancelSections(101, 10101);
        OfflineDetailActivity detail = open(101);
        GridView grid = detail.findViewById(R.id.gv_download_detail);
        assertEquals("Start all", ((TextView) detail.findViewById(R.id.tv_all_state)).getText().toString());

        // The second wait gives the notifier's next 500 ms turn time to pass before the chapter is
        // tapped again.
        Thread.sleep(600);
        // Tapping the paused chapter's state icon starts it again, and the header switches to
        // "Pause all".
        grid.getChildAt(0).findViewById(R.id.iv_state).performClick();
        assertEquals("Pause all", ((TextView) detail.findViewById(R.id.tv_all_state)).getText().toString());
        DownloadRunner.runDownloads();
        StandInServer.await(() -> DownloadRecords.getSectionIds(101).length == 0);
        // The restarted chapter is counted as complete for comic 101.
        assertEquals(1, ChapterNavigator.getMangaDetail(101).getDownComplete());
    }

    private static OfflineDetailActivity open(int mangaId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OfflineDetailActivity.class)
                .putExtra("id", mangaId).putExtra("mangaName", "comic");
        OfflineDetailActivity activity = Robolectric.buildActivity(OfflineDetailActivity.class, intent).setup().get();
        // Idling runs the work the screen posted while loading, so the grid holds its chapters
        // when the helper returns.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }
}
