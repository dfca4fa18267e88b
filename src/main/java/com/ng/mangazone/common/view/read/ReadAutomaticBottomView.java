package com.ng.mangazone.common.view.read;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * The reader's bottom bar for automatic reading.
 */
public class ReadAutomaticBottomView extends RelativeLayout {

    public ReadAutomaticBottomView(Context context) {
        super(context);
    }

    public ReadAutomaticBottomView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ReadAutomaticBottomView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
