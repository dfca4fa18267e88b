/*
 * Adds nothing to ListView beyond the three forwarding constructors. ListListener declares no
 * methods, so it only gives ReaderState a type to hand out and callers a type to hold.
 */
package com.ng.mangazone.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * A list view; the reader's state names its listener type.
 */
public class MyListView extends ListView {

    /** Told about the list's scrolling; ReaderState hands one out. */
    public interface ListListener {
    }

    public MyListView(Context context) {
        super(context);
    }

    public MyListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
