/*
 * A RelativeLayout subclass with no behaviour of its own; its three constructors forward the
 * context, attributes and default style to RelativeLayout.
 */
package com.ng.mangazone.common.view.read;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * The reader's bottom bar for brightness.
 */
public class ReadLightBottomView extends RelativeLayout {

    public ReadLightBottomView(Context context) {
        super(context);
    }

    public ReadLightBottomView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ReadLightBottomView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
