/*
 * Shared steps that drive the app's real screens under Robolectric instead of setting state
 * directly. signIn walks the email sign-in screen and waits for it to finish. home opens
 * MainActivity and accepts the privacy notice that the first start shows. openAccountTab builds on
 * home. tapSignOut scrolls the account list until the sign-out row appears and taps it. The waits
 * run through StandInServer.await, so the server's replies reach the screens in between.
 */
package testing;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.ng.mangazone.R;
import com.ng.mangazone.activity.MainActivity;
import com.ng.mangazone.activity.account.SignInActivity;
import com.ng.mangazone.common.dialog.PrivacyDialog;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/** A user signed in on the app's sign-in screen; the home screen as a user first sees it. */
public class Accounts {

    /** Signs in on SignInActivity with the email and the password, signing up first if the email is new. */
    public static void signIn(String email, String password) throws Exception {
        // setup() creates, starts and resumes the screen, so its views exist before the taps.
        SignInActivity screen = Robolectric.buildActivity(SignInActivity.class).setup().get();
        // Chooses email sign-in; the email field is filled and the continue tap sends it to the
        // server.
        screen.findViewById(R.id.iv_sign_in_email).performClick();
        ((EditText) screen.findViewById(R.id.et_email)).setText(email);
        screen.findViewById(R.id.tv_login_continue).performClick();
        // The password field appears only after the server has answered for the email, so filling
        // it before then would fail on a null view.
        StandInServer.await(() -> screen.findViewById(R.id.et_enter_password) != null);
        ((EditText) screen.findViewById(R.id.et_enter_password)).setText(password);
        ((EditText) screen.findViewById(R.id.et_enter_confirm_password)).setText(password);
        // The confirm field is filled too, so the sign-up path finds both fields set when the
        // email is new.
        screen.findViewById(R.id.tv_sign_up_continue).performClick();
        // The screen finishes only once sign-in has succeeded, so the caller continues with a
        // signed-in session.
        StandInServer.await(screen::isFinishing);
    }

    /** The launcher's main screen, its privacy notice accepted once shown. */
    public static ActivityController<MainActivity> home() throws Exception {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        // tv_right_btn is the notice's accepting button; leaving the notice open would cover the
        // home screen for later taps.
        privacyNotice().findViewById(R.id.tv_right_btn).performClick();
        return controller;
    }

    /** The privacy notice that the main screen shows on the first start, once shown. */
    public static Dialog privacyNotice() throws Exception {
        // The lambda can assign only into an array, and the array carries the dialog back to the
        // caller.
        Dialog[] privacy = new Dialog[1];
        StandInServer.await(() -> {
            for (Dialog dialog : ShadowDialog.getShownDialogs()) {
                // Scans all shown dialogs each round and keeps the last one that is a
                // PrivacyDialog and still showing.
                privacy[0] = dialog instanceof PrivacyDialog && dialog.isShowing() ? dialog : privacy[0];
            }
            return privacy[0] != null;
        });
        return privacy[0];
    }

    /** The main screen with its account tab tapped. */
    public static ActivityController<MainActivity> openAccountTab() throws Exception {
        ActivityController<MainActivity> controller = home();
        MainActivity main = controller.get();
        // button_state5 is the account tab; the coin balance view exists only once that tab's
        // layout is in place.
        main.findViewById(R.id.button_state5).performClick();
        StandInServer.await(() -> main.findViewById(R.id.tv_manga_coin_balance) != null);
        return controller;
    }

    /**
     * Taps the account tab's sign-out row and gives the popup it opens. The rows change as the tab's replies come in:
     * the list is scrolled to its end until the row shows, and the row is tapped in that same step, as it is found.
     */
    public static PopupWindow tapSignOut(MainActivity main) throws Exception {
        Thread.sleep(600); // past the throttle of repeated taps
        RecyclerView list = main.findViewById(R.id.recyclerView);
        StandInServer.await(() -> {
            // Scrolls to the last item, so the RecyclerView lays out the rows at the end, where
            // the sign-out row sits.
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            // Gives layout and any replies 100 ms of looper time before looking for the row.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            View row = main.findViewById(R.id.tv_sign_out);
            // performClick returns true only when a listener handled the tap, so the wait ends on
            // a handled tap rather than on the row merely existing.
            return row != null && row.isShown() && row.performClick();
        });
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // The tap must have opened a showing popup.
        assertTrue(popup != null && popup.isShowing());
        Thread.sleep(600); // past the throttle of repeated taps
        return popup;
    }
}
