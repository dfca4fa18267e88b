package com.ng.mangazone.activity.pay;

import static com.ng.mangazone.activity.pay.CoinsShopActivityTest.layout;
import static com.ng.mangazone.activity.pay.CoinsShopActivityTest.row;
import static org.junit.Assert.assertEquals;
import static testing.StandInServer.await;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ng.mangazone.R;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowToast;

import app.store.UserSession;
import testing.Accounts;
import testing.StandInServer;

/** Reading coupons: the offered one is claimed, the expired ones are listed apart. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class CouponActivityTest {

    @Rule
    public StandInServer server = new StandInServer();

    @After
    public void signOut() {
        UserSession.clearUser();
    }

    private static RecyclerView list(CouponActivity screen) throws Exception {
        RecyclerView[] list = new RecyclerView[1];
        await(() -> {
            list[0] = screen.findViewById(R.id.recyclerView);
            return list[0] != null && list[0].getAdapter().getItemCount() > 0;
        });
        layout(list[0]);
        return list[0];
    }

    @Test
    public void anOfferedCouponIsClaimedAndShows() throws Exception {
        Accounts.signIn("coupons@example.com", "secret1");
        CouponActivity screen = Robolectric.buildActivity(CouponActivity.class).setup().get();
        RecyclerView list = list(screen);
        View offered = row(list, R.id.tv_reading_coupon_count, "x1");
        TextView action = offered.findViewById(R.id.iv_use_reading_coupon);
        assertEquals("Claim", action.getText().toString());

        action.performClick();
        await(() -> "Coupon claimed".equals(ShadowToast.getTextOfLatestToast()));
        await(() -> {
            layout(list);
            return row(list, R.id.tv_reading_coupon_count, "x1").findViewById(R.id.iv_use_reading_coupon).getVisibility() == View.GONE;
        });
    }

    @Test
    public void aCouponClaimedAsTheScreenClosesStillSaysSo() throws Exception {
        Accounts.signIn("coupons@example.com", "secret1");
        ActivityController<CouponActivity> screen = Robolectric.buildActivity(CouponActivity.class).setup();
        View offered = row(list(screen.get()), R.id.tv_reading_coupon_count, "x1");
        offered.findViewById(R.id.iv_use_reading_coupon).performClick();
        screen.pause().stop().destroy();
        await(() -> "Coupon claimed".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void expiredCouponsAreListedApart() throws Exception {
        Accounts.signIn("expired@example.com", "secret1");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CouponActivity.class).putExtra(CouponActivity.EXTRA_EXPIRED, true);
        RecyclerView list = list(Robolectric.buildActivity(CouponActivity.class, intent).setup().get());
        assertEquals(1, list.getAdapter().getItemCount());
        row(list, R.id.tv_brief, "Last week's event");
    }
}
