/*
 * Covers the email sign-in screen: sign-up for a new email, sign-out from the account tab, sign-in
 * again, and an email refused on the device. The screen decides from the server's answer about the
 * email whether to ask for the password twice (a new account) or once (a known one). The two
 * helpers drive the email step and then the password step, and each step's result is awaited
 * through a view appearing or the screen finishing.
 */
package com.ng.mangazone.activity.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.ng.mangazone.R;
import com.ng.mangazone.activity.MainActivity;
import com.ng.mangazone.bean.read.CollectInfoBean;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import app.store.CollectDao;
import app.store.UserSession;
import testing.Accounts;
import testing.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class SignInActivityTest {

    @Rule
    public StandInServer server = new StandInServer();

    /** Opens the screen (from the intent given, if any) and enters the email. */
    private static SignInActivity enterEmail(Intent intent, String email) {
        // The tests pass null when the screen is opened on its own, and the account tab's started
        // intent when it is opened from there.
        SignInActivity screen = Robolectric.buildActivity(SignInActivity.class, intent).setup().get();
        // The email field is only reachable after the email option has been chosen.
        screen.findViewById(R.id.iv_sign_in_email).performClick();
        ((EditText) screen.findViewById(R.id.et_email)).setText(email);
        screen.findViewById(R.id.tv_login_continue).performClick();
        return screen;
    }

    /**
     * Passing twice fills the confirm field, which is only present for sign-up.
     */
    private static void enterPassword(SignInActivity screen, String password, boolean twice) {
        ((EditText) screen.findViewById(R.id.et_enter_password)).setText(password);
        if (twice) {
            ((EditText) screen.findViewById(R.id.et_enter_confirm_password)).setText(password);
        }
        screen.findViewById(R.id.tv_sign_up_continue).performClick();
    }

    @Test
    public void signUpSignOutOnTheAccountTabAndSignInAgainWithTheSameEmail() throws Exception {
        // from the account tab
        UserSession.clearUser();
        ActivityController<MainActivity> tab = Accounts.openAccountTab();
        MainActivity main = tab.get();
        // The signed-out header is captured once, and its visibility is later polled to tell
        // whether the tab shows a signed-in user.
        View signedOutHeader = main.findViewById(R.id.ll_not_logged_in);
        main.findViewById(R.id.tv_an_account).performClick();
        SignInActivity signUp = enterEmail(shadowOf(main).getNextStartedActivity(), "again@example.com");
        // The password step appears only after the server has answered about the email.
        StandInServer.await(() -> signUp.findViewById(R.id.et_enter_password) != null);
        // A visible confirm field shows that the server treated the email as new, so this is a
        // sign-up.
        assertEquals(View.VISIBLE, signUp.findViewById(R.id.et_enter_confirm_password).getVisibility());
        enterPassword(signUp, "secret1", true);
        // The screen finishes itself only on success, so finishing is the success signal.
        StandInServer.await(signUp::isFinishing);
        int userId = UserSession.getUserId();
        assertNotEquals(0, UserSession.getUserType());
        CollectInfoBean favourite = new CollectInfoBean();
        favourite.setMangaId(101);
        favourite.setMangaName("Dragon Road");
        // A local favourite is stored under the new user id so the test can check that signing out
        // removes it.
        CollectDao.addCollect(userId, favourite);

        // back on the tab, signed in; sign out through its popup: the account's local favourites go with it
        tab.pause().resume();
        // Pausing and resuming the tab makes it reload the session, which hides the signed-out
        // header.
        StandInServer.await(() -> signedOutHeader.getVisibility() == View.GONE);
        PopupWindow popup = Accounts.tapSignOut(main);
        // Advancing the clock by a second lets the popup's delayed setup run before its button is
        // tapped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        popup.getContentView().findViewById(R.id.ll_yes_root).performClick();
        StandInServer.await(() -> signedOutHeader.getVisibility() == View.VISIBLE);
        assertNotEquals(userId, UserSession.getUserId());
        // The favourite saved for the old user id is gone after sign-out.
        assertFalse(CollectDao.isCollected(userId, 101));

        // the same email is now known: a password alone, refused when wrong with the server's message
        SignInActivity signIn = enterEmail(null, "again@example.com");
        StandInServer.await(() -> signIn.findViewById(R.id.et_enter_password) != null);
        // The confirm field is hidden for a known email, so only one password is asked for.
        assertEquals(View.GONE, signIn.findViewById(R.id.et_enter_confirm_password).getVisibility());
        enterPassword(signIn, "wrong-one", false);
        // A wrong password shows the server's message as a toast and leaves the screen open.
        StandInServer.await(() -> "wrong email or password".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(signIn.isFinishing());
        enterPassword(signIn, "secret1", false);
        StandInServer.await(signIn::isFinishing);
        // Signing in with the same email and password restores the same user id that sign-up
        // produced.
        assertEquals(userId, UserSession.getUserId());
    }

    @Test
    public void aMalformedEmailIsRefusedBeforeAnyRequest() throws Exception {
        UserSession.clearUser();
        // "reader@" has no domain, so the screen's own check refuses it.
        SignInActivity screen = enterEmail(null, "reader@");
        // a request would have answered by now and led on to the password
        Thread.sleep(500);
        // Running the main looper's queued work makes sure any toast has been posted before it is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(screen.getString(R.string.account_email_invalid), ShadowToast.getTextOfLatestToast());
        assertNotNull(screen.findViewById(R.id.et_email));
        // The password field never appeared, so no request led on to the next step.
        assertTrue(screen.findViewById(R.id.et_enter_password) == null);
    }
}
