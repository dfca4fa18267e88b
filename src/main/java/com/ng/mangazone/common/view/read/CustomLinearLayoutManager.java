/*
 * Lets the top-down reader freeze scrolling. The reader flips the flag with setScrollEnabled, and
 * RecyclerView's checks of canScrollVertically then read it on each scroll.
 */
package com.ng.mangazone.common.view.read;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * The top-down reader's layout manager: a linear list whose scrolling can be switched off while
 * the reader's menus are open.
 */
public class CustomLinearLayoutManager extends LinearLayoutManager {

    private boolean scrollEnabled = true;

    public CustomLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    public void setScrollEnabled(boolean scrollEnabled) {
        this.scrollEnabled = scrollEnabled;
    }

    @Override
    public boolean canScrollVertically() {
        // With the flag off, RecyclerView treats the list as not vertically scrollable, so drags
        // do nothing. A horizontal manager returns false whatever the flag.
        return scrollEnabled && super.canScrollVertically();
    }
}
