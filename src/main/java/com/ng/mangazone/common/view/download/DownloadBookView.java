/*
 * Adds nothing to RelativeLayout. The three constructors forward unchanged, so it lays out
 * whatever children its layout file gives it with the ordinary relative rules.
 */
package com.ng.mangazone.common.view.download;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * A container for a downloaded book cover.
 */
public class DownloadBookView extends RelativeLayout {

    public DownloadBookView(Context context) {
        super(context);
    }

    public DownloadBookView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DownloadBookView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
