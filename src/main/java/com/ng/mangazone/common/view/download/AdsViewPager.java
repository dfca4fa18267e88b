/*
 * Adds nothing to ViewPager. Only its two standard constructors are forwarded, so paging and
 * swipes behave as the library class does.
 */
package com.ng.mangazone.common.view.download;

import android.content.Context;
import android.util.AttributeSet;
import androidx.viewpager.widget.ViewPager;

/**
 * A pager for ad pages.
 */
public class AdsViewPager extends ViewPager {

    public AdsViewPager(Context context) {
        super(context);
    }

    public AdsViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
