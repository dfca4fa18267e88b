/*
 * Adds nothing to FrameLayout. The three constructors forward unchanged, so it stacks whatever
 * child views callers add, as a plain FrameLayout does.
 */
package com.ng.mangazone.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A container for a media (image or video) ad.
 */
public class MHRMediaView extends FrameLayout {

    public MHRMediaView(Context context) {
        super(context);
    }

    public MHRMediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MHRMediaView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
