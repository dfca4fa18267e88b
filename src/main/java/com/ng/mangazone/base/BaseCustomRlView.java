package com.ng.mangazone.base;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/** A RelativeLayout that custom views of the screens build on. */
public class BaseCustomRlView extends RelativeLayout {

    public BaseCustomRlView(Context context) {
        super(context);
    }

    public BaseCustomRlView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseCustomRlView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
