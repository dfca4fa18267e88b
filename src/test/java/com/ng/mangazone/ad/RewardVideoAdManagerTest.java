/*
 * Checks that a reward video started from a locked chapter's payment dialog and closed early
 * leaves the chapter locked. A user is signed in, and the chapter is marked as must-pay. The
 * section dialog is opened through MangaSectionClickController with a listener that records
 * whether the chapter was opened. The test opens the reward ad from the payment dialog, clicks the
 * ad as soon as it appears, and waits for the not-earned toast.
 */
package com.ng.mangazone.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static testing.StandInServer.await;

import android.app.Dialog;
import android.widget.TextView;

import com.ng.mangazone.R;
import com.ng.mangazone.base.BaseActivity;
import com.ng.mangazone.entity.read.MangaSectionEntity;
import com.ng.mangazone.manga.MangaSectionClickController;
import com.ng.mangazone.widget.ChapterPaymentDialog;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.store.UserSession;
import testing.Accounts;
import testing.AdViews;
import testing.StandInServer;

/** The reward video of a locked chapter's payment dialog, closed before it has played: the network grants no reward. */
@RunWith(RobolectricTestRunner.class)
public class RewardVideoAdManagerTest {

    @Rule
    public StandInServer server = new StandInServer();

    /**
     * UserSession is process-wide, so the signed-in user is cleared after each test to keep it out
     * of later tests.
     */
    @After
    public void signOut() {
        UserSession.clearUser();
    }

    @Test
    public void aVideoClosedWithoutTheRewardLeavesTheChapterLocked() throws Exception {
        Accounts.signIn("viewer@example.com", "secret1");
        BaseActivity activity = Robolectric.buildActivity(BaseActivity.class).setup().get();
        MangaSectionEntity chapter = new MangaSectionEntity();
        chapter.setSectionId(10102);
        chapter.setSectionName("Chapter 2");
        chapter.setIsMustPay(1);
        // A one-element array lets the anonymous listener set a flag that stays false unless the
        // chapter is opened.
        boolean[] opened = new boolean[1];
        // This static flag outlives a single test, so it is reset before the dialog is requested.
        MangaSectionClickController.dialogShowing = false;
        MangaSectionClickController.showSectionDialog(activity, "101", "Dragon Road", chapter,
                new MangaSectionClickController.SectionClickListener() {
                    @Override
                    public void onSectionSelected(MangaSectionEntity section) {
                        opened[0] = true;
                    }

                    @Override
                    public void onDismiss() {
                    }
                }, "sign in");
        // The payment dialog appears only after the server answers, hence the await.
        await(() -> ShadowDialog.getLatestDialog() instanceof ChapterPaymentDialog);
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView available = dialog.findViewById(R.id.tv_availableRewardAd);
        // Before any video is watched, all five ads are still available.
        assertEquals("Available ads: 5/5", available.getText().toString());

        dialog.findViewById(R.id.cl_rewardAd).performClick();
        await(() -> AdViews.shownAd(activity.getWindow().getDecorView()) != null);
        // Clicking the ad the moment it is shown closes it before it has played.
        AdViews.shownAd(activity.getWindow().getDecorView()).performClick();
        await(() -> activity.getString(R.string.ad_reward_not_earned).equals(ShadowToast.getTextOfLatestToast()));
        // After the failed reward, the payment dialog stays open, the listener is never told to
        // open the section, and section 10102 of comic 101 stays locked.
        assertTrue(dialog.isShowing());
        assertFalse(opened[0]);
        assertFalse(MangaSectionClickController.isUnlocked(101, 10102));
    }
}
