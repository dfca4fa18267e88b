/*
 * Follows the upgrade offered at start from offer to install. The server is set to offer an
 * upgrade before the home screen starts. The test then finds the showing UpdateDialog and taps its
 * update button. It waits for a view intent among the activities started, and checks that the
 * intent hands over the downloaded package as a readable content URI. Last, it opens the
 * downloaded file as a zip to show that it was written.
 */
package com.ng.mangazone.common.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import com.ng.mangazone.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileInputStream;
import java.util.zip.ZipInputStream;

import testing.Accounts;
import testing.StandInServer;

/** The upgrade offered at start (public/getUpgradeInfo): the new package is downloaded and handed to the installer through the FileProvider. */
@RunWith(RobolectricTestRunner.class)
public class UpdateDialogTest {

    @Rule
    public StandInServer server = new StandInServer();

    @Test
    public void updateDownloadsThePackageAndOffersItThroughTheFileProvider() throws Exception {
        // The offer must be set before the home screen starts, because the upgrade check runs at
        // start.
        server.server.offerUpgrade(1, false);
        Activity activity = Accounts.home().get();
        Dialog[] offer = new Dialog[1];
        // Other dialogs may be shown too, so every shown dialog is scanned on each poll and the
        // last showing UpdateDialog is kept.
        StandInServer.await(() -> {
            for (Dialog dialog : ShadowDialog.getShownDialogs()) {
                offer[0] = dialog instanceof UpdateDialog && dialog.isShowing() ? dialog : offer[0];
            }
            return offer[0] != null;
        });
        offer[0].findViewById(R.id.tv_update).performClick();

        Intent[] install = new Intent[1];
        // the main screen also asks for permissions first: the installer is the view intent that follows
        StandInServer.await(() -> {
            // getNextStartedActivity hands out started intents one at a time, so earlier non-view
            // intents are used up and skipped. A found view intent is kept on later polls.
            Intent next = shadowOf(activity).getNextStartedActivity();
            install[0] = next != null && Intent.ACTION_VIEW.equals(next.getAction()) ? next : install[0];
            return install[0] != null;
        });
        // The installer gets the package MIME type, a content URI from the app's FileProvider
        // authority, and a read grant so it can open the file.
        assertEquals("application/vnd.android.package-archive", install[0].getType());
        assertEquals("content", install[0].getData().getScheme());
        assertEquals("com.webtoon.mangazone.fileprovider", install[0].getData().getAuthority());
        assertTrue((install[0].getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        // The URI's last segment is the file name inside the external files "download" folder.
        File apk = new File(activity.getExternalFilesDir("download"), install[0].getData().getLastPathSegment());
        // Reading the first entry shows the file is a complete zip, not a partial download.
        try (ZipInputStream zip = new ZipInputStream(new FileInputStream(apk))) {
            assertEquals("version.txt", zip.getNextEntry().getName());
        }
    }
}
