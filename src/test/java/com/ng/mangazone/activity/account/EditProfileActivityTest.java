/*
 * Tests profile editing against a StandInServer: a new nickname saved on EditProfileActivity must
 * show on the account tab, and a gallery or camera picture must be uploaded. Each test signs in
 * through Accounts first. The picture test plays the part of the other apps by answering the
 * started intents with Robolectric results. It then reads what the server stored through
 * savedPicture, which asks for the current user's avatar address.
 */
package com.ng.mangazone.activity.account;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.ng.mangazone.R;
import com.ng.mangazone.activity.MainActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.time.Duration;

import app.store.UserSession;

import testing.Accounts;
import testing.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class EditProfileActivityTest {

    @Rule
    public StandInServer server = new StandInServer();

    @Test
    public void aNewNicknameShowsOnTheAccountTab() throws Exception {
        Accounts.signIn("nick@example.com", "secret1");
        ActivityController<MainActivity> tab = Accounts.openAccountTab();
        MainActivity main = tab.get();
        TextView name = main.findViewById(R.id.tv_user_name);
        StandInServer.await(() -> "nick".equals(name.getText().toString()));
        Thread.sleep(600); // past the throttle of repeated taps
        // Runs a second of looper time so that anything the tab posted has run before the tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        main.findViewById(R.id.tv_account_edit).performClick();
        // The edit tap is expected to start EditProfileActivity at once, since the intent is taken
        // without waiting.
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(EditProfileActivity.class.getName(), started.getComponent().getClassName());

        ActivityController<EditProfileActivity> edit = Robolectric.buildActivity(EditProfileActivity.class, started).setup();
        EditText field = edit.get().findViewById(R.id.et_name);
        // The edit screen also loads the name asynchronously, and typing before it arrives would
        // be overwritten.
        StandInServer.await(() -> "nick".equals(field.getText().toString()));
        field.setText("Night Reader");
        // This control saves the profile. The screen finishes once the save is done.
        edit.get().findViewById(R.id.et_enter_verification_code).performClick();
        StandInServer.await(edit.get()::isFinishing);

        // back on the tab, which reloads the user on resume
        tab.pause().resume();
        // The new name shows only after the tab has reloaded the user.
        StandInServer.await(() -> "Night Reader".equals(name.getText().toString()));
    }

    /** The picture that the server keeps for the user, or null before one is saved. */
    private Bitmap savedPicture() throws Exception {
        // server.host is joined without a slash, so it has to end in one. The file name is the
        // current user's id.
        HttpURLConnection c = (HttpURLConnection) new URL(server.host + "img/avatar/" + UserSession.getCurrentUserId() + ".png").openConnection();
        // Any answer other than 200 counts as no picture yet, so await keeps polling.
        if (c.getResponseCode() != 200) {
            return null;
        }
        try (InputStream in = c.getInputStream()) {
            return BitmapFactory.decodeStream(in);
        }
    }

    /** The picture tapped, then a row of its popup. */
    private static void choose(EditProfileActivity edit, int row) {
        edit.findViewById(R.id.iv_edit_head).performClick();
        // Idles so that the popup opened by the tap exists before the test looks it up.
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(row).performClick();
    }

    private static Bitmap picture(int size) {
        // A square of the given size. Its width is what tells the two uploads apart at the server.
        Bitmap picture = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        picture.eraseColor(0xFF3F7FBF);
        return picture;
    }

    @Test
    public void aPictureChosenOrTakenIsUploaded() throws Exception {
        Accounts.signIn("photo@example.com", "secret1");
        EditProfileActivity edit = Robolectric.buildActivity(EditProfileActivity.class).setup().get();

        // the gallery answers with a content address that the app reads
        choose(edit, R.id.tv_choose_photo);
        // The last activity started for a result. receiveResult below matches it by this intent.
        Intent asked = shadowOf(edit).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, asked.getAction());
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        picture(40).compress(Bitmap.CompressFormat.PNG, 100, png);
        Uri uri = Uri.parse("content://test.gallery/picture.png");
        // Registers the PNG bytes at the content address, so the app's read through its content
        // resolver gets them.
        shadowOf(edit.getContentResolver()).registerInputStream(uri, new ByteArrayInputStream(png.toByteArray()));
        shadowOf(edit).receiveResult(asked, Activity.RESULT_OK, new Intent().setData(uri));
        StandInServer.await(() -> savedPicture() != null);
        // A width of 40 shows the stored picture is the one the gallery returned.
        assertEquals(40, savedPicture().getWidth());

        // the camera answers with a Bitmap in "data"
        choose(edit, R.id.tv_take_photo);
        asked = shadowOf(edit).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, asked.getAction());
        shadowOf(edit).receiveResult(asked, Activity.RESULT_OK, new Intent().putExtra("data", picture(48)));
        // savedPicture is no longer null after the first upload, so this waits until the camera's
        // 48-pixel picture has replaced it.
        StandInServer.await(() -> savedPicture().getWidth() == 48);
    }
}
