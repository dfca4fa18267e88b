/*
 * Adds nothing to ProgressBar. Its constructors pass through unchanged, so the class gives layouts
 * a distinct type name and the platform's behaviour.
 */
package com.ng.mangazone.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * A circular progress indicator.
 */
public class CircularProgress extends ProgressBar {

    public CircularProgress(Context context) {
        super(context);
    }

    public CircularProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CircularProgress(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
