/*
 * Checks the system notices tab: unread notices show in bold, closing the screen marks them read
 * on the server, a long press deletes one, and a failed pull-to-refresh ends the refresh.
 * noticesTab finds the loaded tab among the activity's fragments, and unreadNotices asks the
 * server for the unread count directly, so the server's state can be compared with the screen's.
 */
package com.ng.mangazone.activity.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.graphics.Typeface;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.brinotor.http.exception.HttpException;
import com.ng.mangazone.R;
import com.ng.mangazone.bean.notification.GetUnreadMessageBean;
import com.ng.mangazone.fragment.notification.NotificationFragment;
import com.ng.mangazone.request.ApiRequests;
import com.ng.mangazone.request.callback.MHRCallbackListener;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import testing.Accounts;
import testing.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class NotificationActivityTest {

    @Rule
    public StandInServer server = new StandInServer();

    /** The system notices tab's view, once its list has loaded. */
    private static View noticesTab(NotificationActivity screen) throws Exception {
        // The await lambda can only report a boolean, so the view it finds is passed out through
        // this array. The fragment is searched for on every poll because it may not be attached
        // yet.
        View[] tab = new View[1];
        StandInServer.await(() -> {
            for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
                if (f instanceof NotificationFragment && f.getView() != null) {
                    tab[0] = f.getView();
                }
            }
            // The tab counts as loaded only once its list has laid out at least one row.
            return tab[0] != null && ((RecyclerView) tab[0].findViewById(R.id.recycler_notification)).getChildCount() > 0;
        });
        return tab[0];
    }

    private static int unreadNotices() throws Exception {
        // -1 means no answer yet. The failure callbacks leave it at -1, so the await keeps polling
        // until a successful answer comes.
        int[] count = {-1};
        ApiRequests.getUnreadMessage(new MHRCallbackListener<GetUnreadMessageBean>() {
            @Override
            public void onSuccess(GetUnreadMessageBean bean, boolean fromCache) {
                count[0] = bean.getNotifycationCount();
            }

            @Override
            public void onFailure(HttpException e) {
            }

            @Override
            public void onCustomException(String code, String message) {
            }
        });
        StandInServer.await(() -> count[0] >= 0);
        return count[0];
    }

    @Test
    public void theNoticesAreListedMarkedReadOnClosingAndDeletedOnALongPress() throws Exception {
        Accounts.signIn("notes@example.com", "secret1");
        // The account starts with one unread notice.
        assertEquals(1, unreadNotices());
        ActivityController<NotificationActivity> first = Robolectric.buildActivity(NotificationActivity.class).setup();
        RecyclerView list = noticesTab(first.get()).findViewById(R.id.recycler_notification);
        TextView title = list.getChildAt(0).findViewById(R.id.tv_notification_title);
        assertEquals("Welcome", title.getText().toString());
        // An unread notice's title is drawn in bold.
        assertEquals(Typeface.BOLD, title.getTypeface().getStyle());
        first.get().finish();
        // Finishing and then pausing runs the screen's closing path, which is what marks the
        // notices read on the server.
        first.pause();
        // The server's count is polled because marking them read happens asynchronously.
        StandInServer.await(() -> unreadNotices() == 0);

        NotificationActivity again = Robolectric.buildActivity(NotificationActivity.class).setup().get();
        View tab = noticesTab(again);
        list = tab.findViewById(R.id.recycler_notification);
        // A long press asks for confirmation in a dialog, and its right button confirms the
        // delete.
        list.getChildAt(0).performLongClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.right_btn).performClick();
        // With the only notice deleted, the empty view is shown and the adapter holds no rows.
        StandInServer.await(() -> tab.findViewById(R.id.ll_no_data).getVisibility() == View.VISIBLE);
        assertEquals(0, ((RecyclerView) tab.findViewById(R.id.recycler_notification)).getAdapter().getItemCount());
    }

    @Test
    public void aPullToRefreshThatFailsEndsTheRefreshAndFreesTheList() throws Exception {
        Accounts.signIn("notes@example.com", "secret1");
        View tab = noticesTab(Robolectric.buildActivity(NotificationActivity.class).setup().get());
        ViewGroup refresh = tab.findViewById(R.id.refreshLayout);
        // With the server stopped, the refresh that follows can only fail.
        server.server.stop();
        long now = SystemClock.uptimeMillis();
        refresh.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        // A press followed by a 190 px drag downwards is a pull gesture, which starts a refresh.
        refresh.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_MOVE, 10, 200, 0));
        StandInServer.await(() -> tab.findViewById(R.id.ll_no_data).getVisibility() == View.VISIBLE);

        // Once the failed refresh has ended, a new press passes through to the list instead of
        // being intercepted.
        assertFalse("the refresh runs on and keeps touches from the list", refresh.onInterceptTouchEvent(MotionEvent.obtain(now + 100, now + 100, MotionEvent.ACTION_DOWN, 10, 10, 0)));
    }
}
