/*
 * Downloads comic 104 and opens the downloads tab. It waits for the comic's row to show its name
 * and a size, then selects the row in edit mode and deletes it. The checks are that the row, the
 * comic's folder and its offline details are all gone.
 */
package com.ng.mangazone.fragment.download;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.ng.mangazone.R;
import com.ng.mangazone.activity.MainActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

import app.reader.DownloadPaths;
import app.store.ChapterNavigator;
import testing.Accounts;
import testing.DownloadRunner;
import testing.StandInServer;

/** The downloads tab: the offline shelf with each comic's size (its name refreshed by the batch detail), and deleting a comic from it through its edit image. */
@RunWith(RobolectricTestRunner.class)
public class DownloadFragmentTest {

    @Rule
    public StandInServer server = new StandInServer();

    @Test
    public void theTabListsTheComicWithItsSizeAndDeletingItRemovesFilesAndRows() throws Exception {
        // The comic must be fully on disk before the tab is opened, so the shelf has something to
        // list.
        DownloadRunner.download(104);
        // Two parent steps go from a page file up through its chapter folder to the comic's
        // folder, which deleting must remove.
        File folder = new File(DownloadPaths.getChapterFilePath(104, 10401, 0)).getParentFile().getParentFile();
        assertTrue(folder.isDirectory());

        MainActivity main = Accounts.home().get();
        // This button opens the downloads tab. Idling the main looper runs the work posted when
        // the tab is shown.
        main.findViewById(R.id.button_state4).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ListView shelf = main.findViewById(R.id.recycler_download);
        // the comic's row, named by the batch detail refresh, once its size is known
        StandInServer.await(() -> row(shelf, "Net Play") != null
                && ((TextView) row(shelf, "Net Play").findViewById(R.id.tv_down_file_size)).getText().toString().endsWith("M"));

        Thread.sleep(600); // DownloadNotifier takes one request each 500 ms
        ImageView edit = main.findViewById(R.id.iv_download_edit);
        assertTrue(edit.isShown() && edit.getDrawable() != null);
        // Edit mode turns item clicks into selection, so clicking the row marks it and the delete
        // label counts one.
        edit.performClick();
        View row = row(shelf, "Net Play");
        shelf.performItemClick(row, shelf.getPositionForView(row), 0);
        TextView delete = main.findViewById(R.id.tv_download_un_favorites);
        assertTrue(delete.isShown());
        assertEquals("Delete(1)", delete.getText().toString());
        delete.performClick();
        // Idling lets the deletion's posted updates run before the row and the files are checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(row(shelf, "Net Play"));
        assertFalse(folder.exists());
        assertTrue(ChapterNavigator.getOfflineDetails(104).isEmpty());
    }

    /**
     * Searches only the rows currently bound as children and returns null when no bound row has
     * that title.
     */
    private static View row(ListView shelf, String name) {
        for (int i = 0; i < shelf.getChildCount(); i++) {
            TextView title = shelf.getChildAt(i).findViewById(R.id.tv_manga_name);
            if (title != null && name.contentEquals(title.getText())) {
                return shelf.getChildAt(i);
            }
        }
        return null;
    }
}
