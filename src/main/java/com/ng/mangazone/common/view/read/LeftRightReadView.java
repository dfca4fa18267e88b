/*
 * A RelativeLayout subclass with no behaviour of its own; its three constructors pass the context,
 * attributes and default style straight to RelativeLayout.
 */
package com.ng.mangazone.common.view.read;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * The reader for left-to-right paging.
 */
public class LeftRightReadView extends RelativeLayout {

    public LeftRightReadView(Context context) {
        super(context);
    }

    public LeftRightReadView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LeftRightReadView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
