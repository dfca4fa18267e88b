/*
 * Adds nothing to the Fresco SimpleDraweeView. All three constructors forward unchanged, so image
 * loading and drawing are the library's own behaviour.
 */
package com.ng.mangazone.common.view;

import android.content.Context;
import android.util.AttributeSet;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * A drawee view for clickable images.
 */
public class ClickXYSimpleDraweeView extends SimpleDraweeView {

    public ClickXYSimpleDraweeView(Context context) {
        super(context);
    }

    public ClickXYSimpleDraweeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ClickXYSimpleDraweeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
