/*
 * Drives the account tab of MainActivity against the StandInServer rule. The tests check the
 * signed-in header and balances, the reading-tips row's web page, and the import of a guest's
 * favourite into an account on sign-in. They also follow a reward video watched to its end. Each
 * test reaches the screen through the Accounts helpers and then waits with StandInServer.await for
 * results that the server delivers asynchronously.
 */
package com.ng.mangazone.fragment.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ng.mangazone.R;
import com.ng.mangazone.activity.MainActivity;
import com.ng.mangazone.activity.account.AccountWebActivity;
import com.ng.mangazone.activity.read.DetailActivity;
import com.ng.mangazone.common.dialog.RewardDialog;
import com.ng.mangazone.common.view.MergeDialog;
import com.ng.mangazone.utils.CoinFormatUtils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import app.store.CollectDao;
import app.store.UserSession;

import testing.Accounts;
import testing.AdViews;
import testing.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class AccountFragmentTest {

    @Rule
    public StandInServer server = new StandInServer();

    /** The text of the view, or null while it is not there (a list row being bound again). */
    private static String text(MainActivity main, int id) {
        TextView view = main.findViewById(id);
        return view == null ? null : view.getText().toString();
    }

    @Test
    public void theTabShowsTheSignedInNameTheBalancesAndTheCoinShop() throws Exception {
        Accounts.signIn("tab@example.com", "secret1");
        MainActivity main = Accounts.openAccountTab().get();
        // The name and the coin balance arrive from the server, so the test waits for both before
        // reading the other fields.
        StandInServer.await(() -> "tab".equals(text(main, R.id.tv_user_name)) && "100".equals(text(main, R.id.tv_manga_coin_balance)));
        assertEquals(CoinFormatUtils.format(10), text(main, R.id.tv_gift_coin_balance));
        assertEquals("2", text(main, R.id.tv_coupons));
        // the global config enables pay: the coin shop is the first row under the header
        ViewGroup list = main.findViewById(R.id.recyclerView);
        // Child 0 of the list is the header, so the first row under it is child 1.
        TextView firstRow = list.getChildAt(1).findViewById(R.id.tv_name);
        assertEquals(main.getString(R.string.coins_shop), firstRow.getText().toString());
    }

    @Test
    public void theReadingTipsRowOpensThePageTheGlobalConfigGives() throws Exception {
        MainActivity main = Accounts.openAccountTab().get();
        RecyclerView list = main.findViewById(R.id.recyclerView);
        String name = main.getString(R.string.reading_tips);
        View[] row = new View[1];
        // Each poll scans the bound children, then scrolls half a list height, so rows further
        // down get bound on later polls. row keeps the last match found.
        StandInServer.await(() -> {
            for (int i = 0; i < list.getChildCount(); i++) {
                TextView label = list.getChildAt(i).findViewById(R.id.tv_name);
                row[0] = label != null && name.contentEquals(label.getText()) ? list.getChildAt(i) : row[0];
            }
            list.scrollBy(0, list.getHeight() / 2);
            return row[0] != null;
        });
        row[0].performClick();
        // The started intent is fed to the new activity, so it sees the same extras the row sent.
        AccountWebActivity page = Robolectric.buildActivity(AccountWebActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        assertEquals(name, page.getTitle().toString());
        // The page URL is the server's host followed by the path the global config gives.
        assertEquals(server.host + "pages/read-tips.html", shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadedUrl());
    }

    @Test
    public void aGuestsFavouriteIsImportedIntoTheAccountSignedInAfter() throws Exception {
        Accounts.signIn("import@example.com", "secret1");
        int account = UserSession.getUserId();
        // a start while signed in, the phone-state permission granted when asked: the app makes its guest
        MainActivity main = Accounts.openAccountTab().get();
        // The screen asked for permissions at start. The reply grants READ_PHONE_STATE and denies
        // the rest, as if the user allowed only that one.
        org.robolectric.shadows.ShadowActivity.PermissionsRequest asked = shadowOf(main).getLastRequestedPermission();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        int[] granted = new int[asked.requestedPermissions.length];
        // indexOf would give -1 if phone state was not asked for, so the test needs that
        // permission in the request.
        java.util.Arrays.fill(granted, PackageManager.PERMISSION_DENIED);
        granted[java.util.Arrays.asList(asked.requestedPermissions).indexOf(Manifest.permission.READ_PHONE_STATE)] = PackageManager.PERMISSION_GRANTED;
        main.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, granted);
        // The guest exists only once this permission has been granted.
        StandInServer.await(() -> UserSession.getAnonymousUser() != null);

        // Confirming sign-out in the dialog switches the session away from the account.
        Accounts.tapSignOut(main).getContentView().findViewById(R.id.ll_yes_root).performClick();
        // The new user id is the guest's, which is read next.
        StandInServer.await(() -> UserSession.getUserId() != account);

        // the guest's favourite
        int guest = UserSession.getUserId();
        // Opens the detail screen of comic 101 and takes its favourite button.
        View detail = Robolectric.buildActivity(DetailActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                DetailActivity.class).putExtra("id", 101)).setup().get().findViewById(R.id.rl_collect);
        // The button is clicked only once it is shown.
        StandInServer.await(detail::isShown);
        detail.performClick();
        StandInServer.await(() -> CollectDao.isCollected(guest, 101));

        Accounts.signIn("import@example.com", "secret1");
        // Signing the same account in again, while the guest holds a favourite, brings up the
        // merge dialog. Until it is confirmed, the account lacks comic 101.
        StandInServer.await(() -> ShadowDialog.getLatestDialog() instanceof MergeDialog && ShadowDialog.getLatestDialog().isShowing());
        assertFalse(CollectDao.isCollected(account, 101));
        // The right button accepts the merge, after which the favourite appears under the account.
        ShadowDialog.getLatestDialog().findViewById(R.id.right_btn).performClick();
        StandInServer.await(() -> CollectDao.isCollected(account, 101));
    }

    @Test
    public void aRewardVideoWatchedToItsEndGivesTheServersBonusThenCoolsDown() throws Exception {
        Accounts.signIn("watcher@example.com", "secret1");
        MainActivity main = Accounts.openAccountTab().get();
        String watch = main.getString(R.string.ad_watch_reward_video);
        StandInServer.await(() -> watch.equals(text(main, R.id.tv_watchVideo)));
        main.findViewById(R.id.tv_watchVideo).performClick();
        View decor = main.getWindow().getDecorView();
        StandInServer.await(() -> AdViews.shownAd(decor) != null);
        // The main looper is run five seconds ahead before the click, so the video counts as
        // played to its end.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        AdViews.shownAd(decor).performClick();

        StandInServer.await(() -> ShadowDialog.getLatestDialog() instanceof RewardDialog && ShadowDialog.getLatestDialog().isShowing());
        Dialog reward = ShadowDialog.getLatestDialog();
        assertEquals("10 bonus coins are yours", ((TextView) reward.findViewById(R.id.tv_bonus)).getText().toString());
        reward.dismiss();
        // The gift balance rises from 10 to 20 and the count falls from five to four available.
        StandInServer.await(() -> CoinFormatUtils.format(20).equals(text(main, R.id.tv_gift_coin_balance))
                && "Available ads: 4 / 5".equals(text(main, R.id.tv_availableAd)));
        // After a reward, the watch button shows other text and cannot be clicked, which is the
        // cooldown.
        assertNotEquals(watch, text(main, R.id.tv_watchVideo));
        assertFalse(main.findViewById(R.id.tv_watchVideo).isClickable());
    }
}
