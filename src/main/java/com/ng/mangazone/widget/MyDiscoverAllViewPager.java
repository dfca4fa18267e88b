/*
 * A ViewPager that adds nothing of its own; its two constructors let it be created in code or
 * inflated from layout XML.
 */
package com.ng.mangazone.widget;

import android.content.Context;
import android.util.AttributeSet;
import androidx.viewpager.widget.ViewPager;

/**
 * A pager for the discover pages.
 */
public class MyDiscoverAllViewPager extends ViewPager {

    public MyDiscoverAllViewPager(Context context) {
        super(context);
    }

    public MyDiscoverAllViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
