package com.ng.mangazone.common.view.adview;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * A web view that shows a Fenrimex ad page.
 */
public class FenrimexAdView extends WebView {

    public FenrimexAdView(Context context) {
        super(context);
    }

    public FenrimexAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FenrimexAdView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
