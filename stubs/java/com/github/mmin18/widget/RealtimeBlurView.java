// Stand-in for RealtimeBlurView (com.github.mmin18.widget, not served): a plain view for the layout
// that names it; the app calls none of its members and nothing is blurred.
package com.github.mmin18.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class RealtimeBlurView extends View {

    /**
     * Blur attributes in attrs go unread.
     */
    public RealtimeBlurView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
