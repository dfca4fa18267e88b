/*
 * Adds nothing to RelativeLayout. The three constructors forward unchanged, so its children are
 * positioned by the ordinary relative layout rules.
 */
package com.ng.mangazone.common.view.download;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * A container for a book cover.
 */
public class BookView extends RelativeLayout {

    public BookView(Context context) {
        super(context);
    }

    public BookView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BookView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
