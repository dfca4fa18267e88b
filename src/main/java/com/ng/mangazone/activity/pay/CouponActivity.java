/*
 * Shows the user's coupons in a ViewPager, in one of two modes chosen once in onCreate from the
 * EXTRA_EXPIRED boolean. In the normal mode there are two CouponFragment pages, all-purpose and
 * comic, and two tab TextViews that stay in step with the pager in both directions. In the expired
 * mode there is a single TYPE_EXPIRED page and the tab row is hidden. The same flag also picks the
 * layout and the title, and decides whether the options menu offers the expired entry. Tapping
 * that entry starts this activity again with the flag set.
 */
package com.ng.mangazone.activity.pay;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.ng.mangazone.R;
import com.ng.mangazone.adapter.pay.MyPagerAdapter;
import com.ng.mangazone.base.BaseTitleActivity;
import com.ng.mangazone.fragment.pay.CouponFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * The user's reading coupons: a tab for the coupons good for any comic and one for the coupons of
 * one comic; the menu leads to the expired ones (this screen again, with EXTRA_EXPIRED).
 */
public class CouponActivity extends BaseTitleActivity {

    /**
     * Key of the boolean extra; when it is absent the activity opens in the normal two-tab mode.
     */
    public static final String EXTRA_EXPIRED = "expired";
    /**
     * Id of the added menu item; onOptionsItemSelected compares against it.
     */
    private static final int MENU_EXPIRED = 1;

    /**
     * Set once in onCreate, and read again later by onCreateOptionsMenu.
     */
    private boolean expired;
    /**
     * Both tabs are looked up in either mode but only get text and listeners in the normal mode.
     */
    private TextView allPurposeTab;
    private TextView comicTab;
    private ViewPager pager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        expired = getIntent().getBooleanExtra(EXTRA_EXPIRED, false);
        setContentView(expired ? R.layout.activity_pay_expired_coupon : R.layout.activity_pay_coupon);
        setTitle(getString(expired ? R.string.pay_coupon_expired_title : R.string.pay_coupon_title));
        showBackwardView(true);
        pager = findViewById(R.id.vp_coupon);
        allPurposeTab = findViewById(R.id.tv_all_purpose_coupon);
        comicTab = findViewById(R.id.tv_coupon);
        List<Fragment> pages = new ArrayList<>();
        if (expired) {
            // Expired coupons are listed together, whatever their kind.
            findViewById(R.id.ll_button_root).setVisibility(View.GONE);
            pages.add(CouponFragment.newInstance(CouponFragment.TYPE_EXPIRED));
        } else {
            pages.add(CouponFragment.newInstance(CouponFragment.TYPE_ALL_PURPOSE));
            pages.add(CouponFragment.newInstance(CouponFragment.TYPE_COMIC));
            allPurposeTab.setText(R.string.pay_coupon_all_purpose);
            comicTab.setText(R.string.pay_coupon_comic);
            allPurposeTab.setOnClickListener(this);
            comicTab.setOnClickListener(this);
            pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
                @Override
                public void onPageSelected(int position) {
                    selectTab(position);
                }
            });
            // The page-change listener fires only when the page changes, so the first page's
            // highlight has to be set by hand here.
            selectTab(0);
        }
        pager.setAdapter(new MyPagerAdapter(getSupportFragmentManager(), pages));
    }

    /**
     * Position 0 selects the all-purpose tab and 1 selects the comic tab; any other position
     * leaves both unselected.
     */
    private void selectTab(int position) {
        allPurposeTab.setSelected(position == 0);
        comicTab.setSelected(position == 1);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // The page indexes follow the order in which onCreate added the pages: 0 is all-purpose, 1
        // is comic.
        if (v.getId() == R.id.tv_all_purpose_coupon) {
            pager.setCurrentItem(0);
        } else if (v.getId() == R.id.tv_coupon) {
            pager.setCurrentItem(1);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The expired screen adds no item, so it can't open yet another expired screen.
        if (!expired) {
            menu.add(Menu.NONE, MENU_EXPIRED, Menu.NONE, R.string.pay_coupon_expired_title).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == MENU_EXPIRED) {
            // Starts a new instance in expired mode; this screen stays below it on the back stack.
            startActivity(new Intent(this, CouponActivity.class).putExtra(EXTRA_EXPIRED, true));
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
