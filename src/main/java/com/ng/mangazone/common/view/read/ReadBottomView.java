package com.ng.mangazone.common.view.read;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * The reader's bottom bar.
 */
public class ReadBottomView extends RelativeLayout {

    public ReadBottomView(Context context) {
        super(context);
    }

    public ReadBottomView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ReadBottomView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
