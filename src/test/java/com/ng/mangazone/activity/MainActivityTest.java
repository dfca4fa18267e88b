package com.ng.mangazone.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.ng.mangazone.R;
import com.ng.mangazone.activity.notification.NotificationActivity;
import com.ng.mangazone.activity.read.DetailActivity;
import com.ng.mangazone.activity.read.ReadActivity;
import com.ng.mangazone.bean.read.GetStartUpMessageBean;
import com.ng.mangazone.common.dialog.PrivacyDialog;
import com.ng.mangazone.common.dialog.UpdateDialog;
import com.ng.mangazone.common.dialog.UpgradeDialog;
import com.ng.mangazone.fragment.account.AccountFragment;
import com.ng.mangazone.fragment.discover.DiscoverFragment;
import com.ng.mangazone.fragment.download.DownloadFragment;
import com.ng.mangazone.fragment.favorites.FavoritesFragment;
import com.ng.mangazone.fragment.recent.RecentFragment;
import com.ng.mangazone.widget.PromotionDialog;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.concurrent.Callable;

import app.store.AppConfig2;
import app.store.CollectDao;
import app.store.ReadHistoryDao;
import app.store.UserSession;
import legacy.MangaDbHelper;
import testing.Accounts;
import testing.StandInServer;

/** The home screen: the launcher, its tabs, the start-up dialogs and the extras that lead elsewhere. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Rule
    public StandInServer server = new StandInServer();

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void signedOut() {
        UserSession.clearUser();
    }

    @Test
    public void theLauncherOpensTheHomeWithTheDiscoverComics() throws Exception {
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        @SuppressWarnings("unchecked")
        Class<? extends Activity> launcher = (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
        Activity splash = Robolectric.buildActivity(launcher, launch).setup().get();
        until(() -> shadowOf(splash).peekNextStartedActivity() != null);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

        MainActivity main = start(next).get();
        until(() -> shows(main.getWindow().getDecorView(), "Dragon Road"));
        assertTrue(visibleTab(main) instanceof DiscoverFragment);
        assertTrue(shows(main.getWindow().getDecorView(), "Popular"));
    }

    @Test
    public void eachTabOpensItsList() throws Exception {
        MainActivity main = start(home()).get();
        int[] tabs = {R.id.button_state2, R.id.button_state3, R.id.button_state4, R.id.button_state5, R.id.button_state1};
        Class<?>[] screens = {FavoritesFragment.class, RecentFragment.class, DownloadFragment.class,
                AccountFragment.class, DiscoverFragment.class};
        for (int i = 0; i < tabs.length; i++) {
            main.findViewById(tabs[i]).performClick();
            idle();
            Fragment shown = visibleTab(main);
            assertTrue(screens[i].getSimpleName(), screens[i].isInstance(shown));
            assertTrue(shown.getView().isShown());
        }
        until(() -> shows(visibleTab(main).getView(), "Dragon Road"));
    }

    @Test
    public void aFavouriteAndAChapterReadOnTheDetailShowOnTheFavouritesAndRecentTabs() throws Exception {
        Activity detail = Robolectric.buildActivity(DetailActivity.class,
                new Intent(app, DetailActivity.class).putExtra("id", 101)).setup().get();
        until(() -> shows(detail.getWindow().getDecorView(), "Dragon Road"));
        detail.findViewById(R.id.rl_collect).performClick();
        until(() -> CollectDao.isCollected(UserSession.getUserId(), 101));

        detail.findViewById(R.id.rl_read).performClick();
        Intent read = shadowOf(detail).getNextStartedActivity();
        assertEquals(ReadActivity.class.getName(), read.getComponent().getClassName());
        ActivityController<ReadActivity> reader = Robolectric.buildActivity(ReadActivity.class, read).setup();
        RecyclerView pages = reader.get().findViewById(R.id.view_top_down_recycler);
        until(() -> pages.getAdapter() != null && pages.getAdapter().getItemCount() > 1);
        pages.smoothScrollBy(0, pages.getHeight() / 2);
        until(() -> ReadHistoryDao.findReadhistory(UserSession.getUserId(), 101) != null);
        reader.pause().stop().destroy();

        MainActivity main = start(home()).get();
        main.findViewById(R.id.button_state2).performClick();
        until(() -> shows(visibleTab(main).getView(), "Dragon Road"));
        main.findViewById(R.id.button_state3).performClick();
        until(() -> shows(visibleTab(main).getView(), "Dragon Road"));
    }

    @Test
    public void aLegacyDownloadWithNoChapterIdLeavesTheReadHistoryMigratedAndTheHomeFree() throws Exception {
        SQLiteDatabase db = MangaDbHelper.getInstance(app).getWritableDatabase();
        ContentValues download = new ContentValues();
        download.put("manga_id", 102);
        download.put("manga_name", "Cafe Lumiere");
        db.insert(MangaDbHelper.TABLE_DOWNLOAD_HISTORY, null, download);
        ContentValues read = new ContentValues();
        read.put("id", "101");
        read.put("name", "Dragon Road");
        read.put("chapterid", "10102");
        db.insert(MangaDbHelper.TABLE_READ_HISTORY, null, read);

        MainActivity main = start(home()).get();
        until(() -> main.findViewById(R.id.ll_upgrade_root).getVisibility() == View.GONE);
        assertTrue(ReadHistoryDao.findReadhistory(UserSession.getUserId(), 101) != null);
    }

    @Test
    public void thePrivacyDialogShowsUntilAccepted() throws Exception {
        start(home());
        until(() -> ShadowDialog.getLatestDialog() instanceof PrivacyDialog && ShadowDialog.getLatestDialog().isShowing());
        Dialog privacy = ShadowDialog.getLatestDialog();
        privacy.findViewById(R.id.tv_left_btn).performClick();
        assertTrue(privacy.isShowing());
        assertEquals("Enter the comic world after approval~", ShadowToast.getTextOfLatestToast());
        privacy.findViewById(R.id.tv_right_btn).performClick();
        assertFalse(privacy.isShowing());
        assertTrue(AppConfig2.getBoolean("web_user_privacy", false));

        // the next start asks no more (the global config still says to ask)
        start(home());
        for (int i = 0; i < 100; i++) {
            idle();
            Thread.sleep(20);
        }
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            assertFalse(dialog != privacy && dialog instanceof PrivacyDialog && dialog.isShowing());
        }
    }

    @Test
    public void anUpgradeOfferedByTheServerShowsItsDialog() throws Exception {
        server.server.offerUpgrade(0, false);
        Accounts.home();
        until(() -> shown(UpgradeDialog.class) != null);
        Dialog upgrade = shown(UpgradeDialog.class);
        assertTrue(upgrade.isShowing());
        assertTrue(shows(upgrade.getWindow().getDecorView(), "A new version is out"));

        server.server.offerUpgrade(1, true);
        start(home());
        until(() -> shown(UpdateDialog.class) != null);
        assertTrue(shows(shown(UpdateDialog.class).getWindow().getDecorView(), "A new version is out"));
    }

    @Test
    public void thePromotionKeepsItsTotalPerDayAndThreeDayLimits() throws Exception {
        MainActivity main = start(home()).get();

        // a day limit of 1: once today
        assertTrue(promoted(main, promotion(101, 5, 1)));
        assertFalse(promoted(main, promotion(101, 5, 1)));
        // a total limit of 2: twice at all, even on another day
        assertTrue(promoted(main, promotion(102, 2, 5)));
        assertTrue(promoted(main, promotion(102, 2, 5)));
        GetStartUpMessageBean.PopActivity seen = AppConfig2.getPopActivity(102);
        seen.set_curData("2000-01-01 10:00:00");
        AppConfig2.savePopActivity(seen, 102);
        assertFalse(promoted(main, promotion(102, 2, 5)));
        // a new day lifts the day limit
        GetStartUpMessageBean.PopActivity yesterday = AppConfig2.getPopActivity(101);
        yesterday.set_curData("2000-01-01 10:00:00");
        AppConfig2.savePopActivity(yesterday, 101);
        assertTrue(promoted(main, promotion(101, 5, 1)));

        // "not again" keeps it away for three days
        assertTrue(promoted(main, promotion(103, 5, 5)));
        PromotionDialog dialog = (PromotionDialog) ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.tv_not_show).performClick();
        assertFalse(promoted(main, promotion(103, 5, 5)));
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        long tapped = format.parse(AppConfig2.getHomePromotionTip(103)).getTime();
        AppConfig2.saveHomePromotionTip(format.format(new Date(tapped - 2 * 86_400_000L)), 103);
        assertFalse(promoted(main, promotion(103, 5, 5)));
        AppConfig2.saveHomePromotionTip(format.format(new Date(tapped - 4 * 86_400_000L)), 103);
        assertTrue(promoted(main, promotion(103, 5, 5)));
    }

    @Test
    public void aNewIntentSelectsTheTabItNames() throws Exception {
        ActivityController<MainActivity> controller = start(home());
        controller.newIntent(home().putExtra("STR_SELECT_HOME_TAB", "recent"));
        idle();
        assertTrue(visibleTab(controller.get()) instanceof RecentFragment);
        controller.newIntent(home().putExtra("STR_SELECT_HOME_TAB", "download"));
        idle();
        assertTrue(visibleTab(controller.get()) instanceof DownloadFragment);
    }

    @Test
    public void pushExtrasOpenTheScreensTheyName() throws Exception {
        Bundle notice = new Bundle();
        notice.putInt("mangaId", 2);
        Intent opened = opened(home().putExtra("push_backstage_msg", notice));
        assertEquals(DetailActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(2, opened.getIntExtra("id", -1));

        Bundle toFavourites = new Bundle();
        toFavourites.putInt("action", 3);
        opened = opened(home().putExtra("push_backstage_msg", toFavourites));
        assertEquals(MainActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("favorites", opened.getStringExtra("STR_SELECT_HOME_TAB"));

        opened = opened(home().putExtra("pushAction", 7).putExtra("routeUrl", DetailActivity.class.getName())
                .putExtra("routeParams", "{\"id\": 3}"));
        assertEquals(DetailActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(3, opened.getIntExtra("id", -1));

        opened = opened(home().putExtra("pushAction", 6).putExtra("classPath", NotificationActivity.class.getName()));
        assertEquals(NotificationActivity.class.getName(), opened.getComponent().getClassName());

        MainActivity main = start(home().putExtra("pushAction", 3)).get();
        idle();
        assertTrue(visibleTab(main) instanceof FavoritesFragment);
    }

    @Test
    public void extrasNamingAClassOutsideTheAppsScreensOpenNothing() throws Exception {
        String adScreen = "com.ap.android.trunk.sdk.ad.activity.APADViewActivity";
        assertNull(opened(home().putExtra("activityName", "Other").putExtra("className", adScreen)));
        assertNull(opened(home().putExtra("pushAction", 6).putExtra("classPath", adScreen)));
        Bundle notice = new Bundle();
        notice.putInt("action", 6);
        notice.putString("activity", adScreen);
        assertNull(opened(home().putExtra("push_backstage_msg", notice)));

        Intent opened = opened(home().putExtra("activityName", "Other").putExtra("className", NotificationActivity.class.getName()));
        assertEquals(NotificationActivity.class.getName(), opened.getComponent().getClassName());
    }

    // ---- helpers

    private Intent home() {
        return new Intent(app, MainActivity.class);
    }

    private static ActivityController<MainActivity> start(Intent intent) {
        return Robolectric.buildActivity(MainActivity.class, intent).setup();
    }

    /** The first screen the home opens for these extras. */
    private Intent opened(Intent extras) {
        MainActivity main = start(extras).get();
        Intent next = shadowOf(main).getNextStartedActivity();
        return next != null ? next : shadowOf(app).getNextStartedActivity();
    }

    private static boolean promoted(MainActivity main, GetStartUpMessageBean.PopActivity pop) {
        Dialog before = ShadowDialog.getLatestDialog();
        if (before != null) {
            before.dismiss();
        }
        main.setPromotion(null, new ArrayList<>(Collections.singletonList(pop)));
        Dialog after = ShadowDialog.getLatestDialog();
        return after instanceof PromotionDialog && after.isShowing();
    }

    private static GetStartUpMessageBean.PopActivity promotion(int id, int total, int perDay) {
        GetStartUpMessageBean.PopActivity pop = new GetStartUpMessageBean().new PopActivity();
        pop.setActivityId(id);
        pop.setButtonText("Read now");
        pop.setImageUrl("");
        pop.setPopLimit(total);
        pop.setPopDayLimit(perDay);
        return pop;
    }

    private static Fragment visibleTab(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f.isVisible() && f.getView() != null && f.getView().getParent() == main.findViewById(R.id.layout_content)) {
                return f;
            }
        }
        return null;
    }

    private static boolean shows(View view, String text) {
        if (view == null || !view.isShown()) {
            return false;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** The last dialog of that kind shown and still showing (the start-up dialogs come in any order). */
    private static Dialog shown(Class<? extends Dialog> kind) {
        Dialog found = null;
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            found = kind.isInstance(dialog) && dialog.isShowing() ? dialog : found;
        }
        return found;
    }

    /** Runs the main looper, its clock too, until the condition holds. */
    private static void until(Callable<Boolean> condition) throws Exception {
        StandInServer.await(() -> {
            idle();
            return condition.call();
        });
    }
}
