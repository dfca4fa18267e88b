/*
 * Adds nothing to FrameLayout. The three constructors forward unchanged, so it simply holds
 * whatever ad view callers add to it, stacked like a plain FrameLayout.
 */
package com.ng.mangazone.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A container for the ad on the comic detail page.
 */
public class MangaDetailAdView extends FrameLayout {

    public MangaDetailAdView(Context context) {
        super(context);
    }

    public MangaDetailAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MangaDetailAdView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
