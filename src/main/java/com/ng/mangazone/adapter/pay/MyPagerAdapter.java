/*
 * Hands a ViewPager a fixed list of fragments, one per page, with the page index used directly as
 * the list index.
 */
package com.ng.mangazone.adapter.pay;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/** The pages of a ViewPager, one fragment each, in the order given. */
public class MyPagerAdapter extends FragmentPagerAdapter {

    /**
     * Kept as given; positions run from 0 to size minus 1.
     */
    private final List<Fragment> fragments;

    public MyPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        // With this behaviour only the page on screen is resumed; the other loaded pages stop at
        // STARTED.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.fragments = fragments;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
