/*
 * A ProgressBar subclass with no drawing or behaviour of its own; its three constructors pass the
 * context, attributes and default style straight to ProgressBar.
 */
package com.ng.mangazone.common.view.read;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * A round progress bar with a number.
 */
public class RoundProgressBarWidthNumber extends ProgressBar {

    public RoundProgressBarWidthNumber(Context context) {
        super(context);
    }

    public RoundProgressBarWidthNumber(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RoundProgressBarWidthNumber(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
