package com.ng.mangazone.common.view.read;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * The reader's bottom bar for settings.
 */
public class ReadSetupBottomView extends RelativeLayout {

    public ReadSetupBottomView(Context context) {
        super(context);
    }

    public ReadSetupBottomView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ReadSetupBottomView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
