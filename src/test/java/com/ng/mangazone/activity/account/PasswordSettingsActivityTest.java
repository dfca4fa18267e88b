/*
 * Checks that changing the password on the settings screen signs the user out, and that the server
 * then refuses the old password and accepts the new one. The login helper calls the login request
 * directly and turns whichever callback fires into one string, which the test compares.
 */
package com.ng.mangazone.activity.account;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;

import com.brinotor.http.exception.HttpException;
import com.ng.mangazone.R;
import com.ng.mangazone.bean.account.UserBean;
import com.ng.mangazone.request.ApiRequests;
import com.ng.mangazone.request.callback.MHRCallbackListener;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.store.UserSession;
import testing.Accounts;
import testing.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class PasswordSettingsActivityTest {

    @Rule
    public StandInServer server = new StandInServer();

    /** What user/login answers: "ok", or the server's message. */
    private static String login(String email, String password) throws Exception {
        // A one-element array lets the anonymous callback hand its result back out. It stays null
        // until a callback runs, and the await below polls for that.
        String[] answer = new String[1];
        ApiRequests.login(email, password, new MHRCallbackListener<UserBean>() {
            @Override
            public void onSuccess(UserBean bean, boolean fromCache) {
                // A non-null bean whose user id is 0 or less still counts as "no user", not "ok".
                answer[0] = bean != null && bean.getUserId() > 0 ? "ok" : "no user";
            }

            @Override
            public void onFailure(HttpException e) {
                answer[0] = e.getErrorMessage();
            }

            @Override
            public void onCustomException(String code, String message) {
                answer[0] = message;
            }
        });
        // This blocks until one of the three callbacks has filled the slot.
        StandInServer.await(() -> answer[0] != null);
        return answer[0];
    }

    @Test
    public void afterAChangeTheOldPasswordFailsAndTheNewOneSignsIn() throws Exception {
        Accounts.signIn("pwd@example.com", "secret1");
        PasswordSettingsActivity screen = Robolectric.buildActivity(PasswordSettingsActivity.class).setup().get();
        ((EditText) screen.findViewById(R.id.et_old_password)).setText("secret1");
        ((EditText) screen.findViewById(R.id.et_new_password)).setText("secret2");
        ((EditText) screen.findViewById(R.id.et_confirm_password)).setText("secret2");
        screen.findViewById(R.id.tv_change_password).performClick();
        // The success view exists only after the server has accepted the change, so its appearance
        // is the signal to go on.
        StandInServer.await(() -> screen.findViewById(R.id.tv_password_change_successed) != null);
        // After a password change the session holds no user, so the current user id is -1.
        assertEquals(-1, UserSession.getCurrentUserId());

        // The old password's refusal comes through a failure callback, carrying the server's own
        // message.
        assertEquals("wrong email or password", login("pwd@example.com", "secret1"));
        assertEquals("ok", login("pwd@example.com", "secret2"));
    }
}
