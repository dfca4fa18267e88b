package com.ng.mangazone.activity.read;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.brinotor.http.exception.HttpException;
import com.ng.mangazone.R;
import com.ng.mangazone.bean.account.UserBean;
import com.ng.mangazone.bean.read.ReadChapterBean;
import com.ng.mangazone.common.view.read.VerticalRecyclerView;
import com.ng.mangazone.common.view.read.VerticalRecyclerViewAdapter;
import com.ng.mangazone.entity.read.MangaSectionEntity;
import com.ng.mangazone.entity.read.ReadMangaEntity;
import com.ng.mangazone.request.ApiRequests;
import com.ng.mangazone.request.callback.MHRCallbackListener;
import com.ng.mangazone.utils.ImageUrlUtils;
import com.ng.mangazone.widget.ChapterPaymentDialog;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicReference;

import app.reader.DownloadPaths;
import app.store.AppConfig2;
import app.store.ChapterNavigator;
import app.store.UserSession;
import testing.StandInServer;

/**
 * The reader on the server stand-in: a chapter's pages in order, the next chapter at the end, a
 * downloaded chapter without the server, the page read kept for the next opening, a paid chapter
 * locked until bought.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-mdpi")
public class ReadActivityTest {

    @Rule
    public StandInServer server = new StandInServer();

    @Before
    public void signedOut() {
        UserSession.clearUser();
    }

    private static ActivityController<ReadActivity> open(int mangaId, int sectionId) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ReadActivity.class)
                .putExtra("id", mangaId).putExtra("sectionId", sectionId);
        ActivityController<ReadActivity> controller = Robolectric.buildActivity(ReadActivity.class, intent).setup();
        StandInServer.await(() -> !shown(controller.get()).isEmpty() || ShadowDialog.getLatestDialog() != null
                || controller.get().isFinishing());
        return controller;
    }

    private static List<ReadMangaEntity> entities(ReadActivity activity) {
        VerticalRecyclerView list = activity.findViewById(R.id.view_top_down_recycler);
        return ((VerticalRecyclerViewAdapter) list.getAdapter()).getReadMangaEntities();
    }

    /** The list as the reader shows it: "head", "sectionId:page" for each page, "foot". */
    private static List<String> shown(ReadActivity activity) {
        List<String> rows = new ArrayList<>();
        for (ReadMangaEntity e : entities(activity)) {
            rows.add(e.getLoadType() == 1 ? "head" : e.getLoadType() == 2 ? "foot"
                    : e.getLoadType() == 0 ? e.getSectionId() + ":" + e.getAppCurRead() : "ad");
        }
        return rows;
    }

    /** A tap on the right third of the pages: the next screen. */
    private static void tapRight(ReadActivity activity) {
        View list = activity.findViewById(R.id.view_top_down_recycler);
        float x = list.getWidth() * 0.9f, y = list.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    @Test
    public void aChapterListsItsPagesInOrderAndTheNextChapterFollowsAtTheEnd() throws Exception {
        ReadActivity activity = open(102, 10201).get();
        assertEquals(Arrays.asList("head", "10201:1", "10201:2", "10201:3", "10201:4", "foot"), shown(activity));
        for (int page = 1; page <= 4; page++) {
            ReadMangaEntity e = entities(activity).get(page);
            assertEquals(server.host + "img/102/10201/" + page + ".png", e.getHostList().get(0) + e.getReadPic() + e.getQuery());
        }

        for (int i = 0; i < 10 && !shown(activity).contains("10202:1"); i++) {
            tapRight(activity);
        }
        StandInServer.await(() -> shown(activity).contains("10202:4"));
        assertEquals(Arrays.asList("head", "10201:1", "10201:2", "10201:3", "10201:4",
                "10202:1", "10202:2", "10202:3", "10202:4", "foot"), shown(activity));
    }

    @Test
    public void aDownloadedChapterReadsFromItsFolderWithTheServerStopped() throws Exception {
        AtomicReference<ReadChapterBean> read = new AtomicReference<>();
        ApiRequests.getSectionRead(106, 10602, new MHRCallbackListener<ReadChapterBean>() {
            @Override
            public void onSuccess(ReadChapterBean bean) {
                read.set(bean);
            }

            @Override
            public void onFailure(HttpException e) {
            }

            @Override
            public void onCustomException(String code, String message) {
            }
        });
        StandInServer.await(() -> read.get() != null);
        // What the download service leaves: the chapter's row, its section info and its pages.
        MangaSectionEntity section = new MangaSectionEntity();
        section.setSectionId(10602);
        section.setSectionName("Ch 2");
        section.setOfflineState(5);
        ChapterNavigator.saveSections(106, "Ghost Shift", "", Collections.singletonList(section));
        AppConfig2.saveChapter(read.get(), 106, 10602);
        for (int page = 0; page < 3; page++) {
            File file = new File(DownloadPaths.getChapterFilePath(106, 10602, page));
            file.getParentFile().mkdirs();
            Files.write(file.toPath(), new byte[]{1, 2, 3});
        }
        server.server.stop();

        ReadActivity activity = open(106, 10602).get();
        assertEquals(Arrays.asList("head", "10602:1", "10602:2", "10602:3", "foot"), shown(activity));
        assertEquals("file://" + DownloadPaths.getChapterFilePath(106, 10602, 2),
                ImageUrlUtils.resolveImageUrl(entities(activity).get(3), true));
    }

    @Test
    public void thePageReadIsWhereTheNextOpeningStarts() throws Exception {
        // the comic's last chapter: however far a tap scrolls, no next chapter follows
        ActivityController<ReadActivity> first = open(107, 10702);
        tapRight(first.get());
        String read = progress(first.get());
        assertTrue(read, read.matches("[2-4]/4"));
        first.pause().stop().destroy();

        ReadActivity again = open(107, 10702).get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(read, progress(again));
    }

    /** The page read and the chapter's page count, as the reader's info line shows them. */
    private static String progress(ReadActivity activity) {
        return ((TextView) activity.findViewById(R.id.tv_progress_info)).getText().toString();
    }

    /** Runs the main looper, its clock going on, until the condition holds; 10 s at most. */
    private static void settle(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 100 && !condition.call(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        assertTrue("not in time", condition.call());
    }

    @Test
    public void aPaidChapterShowsNoPagesUntilItIsBought() throws Exception {
        AtomicReference<UserBean> user = new AtomicReference<>();
        ApiRequests.register("reader@example.com", "secret12", new MHRCallbackListener<UserBean>() {
            @Override
            public void onSuccess(UserBean bean) {
                user.set(bean);
            }

            @Override
            public void onFailure(HttpException e) {
            }

            @Override
            public void onCustomException(String code, String message) {
            }
        });
        StandInServer.await(() -> user.get() != null);
        UserSession.saveUser(user.get());
        UserSession.refreshSession();

        ReadActivity activity = open(101, 10102).get();
        settle(() -> ShadowDialog.getLatestDialog() instanceof ChapterPaymentDialog
                && ShadowDialog.getLatestDialog().findViewById(R.id.rl_single_chapter_root).getTag() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(shown(activity).isEmpty());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.iv_buy_book).getVisibility());

        dialog.findViewById(R.id.tv_purchase).performClick();
        settle(() -> !shown(activity).isEmpty());
        assertEquals(Arrays.asList("head", "10102:1", "10102:2", "10102:3", "10102:4", "10102:5", "foot"), shown(activity));
        assertEquals(View.GONE, activity.findViewById(R.id.iv_buy_book).getVisibility());
        UserSession.clearUser();
    }
}
