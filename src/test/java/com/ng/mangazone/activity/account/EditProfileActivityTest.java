package com.ng.mangazone.activity.account;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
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
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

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
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        main.findViewById(R.id.tv_account_edit).performClick();
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(EditProfileActivity.class.getName(), started.getComponent().getClassName());

        ActivityController<EditProfileActivity> edit = Robolectric.buildActivity(EditProfileActivity.class, started).setup();
        EditText field = edit.get().findViewById(R.id.et_name);
        StandInServer.await(() -> "nick".equals(field.getText().toString()));
        field.setText("Night Reader");
        edit.get().findViewById(R.id.et_enter_verification_code).performClick();
        StandInServer.await(edit.get()::isFinishing);

        // back on the tab, which reloads the user on resume
        tab.pause().resume();
        StandInServer.await(() -> "Night Reader".equals(name.getText().toString()));
    }
}
