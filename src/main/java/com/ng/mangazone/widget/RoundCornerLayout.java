/*
 * A FrameLayout whose three constructors pass straight to the parent. It adds no drawing, clipping
 * or measuring of its own, so children lay out exactly as in FrameLayout.
 */
package com.ng.mangazone.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A container with round corners.
 */
public class RoundCornerLayout extends FrameLayout {

    public RoundCornerLayout(Context context) {
        super(context);
    }

    public RoundCornerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RoundCornerLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
