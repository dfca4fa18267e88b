/*
 * Serves a 16-byte file from LocalPages and downloads it three times: whole, resumed from a 4-byte
 * part file, and from an address the server lacks. The download helper starts a task and waits
 * until a terminal callback arrives, returning its name. Pending and progress callbacks are
 * ignored.
 */
package com.ap.android.trunk.sdk.downloader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static testing.StandInServer.await;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import testing.LocalPages;

/** Downloads into a folder under the address's file name, continuing what a paused run left. */
@RunWith(RobolectricTestRunner.class)
public class FileDownloaderTest {

    @Rule
    public LocalPages pages = new LocalPages();
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private static String download(BaseDownloadTask task) throws Exception {
        // A thread-safe list, so callbacks can add to it while await reads it.
        List<String> heard = new CopyOnWriteArrayList<>();
        task.setListener(new FileDownloadListener() {
            @Override public void pending(BaseDownloadTask t, int soFar, int total) { }
            @Override public void progress(BaseDownloadTask t, int soFar, int total) { }
            @Override public void completed(BaseDownloadTask t) { heard.add("completed"); }
            @Override public void paused(BaseDownloadTask t, int soFar, int total) { heard.add("paused"); }
            @Override public void error(BaseDownloadTask t, Throwable e) { heard.add("error " + e.getMessage()); }
            @Override public void warn(BaseDownloadTask t) { heard.add("warn"); }
        }).start();
        // Only the first callback heard is returned; any later one is ignored.
        await(() -> !heard.isEmpty());
        return heard.get(0);
    }

    @Test
    public void downloadsAndContinuesALeftPartAndReportsAMissingFile() throws Exception {
        pages.put("/video.mp4", "0123456789abcdef");
        File dir = folder.getRoot();
        // With true, the path is taken as a folder, and the file gets the last segment of the
        // address as its name.
        BaseDownloadTask task = FileDownloader.getImpl().create(pages.url("/video.mp4")).setPath(dir.getPath(), true);
        assertEquals("completed", download(task));
        File file = new File(dir, "video.mp4");
        assertEquals("0123456789abcdef", new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));

        // a paused run left the first part: only the rest is asked for
        file.delete();
        // A 4-byte video.mp4.tmp beside the target is treated as the part already downloaded.
        Files.write(new File(dir, "video.mp4.tmp").toPath(), "ABCD".getBytes(StandardCharsets.UTF_8));
        assertEquals("completed", download(FileDownloader.getImpl().create(pages.url("/video.mp4")).setPath(dir.getPath(), true)));
        // "ABCD" stays and bytes 4 to 15 of the served text follow it, so only the missing range
        // was fetched. The part file is gone afterwards.
        assertEquals("ABCD456789abcdef", new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
        assertFalse(new File(dir, "video.mp4.tmp").exists());

        // With false, x is the file itself; the address the server lacks ends in an error whose
        // message is "HTTP 404".
        assertEquals("error HTTP 404", download(FileDownloader.getImpl().create(pages.url("/gone.mp4")).setPath(new File(dir, "x").getPath(), false)));
    }
}
